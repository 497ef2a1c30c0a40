/*
 * Connects AddCookingActivity's view fields and its click handler to the inflated layout. The
 * constructor finds each required view by id and casts it into the matching field. For the four
 * clickable ids it installs a debouncing listener that forwards to target.onClick. Those clickable
 * views are also kept here, so unbind can remove their listeners and drop every reference.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice.addCooking;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AddCookingActivity_ViewBinding implements Unbinder {
  private AddCookingActivity target;

  private View delectCookingView;
  private View btCookingSaveView;
  private View tvDeleteView;
  private View backImgView;

  /**
   * Searches from the window's decor view, so every bound id must exist in the activity's content.
   */
  public AddCookingActivity_ViewBinding(AddCookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCookingActivity_ViewBinding(final AddCookingActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing throws an exception naming the field, so a layout change
    // shows up at bind time instead of as a null field later.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delect_cooking, "field 'delectCooking' and method 'onClick'");
    target.delectCooking = Utils.castView(view, R.id.delect_cooking, "field 'delectCooking'", LinearLayout.class);
    delectCookingView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap on save yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cooking_save, "field 'btCookingSave' and method 'onClick'");
    target.btCookingSave = Utils.castView(view, R.id.bt_cooking_save, "field 'btCookingSave'", RadioButton.class);
    btCookingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_img is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCookingActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.delectCooking = null;
    target.title_tv = null;
    target.btCookingSave = null;
    target.tvDelete = null;

    // Listeners are cleared so these views no longer reach the activity through the forwarding
    // listeners.
    delectCookingView.setOnClickListener(null);
    delectCookingView = null;
    btCookingSaveView.setOnClickListener(null);
    btCookingSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
