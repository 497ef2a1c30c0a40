/*
 * Shows the detail of a verification record and can send it for printing. With type 1 the screen
 * is filled at once from a result object passed in the intent. With any other type it parses an
 * order summary from the "json" extra and fetches the full detail by that order's id through
 * ApiManager. The print button posts a HexiaoOrderDetailInfo on the "print_hexiaoquan" EventBus
 * tag. For type 1 that object is first assembled from the passed result.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recordcancelafterverificationdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;
import com.norlarix.blibaomerchant.entity.HexiaoOrderDetailInfo;
import com.norlarix.blibaomerchant.entity.MerchandiseVerificationOrder;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.Date;

import org.simple.eventbus.EventBus;

public class OrderCancelAfterVerificationRecordDetailsActivity extends BaseActivity implements LoadingView.OnOperateListener {

    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.im_refund_ok)
    ImageView im_refund_ok;
    @BindView(R.id.im_hexiao_ok)
    ImageView im_hexiao_ok;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;
    @BindView(R.id.tv_now_price)
    TextView tv_now_price;
    @BindView(R.id.tv_official_receipts_price)
    TextView tv_official_receipts_price;
    @BindView(R.id.tv_merchants_preferential)
    TextView tv_merchants_preferential;
    @BindView(R.id.tv_alipay_preferential)
    TextView tv_alipay_preferential;
    @BindView(R.id.tv_shop_of_hexiao)
    TextView tv_shop_of_hexiao;
    @BindView(R.id.tv_time_of_hexiao)
    TextView tv_time_of_hexiao;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.rl_bt_order_refund)
    RelativeLayout rl_bt_order_refund;

    /**
     * Summary parsed from the "json" extra; only its id is read, to fetch the detail when type is
     * not 1.
     */
    private MerchandiseVerificationOrder.DataBean order;
    /**
     * The detail that print posts. It starts as an empty instance, is replaced by the fetched
     * detail, and for type 1 gets its data filled from resultInfo when print is pressed.
     */
    private HexiaoOrderDetailInfo hexiaoOrderDetailInfo = new HexiaoOrderDetailInfo();
    /**
     * 1 means a verification result was passed in the "data" extra; any other value makes the
     * screen load the record from the server.
     */
    private int type;
    private HeXiaoTickicResultInfo resultInfo;
    private String id;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.order_hexiao_record_detail_layout);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadingView.setOnOperateListener(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        id = intent.getStringExtra("id");
        order = JSON.parseObject(intent.getStringExtra("json"), MerchandiseVerificationOrder.DataBean.class);
        resultInfo = (HeXiaoTickicResultInfo) getIntent().getSerializableExtra("data");
        // Type 1 displays the passed result without any request; otherwise the loading view shows
        // while the detail is fetched.
        if (type == 1) {
            loadingView.showLoading(2);
            setDetailMsg(resultInfo);
        } else {
            getData();
        }
    }

    private void getData() {
        loadingView.showLoading(1);
        getOrderDetailInfo(order.getId());
    }


    @Override
    public void reload() {

    }


    /**
     * The reply is shown only when isSuccess is true. A false flag is handled like a network
     * failure, with the error state and the server's message, and onFinish closes the dialog in
     * every case.
     */
    private void getOrderDetailInfo(String id) {
        addSubscription(ApiManager.getSyncInstance().getHexiaoOrderDetailMsg(id), new SubscriberCallBack<HexiaoOrderDetailInfo>() {

            @Override
            protected void onSuccess(HexiaoOrderDetailInfo detailInfo) {
                if (detailInfo.isSuccess()) {
                    setDetailMsg(detailInfo);
                    loadingView.showLoading(2);
                } else {
                    onFail(detailInfo.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                onFail(msg);
            }

            @Override
            protected void onFinish() {
                onComplet();
            }
        });

    }

    private void setDetailMsg(HexiaoOrderDetailInfo hexiaoOrderDetailInfo) {
        if (hexiaoOrderDetailInfo != null) {
            this.hexiaoOrderDetailInfo = hexiaoOrderDetailInfo;
            HexiaoOrderDetailInfo.DataBean dataBean = hexiaoOrderDetailInfo.getData();
            // Only status SETTLE shows the verified mark and the refund area. Any other status
            // hides them but keeps their space, because INVISIBLE is used rather than GONE.
            if ("SETTLE".equals(dataBean.getStatus())) {
                im_hexiao_ok.setVisibility(View.VISIBLE);
                rl_bt_order_refund.setVisibility(View.VISIBLE);
            } else {
                im_hexiao_ok.setVisibility(View.INVISIBLE);
                rl_bt_order_refund.setVisibility(View.INVISIBLE);
            }
            tv_goods_name.setText(dataBean.getSubject());
            tv_real_price.setText("¥" + DecimalUtils.roundOff(dataBean.getOriginalPrice()));
            tv_now_price.setText("¥" + DecimalUtils.roundOff(dataBean.getNowPrice()));
            tv_official_receipts_price.setText("¥" + DecimalUtils.roundOff(dataBean.getAmount()));
            tv_merchants_preferential.setText("¥" + DecimalUtils.roundOff(dataBean.getDiscountAmount()));
            tv_alipay_preferential.setText("¥" + DecimalUtils.roundOff(dataBean.getKoubeiAmount()));
            tv_shop_of_hexiao.setText(dataBean.getCancelShop());
            // cancelTime holds epoch milliseconds as text. It is parsed into a Date and shown to
            // the minute; an empty value clears the field.
            if (!TextUtils.isEmpty(dataBean.getCancelTime())) {
                tv_time_of_hexiao.setText(TimeUtil.date2Time(new Date(Long.parseLong(dataBean.getCancelTime())), "yyyy-MM-dd HH:mm"));
            } else {
                tv_time_of_hexiao.setText("");
            }
            tv_order_number.setText(dataBean.getOrderNo());
        }
    }

    /**
     * Runs from onFinish after success or failure. dialog comes from the base activity and may be
     * absent or already closed.
     */
    private void onComplet() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    private void onFail(String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        loadingView.showLoading(3);
        ToastUtil.showShort(msg);
    }

    /**
     * Overload for a passed verification result. Code 10000 shows the marks the way SETTLE does
     * for a fetched record, and useDate is shown as given, with no conversion.
     */
    private void setDetailMsg(HeXiaoTickicResultInfo order) {
        if (order != null) {
            if ("10000".equals(order.getCode())) {
                im_hexiao_ok.setVisibility(View.VISIBLE);
                rl_bt_order_refund.setVisibility(View.VISIBLE);
            } else {
                im_hexiao_ok.setVisibility(View.INVISIBLE);
                rl_bt_order_refund.setVisibility(View.INVISIBLE);
            }

            tv_goods_name.setText(order.getItemName());
            tv_real_price.setText("¥" + DecimalUtils.roundOff(order.getOriginalPrice()));
            tv_now_price.setText("¥" + DecimalUtils.roundOff(order.getCurrentPrice()));
            tv_official_receipts_price.setText("¥" + DecimalUtils.roundOff(order.getReceiptAmount()));
            tv_merchants_preferential.setText("¥" + DecimalUtils.roundOff(order.getDiscountAmount()));
            tv_alipay_preferential.setText("¥" + DecimalUtils.roundOff(order.getKoubeiSubsidyAmount()));
            tv_shop_of_hexiao.setText(order.getUseShopName());
            if (!TextUtils.isEmpty(order.getUseDate())) {
                tv_time_of_hexiao.setText(order.getUseDate());
            } else {
                tv_time_of_hexiao.setText("");
            }
            tv_order_number.setText(order.getOrderNo());
        }
    }

    @OnClick({R.id.line_back, R.id.bt_order_print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.bt_order_print:
                // No fetched detail exists for type 1, so one is built from resultInfo. useDate is
                // parsed with pattern yyyy-MM-dd HH:mm:ss into millisecond text, the form that
                // cancelTime holds. nowPrice is filled from the invoice amount.
                if (type == 1) {// 核销的
                    if (resultInfo != null) {
                        HexiaoOrderDetailInfo.DataBean dataBean = new HexiaoOrderDetailInfo.DataBean();
                        dataBean.setCancelTime("" + DateUtil.string2Millis(resultInfo.getUseDate(), "yyyy-MM-dd HH:mm:ss"));
                        dataBean.setCancelShop(resultInfo.getUseShopName());
                        dataBean.setTicketCode(resultInfo.getTicketCode());
                        dataBean.setOrderNo(resultInfo.getOrderNo());
                        dataBean.setSubject(resultInfo.getItemName());
                        dataBean.setOriginalPrice(resultInfo.getOriginalPrice());
                        dataBean.setNowPrice(resultInfo.getInvoiceAmount());
                        dataBean.setDiscountAmount(resultInfo.getDiscountAmount());
                        dataBean.setKoubeiAmount(resultInfo.getKoubeiSubsidyAmount());
                        dataBean.setAmount(resultInfo.getReceiptAmount());
                        hexiaoOrderDetailInfo.setData(dataBean);
                        // Printing is requested as an event on the "print_hexiaoquan" tag, and
                        // whichever subscriber listens on that tag receives the detail.
                        EventBus.getDefault().post(hexiaoOrderDetailInfo, "print_hexiaoquan");
                    }
                } else {
                    if (hexiaoOrderDetailInfo != null) {
                        EventBus.getDefault().post(hexiaoOrderDetailInfo, "print_hexiaoquan");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
