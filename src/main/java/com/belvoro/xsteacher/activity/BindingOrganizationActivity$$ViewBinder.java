/*
 * Binds the organization list view from the layout into the target's field, failing if the id is
 * absent, and sets that field back to null on unbind.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class BindingOrganizationActivity$$ViewBinder<T extends com.belvoro.xsteacher.activity.BindingOrganizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.organization_list, "field 'organizationList'");
    target.organizationList = finder.castView(view, R.id.organization_list, "field 'organizationList'");
  }

  @Override
  public void unbind(final T target) {
    target.organizationList = null;
  }
}
