/*
 * Binds the six AddAttrValueActivity fields to views under a root view and sends clicks on the
 * save button to the activity's onClick. A required view that is missing, or has the wrong type,
 * makes the constructor throw. The save view is kept separately so that unbind can remove its
 * listener once the activity's fields are cleared, and a second unbind throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.addatribute;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class AddAttrValueActivity_ViewBinding implements Unbinder {
  private AddAttrValueActivity target;

  private View saveView;

  public AddAttrValueActivity_ViewBinding(AddAttrValueActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddAttrValueActivity_ViewBinding(final AddAttrValueActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    // The save area is bound as a plain View with no cast, because the activity only toggles its
    // visibility.
    target.llAddSave = Utils.findRequiredView(source, R.id.ll_add_save, "field 'llAddSave'");
    // A single lookup supplies both the btnSave field and the click source for onClick.
    view = Utils.findRequiredView(source, R.id.bt_add_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.bt_add_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAttrName = Utils.findRequiredViewAsType(source, R.id.tv_attr_name, "field 'tvAttrName'", TextView.class);
    target.etAttrNameValue = Utils.findRequiredViewAsType(source, R.id.et_attr_name_value, "field 'etAttrNameValue'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAttrValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind call fails the check above.
    this.target = null;

    target.titleBarLayout = null;
    target.llAddSave = null;
    target.btnSave = null;
    target.recyclerView = null;
    target.tvAttrName = null;
    target.etAttrNameValue = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
