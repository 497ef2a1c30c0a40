/*
 * Hosts an item statistics fragment and a category statistics fragment as pages of a ViewPager,
 * with a TabLayout above them. initView makes the status bar translucent, builds the pages, and
 * then chooses the first page from the intent extra "type". setIndicator uses reflection on
 * TabLayout's private tab strip to give every tab equal width and side margins. The activity has
 * no presenter; its click handler covers back and a hidden right-hand title button.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.singleandclassifystatistic;

import android.content.res.Resources;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PagerAdapter;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.classifystatistics.ClassifyStatisticFragment;
import com.norlarix.blibaomerchant.ui.fragment.report.singlegoodsstatistics.SingleGoodsStatisticFragment;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.lang.reflect.Field;

public class SingleAndClassifyStatisticsActivity extends MVPActivity {

    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;

    private PagerAdapter adapter;
    @BindView(R.id.status_bar_fix)
    View fixTabBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.pager)
    ViewPager viewPager;
    private int type = 0;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_single_and_classify_statistics);
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明状态栏
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The spacer view takes the status bar's height, so the content starts below the
            // translucent bar.
            fixTabBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this)));
        }
        title_right_ll.setVisibility(View.INVISIBLE);
        if (null != viewPager) {
            setupViewPager(viewPager);
        }
        // 1 selects page 0 and 2 selects page 1; any other value, including the default -1,
        // selects page 0. The index follows the addFragment order in setupViewPager.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            viewPager.setCurrentItem(0);
        } else if (type == 2) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
        title_tv.setText("商品统计");
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new PagerAdapter(getSupportFragmentManager(), this);
        adapter.addFragment(new SingleGoodsStatisticFragment(), "单品统计");
        adapter.addFragment(new ClassifyStatisticFragment(), "分类统计");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Margins of 30 dp on each side of every tab.
        setIndicator(tabLayout, 30, 30);//间距
    }

    //修改tabLayout指示器的宽度
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            // design 28 renamed the tab strip field
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e2) {
                e2.printStackTrace();
            }
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics; at density 2.0, 30 dp gives 60
        // px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the tabs share the strip's width equally after their
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter for this screen.
        return null;
    }

    @OnClick({R.id.line_back, R.id.title_right_ll})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                this.closeActivity();
                break;
            case R.id.title_right_ll:
                // Only shows a toast; the button is already made invisible in initView.
                ToastUtil.showShort("大兄弟先不要点我~~~");
                break;
        }
    }

}
