/*
 * Binds WithdrawAccountListActivity's pull-to-refresh list field to the view with the matching id,
 * failing at bind time if the layout lacks it, and clears that field again in unbind.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;

public class WithdrawAccountListActivity$$ViewBinder<T extends WithdrawAccountListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.withdraw_account_list_refresh_listview, "field 'withdrawAccountListRefreshListview'");
    target.withdrawAccountListRefreshListview = finder.castView(view, R.id.withdraw_account_list_refresh_listview, "field 'withdrawAccountListRefreshListview'");
  }

  @Override
  public void unbind(T target) {
    target.withdrawAccountListRefreshListview = null;
  }
}
