package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.view.View;
import android.widget.Button;

import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.Orders;
import com.norlarix.blibaomerchant.utils.SpUtil;

/**
 * 云打印 on the order detail screen: when the shop prints on cloud printers (CTR_CLOUD_PRINT),
 * a finished order gets 前台打印 / 后厨打印 buttons and a returned dish is printed there too.
 */
public class PrintCloudHelper {
    private PrintCloudPresenter presenter;
    private Button btnLeft;

    public PrintCloudHelper(OrderDetail2Activity act, PrintCloudPresenter presenter) {
        this.presenter = presenter;
    }

    public boolean isPrintCloud() {
        return SpUtil.getBoolean("CTR_CLOUD_PRINT", false);
    }

    /**
     * Sets up the two print buttons; false (and nothing changed) without cloud printing.
     */
    public boolean isHandlerBtn(Button left, Button right) {
        if (!isPrintCloud()) {
            return false;
        }
        btnLeft = left;
        left.setVisibility(View.VISIBLE);
        left.setText("前台打印");
        right.setVisibility(View.VISIBLE);
        right.setText("后厨打印");
        return true;
    }

    public void onClickBtn(Button btn, Order order) {
        if (order != null && presenter != null) {
            presenter.print(order, btn == btnLeft ? PrintCloudPresenter.FRONT : PrintCloudPresenter.BACK, null);
        }
    }

    /**
     * 退菜: with cloud printing the kitchen ticket of the order is printed there and the updated
     * order comes back through backFinish; false leaves printing to the caller.
     */
    public boolean doRetreatFood(Order childOrder, Orders parentOrder, Order order) {
        if (!isPrintCloud() || presenter == null) {
            return false;
        }
        presenter.print(order, PrintCloudPresenter.BACK, parentOrder);
        return true;
    }

    public void destrory() {
        presenter = null;
        btnLeft = null;
    }
}
