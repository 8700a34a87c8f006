/*
 * Binds GiveFeedBackActivity's views. bind looks up the suggestion and callback text fields by id,
 * casts them into the target's fields and attaches a debounced click listener to the submit view
 * that forwards to the target's onClick. unbind nulls only the two field references.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class GiveFeedBackActivity$$ViewBinder<T extends GiveFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so the layout must contain all
    // three views; the quoted string names the member in that error.
    view = finder.findRequiredView(source, R.id.givefeedback_et_suggestion, "field 'etInputSuggestion'");
    target.etInputSuggestion = finder.castView(view, R.id.givefeedback_et_suggestion, "field 'etInputSuggestion'");
    view = finder.findRequiredView(source, R.id.givefeedback_et_callback, "field 'etCallBack'");
    target.etCallBack = finder.castView(view, R.id.givefeedback_et_callback, "field 'etCallBack'");
    view = finder.findRequiredView(source, R.id.givefeedback_tv_submit_feedback, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that come right after another click, which adds to
    // the activity's own submitFlag guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etInputSuggestion = null;
    target.etCallBack = null;
  }
}
