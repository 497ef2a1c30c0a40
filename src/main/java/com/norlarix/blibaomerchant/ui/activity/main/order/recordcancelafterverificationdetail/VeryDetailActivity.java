/*
 * Shows one verified voucher record passed in as the serializable "obj" extra. The shop,
 * verification time, record id and voucher name go straight into text views. The user name row is
 * shown only when a name is present, and the back button closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recordcancelafterverificationdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.VoucherReportBean;

public class VeryDetailActivity extends BaseActivity {
    @BindView(R.id.tv_very_name)
    TextView tvVeryName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_very_shop)
    TextView tvVeryShop;
    @BindView(R.id.tv_very_time)
    TextView tvVeryTime;
    @BindView(R.id.tv_very_code)
    TextView tvVeryCode;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.hexiao_detail_layout);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Without this extra every field keeps its text from the layout.
        VoucherReportBean voucherReportBean = (VoucherReportBean) getIntent().getSerializableExtra("obj");
        if (voucherReportBean != null) {
            tvVeryShop.setText(voucherReportBean.getShop_name());
            tvVeryTime.setText(voucherReportBean.getVerified_time());
            tvVeryCode.setText(voucherReportBean.getReceived_record_uuid());
            tvVeryName.setText(voucherReportBean.getVoucher_name());
            // GONE takes the name row out of the layout instead of leaving an empty gap.
            if (TextUtils.isEmpty(voucherReportBean.getUser_name())) {
                llName.setVisibility(View.GONE);
            } else {
                tvName.setText(voucherReportBean.getUser_name());
            }
        }
    }

    @OnClick({R.id.line_back, R.id.bt_order_print})
    public void OnClick(View v) {
        // Only the back button has a case here; a click on the print view matches no branch.
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
        }
    }

}
