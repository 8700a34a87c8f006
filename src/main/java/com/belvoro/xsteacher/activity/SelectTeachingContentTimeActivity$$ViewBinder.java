/*
 * Wires the class-time selection screen's views into its fields and sends clicks to it. bind looks
 * up each required view in source by id, casts it to the field's widget type and assigns it on
 * target. The date row and the show-all label both get a debouncing listener that passes the
 * clicked view to onViewClicked, which tells them apart by id. unbind nulls the same four fields,
 * so the activity keeps no view references after teardown.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;

public class SelectTeachingContentTimeActivity$$ViewBinder<T extends SelectTeachingContentTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_teaching_content_time_tv_time, "field 'selectTeachingContentTimeTvTime'");
    target.selectTeachingContentTimeTvTime = (TextView) finder.castView(view, R.id.select_teaching_content_time_tv_time, "field 'selectTeachingContentTimeTvTime'");
    view = finder.findRequiredView(source, R.id.select_teaching_content_time_ll_time, "field 'selectTeachingContentTimeLlTime' and method 'onViewClicked'");
    target.selectTeachingContentTimeLlTime = (LinearLayout) finder.castView(view, R.id.select_teaching_content_time_ll_time, "field 'selectTeachingContentTimeLlTime'");
    // ButterKnife's DebouncingOnClickListener drops a second click posted before the first one has
    // been handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_teaching_content_time_tv_all, "field 'selectTeachingContentTimeTvAll' and method 'onViewClicked'");
    target.selectTeachingContentTimeTvAll = (TextView) finder.castView(view, R.id.select_teaching_content_time_tv_all, "field 'selectTeachingContentTimeTvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_teaching_content_time_ll, "field 'selectTeachingContentTimeLl'");
    target.selectTeachingContentTimeLl = (PullToRefreshListView) finder.castView(view, R.id.select_teaching_content_time_ll, "field 'selectTeachingContentTimeLl'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any access to these fields through target sees null.
    target.selectTeachingContentTimeTvTime = null;
    target.selectTeachingContentTimeLlTime = null;
    target.selectTeachingContentTimeTvAll = null;
    target.selectTeachingContentTimeLl = null;
  }
}
