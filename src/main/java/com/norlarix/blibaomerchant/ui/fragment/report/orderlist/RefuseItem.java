/*
 * A header item for RecyclerArrayAdapter that shows the last refund record of an OrderDetailBean.
 * setData may run before or after the views exist. It always caches the bean, but fills the text
 * views only once onCreateView has found them. onCreateView and onBindView then replay the cached
 * bean, so data set early still reaches the screen.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.List;

public class RefuseItem implements RecyclerArrayAdapter.ItemView {
    TextView tv_send_people_value; // 申请人
    TextView tv_apply_time_value; // 申请时间
    TextView tv_refuse_price_value; // 退款金额
    TextView tv_refuse_season_value; // 退款原因
    TextView tv_review_people_value; // 审批人
    TextView tv_refuse_time_value; // 退款时间
    TextView tv_refuse_account_value; // 退款到账户
    TextView tv_refuse_state_value; // 退款状态
    TextView tv_refuse_flag; // 部分退款标志
    /**
     * The cached bean lets onCreateView and onBindView redraw data that arrived before inflation
     * or is shown again.
     */
    private OrderDetailBean detail;
    Context context;

    public RefuseItem(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflates with a null root, so the parent argument goes unused and the layout params from
        // the XML root are not applied against it.
        View view = View.inflate(context, R.layout.item_order_refuse, null);
        tv_send_people_value = view.findViewById(R.id.tv_send_people_value);
        tv_apply_time_value = view.findViewById(R.id.tv_apply_time_value);
        tv_refuse_price_value = view.findViewById(R.id.tv_refuse_price_value);
        tv_refuse_season_value = view.findViewById(R.id.tv_refuse_season_value);
        tv_review_people_value = view.findViewById(R.id.tv_review_people_value);
        tv_refuse_time_value = view.findViewById(R.id.tv_refuse_time_value);
        tv_refuse_account_value = view.findViewById(R.id.tv_refuse_account_value);
        tv_refuse_state_value = view.findViewById(R.id.tv_refuse_state_value);
        tv_refuse_flag = view.findViewById(R.id.tv_refuse_flag);
        if (detail != null) setData(detail);
        return view;
    }

    /**
     * Returns the last record's refund fee. It returns null when the views are not yet created or
     * when the bean has no refund records.
     */
    public String setData(OrderDetailBean data) {
        String refund_fee = null;
        this.detail = data;
        List<OrderDetailBean.FindElectronicRefundRecordRespTO> refund_records = data.getRefund_records();
        if (tv_send_people_value != null) {
            if (refund_records != null && refund_records.size() > 0) {
                // Only the last element of refund_records is shown, on the assumption that it is
                // the latest.
                OrderDetailBean.FindElectronicRefundRecordRespTO item = refund_records.get(refund_records.size() - 1);
                tv_send_people_value.setText(TextUtils.isEmpty(item.getApply_user()) ? "无" : item.getApply_user());
                tv_apply_time_value.setText(TextUtils.isEmpty(item.getApply_time()) ? "无" : item.getApply_time());
                refund_fee = item.getRefund_fee();
                // A null fee is concatenated as text, giving "null元".
                tv_refuse_price_value.setText(refund_fee + "元");
                tv_refuse_season_value.setText(item.getRefund_reason());
                tv_review_people_value.setText(TextUtils.isEmpty(item.getVerifier()) ? "无" : item.getVerifier());
                tv_refuse_time_value.setText(item.getCreate_date());
                tv_refuse_account_value.setText(!TextUtils.isEmpty(item.getBuyer_logon_id()) ? item.getBuyer_logon_id() : "无");
                Integer app_sta = item.getApply_status();
                // A null apply_status gets the refund-success label. 0 gets the pending label, 1
                // the agreed label, and any other number the refused label.
                if (app_sta != null) {
                    if (app_sta == 0) {
                        tv_refuse_state_value.setText("申请中");
                    } else if (1 == app_sta) {
                        tv_refuse_state_value.setText("同意退款");
                    } else {
                        tv_refuse_state_value.setText("拒绝退款");
                    }
                } else tv_refuse_state_value.setText("退款成功");
                // Only refund mode "1" shows the partial-refund flag. Any other or null mode hides
                // it.
                if ("1".equals(item.getRefund_mode())) {
                    showPartRefrue();
                } else tv_refuse_flag.setVisibility(View.GONE);
            }
            // This runs even when there are no refund records, so getOrder_info must return a
            // bean. An order with pay status 4 hides the partial flag even when the refund mode is
            // "1".
            if (data.getOrder_info().getPay_status() == 4) {
                tv_refuse_flag.setVisibility(View.GONE);
            }
        }
        return refund_fee;
    }

    @Override
    public void onBindView(View headerView) {
        if (detail != null) setData(detail);
    }

    /**
     * Does nothing until onCreateView has found the flag view.
     */
    public void showPartRefrue() {
        if (tv_refuse_flag != null) tv_refuse_flag.setVisibility(View.VISIBLE);
    }
}
