/*
 * Wires a screen's views to its AgreeToSignUpActivity instance in `bind`, and releases the view
 * fields in `unbind`. Four ids get click listeners that all forward to the one `target.onClick`.
 * Four more views are cast and stored in the target's fields. `bind` must run after the layout is
 * set, and `unbind` only clears the fields it set.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

/**
 * Binds click targets and fields for AgreeToSignUpActivity. findRequiredView throws when an id is
 * missing from the layout, so every id here must exist in it.
 */
public class AgreeToSignUpActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.AgreeToSignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The start-time, end-time, campus and commit ids all call the same `onClick`, so that method
    // must tell them apart by the passed view's id.
    view = finder.findRequiredView(source, R.id.agreesign_ll_start_time, "method 'onClick'");
    // ButterKnife's debouncing listener drops a tap that closely follows another, so a quick
    // double tap on commit reaches `onClick` once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.agreesign_ll_end_time, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.agreesign_ll_select_campus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.agreesign_tv_commit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.agreesign_tv_start_time, "field 'agreesignTvStartTime'");
    // `castView` fails with the quoted field name in its message when the view's class doesn't
    // match the field's type.
    target.agreesignTvStartTime = finder.castView(view, R.id.agreesign_tv_start_time, "field 'agreesignTvStartTime'");
    view = finder.findRequiredView(source, R.id.agreesign_tv_end_time, "field 'agreesignTvEndTime'");
    target.agreesignTvEndTime = finder.castView(view, R.id.agreesign_tv_end_time, "field 'agreesignTvEndTime'");
    view = finder.findRequiredView(source, R.id.agreesign_tv_select_campus, "field 'agreesignTvSelectCampus'");
    target.agreesignTvSelectCampus = finder.castView(view, R.id.agreesign_tv_select_campus, "field 'agreesignTvSelectCampus'");
    view = finder.findRequiredView(source, R.id.agreesign_et_place, "field 'agreesignEtPlace'");
    target.agreesignEtPlace = finder.castView(view, R.id.agreesign_et_place, "field 'agreesignEtPlace'");
  }

  @Override
  public void unbind(final T target) {
    // Only the fields are nulled; the click listeners stay on the views and still hold the target.
    target.agreesignTvStartTime = null;
    target.agreesignTvEndTime = null;
    target.agreesignTvSelectCampus = null;
    target.agreesignEtPlace = null;
  }
}
