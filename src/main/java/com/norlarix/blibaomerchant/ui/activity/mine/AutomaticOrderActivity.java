/*
 * Shows and saves the current shop's auto-accept switch. initBeforeData loads the shop's rows from
 * MineDao, takes the last one or makes a new one, and sets the switch from its status. A tap on
 * the switch row writes the flipped status and moves the switch only after the write succeeds.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.dao.MineDao;
import com.norlarix.blibaomerchant.entity.mine.AutoReceivingOrder;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;
import org.simple.eventbus.EventBus;

/**
 * 自动接单设置: one switch per shop, kept as the shop's AutoReceivingOrder row (status 1 = on), which
 * BlibaoService reads before it accepts incoming orders by itself.
 */
public class AutomaticOrderActivity extends BaseActivity {

    /**
     * Not looked up in this class; they must be set before initBeforeData uses them.
     */
    TextView title_tv;
    LinearLayout title_right_ll;
    SwitchCompat open_automatic;

    private final MineDao dao = new MineDao();
    private AutoReceivingOrder setting;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_automatic_order);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("自动接单");
        title_right_ll.setVisibility(View.INVISIBLE);
        int shopperId = SpUtil.getInt("shopperId");
        List<AutoReceivingOrder> rows = dao.selectByAutoReceivingOrderInfo(shopperId);
        if (rows != null && rows.size() > 0) {
            // With several rows for one shop the last one returned is used; a new row carries the
            // shop id as a string.
            setting = rows.get(rows.size() - 1);
        } else {
            setting = new AutoReceivingOrder();
            setting.setShopperId(String.valueOf(shopperId));
        }
        // Any status other than 1, including a new row's default, shows the switch off.
        open_automatic.setChecked(setting.getStatus() == 1);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.open_automatic_view:
                // The new state is the opposite of the switch's current one; the switch itself
                // changes only after the save.
                boolean open = !open_automatic.isChecked();
                setting.setStatus(open ? 1 : 0);
                // On a failed save the switch keeps its old state and a toast reports it.
                if (dao.update(setting)) {
                    open_automatic.setChecked(open);
                    // the running service starts or stops its poll of new orders, as it does when
                    // it starts on a till (device 1)
                    if (SpUtil.getInt("device") == 1) {
                        EventBus.getDefault().post(new BooleanEvent<>(open), "timeTask");
                    }
                } else {
                    showToastShort("保存失败");
                }
                break;
        }
    }
}
