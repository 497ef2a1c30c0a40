/*
 * Hosts the take-orders screen. initView pads the top for a translucent status bar, registers the
 * activity with the default EventBus and places an OrderOnlineFragment in ll_contain_fragment.
 * getInstanceByIndex maps a radio-button id to a new fragment and records the choice in type. The
 * title-bar buttons either close the screen or broadcast a refresh event. The EventBus
 * registration made in initView is undone in onDestroy, so the two must stay paired.
 */
package com.norlarix.blibaomerchant.ui.activity.main.takeorders;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.fragment.homepage.takeorders.NetworkOrderFragment;
import com.norlarix.blibaomerchant.ui.fragment.homepage.takeorders.OrderOnlineFragment;
import com.norlarix.blibaomerchant.utils.ScreenUtils;

import org.simple.eventbus.EventBus;

public class TakeOrdersActivity extends MVPActivity {
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;

    private FragmentManager mFragmentManager;
    /**
     * Which fragment getInstanceByIndex last produced: 0 for OrderOnlineFragment, 1 for
     * NetworkOrderFragment. It starts at 0 to match the fragment that initView adds.
     */
    private int type=0;
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_take_orders);
    }

    @Override
    protected void initView() {
        // On KitKat and later the status bar becomes translucent and content draws under it, so
        // the spacer view is given exactly the status-bar height to push the rest of the layout
        // below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this)));
        }
        EventBus.getDefault().register(this);
        mFragmentManager = getSupportFragmentManager();
        Fragment fragment = new OrderOnlineFragment();
        mFragmentManager.beginTransaction()
                .add(R.id.ll_contain_fragment,fragment)
                .commit();
    }

    /**
     * Returns a new fragment for a radio-button id and updates type as a side effect. Any other id
     * yields null and leaves type unchanged, so a caller must check for null before adding the
     * result.
     */
    public Fragment getInstanceByIndex(int id) {
        MVPFragment fragment;
        switch (id) {
            case R.id.rb_electronic_order://扫码下单
                fragment = new OrderOnlineFragment();
                type = 0;
                break;
            case R.id.rb_goods_cancel_after_verification_order://网络下单
                fragment = new NetworkOrderFragment();
                type = 1;
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.line_back, R.id.title_right_ll})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.line_back) {
            closeActivity();
        } else if (id == R.id.title_right_ll) {
            // Either value of type posts the same BooleanEvent(true) under the "order_refresh"
            // tag, reaching whichever subscribers are registered for that tag.
            if (type==0)
            {
                EventBus.getDefault().post(new BooleanEvent(true), "order_refresh");
            }else {
                EventBus.getDefault().post(new BooleanEvent(true), "order_refresh");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the bus drops the reference to this activity that
        // initView registered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
