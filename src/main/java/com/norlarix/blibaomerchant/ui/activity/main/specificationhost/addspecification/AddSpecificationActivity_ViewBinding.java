/*
 * Binds AddSpecificationActivity's views by id. The constructor looks up each required view, casts
 * it into the activity's package-visible fields, and routes clicks on save, delete and back to the
 * activity's onClick. It keeps its own references to the three clickable views so unbind can
 * detach their listeners after clearing the activity's fields. unbind may be called only once per
 * binding.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost.addspecification;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AddSpecificationActivity_ViewBinding implements Unbinder {
  private AddSpecificationActivity target;

  private View viewBtAddSave;
  private View viewTvDelete;
  private View viewBackImg;

  public AddSpecificationActivity_ViewBinding(AddSpecificationActivity target) {
    // Searches from the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddSpecificationActivity_ViewBinding(final AddSpecificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.staff_add_name = Utils.findRequiredViewAsType(source, R.id.staff_add_name, "field 'staff_add_name'", EditText.class);
    target.ingredient_multiplying = Utils.findRequiredViewAsType(source, R.id.ingredient_multiplying, "field 'ingredient_multiplying'", EditText.class);
    target.price_multiplying = Utils.findRequiredViewAsType(source, R.id.price_multiplying, "field 'price_multiplying'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_save, "field 'btAddSave' and method 'onClick'");
    target.btAddSave = Utils.castView(view, R.id.bt_add_save, "field 'btAddSave'", RadioButton.class);
    viewBtAddSave = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.tvSystemDesc = Utils.findRequiredView(source, R.id.tv_system_desc, "field 'tvSystemDesc'");
    // The back image has no field in the activity, so only viewBackImg holds it, for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddSpecificationActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staff_add_name = null;
    target.ingredient_multiplying = null;
    target.price_multiplying = null;
    target.titleTv = null;
    target.btAddSave = null;
    target.tvDelete = null;
    target.bottomLayout = null;
    target.tvSystemDesc = null;

    // Clearing the listeners cuts the path from these views back to the activity's onClick.
    viewBtAddSave.setOnClickListener(null);
    viewBtAddSave = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
