/*
 * Shows the details of a successful cashier payment passed in as the Parcelable extra
 * "tradeResult". initBeforeData sets the title and reads the result, and initEvents fills order
 * number, table number, cashier and four amounts, each prefixed with "¥" and formatted by
 * FormatUtils. The platform-discount row is hidden when SpUtil holds CTR_AND_PAY equal to 1 and
 * is_bank_pay is not "2". Back and "to cash" both close the screen, and Umeng records the page as
 * "TradeSuccessActivity".
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

public class TradeSuccessActivity_v2 extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.order_orderNum)
    TextView order_orderNum;
    @BindView(R.id.order_tableNum)
    TextView order_tableNum;
    @BindView(R.id.order_totalMoney)
    TextView order_totalMoney;
    @BindView(R.id.order_promotion_money)
    TextView order_promotion_money;
    @BindView(R.id.order_alipay_money)
    TextView order_alipay_money;
    @BindView(R.id.order_totalPay)
    TextView order_totalPay;
    @BindView(R.id.order_cashier)
    TextView order_cashier;
    @BindView(R.id.discounts_type)
    TextView discounts_type;
    @BindView(R.id.ll_platform_discounts)
    LinearLayout ll_platform_discounts;

    /**
     * Result read in initBeforeData. It is null when the extra is missing.
     */
    private TradeResult result;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_trade_success_v2);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText(R.string.cashier_success);
        result = getIntent().getParcelableExtra("tradeResult");
    }

    @Override    protected void initEvents() {
        // If the result is null, no field is filled and the views keep their layout text.
        if (result != null) {
            // For example, CTR_AND_PAY 1 with is_bank_pay "1" hides the row, while is_bank_pay "2"
            // keeps it. Calling equals on the literal means a missing value counts as "not 2".
            if (SpUtil.getInt("CTR_AND_PAY") == 1 && !"2".equals(SpUtil.getString("is_bank_pay"))) {//判断平台优惠
                ll_platform_discounts.setVisibility(View.GONE);
            }
            order_orderNum.setText(result.getOrderNum());
            order_tableNum.setText(result.getTableNum());

            // Each amount is a formatted string behind a fixed "¥" sign. The remaining three lines
            // show the shop promotion, the payment-platform promotion and the total price.
            order_totalMoney.setText("¥" + FormatUtils.formatDoubleStr(result.getTotalMoney()));
            order_promotion_money.setText("¥" + FormatUtils.formatDoubleStr(result.getShopPromotionAmount()));
            order_alipay_money.setText("¥" + FormatUtils.formatDoubleStr(result.getPayPlatformPromotionAmount()));
            order_totalPay.setText("¥" + FormatUtils.formatDoubleStr(result.getTotalPrices()));
            order_cashier.setText(result.getCashier());
        }
    }

    /**
     * Either button returns by closing the screen.
     */
    @OnClick({R.id.line_back, R.id.order_toCash})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
            case R.id.order_toCash:
                closeActivity();
                break;
        }
    }

    @Override    public void onResume() {
        super.onResume();
        // The start and end events use the same page name so that Umeng can pair them.
        MobclickAgent.onPageStart("TradeSuccessActivity");
        MobclickAgent.onResume(this);
    }

    @Override    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TradeSuccessActivity");
        MobclickAgent.onPause(this);
    }
}
