/*
 * Connects the tab strip and pager fields of MyAccountActivity to their views in the given source,
 * and clears both references again on unbind so the screen's views are not held afterwards.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class MyAccountActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so the id must stay in the layout.
    view = finder.findRequiredView(source, R.id.myaccount_tablayout, "field 'accountTablayout'");
    target.accountTablayout = finder.castView(view, R.id.myaccount_tablayout, "field 'accountTablayout'");
    view = finder.findRequiredView(source, R.id.myaccount_viewpager, "field 'detailViewpager'");
    target.detailViewpager = finder.castView(view, R.id.myaccount_viewpager, "field 'detailViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.accountTablayout = null;
    target.detailViewpager = null;
  }
}
