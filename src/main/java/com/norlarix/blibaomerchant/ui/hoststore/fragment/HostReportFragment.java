/*
 * Shows a business report for a merchant: two summed money totals plus a paged, pull-to-refresh
 * list of per-store rows, and each row opens a detail screen. Every refresh or load-more goes
 * through getHeadData, which sends one totals request and one page request to the presenter. The
 * presenter answers through onHeadData, onShopList or showMessage, and each of these ends the
 * refresh animation. For organization logins the sub-store id list is fetched first, and the first
 * refresh waits for it. The filter in selectBean is edited in a separate selector screen and comes
 * back through onActivityResult.
 */
package com.norlarix.blibaomerchant.ui.hoststore.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.ui.hoststore.adapter.HostReportAdapter;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusAllDataBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusinessesBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.StatisticsSelectBean;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.HostReportContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter.HostReportPresenter;
import com.norlarix.blibaomerchant.ui.hoststore.statistics.StatisticsSelectorActivity;
import com.norlarix.blibaomerchant.ui.hoststore.store.HostReportDetailActivity;
import com.norlarix.blibaomerchant.ui.view.home.SmileHeader;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.PageHelper;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HostReportFragment extends MVPFragment<HostReportPresenter> implements HostReportContract.View,
        SmileHeader.OnRefreshListener, View.OnClickListener {
    /**
     * Request code for the selector screen; onActivityResult reads it as this.requestCode because
     * its parameter has the same name.
     */
    private final int requestCode = 50;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.tv_sum_menoy)
    TextView tvSumMoney;

    @BindView(R.id.tv_sum_menoy_actual)
    TextView tvSumMoneyActual;
    @BindView(R.id.title_bar)
    TitleBarLayout titleLayout;

    @BindView(R.id.status_bar_fix)
    View status_bar_fix;

    private PageHelper pageHelper;
    /**
     * Current filter (date range and store ids) that every request is built from; it is replaced
     * wholesale when the selector returns.
     */
    private StatisticsSelectBean selectBean;
    private LoginInfo info;
    private HostReportAdapter mAdapter;
    private String storeId;
    /**
     * Comma-joined ids of all sub-stores from setSubShopperList, kept so that an empty store
     * filter can be restored to the full list for organization logins.
     */
    private String shopIds;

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

    @Override
    public void showMessage(String message) {
        // Any message ends the refresh or load-more animation, so a failed request does not leave
        // the spinner running.
        setRefreshEnd();
        // The null check comes before equals, so a null message does not throw. Only this one
        // fixed message clears the header and zeroes both totals, and only it is toasted.
        if (message != null && message.equals("\u67e5\u65e0\u6570\u636e!")) {
            ToastUtil.showShort(message);
            mAdapter.onHeadChanged(null);
            tvSumMoney.setText(String.format("0"));
            tvSumMoneyActual.setText(String.format("0"));
        }
    }


    /**
     * Finishes whichever animation is active; both checks are needed because a response can arrive
     * during either a pull refresh or a load-more.
     */
    private void setRefreshEnd() {
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }
    }


    @Override
    protected HostReportPresenter createPresenter() {
        return new HostReportPresenter(this);
    }

    @Override
    protected void initView() {
        // On KitKat and later the placeholder gets full width and the status bar's height; on
        // earlier versions it keeps its layout size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.getStatusHeight(getActivity())));
        }
        // Cached login info; later code dereferences info without a null check, so it must be in
        // the cache before this fragment is shown.
        info = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        pageHelper = new PageHelper();
        selectBean = new StatisticsSelectBean();
        // The filter starts at today, before any request is made.
        selectBean.setToday();
        new SmileHeader().setOnRefreshListener(this);
        // Pulling down calls getHeadData with isRefresh true, so page 1 is requested. Pulling up
        // passes false, so the next page is requested. Both also reload the totals.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHeadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHeadData(true);
            }
        });

        // Tapping a row opens the detail screen with that row's bean as the BusAllDataBean extra.
        mAdapter = new HostReportAdapter(recyclerView) {
            @Override
            protected void onCallback(BusAllDataBean bean) {
                Intent intent=new Intent(getActivity(),HostReportDetailActivity.class);
                intent.putExtra("BusAllDataBean",bean);
                startActivity(intent);
            }
        };
        recyclerView.setAdapter(mAdapter);
        titleLayout.tvTitle.setTextColor(getContext().getResources().getColor(R.color.white));
        titleLayout.tvRight.setOnClickListener(this);
        // Organization logins first fetch the shopper's sub-stores as page 1 with a page size of
        // 10000. The first refresh then starts from getSubShopperListComplete, so
        // selectBean.shopIds is already filled when data is requested. Other logins refresh at
        // once.
        if (info.isOrganizationLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("page_num", 1);
            params.put("page_size", 10000);
            params.put("shopper_id", SpUtil.getInt("shopperId"));
            presenter.getSubShopperList(params);
        } else {
            refresh.autoRefresh();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for this screen's request code with result code 2035 is accepted; data is
        // read without a null check, so that result must carry an intent.
        if (requestCode == this.requestCode && resultCode == 2035) {
            selectBean = (StatisticsSelectBean) data.getSerializableExtra("data");

            // For organization logins an empty store filter is replaced by the full sub-store
            // list, so clearing the selection still queries every sub-store.
            if (info.isOrganizationLogin() && TextUtils.isEmpty(selectBean.shopIds)) {
                selectBean.shopIds = shopIds;
            }
            // The refresh is posted to run after the current message; refresh is checked because
            // unbind sets it to null if the views are gone by then.
            new Handler().post(() -> {
                if(refresh!=null){
                    refresh.autoRefresh();
                    changeMenu();
                }
            });
        }
    }

    /**
     * Switches the title bar's right button between two fixed labels. When selectBean.isChanged()
     * is true it shows the alternative label in the yellow color; otherwise it shows the default
     * label in white.
     */
    private void changeMenu() {
        if (selectBean.isChanged()) {
            titleLayout.tvRight.setText("\u91cd\u65b0\u7b5b\u9009");
            titleLayout.tvRight.setTextColor(getContext().getResources().getColor(R.color.yellowffe42d));
        } else {
            titleLayout.tvRight.setText("\u7b5b\u9009");
            titleLayout.tvRight.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }


    /**
     * Sends two requests built from the same filter: first the totals, then a page of store rows.
     * Example: with shopIds "3,7", both maps carry storeIds "3,7". A refresh then asks for pageNum
     * 1 with pageSize 20, while a load-more asks for the page that PageHelper computes from the
     * rows already in the adapter.
     */
    private void getHeadData(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", SpUtil.getInt("shopperId"));

        if (!TextUtils.isEmpty(selectBean.shopIds)) {
            params.put("storeIds", selectBean.shopIds);
        }
        params.put("startDate", selectBean.startTime);
        params.put("endDate", selectBean.endTime);
        presenter.getHostStoreData(params);

        Map<String, Object> params2 = new HashMap<>();
        params2.put("shopId", SpUtil.getInt("shopperId"));
        if (!TextUtils.isEmpty(selectBean.shopIds)) {
            params2.put("storeIds", selectBean.shopIds);
        }

        // For organization logins storeIds is put whether or not shopIds is empty, so the key is
        // present even when the check above skipped it.
        if (info.isOrganizationLogin()) {
            params2.put("storeIds", selectBean.shopIds);
        }
        params2.put("startDate", selectBean.startTime);
        params2.put("endDate", selectBean.endTime);

        params2.put("pageNum", isRefresh ? 1 : pageHelper.getCurrentpage(mAdapter.getListDatas()));
        params2.put("pageSize", 20);
        presenter.getHostReportShopListData(params2, isRefresh);
    }


    /**
     * Called from the SmileHeader listener; performs the same full reload as a pull-down refresh.
     */
    @Override
    public void onRefresh() {
        getHeadData(true);
    }

    /**
     * Shows both totals with two decimals in the default locale. For example 12.5 becomes "12.50",
     * or "12,50" where the locale uses a decimal comma.
     */
    @Override
    public void onHeadData(BusinessesBean data) {
        mAdapter.onHeadChanged(data);
        tvSumMoney.setText(String.format(Locale.getDefault(), "%.2f", Double.valueOf(data.getSumBusinesses())));
        tvSumMoneyActual.setText(String.format(Locale.getDefault(), "%.2f", Double.valueOf(data.getSumTotalPrice())));
        setRefreshEnd();
    }

    /**
     * Hands the page to the adapter together with the isRefresh flag from the original request,
     * then ends the animation.
     */
    @Override
    public void onShopList(List<BusAllDataBean> data, boolean isRefresh) {
        mAdapter.onRefresh(data, isRefresh);
        setRefreshEnd();
    }

    /**
     * Joins the sub-store ids with commas and no trailing comma, so ids 3, 7, 9 give "3,7,9"; a
     * null result or null list gives an empty string. The result becomes the active filter and is
     * also kept in shopIds.
     */
    @Override
    public void setSubShopperList(StoreManage storeManage) {
        StringBuilder builder = new StringBuilder();
        if(storeManage!=null&&storeManage.list!=null){
            for (int i = 0; i < storeManage.list.size(); i++) {
                if (i == storeManage.list.size() - 1) {
                    builder.append(storeManage.list.get(i).id);
                } else {
                    builder.append(storeManage.list.get(i).id + ",");
                }
            }
        }
        selectBean.shopIds = builder.toString();
        shopIds = builder.toString();
    }

    /**
     * Called by the presenter once the sub-store request is done; it starts the first refresh for
     * organization logins.
     */
    @Override
    public void getSubShopperListComplete() {
        refresh.autoRefresh();
    }

    /**
     * The right title button opens the selector with the current filter as the "data" extra; its
     * answer arrives in onActivityResult under requestCode.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_title_bar_right) {
            Intent intent = new Intent(getContext(), StatisticsSelectorActivity.class);
            intent.putExtra("data", selectBean);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_host_report;
    }
}
