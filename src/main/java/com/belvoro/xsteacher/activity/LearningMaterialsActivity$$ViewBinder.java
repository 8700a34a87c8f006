/*
 * Binds the learning-materials WebView into LearningMaterialsActivity.wvLearningMaterials on bind,
 * failing if the layout lacks that id, and nulls the field on unbind.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class LearningMaterialsActivity$$ViewBinder<T extends LearningMaterialsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.learningmaterials_webview, "field 'wvLearningMaterials'");
    target.wvLearningMaterials = finder.castView(view, R.id.learningmaterials_webview, "field 'wvLearningMaterials'");
  }

  @Override public void unbind(T target) {
    target.wvLearningMaterials = null;
  }
}
