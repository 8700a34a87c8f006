/*
 * Binds AboutUsActivity's version TextView by id and clears it on unbind. findRequiredView throws
 * if the layout lacks the id, and castView throws if that view is not a TextView.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aboutus_tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.aboutus_tv_version, "field 'tvVersion'");
  }

  @Override public void unbind(T target) {
    target.tvVersion = null;
  }
}
