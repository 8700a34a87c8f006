/*
 * Wires TeachingContentActivity's six annotated view fields to the views with matching ids in the
 * inflated layout, and routes clicks on the name row, the time row and the send button to the
 * activity's single onClick method. bind has to run after the layout is set, because every lookup
 * is required. unbind clears the fields so the activity stops referring to its views.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xsteacher.R;

public class TeachingContentActivity$$ViewBinder<T extends TeachingContentActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so a renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.teach_content_tv_name, "field 'teachContentTvName'");
    target.teachContentTvName = finder.castView(view, R.id.teach_content_tv_name, "field 'teachContentTvName'");
    // The same view is both stored and given a listener. The debouncing listener ignores further
    // clicks until the current one has been dispatched, and it passes the clicked view on so
    // onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.teach_content_ll_name_click, "field 'teachContentLlNameClick' and method 'onClick'");
    target.teachContentLlNameClick = finder.castView(view, R.id.teach_content_ll_name_click, "field 'teachContentLlNameClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.teach_content_tv_time, "field 'teachContentTvTime'");
    target.teachContentTvTime = finder.castView(view, R.id.teach_content_tv_time, "field 'teachContentTvTime'");
    view = finder.findRequiredView(source, R.id.teach_content_ll_time_click, "field 'teachContentLlTimeClick' and method 'onClick'");
    target.teachContentLlTimeClick = finder.castView(view, R.id.teach_content_ll_time_click, "field 'teachContentLlTimeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.teach_content_et_note, "field 'teachContentEtNote'");
    target.teachContentEtNote = finder.castView(view, R.id.teach_content_et_note, "field 'teachContentEtNote'");
    view = finder.findRequiredView(source, R.id.teach_content_tv_send, "field 'teachContentTvSend' and method 'onClick'");
    target.teachContentTvSend = finder.castView(view, R.id.teach_content_tv_send, "field 'teachContentTvSend'");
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
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.teachContentTvName = null;
    target.teachContentLlNameClick = null;
    target.teachContentTvTime = null;
    target.teachContentLlTimeClick = null;
    target.teachContentEtNote = null;
    target.teachContentTvSend = null;
  }
}
