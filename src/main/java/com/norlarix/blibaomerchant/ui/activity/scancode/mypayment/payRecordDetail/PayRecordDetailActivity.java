/*
 * Shows the details of a single payment record using strings taken from the launching intent's
 * extras. It shows either a success icon or a failure icon, and a failure reason, depending on the
 * status value. The presenter created here has no behaviour of its own. The back row closes the
 * screen.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payRecordDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;

public class PayRecordDetailActivity extends MVPActivity<PayRecordDetailPresenter>
    implements PayRecordDetailContract.PayRecordDetailView {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    View title_right_ll;
    @BindView(R.id.detail_channelName)
    TextView detail_channelName;
    @BindView(R.id.detail_amount)
    TextView detail_amount;
    @BindView(R.id.detail_status)
    TextView detail_status;
    @BindView(R.id.detail_rl_fail)
    RelativeLayout detail_rl_fail;
    @BindView(R.id.detail_reason)
    TextView detail_reason;
    @BindView(R.id.detail_date)
    TextView detail_date;
    @BindView(R.id.detail_cardNo)
    TextView detail_cardNo;
    @BindView(R.id.detail_orderNo)
    TextView detail_orderNo;
    @BindView(R.id.iv_pay_status)
    ImageView iv_pay_status;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_pay_record_detail);
    }

    @Override
    protected PayRecordDetailPresenter createPresenter() {
        return new PayRecordDetailPresenter(this);
    }

    @Override
    protected void initView() {
        title_tv.setText("账单详情");
        // INVISIBLE rather than GONE, so the title keeps the same layout position as on screens
        // that show the right-hand area.
        title_right_ll.setVisibility(View.INVISIBLE);
        // The launching intent must carry extras. Each field is shown exactly as passed, so amount
        // and date arrive already formatted as strings.
        Bundle bundle=getIntent().getExtras();
        detail_channelName.setText(bundle.getString("channelName"));
        detail_amount.setText(bundle.getString("amount"));
        detail_status.setText(bundle.getString("statusMsg"));
        detail_date.setText(bundle.getString("date"));
        detail_cardNo.setText(bundle.getString("cardNo"));
        detail_orderNo.setText(bundle.getString("orderNo"));
        //status 支付状态 1 支付成功，其余为支付失败
        if ("1".equals(bundle.getString("status"))){
            iv_pay_status.setImageResource(R.mipmap.disk_sucess);
            // The failure-reason row is hidden on success, so a failedReason extra is ignored in
            // that case.
            detail_rl_fail.setVisibility(View.GONE);
        }else{
            iv_pay_status.setImageResource(R.mipmap.pay_fail);
            detail_reason.setText(bundle.getString("failedReason"));
            detail_status.setTextColor(getResources().getColor(R.color.red));
            detail_rl_fail.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.line_back})
    public void onClick(View view) {
        // line_back is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
        }
    }
}
