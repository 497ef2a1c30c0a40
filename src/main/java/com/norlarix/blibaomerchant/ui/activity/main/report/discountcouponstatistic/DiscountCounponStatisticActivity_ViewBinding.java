/*
 * Binds the coupon statistics screen's views to the activity's fields, using ButterKnife's
 * generated-binding pattern. It also routes clicks on four checkboxes to the activity's click
 * method. The constructor does every lookup at once from a root view. It fails with an exception
 * naming the field if a required id is missing or the view has the wrong type. The four checkbox
 * views are kept here so that unbind, which may run only once, can detach their listeners after
 * nulling every field it set on the activity.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.MyCouponLineChart;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class DiscountCounponStatisticActivity_ViewBinding implements Unbinder {
  private DiscountCounponStatisticActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other three checkbox
   * view fields serve the same purpose.
   */
  private View cbReceiveView;

  private View cbVerifyView;

  private View cbCountView;

  private View cbMoneyView;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found; the
   * content must already be set when this runs.
   */
  public DiscountCounponStatisticActivity_ViewBinding(DiscountCounponStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscountCounponStatisticActivity_ViewBinding(final DiscountCounponStatisticActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvVerificationCount = Utils.findRequiredViewAsType(source, R.id.tv_verification_count, "field 'tvVerificationCount'", TextView.class);
    target.tvVerificationOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_verification_order_count, "field 'tvVerificationOrderCount'", TextView.class);
    target.tvVerificationOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_verification_order_money, "field 'tvVerificationOrderMoney'", TextView.class);
    // Each checkbox is found once, cast to CheckBox for its field, and given a debouncing listener
    // that drops clicks arriving too soon after the previous one. The listener passes the clicked
    // view to the activity's single click method.
    view = Utils.findRequiredView(source, R.id.cb_receive, "field 'cbReceive' and method 'click'");
    target.cbReceive = Utils.castView(view, R.id.cb_receive, "field 'cbReceive'", CheckBox.class);
    cbReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_verify, "field 'cbVerify' and method 'click'");
    target.cbVerify = Utils.castView(view, R.id.cb_verify, "field 'cbVerify'", CheckBox.class);
    cbVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_count, "field 'cbCount' and method 'click'");
    target.cbCount = Utils.castView(view, R.id.cb_count, "field 'cbCount'", CheckBox.class);
    cbCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_money, "field 'cbMoney' and method 'click'");
    target.cbMoney = Utils.castView(view, R.id.cb_money, "field 'cbMoney'", CheckBox.class);
    cbMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", MyCouponLineChart.class);
    target.pView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pView'", AndroidNewPickerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'barLayout'", TitleBarLayout.class);
  }

  @Override
  public void unbind() {
    DiscountCounponStatisticActivity target = this.target;
    // A second call fails here because the first call cleared target, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponCount = null;
    target.tvVerificationCount = null;
    target.tvVerificationOrderCount = null;
    target.tvVerificationOrderMoney = null;
    target.cbReceive = null;
    target.cbVerify = null;
    target.cbCount = null;
    target.cbMoney = null;
    target.lineChart = null;
    target.pView = null;
    target.loadingView = null;
    target.barLayout = null;

    // Detaching the listeners stops a late click from reaching an activity whose view fields are
    // already null.
    cbReceiveView.setOnClickListener(null);
    cbReceiveView = null;
    cbVerifyView.setOnClickListener(null);
    cbVerifyView = null;
    cbCountView.setOnClickListener(null);
    cbCountView = null;
    cbMoneyView.setOnClickListener(null);
    cbMoneyView = null;
  }
}
