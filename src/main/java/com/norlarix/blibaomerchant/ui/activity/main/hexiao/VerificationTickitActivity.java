/*
 * Shows one scanned ticket and redeems it. The code from the "url" extra is queried when the
 * events are set up. An effective ticket fills the success panel with its details; any other
 * status, a rejection or an error fills the failure panel instead. The redeem button calls
 * getGoToHexiaoTickitMsg for the same code and, on success or failure, passes the outcome to
 * CheckHeXiaoTicketActivity with "number" set to "one" or "two". This screen then closes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.hexiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;
import com.norlarix.blibaomerchant.entity.HeXiaoTickitInfo;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

public class VerificationTickitActivity extends BaseActivity implements LoadingView.OnOperateListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_selling_price)
    TextView tv_selling_price;
    @BindView(R.id.tv_period_of_validity)
    TextView tv_period_of_validity;
    @BindView(R.id.tv_fail_msg)
    TextView tv_fail_msg;
    @BindView(R.id.ll_query_success)
    LinearLayout ll_query_success;
    @BindView(R.id.ll_query_fail)
    LinearLayout ll_query_fail;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Scanned ticket code, used both for the query and for the redeem call.
     */
    private String code = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_verification_tickit);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Lets the loading view call reload, which repeats getData.
        loadingView.setOnOperateListener(this);
        title_tv.setText("验券");
        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getStringExtra("url");
        }
    }

    @Override
    protected void initEvents() {
        loadingView.showLoading(1);
        getData();
    }

    private void getData() {
        addSubscription(ApiManager.getCloudInstance().getHexiaoTickitMsg(code, SpUtil.getInt("shopperId")),new SubscriberCallBack<HeXiaoTickitInfo>() {
            @Override
            protected void onSuccess(HeXiaoTickitInfo info) {
                // An answer that arrives uses loading state 2 even when it reports failure; a
                // request error uses state 3 instead.
                loadingView.showLoading(2);
                if (info.isSuccess()) {
                    setTickitMsg(info);
                }else {
                    // A rejected answer shows getSubMsg as the reason; a request error passes its
                    // msg directly.
                    VerificationTickitActivity.this.onFail(info.getSubMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                loadingView.showLoading(3);
                VerificationTickitActivity.this.onFail(msg);
            }

            @Override
            protected void onFinish() {
               // Runs after success or failure, so a showing dialog is dismissed on both paths.
               onComplet();
            }
        });

    }

    private void setTickitMsg(HeXiaoTickitInfo hexiaoTickitInfo) {
        if (hexiaoTickitInfo != null) {
            if ("EFFECTIVE".equals(hexiaoTickitInfo.getTicketStatus())) {//校券成功
                ll_query_fail.setVisibility(View.GONE);
                ll_query_success.setVisibility(View.VISIBLE);
                tv_goods_name.setText(hexiaoTickitInfo.getItemName());
                tv_order_number.setText(hexiaoTickitInfo.getOrderNo());
                tv_selling_price.setText(hexiaoTickitInfo.getCurrentPrice());
                tv_period_of_validity.setText(hexiaoTickitInfo.getExpireDate());
            } else {
                ll_query_fail.setVisibility(View.VISIBLE);
                tv_fail_msg.setText(hexiaoTickitInfo.getTicketStatusDesc());
                ll_query_success.setVisibility(View.GONE);
            }
        }else {
            // A null ticket closes this screen and reopens the scanner with a toast asking for a
            // new scan.
            finish();
            openActivity(ScanCodeActivity_v2.class);
            ToastUtil.showShort("该码信息为空，请重新扫描~");
        }

    }

    private void onFail(String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtil.showShort(msg);
        ll_query_fail.setVisibility(View.VISIBLE);
        tv_fail_msg.setText(msg);
        ll_query_success.setVisibility(View.GONE);
    }

    /**
     * Can run twice for one redeem, from getTickitMsg or heXiaoFail and again from onFinish; the
     * isShowing check makes the second call do nothing.
     */
    private void onComplet() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @OnClick({R.id.line_back, R.id.tv_continue_check_ticket, R.id.tv_hexiao_ticket_now})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back://返回
                finish();
                break;
            case R.id.tv_continue_check_ticket://继续验券
                finish();
                openActivity(ScanCodeActivity_v2.class);
                break;
            case R.id.tv_hexiao_ticket_now://核销
                // The dialog stays up until onComplet runs after the redeem answer.
                dialog.show();
                goToHeXiao();
                break;
        }
    }

    private void goToHeXiao() {
        addSubscription(ApiManager.getCloudInstance().getGoToHexiaoTickitMsg(code, SpUtil.getInt("shopperId")), new SubscriberCallBack<HeXiaoTickicResultInfo>() {
            @Override
            protected void onSuccess(HeXiaoTickicResultInfo info) {
                // A rejected answer goes through this callback's own onFailure, so it ends in
                // heXiaoFail just like a request error.
                if (info.isSuccess()) {
                    getTickitMsg(info);
                }else {
                    onFailure(info.getSubMsg());
                }

            }

            @Override
            protected void onFailure(String msg) {
                heXiaoFail(msg);
            }

            @Override
            protected void onFinish() {
            onComplet();
            }
        });

    }

    /**
     * On a non-null result, opens the result screen with "one", posts the result under
     * "print_hexiaoquan_success", then closes; a null result only dismisses the dialog.
     */
    private void getTickitMsg(HeXiaoTickicResultInfo info) {
        onComplet();
        if (info != null) {
            Intent intent = new Intent(this, CheckHeXiaoTicketActivity.class);
            intent.putExtra("number","one");
            intent.putExtra("hexiaoResult", info);
            startActivity(intent);
            EventBus.getDefault().post(info, "print_hexiaoquan_success");
            finish();
        }
    }

    /**
     * Opens the result screen with "two" and the failure message; unlike the success path, no
     * event is posted.
     */
    private void heXiaoFail(String msg) {
        onComplet();
        Intent intent = new Intent(this, CheckHeXiaoTicketActivity.class);
        intent.putExtra("number","two");
        intent.putExtra("hexiaoFailResult",msg);
        startActivity(intent);
        finish();
    }

    @Override
    public void reload() {
        getData();
    }
}
