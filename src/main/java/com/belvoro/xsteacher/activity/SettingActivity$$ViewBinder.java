/*
 * Wires the settings screen's views to SettingActivity. bind looks up each view by id in the
 * source and stores it in the matching activity field. For the seven clickable views, it also
 * attaches a listener that forwards the click to the activity's single onClick method, which then
 * branches on the view id. unbind nulls the same ten fields so the activity keeps no view
 * references once the layout is gone. Each lookup is required, so bind must run after the layout
 * containing all ten ids has been set.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

/**
 * Generic over T so the same binder also serves any subclass of SettingActivity.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, and each lookup replaces it before its cast and
    // listener use.
    View view;
    view = finder.findRequiredView(source, R.id.setting_ll_bind_withdraw_account, "field 'settingLlBindWithdrawAccount' and method 'onClick'");
    target.settingLlBindWithdrawAccount = finder.castView(view, R.id.setting_ll_bind_withdraw_account, "field 'settingLlBindWithdrawAccount'");
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // processed the previous one, so a fast double tap on a row runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_ll_change_withdraw_pwd, "field 'settingLlChangeWithdrawPwd' and method 'onClick'");
    target.settingLlChangeWithdrawPwd = finder.castView(view, R.id.setting_ll_change_withdraw_pwd, "field 'settingLlChangeWithdrawPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This label is stored without a listener; the activity only rewrites its text to say set or
    // change password.
    view = finder.findRequiredView(source, R.id.setting_tv_change_withdraw_pwd, "field 'settingTvChangeWithdrawPwd'");
    target.settingTvChangeWithdrawPwd = finder.castView(view, R.id.setting_tv_change_withdraw_pwd, "field 'settingTvChangeWithdrawPwd'");
    view = finder.findRequiredView(source, R.id.setting_ll_change_pwd, "field 'settingLlChangePwd' and method 'onClick'");
    target.settingLlChangePwd = finder.castView(view, R.id.setting_ll_change_pwd, "field 'settingLlChangePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Stored without a listener so the activity can show the current cache size here, both at
    // start and after clearing.
    view = finder.findRequiredView(source, R.id.setting_tv_cache, "field 'settingTvCache'");
    target.settingTvCache = finder.castView(view, R.id.setting_tv_cache, "field 'settingTvCache'");
    view = finder.findRequiredView(source, R.id.setting_ll_clear_cache, "field 'settingLlClearCache' and method 'onClick'");
    target.settingLlClearCache = finder.castView(view, R.id.setting_ll_clear_cache, "field 'settingLlClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_tv_version, "field 'settingTvVersion'");
    target.settingTvVersion = finder.castView(view, R.id.setting_tv_version, "field 'settingTvVersion'");
    view = finder.findRequiredView(source, R.id.setting_ll_updata_version, "field 'settingLlUpdataVersion' and method 'onClick'");
    target.settingLlUpdataVersion = finder.castView(view, R.id.setting_ll_updata_version, "field 'settingLlUpdataVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_ll_about_us, "field 'settingLlAboutUs' and method 'onClick'");
    target.settingLlAboutUs = finder.castView(view, R.id.setting_ll_about_us, "field 'settingLlAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_tv_logout, "field 'settingTvLogout' and method 'onClick'");
    target.settingTvLogout = finder.castView(view, R.id.setting_tv_logout, "field 'settingTvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned, so a field added to bind must also be nulled here.
    target.settingLlBindWithdrawAccount = null;
    target.settingLlChangeWithdrawPwd = null;
    target.settingTvChangeWithdrawPwd = null;
    target.settingLlChangePwd = null;
    target.settingTvCache = null;
    target.settingLlClearCache = null;
    target.settingTvVersion = null;
    target.settingLlUpdataVersion = null;
    target.settingLlAboutUs = null;
    target.settingTvLogout = null;
  }
}
