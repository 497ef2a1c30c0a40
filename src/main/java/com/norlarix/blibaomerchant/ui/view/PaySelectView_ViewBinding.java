/*
 * Binds PaySelectView's fields and clicks. The constructor looks up each required child in source
 * and assigns it to the target's package-visible fields. It then wires the order-type label, the
 * confirm button and the reset button to the one OnClick method. Those three clickable views are
 * kept so that unbind can detach their listeners; unbind also nulls the target's fields and may
 * run only once.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PaySelectView_ViewBinding implements Unbinder {
  private PaySelectView target;

  private View tvOrderNumView;
  private View btnConfirmView;
  private View btnResetView;

  public PaySelectView_ViewBinding(PaySelectView target) {
    // Uses the view itself as the lookup root, matching ButterKnife.bind(this) in PaySelectView.
    this(target, target);
  }

  public PaySelectView_ViewBinding(final PaySelectView target, View source) {
    this.target = target;

    View view;
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.select_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // The label is both a field and a click source, so it is found once and then cast, not looked
    // up twice.
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderType' and method 'OnClick'");
    target.tvOrderType = Utils.castView(view, R.id.tv_order_num, "field 'tvOrderType'", TextView.class);
    tvOrderNumView = view;
    // DebouncingOnClickListener suppresses clicks that come in quick succession, so a fast double
    // tap runs OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'OnClick'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySelectView target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.etNum = null;
    target.tvOrderType = null;

    tvOrderNumView.setOnClickListener(null);
    tvOrderNumView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
