/*
 * Binds the views of an AttrsCheckShopActivity layout to that activity's fields and sends clicks
 * on two of them to the activity's onClick. The constructor looks up each view under the given
 * root, and ButterKnife's Utils throws if a required view is missing or has the wrong type.
 * References to the two clickable views are kept so that unbind can detach their listeners. After
 * unbind, the activity fields are null and a second unbind throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class AttrsCheckShopActivity_ViewBinding implements Unbinder {
  private AttrsCheckShopActivity target;

  private View confirmView;

  private View cancelAttrView;

  public AttrsCheckShopActivity_ViewBinding(AttrsCheckShopActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AttrsCheckShopActivity_ViewBinding(final AttrsCheckShopActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_tv, "field 'confirmBtn'", Button.class);
    confirmView = view;
    // A debouncing listener drops rapid repeat taps, so one quick double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchAttrEd = Utils.findRequiredViewAsType(source, R.id.search_attr_ed, "field 'searchAttrEd'", EditText.class);
    // The cancel view only needs a click handler and gets no field, so this is its only reference
    // and unbind needs it.
    view = Utils.findRequiredView(source, R.id.cancel_attr_tv, "method 'onClick'");
    cancelAttrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AttrsCheckShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the null check and throws.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.confirmBtn = null;
    target.searchAttrEd = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelAttrView.setOnClickListener(null);
    cancelAttrView = null;
  }
}
