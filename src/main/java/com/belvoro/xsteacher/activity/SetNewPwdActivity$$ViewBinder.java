/*
 * Connects the new-password screen's two input fields and finish button to its fields. bind finds
 * each required view by id, casts it and assigns it on target. It also gives the finish button a
 * debouncing listener that calls onClick with no arguments. unbind nulls all three fields.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class SetNewPwdActivity$$ViewBinder<T extends SetNewPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setnewpwd_et_new_pwd, "field 'setnewpwdEtNewPwd'");
    target.setnewpwdEtNewPwd = (EditText) finder.castView(view, R.id.setnewpwd_et_new_pwd, "field 'setnewpwdEtNewPwd'");
    view = finder.findRequiredView(source, R.id.setnewpwd_et_confirm_new_pwd, "field 'setnewpwdEtConfirmNewPwd'");
    target.setnewpwdEtConfirmNewPwd = (EditText) finder.castView(view, R.id.setnewpwd_et_confirm_new_pwd, "field 'setnewpwdEtConfirmNewPwd'");
    view = finder.findRequiredView(source, R.id.setnewpwd_tv_finish, "field 'setnewpwdTvFinish' and method 'onClick'");
    target.setnewpwdTvFinish = (TextView) finder.castView(view, R.id.setnewpwd_tv_finish, "field 'setnewpwdTvFinish'");
    // This debouncing adds to the activity's own skipFlag guard against sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.setnewpwdEtNewPwd = null;
    target.setnewpwdEtConfirmNewPwd = null;
    target.setnewpwdTvFinish = null;
  }
}
