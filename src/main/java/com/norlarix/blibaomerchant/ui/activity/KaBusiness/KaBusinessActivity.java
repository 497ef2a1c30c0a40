/*
 * Hosts a two-tab screen with a report tab and a mine tab. It holds the child shop list passed in
 * by the launching intent, which its fragments can read through getChildShop. setMainLayout sets
 * the layout and, on KitKat and later, makes the status bar translucent. initView registers with
 * EventBus, and onDestroy unregisters. Two back presses within two seconds finish the activity and
 * end the process.
 */
package com.norlarix.blibaomerchant.ui.activity.KaBusiness;

import android.os.Build;
import android.view.KeyEvent;
import android.view.WindowManager;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginConsortium;
import com.norlarix.blibaomerchant.ui.fragment.KaBusiness.KaMineFragment;
import com.norlarix.blibaomerchant.ui.fragment.KaBusiness.KaReportFragment;
import com.norlarix.blibaomerchant.ui.view.MainNavigateTabBar;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class KaBusinessActivity extends MVPActivity {

    private static final String TAG_PAGE_REPORT = "报表统计";
    private static final String TAG_PAGE_MINE = "我的";

    /**
     * Filled in by the binding class after the content view is set.
     */
    @BindView(R.id.mainTabBar)
    MainNavigateTabBar mainTabBar;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long exitTime;
    private ArrayList<LoginConsortium.DataBean.ListChildShopBean> childShop;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_ka_business);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Null if the launching intent carries no "childShop" extra.
        childShop = getIntent().getParcelableArrayListExtra("childShop");
        // Tabs appear in the order they are added: report first, then mine.
        mainTabBar.addTab(KaReportFragment.class,
                new MainNavigateTabBar.TabParam(R.mipmap.homepage_false_ico2_v2,
                        R.mipmap.homepage_ture_ico2_v2, TAG_PAGE_REPORT));
        mainTabBar.addTab(KaMineFragment.class,
                new MainNavigateTabBar.TabParam(R.mipmap.homepage_false_ico3_v2,
                        R.mipmap.homepage_ture_ico3_v2, TAG_PAGE_MINE));

    }

    public ArrayList<LoginConsortium.DataBean.ListChildShopBean> getChildShop() {
        return childShop;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=10000 shows the hint and records 10000. A press at t=11500 is
            // 1500 ms later, not over 2000, so the activity finishes and the process exits. A
            // press at t=12500 would instead show the hint again and restart the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort("再按一次退出~");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No presenter is used on this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
