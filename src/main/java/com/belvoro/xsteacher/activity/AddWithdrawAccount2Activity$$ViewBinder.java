/*
 * Wires the views of AddWithdrawAccount2Activity to its fields. bind finds each required view by
 * id, casts it into the target's field, and gives the two tab rows a debouncing listener that
 * calls target.onClick. The two text labels, the indicator image and the pager get fields only,
 * with no listener. unbind sets all six fields back to null. bind must precede any use of these
 * fields by the activity.
 */
package com.belvoro.xsteacher.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class AddWithdrawAccount2Activity$$ViewBinder<T extends AddWithdrawAccount2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_withdraw_account2_tv_alipay, "field 'addWithdrawAccount2TvAlipay'");
    target.addWithdrawAccount2TvAlipay = finder.castView(view, R.id.add_withdraw_account2_tv_alipay, "field 'addWithdrawAccount2TvAlipay'");
    // The click goes on the whole LinearLayout row, not its label, so a tap anywhere in the row
    // switches the page.
    view = finder.findRequiredView(source, R.id.add_withdraw_account2_ll_alipay, "field 'addWithdrawAccount2LlAlipay' and method 'onClick'");
    target.addWithdrawAccount2LlAlipay = finder.castView(view, R.id.add_withdraw_account2_ll_alipay, "field 'addWithdrawAccount2LlAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_withdraw_account2_tv_weixin, "field 'addWithdrawAccount2TvWeixin'");
    target.addWithdrawAccount2TvWeixin = finder.castView(view, R.id.add_withdraw_account2_tv_weixin, "field 'addWithdrawAccount2TvWeixin'");
    view = finder.findRequiredView(source, R.id.add_withdraw_account2_ll_weixin, "field 'addWithdrawAccount2LlWeixin' and method 'onClick'");
    target.addWithdrawAccount2LlWeixin = finder.castView(view, R.id.add_withdraw_account2_ll_weixin, "field 'addWithdrawAccount2LlWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator image and the pager are driven from activity code, not by clicks.
    view = finder.findRequiredView(source, R.id.add_withdraw_account2_iv_anim, "field 'addWithdrawAccount2IvAnim'");
    target.addWithdrawAccount2IvAnim = finder.castView(view, R.id.add_withdraw_account2_iv_anim, "field 'addWithdrawAccount2IvAnim'");
    view = finder.findRequiredView(source, R.id.add_withdraw_account2_vp, "field 'addWithdrawAccount2Vp'");
    target.addWithdrawAccount2Vp = finder.castView(view, R.id.add_withdraw_account2_vp, "field 'addWithdrawAccount2Vp'");
  }

  @Override
  public void unbind(T target) {
    // Called from ButterKnife.unbind in onDestroy; afterwards the fields are null.
    target.addWithdrawAccount2TvAlipay = null;
    target.addWithdrawAccount2LlAlipay = null;
    target.addWithdrawAccount2TvWeixin = null;
    target.addWithdrawAccount2LlWeixin = null;
    target.addWithdrawAccount2IvAnim = null;
    target.addWithdrawAccount2Vp = null;
  }
}
