/*
 * ButterKnife binder that fills MessageFragment's conversation ListView and empty-state TextView,
 * and fails in bind if either id is absent from the layout.
 */
package com.belvoro.xsteacher.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_lv_conversation, "field 'lvConversation'");
    target.lvConversation = finder.castView(view, R.id.message_lv_conversation, "field 'lvConversation'");
    view = finder.findRequiredView(source, R.id.message_tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.message_tv_empty, "field 'tvEmpty'");
  }

  /**
   * MessageFragment.refresh tests lvConversation for null, so clearing it here stops later
   * refreshes.
   */
  @Override public void unbind(T target) {
    target.lvConversation = null;
    target.tvEmpty = null;
  }
}
