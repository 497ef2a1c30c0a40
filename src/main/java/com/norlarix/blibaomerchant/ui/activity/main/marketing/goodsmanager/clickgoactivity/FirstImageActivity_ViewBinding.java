/*
 * Binds FirstImageActivity's annotated view fields to views in its layout, and routes clicks on
 * the back view and the title-right view to its onClick. The constructor fills each field and
 * keeps the two clickable views, so that unbind can detach their listeners and null every field it
 * set. unbind may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class FirstImageActivity_ViewBinding implements Unbinder {
  private FirstImageActivity target;

  private View lineBackView;

  private View titleRightLlView;

  public FirstImageActivity_ViewBinding(FirstImageActivity target) {
    // With no source view given, lookups search the activity's whole window starting from its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FirstImageActivity_ViewBinding(final FirstImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in the error. A layout that lacks any of these views therefore fails here rather than
    // later.
    view = Utils.findRequiredView(source, R.id.line_back, "field 'line_back' and method 'onClick'");
    target.line_back = Utils.castView(view, R.id.line_back, "field 'line_back'", LinearLayout.class);
    lineBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it after the
    // current click. It then passes the view to the activity's single onClick, which switches on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll' and method 'onClick'");
    target.title_right_ll = Utils.castView(view, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.currentLength = Utils.findRequiredViewAsType(source, R.id.currentLength, "field 'currentLength'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingdialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingdialog'", LoadingDialog.class);
  }

  @Override
  public void unbind() {
    FirstImageActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_back = null;
    target.title_tv = null;
    target.title_right_ll = null;
    target.refresh = null;
    target.title_right_tv = null;
    target.currentLength = null;
    target.recyclerView = null;
    target.loadingdialog = null;

    // Listeners are removed through the stored views, since the activity's fields have already
    // been nulled at this point.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
  }
}
