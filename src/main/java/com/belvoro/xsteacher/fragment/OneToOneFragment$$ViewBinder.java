/*
 * Attaches OneToOneFragment's pull-to-refresh list from its layout through ButterKnife. bind finds
 * the required view by id and stores it in refreshListView, and unbind sets that field back to
 * null.
 */
package com.belvoro.xsteacher.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;

public class OneToOneFragment$$ViewBinder<T extends OneToOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.refreshListView = null;
  }
}
