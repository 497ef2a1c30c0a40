/*
 * Shows the store's home screen: the account nickname, today's order totals, and a fixed list of
 * menu, help and optional banner items above a footer. First setup and pull-to-refresh both call
 * getBusinesses, which asks the presenter for today's totals. The answer comes back in
 * getHostStoreDataCallBack or showMessage, and both stop the refresh spinner. A separate message
 * helper drives the top message bar; it is created in createPresenter, bound to the lifecycle,
 * refetched when the fragment becomes visible and cleaned up in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.hoststore.fragment;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.ui.fragment.homepage.MsgViewHelper;
import com.norlarix.blibaomerchant.ui.hoststore.adapter.HostStoreAdapter;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusinessesBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.HostBannerBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.HostHelpBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.HostMenuBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.HostStoreData;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.HostStoreContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter.HostStorePresenter;
import com.norlarix.blibaomerchant.ui.view.home.SmileHeader;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TimeUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostStoreFragment extends MVPFragment<HostStorePresenter> implements HostStoreContract.View, SmileHeader.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    CoolRefreshView refresh;
    @BindView(R.id.shopper_name)
    TextView shopNameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.order_count_tv)
    TextView countTv;
    @BindView(R.id.immediately_tv)
    TextView immediatelyTv;
    @BindView(R.id.takeout_tv)
    TextView takeoutTv;

    //以下为顶部消息标题相关控件
    @BindView(R.id.rl_top)
    View rlMsgTop;
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    private MsgViewHelper msgHelper;//消息标题帮助类

    private String storeIds;
    private HostStoreAdapter mAdapter;

    @Override
    protected HostStorePresenter createPresenter() {
        // Created here, so its later uses in initLifecycleObserver, initView and onDestroy depend
        // on createPresenter having run first.
        msgHelper = new MsgViewHelper();//消息标题初始化
        return new HostStorePresenter(this);
    }

    @Override
    protected void initView() {
        // Login info must already be cached before this screen opens; its nickname is shown
        // directly.
        LoginInfo info = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        shopNameTv.setText(info.getNick());
        storeIds = info.getSpecStoreIds();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header is both attached to the refresh view and given this fragment as listener, so
        // a pull calls onRefresh.
        SmileHeader smileHeader = new SmileHeader();
        refresh.setPullHeader(smileHeader);
        smileHeader.setOnRefreshListener(this);
        initRecycleView();
        // Message data is fetched before the helper's views are set up from rlMsgTop and the
        // status bar placeholder.
        msgHelper.getNetData();
        msgHelper.initView(getActivity(), rlMsgTop, status_bar_fix);

    }

    /**
     * Starts the first totals request, then builds the list: the menu and help items always, and
     * the banner only when its mainBanner is non-empty. A footer inflated from a fixed layout goes
     * last and binds nothing.
     */
    private void initRecycleView() {
        getBusinesses();
        RecyclerArrayAdapter.ItemView footView = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return View.inflate(getContext(), R.layout.item_content_four, null);
            }

            @Override
            public void onBindView(View headerView) {
            }
        };

        List<HostStoreData> dataList = new ArrayList<>();
        dataList.add(new HostMenuBean(getContext()));
        dataList.add(new HostHelpBean());
        HostBannerBean bannerBean = new HostBannerBean();
        if (!TextUtils.isEmpty(bannerBean.mainBanner)) {
            dataList.add(bannerBean);
        }
        mAdapter = new HostStoreAdapter(getContext(), dataList);
        mAdapter.addFooter(footView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        getBusinesses();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * msgHelper can still be null here, hence the check; each time the fragment becomes visible
     * the message data is fetched again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && msgHelper != null) {
            msgHelper.getNetData();
        }
    }

    /**
     * Requests totals for today only, from the start to the end of the current day as formatted by
     * TimeUtils.
     */
    private void getBusinesses() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", SpUtil.getInt("shopperId"));
        params.put("startDate", TimeUtils.dateFormat(TimeUtils.getDayBegin()));
        params.put("endDate", TimeUtils.dateFormat(TimeUtils.getDayEnd()));
        presenter.getHostStoreData(params);
    }

    /**
     * Stops the spinner, then shows the total price after a fixed prefix character and the three
     * order counts as plain numbers.
     */
    @Override
    public void getHostStoreDataCallBack(BusinessesBean data) {
        refresh.setRefreshing(false);
        priceTv.setText("\uffe5" + data.getSumTotalPrice());
        countTv.setText(String.valueOf(data.getCountAll()));
        immediatelyTv.setText(String.valueOf(data.getCountEatImmediately()));
        takeoutTv.setText(String.valueOf(data.getCountTakeOutFood()));

    }

    @Override
    public void showLoading() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Registers the message helper with the same lifecycle, and this fragment as its owner, after
     * the base class has done its own setup.
     */
    @Override
    protected void initLifecycleObserver(Lifecycle lifecycle) {
        super.initLifecycleObserver(lifecycle);
        msgHelper.setLifecycleOwner(this);
        msgHelper.initLifecycleObserver(lifecycle);
    }

    /**
     * Every message stops the spinner; one fixed message is suppressed and any other is shown as a
     * toast. data must not be null, since equals is called on it.
     */
    @Override
    public void showMessage(String data) {
        refresh.setRefreshing(false);
        if (!data.equals("\u67e5\u65e0\u6570\u636e!")) {
            ToastUtil.showShort(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The message helper is cleaned after the base class's onDestroy has run.
        msgHelper.clean();
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_host_store;
    }
}
