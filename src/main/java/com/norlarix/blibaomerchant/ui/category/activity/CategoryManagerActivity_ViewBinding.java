/*
 * Connects CategoryManagerActivity to its layout by looking up the title bar, list, search stub
 * and add button by id and assigning them to the activity's fields. Only the add button gets a
 * debounced listener, which forwards to onClick; the activity wires the title bar icons itself.
 * unbind clears the fields and that listener, and fails if run twice.
 */
package com.norlarix.blibaomerchant.ui.category.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class CategoryManagerActivity_ViewBinding implements Unbinder {
  private CategoryManagerActivity target;

  private View addCategoryImgView;

  public CategoryManagerActivity_ViewBinding(CategoryManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryManagerActivity_ViewBinding(final CategoryManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vs_search = Utils.findRequiredViewAsType(source, R.id.vs_search, "field 'vs_search'", ViewStub.class);
    // One lookup serves both the addImg field and the click method, so the error text names both;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.add_category_img, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.add_category_img, "field 'addImg'", ImageView.class);
    addCategoryImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.vs_search = null;
    target.addImg = null;

    // Removing the listener drops its reference to the activity.
    addCategoryImgView.setOnClickListener(null);
    addCategoryImgView = null;
  }
}
