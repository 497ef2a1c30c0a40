/*
 * Hosts the network-order lists under a 口碑订单 title bar with a back button.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.fragment.homepage.takeorders.NetworkOrderFragment;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

/**
 * 口碑订单: the home page's Koubei-order prompt opens this; it shows the network-order lists
 * (NetworkOrderFragment) under a title bar.
 */
public class KoubeiOrderActivity extends BaseActivity {

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_koubei_order);
    }

    @Override
    protected void initEvents() {
        TitleBarLayout titleBar = findViewById(R.id.title_bar);
        titleBar.setTvTitle("口碑订单");
        titleBar.enableBack(true);
        // The fragment is added only while the container is empty, so a recreated activity keeps
        // the fragment the manager restored instead of stacking a second one on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new NetworkOrderFragment())
                    .commit();
        }
    }
}
