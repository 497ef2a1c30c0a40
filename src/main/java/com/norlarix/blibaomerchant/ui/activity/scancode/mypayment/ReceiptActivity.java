/*
 * Hosts a screen with two tabs that share a single fragment container: it starts with a
 * DesksideCashFragment and, when the radio group selection changes, replaces the container's
 * fragment with a new one chosen from the checked button's id. The activity subscribes to the
 * default EventBus while it exists and unsubscribes in onDestroy. It has no presenter. The back
 * row closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.fragment.cash.DesksideCashFragment;
import com.norlarix.blibaomerchant.ui.fragment.receipt.PaymentCodeFragment;
import com.norlarix.blibaomerchant.utils.ScreenUtils;

import org.simple.eventbus.EventBus;

public class ReceiptActivity extends MVPActivity {
    @BindView(R.id.rg_select_rb)
    RadioGroup rg_select_rb;
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;

    FragmentManager mFragmentManager;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_receipt);
    }

    @Override
    protected void initView() {
        // The title bar's right-hand area is hidden because this screen has no right-hand action.
        title_right_ll.setVisibility(View.GONE);
        /** 4.4以上版本设置透明状态栏 **/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // -1 is MATCH_PARENT for the width, and the height equals the status bar's height, so
            // this view pushes the content below the translucent status bar.
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.getStatusHeight(this)));
        }
        // Registers with the default bus. onDestroy unregisters it, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        mFragmentManager = getSupportFragmentManager();
        DesksideCashFragment fragment = new DesksideCashFragment();
        // The first fragment is added only when the container is empty, for example after the
        // activity is recreated with its fragments restored, so no second copy is stacked on top.
        if (mFragmentManager.findFragmentById(R.id.ll_contain_fragment) == null) {
            mFragmentManager.beginTransaction().add(R.id.ll_contain_fragment, fragment).commit();
        }
        rg_select_rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                // Each selection change builds a new fragment through getInstanceByIndex and swaps
                // it in, so returning to a tab does not keep that tab's earlier state.
                transaction.replace(R.id.ll_contain_fragment, getInstanceByIndex(checkedId));
                transaction.commit();
            }
        });
    }

    /**
     * Maps a checked radio button id to a new fragment instance. It returns null for any id other
     * than the two tab buttons.
     */
    public Fragment getInstanceByIndex(int i) {
        switch (i) {
            case R.id.rb_electronic_order:
                return new DesksideCashFragment();
            case R.id.rb_goods_cancel_after_verification_order:
                return new PaymentCodeFragment();
        }
        return null;
    }

    @OnClick(R.id.line_back)
    public void click(View view) {
        // Only line_back is bound through @OnClick, so this is the path by which this method is
        // invoked.
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.confirm:
                EventBus.getDefault().post(new BooleanEvent(true),"syncorder");
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without any presenter.
        return null;
    }
}
