/*
 * Connects StoreFacilityActivity_V2 to its layout by looking up a title text, a CheckBox, a
 * ListView and an untyped container view by id and assigning them into the activity. Clicks on the
 * back image, the right title text and a delete control all go to the activity's click(View).
 * References to the three clickable views stay here so unbind() can detach their listeners.
 * unbind() also nulls the four activity fields, and it may be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class StoreFacilityActivity_V2_ViewBinding implements Unbinder {
  private StoreFacilityActivity_V2 target;

  private View viewTopBack;

  private View viewTopRight;

  private View viewDelete;

  public StoreFacilityActivity_V2_ViewBinding(StoreFacilityActivity_V2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing id with an exception naming the field, so a
   * layout lacking any one of these views cannot be bound.
   */
  public StoreFacilityActivity_V2_ViewBinding(final StoreFacilityActivity_V2 target, View source) {
    this.target = target;

    View view;
    target.titletv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titletv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.position_manage_checkbox, "field 'checkBox'", CheckBox.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.position_manage_listview, "field 'listView'", ListView.class);
    // findRequiredView without a type returns a plain View, so no cast is applied and any view
    // type under shop_lalyout is accepted.
    target.shop_lalyout = Utils.findRequiredView(source, R.id.shop_lalyout, "field 'shop_lalyout'");
    view = Utils.findRequiredView(source, R.id.top_back_img, "method 'click'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // top_right_tv and position_manage_delete share click(v) with the back image, so the handler
    // must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.top_right_tv, "method 'click'");
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.position_manage_delete, "method 'click'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreFacilityActivity_V2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first turns any later unbind into the IllegalStateException above.
    this.target = null;

    target.titletv = null;
    target.checkBox = null;
    target.listView = null;
    target.shop_lalyout = null;

    // Listeners capture target, so removing them keeps the views from holding the activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
