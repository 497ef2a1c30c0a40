/*
 * Finds and assigns each of PayRecordDetailActivity's annotated views, then routes clicks on the
 * back row to the activity's onClick. unbind clears every assigned field and the listener. It is
 * valid only once, and a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payRecordDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PayRecordDetailActivity_ViewBinding implements Unbinder {
  private PayRecordDetailActivity target;

  private View lineBackView;

  public PayRecordDetailActivity_ViewBinding(PayRecordDetailActivity target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordDetailActivity_ViewBinding(final PayRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, and the quoted label identifies the field in
    // the error message.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Bound as a plain View with no cast, because the activity uses it only to change its
    // visibility.
    target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
    target.detail_channelName = Utils.findRequiredViewAsType(source, R.id.detail_channelName, "field 'detail_channelName'", TextView.class);
    target.detail_amount = Utils.findRequiredViewAsType(source, R.id.detail_amount, "field 'detail_amount'", TextView.class);
    target.detail_status = Utils.findRequiredViewAsType(source, R.id.detail_status, "field 'detail_status'", TextView.class);
    // A RelativeLayout container, which the activity shows or hides as a whole for the failure
    // case.
    target.detail_rl_fail = Utils.findRequiredViewAsType(source, R.id.detail_rl_fail, "field 'detail_rl_fail'", RelativeLayout.class);
    target.detail_reason = Utils.findRequiredViewAsType(source, R.id.detail_reason, "field 'detail_reason'", TextView.class);
    target.detail_date = Utils.findRequiredViewAsType(source, R.id.detail_date, "field 'detail_date'", TextView.class);
    target.detail_cardNo = Utils.findRequiredViewAsType(source, R.id.detail_cardNo, "field 'detail_cardNo'", TextView.class);
    target.detail_orderNo = Utils.findRequiredViewAsType(source, R.id.detail_orderNo, "field 'detail_orderNo'", TextView.class);
    target.iv_pay_status = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'iv_pay_status'", ImageView.class);
    // The label names the target method, not a field, so a missing back view is reported against
    // onClick.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    // The debouncing listener ignores clicks that come too quickly after one just handled, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so an unbind call that starts while this one is still
    // running hits the null check and throws.
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.detail_channelName = null;
    target.detail_amount = null;
    target.detail_status = null;
    target.detail_rl_fail = null;
    target.detail_reason = null;
    target.detail_date = null;
    target.detail_cardNo = null;
    target.detail_orderNo = null;
    target.iv_pay_status = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
