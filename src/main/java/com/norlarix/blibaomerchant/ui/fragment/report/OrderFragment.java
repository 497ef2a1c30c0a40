/*
 * Hosts the order report screen: a time bar, a condition bar and a radio group that swaps in one
 * of five OrderListFragment variants. Every filter change, search, tab switch or resume goes
 * through onDataChanged, which builds a fresh OrderRequestBean in getArgs and hands it to the
 * current child fragment. Config lists from ConfigPresenter are passed on to the condition helper,
 * and order sources are also cached. The fragment registers with EventBus in initView and
 * unregisters in onDestroyView.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.ConfigPresenter;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.FromBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.IConfigCallback;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.IDataChanged;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderListFragment;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderRequestBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.PayModelBean;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;

import java.io.Serializable;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单列表
 */
public class OrderFragment extends MVPFragment<ConfigPresenter> implements IDataChanged, IConfigCallback {

    @BindView(R.id.status_bar_fix)
    View status_bar_fix;

    @BindView(R.id.ll_condition)
    View condition;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.tv_time_between)
    TextView tvTimeBetween;

    private OrderTimeHelper timeHelper;
    private OrderConditionHelper conditionHelper;

    private FragmentManager mFragmentManager;
    @BindView(R.id.rg_select_rb)
    RadioGroup rg_select_rb;
    /**
     * Currently shown child fragment; getInstanceByIndex and initView overwrite it, and
     * onDataChanged pushes requests to it.
     */
    private Fragment fragment = null;

    @Override
    protected ConfigPresenter createPresenter() {
        return new ConfigPresenter(this);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_order_v2;
    }

    @Override
    protected void initView() {
        // A translucent status bar lets content draw under it, so the spacer view is sized to the
        // status bar height to push the layout down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(getContext()));
            status_bar_fix.setLayoutParams(linearParams);
        }
        EventBus.getDefault().register(this);
        // Both helpers must exist before getOrderListFragment runs, because getArgs reads from
        // both of them.
        timeHelper = new OrderTimeHelper(tvTimeName, tvTimeType, tvTimeBetween);
        timeHelper.setDataListener(this);
        conditionHelper = new OrderConditionHelper(condition, getActivity(), presenter);
        conditionHelper.setDataListener(this);
        mFragmentManager = getChildFragmentManager();
        fragment = getOrderListFragment();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.add(R.id.ll_contain_fragment,fragment);
        ft.commit();
        rg_select_rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                android.support.v4.app.FragmentTransaction fragmentTransaction =
                        mFragmentManager.beginTransaction();
                // getInstanceByIndex also switches the search and condition views; an unmatched id
                // returns the previously shown fragment.
                Fragment fragment = getInstanceByIndex(checkedId);
                fragmentTransaction.replace(R.id.ll_contain_fragment, fragment);
                fragmentTransaction.commit();

            }
        });
        // Each submitted key is stored and triggers a reload through onDataChanged.
        helper = new XSearchHelper(searchView, "输入券名称", 8) {
            @Override
            public void search(String key) {
                OrderFragment.this.search = key;
                onDataChanged();
            }
        };
        helper.setSearchPadingRight(15);
        helper.setColor(R.drawable.order_half_circle_trans, R.drawable.seach_white);
        // Hidden at start; only the records tab shows it through showSearch(true).
        searchView.setVisibility(View.GONE);
    }

    @Subscriber(tag = "FLAG_SHOW")
    public void showSearchFromSub(boolean show) {
        // INVISIBLE rather than GONE keeps the search box's layout space when it is hidden.
        searchView.llSearch.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //设置显示搜索框
    private void showSearch(boolean visible) {
        // The keyword is dropped on every tab switch, so a search never carries over to another
        // list.
        search = null;
        if (visible) {
            helper.clearText();
            condition.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
        } else {
            condition.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据选中的按钮返回对应的Fragment
     *
     * @param buttonId
     * @return
     */
    public Fragment getInstanceByIndex(int buttonId) {
        // The value passed to setFrom runs 0 to 4 in case order; only the last two tabs show the
        // hexiao condition, and setHexiaoLog tells them apart.
        switch (buttonId) {
            case R.id.rb_electronic_order:// 全部订单
                showSearch(false);
                fragment = getOrderListFragment();
                conditionHelper.showConditionView(false);
                timeHelper.isShowHexioa(false);
                break;
            case R.id.rb_ele_order:
                showSearch(false);
                fragment = getEleFragment();
                conditionHelper.showConditionView(false);
                timeHelper.isShowHexioa(false);
                break;
            case R.id.rb_refund_order: // 退订订单
                showSearch(false);
                fragment = getRefuceFragment();
                conditionHelper.showConditionView(false);
                timeHelper.isShowHexioa(false);
                break;
            case R.id.rb_goods_cancel_after_verification_order: // 卷核销订单
                showSearch(false);
                fragment = getVerificationFragment();
                conditionHelper.showConditionView(true);
                conditionHelper.setHexiaoLog(false);
                timeHelper.isShowHexioa(true);
                break;
            case R.id.rb_very_records: // 核销记录
                showSearch(true);
                fragment = getVeryFragment();
                conditionHelper.showConditionView(true);
                conditionHelper.setHexiaoLog(true);
                timeHelper.isShowHexioa(true);
                break;
        }
        return fragment;
    }

    /**
     * 卷核销记录
     * @return
     */
    private Fragment getVerificationFragment() {
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.setFrom(3);
        OrderRequestBean bean = getArgs();
        orderListFragment.setRequestBean(bean);
        // Order type is set to 1 here, as in getEleFragment, while the all-orders tab uses 0; the
        // refund and records tabs leave it unset.
        bean.setOrder_types(1);
        return orderListFragment;
    }

    /**
     * 全部订单
     *
     * @return
     */
    private Fragment getOrderListFragment() {
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.setFrom(0);
        OrderRequestBean bean = getArgs();
        orderListFragment.setRequestBean(bean);
        bean.setOrder_types(0);
        return orderListFragment;
    }

    /**
     * 电子订单fragement
     *
     * @return
     */
    private Fragment getEleFragment() {
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.setFrom(1);
        OrderRequestBean bean = getArgs();
        orderListFragment.setRequestBean(bean);
        bean.setOrder_types(1);
        return orderListFragment;
    }

    private Fragment getRefuceFragment() {
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.setFrom(2);
        OrderRequestBean bean = getArgs();
        orderListFragment.setRequestBean(bean);
        return orderListFragment;
    }

    private Fragment getVeryFragment() {
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.setFrom(4);
        OrderRequestBean bean = getArgs();
        orderListFragment.setRequestBean(bean);
        return orderListFragment;
    }


    @Override
    public void onDataChanged() {
        // Only a child that implements IDataChanged is updated; each call gives it a newly built
        // bean, not the one it was created with.
        if (fragment instanceof IDataChanged) {
            IDataChanged d = (IDataChanged) fragment;
            d.setRequestBean(getArgs());
            d.onDataChanged();
        }

    }

    private XSearchHelper helper;
    private String search;
    @BindView(R.id.search)
    XSearchView searchView;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment returns to the foreground.
        onDataChanged();
    }

    @OnClick({R.id.tv_time_name, R.id.tv_time_type, R.id.tv_time_between, R.id.tv_order_type, R.id.tv_order_from, R.id.tv_pay_type, R.id.tv_hexiao})
    public void onClick(View view) {
        // Only the three time tabs are handled here; the other listed ids match no case and do
        // nothing in this method.
        switch (view.getId()) {
            case R.id.tv_time_name:
                timeHelper.showTimeName();
                break;
            case R.id.tv_time_type:
                timeHelper.showTimeType();
                break;
            case R.id.tv_time_between:
                timeHelper.showTimeBetween();
                break;
        }
    }

    public OrderRequestBean getArgs() {
        // Fills the search key, then the time range, then the condition filters, into a new bean
        // each call.
        OrderRequestBean bean = new OrderRequestBean();
        bean.setSearch(search);
        timeHelper.setArgs(bean);
        conditionHelper.setArgs(bean);
        return bean;
    }

    @Override
    public void onFromCallbck(List<FromBean> fromBeans) {
        // The list is cast to Serializable for caching under "order_from"; a list type that is not
        // Serializable would throw ClassCastException.
        ACacheUtils.getInstance().saveObject("order_from", (Serializable) fromBeans);
        conditionHelper.onFromCallbck(fromBeans);
    }

    @Override
    public void onPayModelCallback(List<PayModelBean> model) {
        conditionHelper.onPayModelCallback(model);
    }
}
