/*
 * Attaches the search bar, filter label, search button, search field and refreshable list of
 * MyCourseActivity to their views. Clicks on the filter label and on the search button are routed
 * to the target's single onClick handler. Each click goes through a debouncing listener, so a
 * rapid repeat tap is ignored rather than run twice. unbind nulls all five fields.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class MyCourseActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.MyCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mycourse_ll_search, "field 'mycourseLlSearch'");
    target.mycourseLlSearch = finder.castView(view, R.id.mycourse_ll_search, "field 'mycourseLlSearch'");
    // This view both fills a field and gets a listener, so the error description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.mycourse_tv_filter, "field 'mycourseTvFilter' and method 'onClick'");
    target.mycourseTvFilter = finder.castView(view, R.id.mycourse_tv_filter, "field 'mycourseTvFilter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The handler tells the two buttons apart by view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mycourse_ibtn_search, "field 'mycourseIbtnSearch' and method 'onClick'");
    target.mycourseIbtnSearch = finder.castView(view, R.id.mycourse_ibtn_search, "field 'mycourseIbtnSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mycourse_et_search, "field 'mycourseEtSearch'");
    target.mycourseEtSearch = finder.castView(view, R.id.mycourse_et_search, "field 'mycourseEtSearch'");
    view = finder.findRequiredView(source, R.id.mysourse_refresh_listview, "field 'mysourseRefreshListview'");
    target.mysourseRefreshListview = finder.castView(view, R.id.mysourse_refresh_listview, "field 'mysourseRefreshListview'");
  }

  @Override
  public void unbind(T target) {
    target.mycourseLlSearch = null;
    target.mycourseTvFilter = null;
    target.mycourseIbtnSearch = null;
    target.mycourseEtSearch = null;
    target.mysourseRefreshListview = null;
  }
}
