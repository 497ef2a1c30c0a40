/*
 * Shows the payment QR code for one order and moves on to a trade result screen once that order is
 * paid. initBeforeData reads the order fields from Intent extras and registers with EventBus.
 * initEvents then uses those fields to request payment data through ApiManager and, on success,
 * draws the returned QR string and total. Payment completion arrives as a "pay_success" EventBus
 * event. When its order number matches, the activity builds a TradeResult, opens
 * TradeSuccessActivity_v2, posts the result under "close" and finishes.
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash.orderpay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.OrderBarcodeBean;
import com.norlarix.blibaomerchant.entity.OrderPayInfo;
import com.norlarix.blibaomerchant.entity.SingleGood;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.ui.activity.desksidecash.TradeSuccessActivity_v2;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.ImageUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TypeUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderPayActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.shop_name)
    public TextView shop_name;

    @BindView(R.id.head_portrait)
    public RoundedImageView personIcon;

    @BindView(R.id.view1)
    public View view1;

    @BindView(R.id.view2)
    public View view2;

    @BindView(R.id.scancode_my_payment)
    public ImageView scancode_my_payment;
    @BindView(R.id.paymoney)
    public TextView paymoney;

    @BindView(R.id.loadingdialog)
    public LoadingDialog loadingdialog;


    /**
     * Read from SpUtil in initBeforeData and sent, together with machineId, in the payment
     * request.
     */
    private int shopperId;
    private long machineId;

    private String orderNum;
    private String tableNum;
    private String goodsDetail;

    private String totalAmount;

    private String undiscountableAount;
    private double thirdPromotionFee;
    private double payPlatformPromotionFee;

    private List<SingleGood> goods;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_order_pay);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("结算");
        // Both views stay hidden until a successful payment response makes them visible in
        // initEvents.
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        // Paired with the unregister in onDestroy; without this call orderCondition never runs and
        // the screen never advances after payment.
        EventBus.getDefault().register(this);
        shopperId = SpUtil.getInt("shopperId");
        machineId = SpUtil.getLong("machineId");

        orderNum = getIntent().getStringExtra("orderNum");
        tableNum = getIntent().getStringExtra("tableNum");
        goodsDetail = getIntent().getStringExtra("goodsDetail");
        totalAmount = getIntent().getStringExtra("totalAmount");
        // Both fees default to 0 when the extra is absent, so the paid amount computed in
        // orderCondition then equals totalAmount.
        thirdPromotionFee = getIntent().getDoubleExtra("thirdPromotionFee", 0);  //第三方
        payPlatformPromotionFee = getIntent().getDoubleExtra("payPlatformPromotionFee", 0);
        undiscountableAount = getIntent().getStringExtra("undiscountableAount");
        // Empty or missing values are replaced so the request never carries null for them: the
        // undiscountable amount becomes "0" and the table number an empty string.
        if(TextUtils.isEmpty(undiscountableAount)){
            undiscountableAount = "0";
        }
        if(TextUtils.isEmpty(tableNum)){
            tableNum = "";
        }
        loadingdialog.showLoading(0); //开始加载数据

    }

    @Override
    protected void initEvents() {

        ImageLoader.getInstance().displayImage("http://img.merchant.example/" + SpUtil.getString("imgUrl"),
                personIcon, OptionsUtils.getPersonOptions());

        shop_name.setText(SpUtil.getString("name"));

        // Relies on initBeforeData having already filled shopperId, machineId and the order fields
        // used as request parameters.
        addSubscription(ApiManager.getO2OServiceInstance().aliPay(shopperId, machineId, orderNum, tableNum, goodsDetail, totalAmount, undiscountableAount),
                new SubscriberCallBack<OrderPayInfo>() {
                    @Override
                    protected void onSuccess(OrderPayInfo orderPayInfo) {
                        // A response whose success flag is false is routed into onFailure, so a
                        // server refusal and a request error both end with the failure image and a
                        // toast.
                        if (orderPayInfo.isSuccess()) {
                            OrderPayActivity.this.initOrder(orderPayInfo);
                            // State 0 was shown before the request; state 1 replaces it once the
                            // QR code is drawn.
                            OrderPayActivity.this.loadingdialog.showLoading(1);

                            OrderPayActivity.this.view1.setVisibility(View.VISIBLE);
                            OrderPayActivity.this.view2.setVisibility(View.VISIBLE);
                        } else {
                            onFailure(orderPayInfo.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        OrderPayActivity.this.loadingdialog.close();
                        OrderPayActivity.this.scancode_my_payment.setBackgroundResource(R.mipmap.load_failure);
                        OrderPayActivity.this.showToastShort(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }

                });
    }

    private void initOrder(OrderPayInfo orderPayInfo) {
        // Encodes the returned QR string into a 1500 by 1500 bitmap; the displayed amount is the
        // server's total prices with a yuan sign, not the local totalAmount.
        Bitmap qrBitmap = ImageUtils.Create2DCode(orderPayInfo.getQrCode(), 1500, 1500);
        scancode_my_payment.setImageBitmap(qrBitmap);
        paymoney.setText("¥" + orderPayInfo.getTotalPrices());
    }

    @OnClick({R.id.line_back})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.line_back) {
            closeActivity();
        }
    }


    private void startActivity(TradeResult tradeResult) {
        Intent intent = new Intent(this, TradeSuccessActivity_v2.class);
        intent.putExtra("tradeResult", tradeResult);
        openActivityByIntent(intent);
    }

    @Subscriber(tag = "orderPay")
    public void orderPay(List<SingleGood> goods) {
        this.goods = goods;
    }


    @Subscriber(tag = "pay_success")
    public void orderCondition(OrderBarcodeBean obb) {
        // Events for other order numbers are ignored, so a payment on a different order does not
        // close this screen.
        if (obb.getOrderNum().equals(orderNum)) {
            TradeResult tradeResult = new TradeResult();
            tradeResult.setOrderNum(orderNum);
            tradeResult.setTableNum(tableNum);
            tradeResult.setTotalMoney(totalAmount);  //总的金额
            tradeResult.setPayPlatformPromotionAmount(FormatUtils.formatDouble(thirdPromotionFee)); //第三方优惠
            tradeResult.setShopPromotionAmount(FormatUtils.formatDouble(payPlatformPromotionFee));
            // The paid amount is the total minus both fees: totalAmount "100" with fees 5 and 3
            // gives 92 before formatting.
            tradeResult.setTotalPrices(FormatUtils.formatDouble(TypeUtils.getDouble(totalAmount) - thirdPromotionFee - payPlatformPromotionFee)); //实际支付金额=总的金额-各项优惠
            // Role 0 records the user name as cashier; any other role records the job number.
            String cashier = SpUtil.getInt("role") == 0 ? SpUtil.getString("userName") : SpUtil.getString("jobNum");
            tradeResult.setCashier(cashier);
            startActivity(tradeResult);
            // The result is posted under the tag "close" after the success screen is started and
            // before this activity closes itself.
            EventBus.getDefault().post(tradeResult,"close");
            closeActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pay_success and orderPay subscribers from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
