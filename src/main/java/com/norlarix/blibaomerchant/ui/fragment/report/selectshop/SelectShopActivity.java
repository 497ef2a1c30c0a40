/*
 * Shop selection screen for reports. It loads sub-stores through ShopPresenter, filtered by a
 * shared ShopCondition, and shows them as checkable rows in SelectShopAdapter. The chosen
 * SubStoreBean list is posted on the "FLAG_SELECT_SHOP" EventBus tag. ShopTopHelper and the search
 * helper both edit the same condition and reload the list, and organization choices return from
 * SelectOrgActivity on the "selectOrgs" tag. A StoreManagePresenter is created alongside the main
 * presenter and attached to the lifecycle, and the activity registers with EventBus in initView
 * and unregisters in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.StoreManageContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter.StoreManagePresenter;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 店铺选择页面
 */
public class SelectShopActivity extends MVPActivity<ShopPresenter> implements ShopContract.IView, StoreManageContract.View {
    @BindView(R.id.tv_have_selected) TextView tvSelected;
    @BindView(R.id.title_bar) TitleBarLayout titleBarLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.btn_sure) Button btnSure;
    @BindView(R.id.btn_organization) Button btnOrganization;
    @BindView(R.id.btn_place) Button btnPlace;
    @BindView(R.id.ll_top) View llTop;
    @BindView(R.id.vs_search) ViewStub vsSearch;

    private SelectShopAdapter adapter;
    private StoreManagePresenter storePresenter;
    private ShopTopHelper shopTopHelper;
    private XSearchHelper searchHelper;
    /**
     * Shared by reference. The top helper and the search helper change its fields, and each
     * getSubStoreList call sends its current state.
     */
    private final ShopCondition condition=new ShopCondition();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_select_shop_muti);
    }

    @Override
    protected void initView() {
        titleBarLayout.ivMore.setOnClickListener(this::onClick);
        titleBarLayout.ivMore.setVisibility(View.GONE);
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        // Results arrive in subStoreCallBack and findorgCallback.
        presenter.getSubStoreList(condition);
        presenter.findAllOrg();
        // The adapter starts with no data. After each selection change onNumChanged recounts the
        // selected shops and updates both labels.
        adapter = new SelectShopAdapter(null) {
            @Override
            protected void onNumChanged() {
                int size=getTotalSelected();
                setSelectedValue(size);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setSelectedValue(0);
        // The helper's refresh reloads the shop list with the same condition object it was given.
        shopTopHelper=new ShopTopHelper(llTop,btnOrganization,btnPlace) {
            @Override
            public void refresh() {
                presenter.getSubStoreList(condition);
            }
        };
        shopTopHelper.setCondition(condition);
        // Registration is needed for the "removeStore" and "selectOrgs" subscribers below, and
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }
    /**
     * Updates the button and the summary text together, and does nothing if tvSelected is not
     * bound. The colour runs from index 5 to the end, so for "已选择: 3家店铺" it covers "3家店铺", the
     * count and its unit.
     */
    protected void setSelectedValue(int size){
        if(tvSelected!=null){
            btnSure.setText(String.format(Locale.getDefault(),"确认(%d)",size));
            String txt=String.format(Locale.getDefault(),"已选择: %d家店铺",size);
            StringUtils.setTextColor(tvSelected,5,txt.length(),getResources().getColor(R.color.theme_color),txt,1);
        }
    }

    @SuppressWarnings("unchecked")
    @OnClick({R.id.btn_organization, R.id.btn_place, R.id.btn_sure, R.id.tv_have_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_bar_more:
                getSearchHelper().show();
                break;
            case R.id.btn_sure:
                List<SubStoreBean> list=adapter.getSelecedShops();
                // With nothing selected, a toast is shown and the screen stays open.
                if(list.size()==0){
                    ToastUtil.showShort("请选择店铺");
                    return;
                }
                EventBus.getDefault().post(list, "FLAG_SELECT_SHOP");
                finish();
                break;
            case R.id.tv_have_selected:
                // Nothing selected means there is no list to show.
                if(adapter.getTotalSelected()==0){
                    return;
                }
                Intent intent=new Intent(this,HaveSelectedActivity.class);
                // The cast fails at runtime if the returned list type is not Serializable.
                intent.putExtra("obj", (Serializable) adapter.getSelecedShops());
                openActivityByIntent(intent);
                break;
        }
    }

    @Override
    protected void initLifecycleObserver(Lifecycle lifecycle) {
        super.initLifecycleObserver(lifecycle);
        // storePresenter is set in createPresenter and observes the lifecycle only when present.
        if (storePresenter != null) {
            storePresenter.setLifecycleOwner(this);
            lifecycle.addObserver(storePresenter);
        }
    }

    @Override
    public void setTypeDefinedList(List<TypeDefined> list) {
    }

    @Subscriber(tag = "removeStore")
    public void onremoveStore(SubStoreBean bean) {
        // Other screens post "removeStore" to take a shop out of this adapter.
        adapter.remove(bean);
    }

    @Subscriber(tag = "selectOrgs")
    public void selectArgs(List<MutiSelectedAdapter.ISelect> list){
        shopTopHelper.setOrganization(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (storePresenter != null) {
            storePresenter.detachView();
            storePresenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ShopPresenter createPresenter() {
        // Created here so that initLifecycleObserver and onDestroy can reach it.
        storePresenter = new StoreManagePresenter(this);
        return new ShopPresenter(this);
    }

    @Override
    public void subStoreCallBack(List<SubStoreBean> list) {
        // With no cached login or an organization login, the full list is shown. Otherwise only
        // entries of type "店铺" are kept, and a null list empties the adapter.
        if(list!=null){
            LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
            if (loginInfo==null||loginInfo.isOrganizationLogin()) {
                adapter.refresh(list);
            } else {
                List<SubStoreBean> shopList = new ArrayList<>(list.size());
                for (SubStoreBean bean : list) {
                    if ("店铺".equals(bean.getType())) {
                        shopList.add(bean);
                    }
                }
                adapter.refresh(shopList);
            }
        }else{
            adapter.refresh(null);
        }
    }

    @Override
    public void findorgCallback(List<OrgTreeBean> list) {
        // Passes the organization tree to the top helper.
        shopTopHelper.setOrg(list);
    }
    /**
     * Built once, on first use, over the vsSearch stub.
     */
    public XSearchHelper getSearchHelper(){
        if(searchHelper==null){
            searchHelper=new XSearchHelper(vsSearch,"请输入店铺名称") {
                @Override
                public void search(String words) {
                    // An empty query only shows a toast and leaves the current name filter
                    // unchanged.
                    if(!TextUtils.isEmpty(words)){
                        condition.store_name=words;
                        presenter.getSubStoreList(condition);
                    }else{
                        ToastUtil.showShort("请输入搜索条件");
                    }
                }

                @Override
                public void cancel() {
                    super.cancel();
                    // Cancelling clears the name filter and reloads the unfiltered list.
                    condition.store_name=null;
                    presenter.getSubStoreList(condition);
                }

                @Override
                public void onFocus(boolean focus) {

                }
            };
        }
        return searchHelper;
    }
}
