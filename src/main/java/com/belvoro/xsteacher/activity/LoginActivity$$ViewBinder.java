/*
 * Looks up LoginActivity's tab strip and pager by id and casts them into its fields in bind.
 * unbind clears both fields so the activity no longer references those views. No click listeners
 * are attached.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_tablayout, "field 'loginTablayout'");
    target.loginTablayout = finder.castView(view, R.id.login_tablayout, "field 'loginTablayout'");
    view = finder.findRequiredView(source, R.id.login_viewpager, "field 'loginViewpager'");
    target.loginViewpager = finder.castView(view, R.id.login_viewpager, "field 'loginViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.loginTablayout = null;
    target.loginViewpager = null;
  }
}
