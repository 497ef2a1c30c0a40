/*
 * Shows a sales report as two tabbed pages in a ViewPager: goods count first, then goods sort.
 * setMainLayout supplies the layout, and initBeforeData builds the pager and sets the title. The
 * back control closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.statement;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PagerAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.SRGoodsCountFragment;
import com.norlarix.blibaomerchant.ui.fragment.report.SRGoodsSortFragment_V3;

public class SellReportActivity_V3 extends BaseActivity {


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
    protected void initBeforeData(Bundle savedInstanceState) {
        // Only the pager is null-checked; the two title views below are used unconditionally.
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        title_tv.setText("销售报表");
        // INVISIBLE rather than GONE hides the right-hand title area but keeps its space in the
        // layout.
        title_right_ll.setVisibility(View.INVISIBLE);
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new PagerAdapter(getSupportFragmentManager(), this);
        // Page order follows addFragment order: goods count is tab 0 and goods sort is tab 1.
        adapter.addFragment(new SRGoodsCountFragment(), getResources().getString(R.string.report_goods_count));
        adapter.addFragment(new SRGoodsSortFragment_V3(), getResources().getString(R.string.report_goods_sort));
        viewPager.setAdapter(adapter);
        // Tabs are built from the adapter that was just set, one tab per page.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void initEvents() {

    }


    /**
     * 点击事件
     */
    @OnClick({R.id.line_back})
    public void click(View view) {
        // Only line_back is bound to this method, so any other id falls through with no action.
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
        }
    }
}
