/*
 * ButterKnife binding for GoodDetailPhotoActivity. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields. It attaches debouncing click listeners to
 * the back button, the confirm area and the description view, and each one forwards to click().
 * unbind() clears those fields, detaches the listeners and throws if it is called a second time.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class GoodDetailPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private GoodDetailPhotoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View goodDetailView;
  private View lineBackView;
  private View titleRightLlView;

  public GoodDetailPhotoActivity_ViewBinding(GoodDetailPhotoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailPhotoActivity_ViewBinding(GoodDetailPhotoActivity target, View source) {
    this.target = target;

    target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsName'", EditText.class);
    View view;
    // The description view is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_goods_detail, "field 'goodDetail' and method 'click'");
    target.goodDetail = Utils.castView(view, R.id.tv_goods_detail, "field 'goodDetail'", TextView.class);
    goodDetailView = view;
    // Uses the constructor's target parameter, not the field, so clicks keep working until unbind
    // detaches this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.currentLength = Utils.findRequiredViewAsType(source, R.id.currentLength, "field 'currentLength'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingdialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingdialog'", LoadingDialog.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'click'");
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetailPhotoActivity target = this.target;
    // A second call finds target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsName = null;
    target.goodDetail = null;
    target.currentLength = null;
    target.recyclerView = null;
    target.loadingdialog = null;

    // Removing the listeners drops the views' references to the activity through the listener
    // closures.
    goodDetailView.setOnClickListener(null);
    goodDetailView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
  }
}
