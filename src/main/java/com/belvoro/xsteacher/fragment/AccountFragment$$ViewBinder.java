/*
 * Connects AccountFragment's four view fields to the inflated layout and releases them again. bind
 * looks up each id in source with findRequiredView, which throws an exception naming the field if
 * the id is absent. It casts each found view to the field's type where needed. unbind sets the
 * same four fields back to null. bind must run before the fragment touches these fields.
 */
package com.belvoro.xsteacher.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xsteacher.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title_tv_title, "field 'viewTitleTvTitle'");
    target.viewTitleTvTitle = finder.castView(view, R.id.view_title_tv_title, "field 'viewTitleTvTitle'");
    view = finder.findRequiredView(source, R.id.view_title_view_line, "field 'viewTitleViewLine'");
    // The line field is a plain View, so no cast is needed.
    target.viewTitleViewLine = view;
    view = finder.findRequiredView(source, R.id.myaccount_tablayout, "field 'accountTablayout'");
    target.accountTablayout = finder.castView(view, R.id.myaccount_tablayout, "field 'accountTablayout'");
    view = finder.findRequiredView(source, R.id.myaccount_viewpager, "field 'detailViewpager'");
    target.detailViewpager = finder.castView(view, R.id.myaccount_viewpager, "field 'detailViewpager'");
  }

  @Override public void unbind(T target) {
    target.viewTitleTvTitle = null;
    target.viewTitleViewLine = null;
    target.accountTablayout = null;
    target.detailViewpager = null;
  }
}
