/*
 * Shows the result of a voucher verification that arrives in the intent as a serialized VeryBean
 * under the key "veryBean". On success the layout's own status is kept and only the voucher name
 * is filled in. Otherwise the status text, icon and message switch to the failure state and the
 * name row is hidden. Back closes the screen, and "continue" opens the scanner again and finishes
 * this screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recordcancelafterverificationdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.VeryBean;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;

public class VeryResultActivity extends BaseActivity {
	@BindView(R.id.iv_very_status) ImageView ivVeryStatus;
	@BindView(R.id.tv_very_status) TextView tvVeryStatus;
	@BindView(R.id.tv_very_msg) TextView tvVeryMsg;
	@BindView(R.id.tv_very_name) TextView tvVeryName;
	@BindView(R.id.ll_very_name) LinearLayout llVeryName;

	private VeryBean veryBean;

	@Override protected void initEvents() {

	}

	@Override protected void setMainLayout() {
		setContentView(R.layout.activity_very_result);
	}

	@Override protected void initBeforeData(Bundle savedInstanceState) {
		// If the extra is missing, veryBean is null and the layout stays exactly as inflated.
		veryBean = (VeryBean)getIntent().getSerializableExtra("veryBean");
		if (veryBean != null) {
			// A success with an empty data list is shown as a failure; for example, isSuccess true
			// with data size 0 shows sub_msg.
			if (veryBean.isSuccess() && veryBean.getData().size() > 0) {
				tvVeryName.setText(veryBean.getData().get(0).getVoucher_name());
			} else {
				tvVeryStatus.setText("核销失败");
				llVeryName.setVisibility(View.GONE);
				ivVeryStatus.setImageResource(R.mipmap.very_fail);
				tvVeryMsg.setText(veryBean.getSub_msg());
			}
		}
	}


	@OnClick({R.id.line_back, R.id.tv_continue_check_ticket})
	public void OnClick(View view) {
		switch (view.getId()) {
		case R.id.line_back:
			closeActivity();
			break;
		case R.id.tv_continue_check_ticket:
			ScanCodeVery();
			// Finishing after opening the scanner means the next result opens a new screen instead
			// of returning here.
			finish();
			break;
		}
	}

	private void ScanCodeVery() {
		Intent intent = new Intent(VeryResultActivity.this, ScanCodeActivity_v2.class);
		// 跳到扫码页面核销优惠券
		intent.putExtra("capturetype", 9);
		openActivityByIntent(intent);
	}

}
