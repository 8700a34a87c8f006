/*
 * Wires MyAccountFragment's layout into the fragment through ButterKnife. bind looks up three
 * required views by id, casts them into the fragment's fields, and gives the withdraw view a
 * debouncing click listener that calls the fragment's onClick. unbind nulls the same three fields,
 * so the fragment stops holding the views.
 */
package com.belvoro.xsteacher.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class MyAccountFragment$$ViewBinder<T extends MyAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The withdraw view found here is both stored in the field and given the click listener below.
    // The description string names that field and method if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.myaccount_tv_withdraw, "field 'myaccountTvWithdraw' and method 'onClick'");
    target.myaccountTvWithdraw = finder.castView(view, R.id.myaccount_tv_withdraw, "field 'myaccountTvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.myaccount_tv_account_balance, "field 'tvAccountBalance'");
    target.tvAccountBalance = finder.castView(view, R.id.myaccount_tv_account_balance, "field 'tvAccountBalance'");
    view = finder.findRequiredView(source, R.id.myaccount_tv_frozen_amount, "field 'tvFrozenAmount'");
    target.tvFrozenAmount = finder.castView(view, R.id.myaccount_tv_frozen_amount, "field 'tvFrozenAmount'");
  }

  @Override
  public void unbind(T target) {
    target.myaccountTvWithdraw = null;
    target.tvAccountBalance = null;
    target.tvFrozenAmount = null;
  }
}
