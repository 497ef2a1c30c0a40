/*
 * Connects the views of the AddPropertyActivity screen to its fields: the type grid, title, type
 * label, name and discount inputs, and the save button. Clicks on tv_save and line_back go to that
 * activity's click method through debouncing listeners. unbind nulls the fields and detaches both
 * listeners, and it throws IllegalStateException if bindings were already cleared.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.addproperty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AddPropertyActivity_ViewBinding implements Unbinder {
  private AddPropertyActivity target;

  private View tvSaveView;

  private View lineBackView;

  public AddPropertyActivity_ViewBinding(AddPropertyActivity target) {
    // Binding against the decor view only works after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddPropertyActivity_ViewBinding(final AddPropertyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has an unexpected view class. The quoted text
    // names the field in the error.
    target.gv_goodsProp_type = Utils.findRequiredViewAsType(source, R.id.gv_goodsProp_type, "field 'gv_goodsProp_type'", GridView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_property_type = Utils.findRequiredViewAsType(source, R.id.tv_property_type, "field 'tv_property_type'", TextView.class);
    target.et_property_name = Utils.findRequiredViewAsType(source, R.id.et_property_name, "field 'et_property_name'", EditText.class);
    target.et_discount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'et_discount'", EditText.class);
    // tv_save is found once, cast to Button for the field, and then given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'click'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", Button.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // line_back has only a handler and no field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddPropertyActivity target = this.target;
    // target set to null marks the bindings as cleared, so a repeat call fails instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_goodsProp_type = null;
    target.title_tv = null;
    target.tv_property_type = null;
    target.et_property_name = null;
    target.et_discount = null;
    target.tv_save = null;

    // Detaching listeners releases their references to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
