/*
 * Shows order records in one container and switches between two fragment lists with a radio group:
 * electronic orders and goods verification orders. On first creation it adds an
 * ElectronicOrderFragment. When the activity is restored, it leaves the fragment manager to bring
 * back whatever was there. Each radio change replaces the container with a new instance from
 * getInstanceByIndex. The confirm button posts a true BooleanEvent tagged "syncorder" on the
 * default EventBus. The activity registers on that bus in initBeforeData and must unregister in
 * onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.record;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.fragment.ordercecord.cancelafterverificationorder.CancelAfterVerificationOrderFragment;
import com.norlarix.blibaomerchant.ui.fragment.ordercecord.electronicorder.ElectronicOrderFragment;
import com.norlarix.blibaomerchant.utils.ScreenUtils;

import org.simple.eventbus.EventBus;

/**
 * @Desc 新的订单记录 用于电E的订单记录的显示
 */
public class NewOrderRecordActivity extends BaseActivity {


    @BindView(R.id.rg_select_rb)
    RadioGroup rg_select_rb;
    private FragmentManager mFragmentManager;

    @BindView(R.id.status_bar_fix)
    View status_bar_fix;

    /**
     * Set to 0 or 1 by getInstanceByIndex, according to which fragment was last created.
     */
    private int type = 0;
    @BindView(R.id.confirm)
    LinearLayout confirm;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_new_order_record);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // From KitKat on, the window draws under a translucent status bar. The status_bar_fix
        // spacer is then sized to the status bar height so the layout below it is not covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this)));
        }
        // Registering here must be paired with the unregister in onDestroy. Otherwise the bus
        // keeps a reference to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        mFragmentManager = getSupportFragmentManager();
        //默认加载一个fragment
        ElectronicOrderFragment fragment = new ElectronicOrderFragment();
        // When restoring, the fragment manager recreates the fragment that was in the container.
        // Adding again would put a second fragment on top of it.
        if (savedInstanceState == null) {
            mFragmentManager.beginTransaction().add(R.id.ll_contain_fragment, fragment).commit();
        }
    }

    @Override
    protected void initEvents() {

        rg_select_rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new fragment is built on every change, so switching back to a tab starts that
                // list from scratch instead of keeping its earlier state.
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.replace(R.id.ll_contain_fragment,
                        getInstanceByIndex(checkedId));
                transaction.commit();
                if (type == 0) {
                    confirm.setVisibility(View.GONE);
                } else {
                    confirm.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Maps a radio button id to a new fragment and records its type. For any id other than the two
     * buttons, it leaves type unchanged and returns null.
     */
    public Fragment getInstanceByIndex(int index) {
        MVPFragment temp = null;
        switch (index) {
            case R.id.rb_electronic_order:
                type = 0;
                temp = new ElectronicOrderFragment();
                break;
            case R.id.rb_goods_cancel_after_verification_order:
                type = 1;
                temp = new CancelAfterVerificationOrderFragment();
                break;
        }
        return temp;
    }


    @OnClick({R.id.confirm, R.id.line_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.confirm:
                // Only subscribers registered with the tag "syncorder" receive this event. The
                // true value is carried in the BooleanEvent.
                EventBus.getDefault().post(new BooleanEvent(true), "syncorder");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in initBeforeData, after the base class teardown.
        EventBus.getDefault().unregister(this);
    }

}
