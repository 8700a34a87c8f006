/*
 * Connects the campus list, the letter sidebar and the text view later handed to that sidebar to
 * the three fields of SelectCampusActivity. Each view is found as a required view by resource ID
 * and cast to the field's type, and unbind clears the same fields.
 */
package com.belvoro.xsteacher.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.myview.selectcampus.SideBar;

public class SelectCampusActivity$$ViewBinder<T extends SelectCampusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_campus, "field 'listViewCampus'");
    target.listViewCampus = finder.castView(view, R.id.listview_campus, "field 'listViewCampus'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.showword_tv_dialog, "field 'wordDialog'");
    target.wordDialog = finder.castView(view, R.id.showword_tv_dialog, "field 'wordDialog'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all three fields mirrors bind, one for one.
    target.listViewCampus = null;
    target.sidebar = null;
    target.wordDialog = null;
  }
}
