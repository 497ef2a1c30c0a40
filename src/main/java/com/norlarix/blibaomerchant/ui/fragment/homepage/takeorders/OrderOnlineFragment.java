/*
 * Shows the order pages as four tabs with custom tab views, and uses text size to mark the
 * selected tab (15 for selected, 13 otherwise). Per-tab counts arrive on the "orderNums" EventBus
 * tag. An event type of MASK | 33 to MASK | 36 picks the tab, and setTabText rewrites that tab's
 * label and flag. There is no presenter, and EventBus registration lasts from initView to
 * onDestroyView.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage.takeorders;

import android.support.design.widget.TabLayout;
import android.support.design.widget.TabUtil;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PagerAdapter;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.event.IntegerEvent;
import com.norlarix.blibaomerchant.ui.activity.main.order.unconfirm.CompletedFragment;
import com.norlarix.blibaomerchant.ui.activity.main.order.unconfirm.ProcessingFragment;
import com.norlarix.blibaomerchant.ui.activity.main.order.unconfirm.RefundFragment;
import com.norlarix.blibaomerchant.ui.activity.main.order.unconfirm.UnConfirmFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderOnlineFragment extends MVPFragment {

    /**
     * 1 << 30 is 1073741824, so this screen's types run from 1073741857 (MASK | 33) to 1073741860.
     * They cannot collide with NetworkOrderFragment's 1 << 29 values on the same tag.
     */
    public static final int MASK = 1 << 30;
    private PagerAdapter adapter;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * The index must match both the order of the pages added in initView and the position passed
     * to setTabText, since both use it to pick a label.
     */
    private String[] tabTexs = new String[]{"未处理", "进行中", "已完成", "退款"};

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        adapter = new PagerAdapter(getChildFragmentManager(), getContext());
        adapter.addFragment(new UnConfirmFragment(), tabTexs[0]);
        adapter.addFragment(new ProcessingFragment(), tabTexs[1]);
        adapter.addFragment(new CompletedFragment(), tabTexs[2]);
        adapter.addFragment(new RefundFragment(), tabTexs[3]);

        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Gives each tab the tab_cusstom view. Tab 0 starts at size 15 because it is the selected
        // tab at first; the others start at 13. The label text is set only when TabUtil returns a
        // TextView.
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setCustomView(R.layout.tab_cusstom);

            TextView tabTextView;
            if (i == 0) {
                tabTextView = TabUtil.setTextSize(tab, 15);
            } else {
                tabTextView = TabUtil.setTextSize(tab, 13);
            }
            if (tabTextView != null) {
                tabTextView.setText(tabTexs[i]);
            }
        }

        // Keeps the size marking correct as the selection moves. Reselecting a tab changes
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabUtil.setTextSize(tab, 15);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabUtil.setTextSize(tab, 13);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int setMainLayout() {
        return R.layout.activity_undertake_v3;
    }

    /**
     * This fragment has no presenter, so null is returned on purpose.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 更新tab 数据
     *
     * @param position   tab 位置,必须与tab 的顺序对应
     * @param number     数目
     * @param isMicroPay 是否显示 tv_flag 标记
     */
    private void setTabText(int position, int number, boolean isMicroPay) {
        // Relies on initView having given every tab a custom view. For example, position 1 with
        // number 3 reads "进行中(3) ", with a trailing space, while 0 restores the plain label.
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                View view = tab.getCustomView();
                TextView tabTextView = (TextView) view.findViewById(R.id.tv_name);
                if (tabTextView != null) {
                    tabTextView.setText(number > 0 ? tabTexs[position] + "(" + number + ") " : tabTexs[position]);
                }
                View tvFlagView = view.findViewById(R.id.tv_flag);
                if (tvFlagView != null) {
                    tvFlagView.setVisibility(isMicroPay ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }

    @Subscriber(tag = "orderNums")
    public void updateOrderNumbers(IntegerEvent event) {
        // Events that arrive before the views are bound, or after unbinding, are dropped here.
        if (tabLayout == null) {
            return;
        }
        switch (event.getType()) {
            case (OrderOnlineFragment.MASK | 33):
                setTabText(0, event.getResult(), (event.getResult() > 0));
                break;
            case (OrderOnlineFragment.MASK | 34):
                setTabText(1, event.getResult(), (event.getResult() > 0));
                break;
            // The completed tab never shows the flag, whatever its count. The other three show it
            // only when the count is positive.
            case (OrderOnlineFragment.MASK | 35):
                setTabText(2, event.getResult(), false);
                break;
            case (OrderOnlineFragment.MASK | 36):
                setTabText(3, event.getResult(), (event.getResult() > 0));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in initView, so no count events reach this fragment after its
        // views are destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
