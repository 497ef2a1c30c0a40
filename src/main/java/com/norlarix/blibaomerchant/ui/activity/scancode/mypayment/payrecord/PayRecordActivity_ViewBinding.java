/*
 * Connects PayRecordActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It routes clicks on the two date fields, the back control
 * and the search button to target.onClick through debouncing listeners. unbind reverses this once,
 * nulling the fields and detaching the four kept listeners; a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PayRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind detectable.
   */
  private PayRecordActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View viewDataStart;
  private View viewDataEnd;
  private View viewLineBack;
  private View viewSearchRecordBtn;

  public PayRecordActivity_ViewBinding(PayRecordActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordActivity_ViewBinding(final PayRecordActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or the view has the wrong type; the
    // message names the field.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
    // The view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.search_date_start, "field 'tv_dataStart' and method 'onClick'");
    target.tv_dataStart = Utils.castView(view, R.id.search_date_start, "field 'tv_dataStart'", TextView.class);
    viewDataStart = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_date_end, "field 'tv_dataEnd' and method 'onClick'");
    target.tv_dataEnd = Utils.castView(view, R.id.search_date_end, "field 'tv_dataEnd'", TextView.class);
    viewDataEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_trade_num = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tv_trade_num'", TextView.class);
    target.tv_trade_money = Utils.findRequiredViewAsType(source, R.id.tv_trade_money, "field 'tv_trade_money'", TextView.class);
    target.recycler_pay_record = Utils.findRequiredViewAsType(source, R.id.recycle_view_pay_record, "field 'recycler_pay_record'", RecyclerView.class);
    target.ll_no_pay_record = Utils.findRequiredViewAsType(source, R.id.ll_no_pay_record, "field 'll_no_pay_record'", LinearLayout.class);
    // The back control is bound only for clicks; no field keeps it.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_record_btn, "method 'onClick'");
    viewSearchRecordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayRecordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.tv_dataStart = null;
    target.tv_dataEnd = null;
    target.tv_trade_num = null;
    target.tv_trade_money = null;
    target.recycler_pay_record = null;
    target.ll_no_pay_record = null;

    // Removing each listener drops the anonymous listener that refers back to the activity.
    viewDataStart.setOnClickListener(null);
    viewDataStart = null;
    viewDataEnd.setOnClickListener(null);
    viewDataEnd = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewSearchRecordBtn.setOnClickListener(null);
    viewSearchRecordBtn = null;
  }
}
