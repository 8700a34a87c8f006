/*
 * Binds the course content screen's pull-to-refresh list. bind finds the required view by id in
 * the source and casts it into courseContentLv, and unbind sets that field back to null.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;

public class CourseContentActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.CourseContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_content_lv, "field 'courseContentLv'");
    target.courseContentLv = finder.castView(view, R.id.course_content_lv, "field 'courseContentLv'");
  }

  @Override
  public void unbind(T target) {
    target.courseContentLv = null;
  }
}
