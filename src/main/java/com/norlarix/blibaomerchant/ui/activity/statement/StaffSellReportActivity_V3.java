/*
 * Shows a staff sales report as two tabbed pages: staff goods count first, then staff goods sort.
 * It runs on the MVP base activity and reports page views to Umeng analytics. initView builds the
 * pager and sets the title, and the back control closes the screen. onResume and onPause bracket
 * each visible period under one fixed page name.
 */
package com.norlarix.blibaomerchant.ui.activity.statement;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PagerAdapter;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.fragment.staffreport.StaffGoodsCountFragment_V3;
import com.norlarix.blibaomerchant.ui.fragment.staffreport.StaffGoodsSortFragment_V3;

public class StaffSellReportActivity_V3 extends MVPActivity {


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;

    private PagerAdapter adapter;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_report_v2);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Supplies no presenter for this screen.
        return null;
    }

    @Override
    protected void initView() {
        // Only the pager is null-checked; the title views below must already be bound.
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        title_tv.setText("销售报表");
        // INVISIBLE hides the right-hand title area but keeps its space in the layout.
        title_right_ll.setVisibility(View.INVISIBLE);
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new PagerAdapter(getSupportFragmentManager(), this);
        // Tab 0 is the staff count page and tab 1 the staff sort page, following addFragment
        // order.
        adapter.addFragment(new StaffGoodsCountFragment_V3(), getResources().getString(R.string.report_goods_count));
        adapter.addFragment(new StaffGoodsSortFragment_V3(), getResources().getString(R.string.report_goods_sort));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * 点击事件
     */
    @OnClick({R.id.line_back})
    public void click(View view) {
        // Only line_back is routed here; any other id does nothing.
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same name so that the analytics side can pair them
        // into one page visit.
        MobclickAgent.onPageStart("StaffSellReportActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so each visible period ends with a matching page end and session
        // pause.
        MobclickAgent.onPageEnd("StaffSellReportActivity");
        MobclickAgent.onPause(this);
    }
}
