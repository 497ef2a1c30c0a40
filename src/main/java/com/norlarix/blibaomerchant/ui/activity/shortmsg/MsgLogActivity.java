/*
 * Screen listing sent-message records or message purchase orders, switched by a radio group, with
 * date, source and phone-number filters. One MsgConditionBean is shared by ConditionHelper, the
 * search bar and searchContent, so every filter change edits it and then calls searchContent.
 * searchContent picks the request from the checked radio button. MsgPresenter returns results
 * through sendRecordList or buyListCallback, which feed the adapter and the empty view.
 * ConfigPresenter loads filter options, and its callbacks are passed on to ConditionHelper.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MsgSendAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.MessageOrderBean;
import com.norlarix.blibaomerchant.entity.MessageRecordBean;
import com.norlarix.blibaomerchant.entity.MsgConditionBean;
import com.norlarix.blibaomerchant.entity.MsgTypeBean;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.ConfigPresenter;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.FromBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.IConfigCallback;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.PayModelBean;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

/**
 * 短信记录
 */
public class MsgLogActivity extends MVPActivity<MsgPresenter> implements MsgContract.MsgView ,IConfigCallback{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rg_log)
    RadioGroup rgLog;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.ll_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TitleBarLayout titleLayout;
    @BindView(R.id.vs_search)
    ViewStub vsSearch;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.rtn_buy)
    RadioButton rbBuy;

    /**
     * Shared filter state; it is mutated in place by ConditionHelper and the search bar, and read
     * by every searchContent call.
     */
    private MsgConditionBean requestBean;
    private MsgSendAdapter adapter;
    /**
     * Created lazily by getSearchHelper so the ViewStub is only inflated when search is first
     * opened.
     */
    private XSearchHelper searchHelper;
    private ConditionHelper conditionHelper;
    /**
     * Created in createPresenter; initView passes it to ConditionHelper and initLifecycleObserver
     * registers it only when it is non-null.
     */
    private ConfigPresenter configPresenter;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_msg_log);
    }

    @Override
    protected void initView() {
        rgLog.setOnCheckedChangeListener((group, checkedId) -> {
            // The purchase tab hides the source filter and the search icon, because purchase-order
            // requests do not use those filters.
            int visibility = R.id.rtn_buy == checkedId ? View.GONE : View.VISIBLE;
            tvFrom.setVisibility(visibility);
            titleLayout.ivMore.setVisibility(visibility);
            searchContent();
        });
        // refresh is called by ConditionHelper after it changes the shared filter, and reloads the
        // list with the new values.
        conditionHelper = new ConditionHelper(viewTop, tvFrom, tvDate, configPresenter) {
            @Override
            public void refresh() {
                searchContent();
            }
        };
        titleLayout.ivMore.setOnClickListener(this::onClick);
        requestBean = new MsgConditionBean();
        // ConditionHelper must receive requestBean before the first searchContent call so its date
        // and source choices land in that same object.
        conditionHelper.setCondition(requestBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; refresh or refreshBuyList fills it once a response arrives.
        adapter = new MsgSendAdapter(this, null) {
            @Override
            protected void onClickLog(MessageRecordBean bean) {
                MsgDetailDialog dialog = new MsgDetailDialog();
                // The record is set before show, so the dialog's onCreateView finds it and fills
                // the views straight away.
                dialog.setBean(bean);
                dialog.show(getSupportFragmentManager(), "MsgDetailDialog");
            }

            @Override
            protected void onClickBuyLog(MessageOrderBean bean) {

            }
        };
        recyclerView.setAdapter(adapter);
        // Initial load, using whichever tab the layout has checked.
        searchContent();
    }

    @Override
    protected MsgPresenter createPresenter() {
        // Built alongside the main presenter so that both exist before the lifecycle observers and
        // the condition helper are set up.
        configPresenter = new ConfigPresenter(this);
        return new MsgPresenter(this);
    }

    @Override
    protected void initLifecycleObserver(Lifecycle lifecycle) {
        super.initLifecycleObserver(lifecycle);
        // Ties the config requests to this activity's lifecycle.
        if (configPresenter != null) {
            configPresenter.setLifecycleOwner(this);
            lifecycle.addObserver(configPresenter);
        }
    }

    @Override
    protected void onDestroy() {
        if (configPresenter != null) {
            // Detached before super.onDestroy so any late config callbacks find no view.
            configPresenter.detachView();
            configPresenter = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_date, R.id.tv_from})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only a click from a view with this id opens the search bar; other ids routed here do
            // nothing in this method.
            case R.id.img_title_bar_more:
                //搜索
                getSearchHelper().show();
                break;
        }
    }

    public XSearchHelper getSearchHelper() {
        if (searchHelper == null) {
            searchHelper = new XSearchHelper(vsSearch, "请输入手机号") {
                @Override
                public void search(String searchCode) {
                    // The mobile is stored even when empty, so an empty query still changes the
                    // filter used by later reloads, though no reload happens now.
                    requestBean.setMobile(searchCode);
                    if (!TextUtils.isEmpty(searchCode)) {
                        searchContent();
                    } else {
                        ToastUtil.showShort("请输入搜索条件");
                    }
                }

                @Override
                public void cancel() {
                    super.cancel();
                    // Clearing the mobile and reloading brings back the unfiltered list.
                    requestBean.setMobile(null);
                    searchContent();
                }

                @Override
                public void onFocus(boolean hasFocus) {

                }
            };
        }
        return searchHelper;
    }

    /**
     * 搜索
     */
    private void searchContent() {
        // The checked tab decides the request; the two lists come back through different callbacks
        // below.
        if (rbBuy.isChecked()){
            presenter.findMessageOrderList(requestBean);
        }else {
            presenter.findPageMessageRecordList(requestBean);
        }

    }

    @Override
    public void sendRecordList(List<MessageRecordBean> list) {
        adapter.refresh(list);
        showEmpty(list);
    }

    @Override
    public void buyListCallback(List<MessageOrderBean> list) {
        adapter.refreshBuyList(list);
        showEmpty(list);
    }

    private void showEmpty(List<?> list) {
        // The empty view shows for both a null list and a zero-length list.
        empty.setVisibility(list == null || list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFromCallbck(List<FromBean> list) {
        conditionHelper.onFromCallbck(list);
    }

    @Override
    public void onPayModelCallback(List<PayModelBean> list) {
        conditionHelper.onPayModelCallback(list);
    }

    @Override
    public void onMsgTypeCallback(List<MsgTypeBean> list) {
        conditionHelper.onMsgTypeCallback(list);
    }
}
