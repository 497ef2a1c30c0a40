/*
 * Binds an OrderFragment to its inflated layout. The constructor fills seven fragment fields: a
 * radio group, two plain views, three time labels and a search view. It also directs taps on seven
 * views to the fragment's single onClick handler. The three time labels act as both a field and a
 * click source, and four other views are clickable only. All seven clickable views are kept in
 * this binding, so unbind can detach every listener and null every fragment field it set. A
 * missing id or wrong widget type throws during construction, and a second unbind call throws as
 * well.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.XSearchView;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View viewTimeName;

  private View viewTimeType;

  private View viewTimeBetween;

  private View viewPayType;

  private View viewOrderFrom;

  private View viewOrderType;

  private View viewSelect;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when source lacks the id. The quoted
    // description appears in that message.
    target.rg_select_rb = Utils.findRequiredViewAsType(source, R.id.rg_select_rb, "field 'rg_select_rb'", RadioGroup.class);
    // status_bar_fix and condition are fetched as plain View, so only their presence is checked,
    // not their type.
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    target.condition = Utils.findRequiredView(source, R.id.ll_condition, "field 'condition'");
    // This label serves as both the tvTimeName field and a click source. The view is kept in
    // viewTimeName so unbind can reach it even after the fragment field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_time_name, "field 'tvTimeName' and method 'onClick'");
    target.tvTimeName = Utils.castView(view, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    viewTimeName = view;
    // All seven listeners call onClick(v), so the fragment must branch on the id of v. The
    // debouncing wrapper discards a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_type, "field 'tvTimeType' and method 'onClick'");
    target.tvTimeType = Utils.castView(view, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    viewTimeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_between, "field 'tvTimeBetween' and method 'onClick'");
    target.tvTimeBetween = Utils.castView(view, R.id.tv_time_between, "field 'tvTimeBetween'", TextView.class);
    viewTimeBetween = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    // The search view is assigned between the click bindings but gets no listener, so unbind only
    // clears its field.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", XSearchView.class);
    // The pay type, order source, order type and select views have no fragment field. Their only
    // reference lives in this binding.
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "method 'onClick'");
    viewPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_from, "method 'onClick'");
    viewOrderFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_type, "method 'onClick'");
    viewOrderType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClick'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing work is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.rg_select_rb = null;
    target.status_bar_fix = null;
    target.condition = null;
    target.tvTimeName = null;
    target.tvTimeType = null;
    target.tvTimeBetween = null;
    target.searchView = null;

    // The listener on each stored view is removed before its reference is dropped. Without this, a
    // view that outlives the binding would keep the fragment reachable.
    viewTimeName.setOnClickListener(null);
    viewTimeName = null;
    viewTimeType.setOnClickListener(null);
    viewTimeType = null;
    viewTimeBetween.setOnClickListener(null);
    viewTimeBetween = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewOrderFrom.setOnClickListener(null);
    viewOrderFrom = null;
    viewOrderType.setOnClickListener(null);
    viewOrderType = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
  }
}
