/*
 * Binds the hotline TextView and the problem ListView by id, and sends debounced taps on the phone
 * row to CustomerServiceCenterActivity.onClick. unbind clears only the two fields and leaves the
 * listener attached.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class CustomerServiceCenterActivity$$ViewBinder<T extends CustomerServiceCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customerservice_tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.customerservice_tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.customerservice_lv_problem, "field 'lvProblem'");
    target.lvProblem = finder.castView(view, R.id.customerservice_lv_problem, "field 'lvProblem'");
    view = finder.findRequiredView(source, R.id.customerservice_ll_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvPhone = null;
    target.lvProblem = null;
  }
}
