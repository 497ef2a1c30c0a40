/*
 * Connects PerfectStoreInfoActivity to its layout. The constructor looks up the four input views
 * by id and stores them in the activity's fields. It also attaches click listeners to the address
 * row, the trade row and the create button, each forwarding to the activity's onClick. unbind
 * clears both the fields and the listeners and may run only once.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PerfectStoreInfoActivity_ViewBinding implements Unbinder {
  private PerfectStoreInfoActivity target;

  private View llAddressView;
  private View llTradeView;
  private View btnCreateStoreView;

  public PerfectStoreInfoActivity_ViewBinding(PerfectStoreInfoActivity target) {
    // Uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectStoreInfoActivity_ViewBinding(final PerfectStoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message when an id is missing
    // or has another view type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvAddressDetails'", EditText.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trade, "method 'onClick'");
    llTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_store, "method 'onClick'");
    btnCreateStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectStoreInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvAddress = null;
    target.tvAddressDetails = null;
    target.tvTrade = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llTradeView.setOnClickListener(null);
    llTradeView = null;
    btnCreateStoreView.setOnClickListener(null);
    btnCreateStoreView = null;
  }
}
