/*
 * Connects MainActivity's twelve bottom-tab view fields to the views in its layout and routes
 * clicks on the four tab containers to its onClick method. bind must run after the layout is set,
 * because every lookup is required. unbind clears the same twelve fields afterward.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

/**
 * Implements the ButterKnife binder for MainActivity or any subclass of it; ButterKnife.bind on
 * the activity reaches this class.
 */
public class MainActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so a
    // layout without any of these ids stops binding there; castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.main_iv_curriculum, "field 'mainIvCurriculum'");
    target.mainIvCurriculum = finder.castView(view, R.id.main_iv_curriculum, "field 'mainIvCurriculum'");
    view = finder.findRequiredView(source, R.id.main_tv_curriculum, "field 'mainTvCurriculum'");
    target.mainTvCurriculum = finder.castView(view, R.id.main_tv_curriculum, "field 'mainTvCurriculum'");
    // The description names both the field and the onClick method because this one container
    // serves both bindings; view stays the container so the listener below attaches to it.
    view = finder.findRequiredView(source, R.id.main_ll_curriculum, "field 'mainLlCurriculum' and method 'onClick'");
    target.mainLlCurriculum = finder.castView(view, R.id.main_ll_curriculum, "field 'mainLlCurriculum'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap yields one onClick; all four containers get the same
    // forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_iv_account, "field 'mainIvAccount'");
    target.mainIvAccount = finder.castView(view, R.id.main_iv_account, "field 'mainIvAccount'");
    view = finder.findRequiredView(source, R.id.main_tv_account, "field 'mainTvAccount'");
    target.mainTvAccount = finder.castView(view, R.id.main_tv_account, "field 'mainTvAccount'");
    view = finder.findRequiredView(source, R.id.main_ll_account, "field 'mainLlAccount' and method 'onClick'");
    target.mainLlAccount = finder.castView(view, R.id.main_ll_account, "field 'mainLlAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_iv_message, "field 'mainIvMessage'");
    target.mainIvMessage = finder.castView(view, R.id.main_iv_message, "field 'mainIvMessage'");
    view = finder.findRequiredView(source, R.id.main_tv_message, "field 'mainTvMessage'");
    target.mainTvMessage = finder.castView(view, R.id.main_tv_message, "field 'mainTvMessage'");
    view = finder.findRequiredView(source, R.id.main_ll_message, "field 'mainLlMessage' and method 'onClick'");
    target.mainLlMessage = finder.castView(view, R.id.main_ll_message, "field 'mainLlMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_iv_me, "field 'mainIvMe'");
    target.mainIvMe = finder.castView(view, R.id.main_iv_me, "field 'mainIvMe'");
    view = finder.findRequiredView(source, R.id.main_tv_me, "field 'mainTvMe'");
    target.mainTvMe = finder.castView(view, R.id.main_tv_me, "field 'mainTvMe'");
    view = finder.findRequiredView(source, R.id.main_ll_me, "field 'mainLlMe' and method 'onClick'");
    target.mainLlMe = finder.castView(view, R.id.main_ll_me, "field 'mainLlMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same twelve fields that bind set; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mainIvCurriculum = null;
    target.mainTvCurriculum = null;
    target.mainLlCurriculum = null;
    target.mainIvAccount = null;
    target.mainTvAccount = null;
    target.mainLlAccount = null;
    target.mainIvMessage = null;
    target.mainTvMessage = null;
    target.mainLlMessage = null;
    target.mainIvMe = null;
    target.mainTvMe = null;
    target.mainLlMe = null;
  }
}
