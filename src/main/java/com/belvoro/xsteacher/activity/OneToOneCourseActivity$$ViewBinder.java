/*
 * Binds the pull-to-refresh list with id one_to_one_course_refresh_listview into the activity's
 * refreshListView field, and sets that field back to null on unbind; findRequiredView fails if the
 * layout lacks that id.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;

public class OneToOneCourseActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.OneToOneCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.one_to_one_course_refresh_listview, "field 'refreshListView'");
    // castView checks that the found view is a PullToRefreshListView and names the field in its
    // error otherwise.
    target.refreshListView = (PullToRefreshListView) finder.castView(view, R.id.one_to_one_course_refresh_listview, "field 'refreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.refreshListView = null;
  }
}
