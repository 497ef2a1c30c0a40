package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlarix.blibaomerchant.entity.Order;

/**
 * 外卖 (takeout, outerSupportId 81) handling on the order detail screen: the takeout status label,
 * the buyer block (自提 or 配送) and the buttons of an order in progress (paid orders are verified,
 * takeout orders only printed).
 */
public class WmHelper {
    /**
     * outerSupportId of takeout orders.
     */
    public static final int WAIMAI = 81;

    private final boolean isKoubei;
    private final int type;
    private final boolean waimai;
    private OrderDetailPresenterImpl presenter;

    public WmHelper(Activity act, boolean isKoubei, Bundle bundle, int type) {
        this.isKoubei = isKoubei;
        this.type = type;
        this.waimai = bundle != null && bundle.getInt("supportId", 0) == WAIMAI;
    }

    public void setPresenter(OrderDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public boolean isWaimai() {
        return waimai && !isKoubei;
    }

    /**
     * 自提: a takeout order without a delivery address.
     */
    public static boolean isZiti(Order order) {
        return TextUtils.isEmpty(order.getAddress());
    }

    public static String getDeliverTime(Order order) {
        return TextUtils.isEmpty(order.getReachTime()) ? "立即送达" : order.getReachTime();
    }

    /**
     * Label of an accepted order: a takeout order shows its takeout status. false leaves the label
     * to the caller.
     */
    public boolean handlerPayStatus(TextView payStatus, Order order) {
        if (isWaimai() && !TextUtils.isEmpty(order.getTakeOutStatus())) {
            payStatus.setText(order.getTakeOutStatus());
            return true;
        }
        return false;
    }

    /**
     * Buttons of an order in progress (type 34). A paid order gets 核销 (takeout: 打印) and true;
     * an unpaid one (or none yet) false, and the caller offers settling it.
     */
    public boolean handlerProcessingBtn(Button btnLeft, Button btnRight, Button settle, Order order) {
        if (order == null || order.getPayStatus() == 0) {
            return false;
        }
        btnLeft.setVisibility(View.GONE);
        settle.setVisibility(View.GONE);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(isWaimai() ? "打印" : "核销");
        return true;
    }

    /**
     * true when the tap was handled here.
     */
    public boolean clickLeftBtn() {
        return false;
    }

    /**
     * A takeout order in progress is printed instead of verified; true when handled here.
     */
    public boolean clickRightBtn() {
        if (isWaimai() && type == 34 && presenter != null) {
            presenter.printKoubei();
            return true;
        }
        return false;
    }

    public void clean() {
        presenter = null;
    }
}
