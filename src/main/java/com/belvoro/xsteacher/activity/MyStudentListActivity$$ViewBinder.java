/*
 * Generated ButterKnife binder for MyStudentListActivity: bind finds and casts the list, search
 * bar, filter label and search box into the activity's fields, and routes clicks on the filter
 * label and the search button to the activity's onClick; unbind nulls the four fields.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class MyStudentListActivity$$ViewBinder<T extends MyStudentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mystudent_list_refresh_listview, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.mystudent_list_refresh_listview, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.mystudent_list_ll_search_bar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.mystudent_list_ll_search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.mystudent_list_tv_filter, "field 'filterBtn' and method 'onClick'");
    target.filterBtn = finder.castView(view, R.id.mystudent_list_tv_filter, "field 'filterBtn'");
    // DebouncingOnClickListener collapses rapid repeated clicks before forwarding the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mystudent_list_et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.mystudent_list_et_search, "field 'etSearch'");
    // The search button is looked up only to attach the click listener; it has no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mystudent_list_ibtn_search_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.refreshListView = null;
    target.searchBar = null;
    target.filterBtn = null;
    target.etSearch = null;
  }
}
