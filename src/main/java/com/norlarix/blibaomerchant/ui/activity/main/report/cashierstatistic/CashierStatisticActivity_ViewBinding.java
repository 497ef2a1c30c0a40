/*
 * Binds the cashier statistics screen's views to fields of CashierStatisticActivity and sends
 * clicks on eight views to its single onClick method. The constructor looks up each view in the
 * given source view and casts it where the activity has a typed field. It also keeps each
 * clickable view in its own field so that unbind can later detach the listener. unbind must be
 * called at most once: it nulls the activity's view fields and the click listeners, and a second
 * call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.cashierstatistic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class CashierStatisticActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CashierStatisticActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for the seven view
   * fields below.
   */
  private View viewOriginal;

  private View viewMemberDesc;

  private View viewTotal;

  private View viewPrint;

  private View viewOrderbyPrice;

  private View viewPromotion;

  private View viewTakeout;

  private View viewRefund;

  /**
   * Binds against the activity's window decor view, so every id must already be present in the
   * content the activity has set.
   */
  public CashierStatisticActivity_ViewBinding(CashierStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is searched for in source. If a required view is absent the lookup throws, and the
   * quoted description names the field or method in that error.
   */
  public CashierStatisticActivity_ViewBinding(final CashierStatisticActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, then cast into a field if the activity
    // has one, then given a listener.
    View view;
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.mPayRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mPayRecyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.mMemberRecylerView = Utils.findRequiredViewAsType(source, R.id.rv_member_prepay, "field 'mMemberRecylerView'", RecyclerView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvAvgPeople = Utils.findRequiredViewAsType(source, R.id.tv_avg_people, "field 'tvAvgPeople'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvAvgPrice = Utils.findRequiredViewAsType(source, R.id.tv_avg_price, "field 'tvAvgPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_original, "field 'llOriginal' and method 'onClick'");
    target.llOriginal = Utils.castView(view, R.id.ll_original, "field 'llOriginal'", LinearLayout.class);
    viewOriginal = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onClick once. Every listener forwards to the same onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_desc, "field 'tvMemberDesc' and method 'onClick'");
    target.tvMemberDesc = Utils.castView(view, R.id.tv_member_desc, "field 'tvMemberDesc'", TextView.class);
    viewMemberDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'llTotal' and method 'onClick'");
    target.llTotal = Utils.castView(view, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    viewTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pView'", AndroidNewPickerView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'barLayout'", TitleBarLayout.class);
    // The print view and the four views after it have no field on the activity, only the click
    // handler, so they are found without a cast.
    view = Utils.findRequiredView(source, R.id.ll_print, "method 'onClick'");
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderby_price, "method 'onClick'");
    viewOrderbyPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion, "method 'onClick'");
    viewPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takeout, "method 'onClick'");
    viewTakeout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the activity's own fields are nulled.
    CashierStatisticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view references lets the view tree be collected even if the activity
    // object outlives its window.
    target.tvOrderPrice = null;
    target.tvOriginalPrice = null;
    target.mPayRecyclerView = null;
    target.llNoData = null;
    target.loadingView = null;
    target.mMemberRecylerView = null;
    target.tvPeopleNum = null;
    target.tvAvgPeople = null;
    target.tvOrderCount = null;
    target.tvAvgPrice = null;
    target.llOriginal = null;
    target.tvMemberDesc = null;
    target.llTotal = null;
    target.pView = null;
    target.barLayout = null;

    // Removing each listener drops that anonymous listener's reference to the activity.
    viewOriginal.setOnClickListener(null);
    viewOriginal = null;
    viewMemberDesc.setOnClickListener(null);
    viewMemberDesc = null;
    viewTotal.setOnClickListener(null);
    viewTotal = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewOrderbyPrice.setOnClickListener(null);
    viewOrderbyPrice = null;
    viewPromotion.setOnClickListener(null);
    viewPromotion = null;
    viewTakeout.setOnClickListener(null);
    viewTakeout = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
  }
}
