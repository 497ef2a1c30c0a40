/*
 * Binds each view field of StairattributeActivity to its view, looked up by id under a source
 * view, which by default is the window's decor view. Clicks on the save button and on
 * attribute_value_tv go to target.onClick through debouncing listeners. unbind clears every bound
 * field, detaches both listeners and drops the target reference, so a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.stairattribute;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class StairattributeActivity_ViewBinding implements Unbinder {
  private StairattributeActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBtnSave;
  private View viewAttributeValue;

  public StairattributeActivity_ViewBinding(StairattributeActivity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public StairattributeActivity_ViewBinding(final StairattributeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is missing or the view has
    // the wrong type.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.include_tv, "field 'titleBarLayout'", TitleBarLayout.class);
    target.attributeRv = Utils.findRequiredViewAsType(source, R.id.attribute_rv, "field 'attributeRv'", RecyclerView.class);
    target.attributeGroupingName = Utils.findRequiredViewAsType(source, R.id.attribute_grouping_name, "field 'attributeGroupingName'", EditText.class);
    target.attributeGroupingSort = Utils.findRequiredViewAsType(source, R.id.attribute_grouping_sort, "field 'attributeGroupingSort'", EditText.class);
    target.addStairAttribute = Utils.findRequiredViewAsType(source, R.id.add_stair_attribute, "field 'addStairAttribute'", RelativeLayout.class);
    target.llAttriButeSave = Utils.findRequiredViewAsType(source, R.id.ll_attribute_save, "field 'llAttriButeSave'", LinearLayout.class);
    // The save button is looked up once and serves both as the btnSave field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.bt_attribute_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.bt_attribute_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps on save do not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sCheckd = Utils.findRequiredViewAsType(source, R.id.check_multiple_choice, "field 'sCheckd'", Switch.class);
    target.mCheckd = Utils.findRequiredViewAsType(source, R.id.check_must_choice, "field 'mCheckd'", Switch.class);
    target.vRadio = Utils.findRequiredView(source, R.id.rl_radio, "field 'vRadio'");
    target.vDesc = Utils.findRequiredView(source, R.id.rlSwitchDesc, "field 'vDesc'");
    // attribute_value_tv has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.attribute_value_tv, "method 'onClick'");
    viewAttributeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StairattributeActivity target = this.target;
    // A cleared target marks an earlier unbind, so calling unbind again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.attributeRv = null;
    target.attributeGroupingName = null;
    target.attributeGroupingSort = null;
    target.addStairAttribute = null;
    target.llAttriButeSave = null;
    target.btnSave = null;
    target.sCheckd = null;
    target.mCheckd = null;
    target.vRadio = null;
    target.vDesc = null;

    // Listeners are removed as well as fields, so the views no longer hold the activity through
    // their callbacks.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewAttributeValue.setOnClickListener(null);
    viewAttributeValue = null;
  }
}
