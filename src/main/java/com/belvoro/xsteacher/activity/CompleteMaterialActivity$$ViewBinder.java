/*
 * Wires CompleteMaterialActivity's six profile views to their fields and routes taps on the head
 * row, the sex row and the save button to the activity's onClick.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class CompleteMaterialActivity$$ViewBinder<T extends CompleteMaterialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is not in the layout. castView throws
    // when the view's type does not match the field's type.
    view = finder.findRequiredView(source, R.id.completematerial_iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.completematerial_iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.completematerial_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.completematerial_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.completematerial_tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.completematerial_tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.completematerial_et_teach_age, "field 'etTeachAge'");
    target.etTeachAge = finder.castView(view, R.id.completematerial_et_teach_age, "field 'etTeachAge'");
    view = finder.findRequiredView(source, R.id.completematerial_et_school, "field 'etSchool'");
    target.etSchool = finder.castView(view, R.id.completematerial_et_school, "field 'etSchool'");
    view = finder.findRequiredView(source, R.id.completematerial_et_introduce, "field 'etIntroduce'");
    target.etIntroduce = finder.castView(view, R.id.completematerial_et_introduce, "field 'etIntroduce'");
    // The three clickable ids all call the same onClick, which tells them apart by view id.
    // DebouncingOnClickListener drops a second tap that arrives in quick succession.
    view = finder.findRequiredView(source, R.id.completematerial_ll_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.completematerial_ll_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.completematerial_tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are set back to null; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.etName = null;
    target.tvSex = null;
    target.etTeachAge = null;
    target.etSchool = null;
    target.etIntroduce = null;
  }
}
