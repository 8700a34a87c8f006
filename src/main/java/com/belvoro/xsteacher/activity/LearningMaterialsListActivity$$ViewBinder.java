/*
 * Wires LearningMaterialsListActivity's view fields to its layout. bind looks up each required
 * view by id and casts it into the matching field. It also attaches debounced click listeners, so
 * the filter label and the search button both route to target.onClick. unbind nulls the four
 * fields so the activity stops holding those views. The search button gets only a listener and no
 * field, so unbind has nothing to clear for it.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class LearningMaterialsListActivity$$ViewBinder<T extends LearningMaterialsListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.learning_material_ll_search_bar, "field 'llSearchBar'");
    target.llSearchBar = finder.castView(view, R.id.learning_material_ll_search_bar, "field 'llSearchBar'");
    view = finder.findRequiredView(source, R.id.learning_material_refresh_listview, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.learning_material_refresh_listview, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.learning_material_et_search, "field 'etSearchMaterial'");
    target.etSearchMaterial = finder.castView(view, R.id.learning_material_et_search, "field 'etSearchMaterial'");
    // This view is both a field and a click source, so its description names both.
    // findRequiredView throws with that text if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.learning_material_tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = finder.castView(view, R.id.learning_material_tv_filter, "field 'tvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.learning_material_imgbtn_search_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llSearchBar = null;
    target.refreshListView = null;
    target.etSearchMaterial = null;
    target.tvFilter = null;
  }
}
