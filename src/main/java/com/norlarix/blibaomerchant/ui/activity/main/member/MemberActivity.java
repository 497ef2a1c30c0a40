/*
 * Hosts the two member pages in a ViewPager under a TabLayout and wires the title bar: back closes
 * the screen and the right-hand button opens MemberFilterActivity. The filter screen is opened
 * without waiting for a result, because it sends its members back through the event bus.
 */
package com.norlarix.blibaomerchant.ui.activity.main.member;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PagerAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.fragment.member.MemberFragment1_v2;
import com.norlarix.blibaomerchant.ui.fragment.member.MemberFragment2;

/**
 * 会员管理: the member list (MemberFragment1_v2, opens MemberPersonActivity) and the member
 * statistics (MemberFragment2); 筛选 opens MemberFilterActivity, whose result the list shows.
 */
public class MemberActivity extends BaseActivity {

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_member);
    }

    @Override
    protected void initEvents() {
        ((TextView) findViewById(R.id.title_tv)).setText("会员管理");
        findViewById(R.id.line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        findViewById(R.id.title_right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MemberFilterActivity.class);
            }
        });
        // Pages appear in the order they are added: the list is at index 0, so it is the page
        // shown first, and the statistics are at index 1.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), this);
        adapter.addFragment(new MemberFragment1_v2(), "会员列表");
        adapter.addFragment(new MemberFragment2(), "会员统计");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
