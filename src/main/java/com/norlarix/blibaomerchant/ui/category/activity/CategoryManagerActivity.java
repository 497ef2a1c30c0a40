/*
 * Shows goods categories as an expandable two-level list and is the entry point to viewing,
 * adding, batch-managing and searching them. The presenter loads root categories, and
 * findCategoryListCallBack links each sub-category to its root and hands the roots to
 * ManagerAdapter. The click listeners index the shared list field by adapter position. Every
 * reload passes nameLike, so searches, edit events and refresh events all keep the current filter.
 * Tapping an item converts it to a CategoryBean and opens the details screen, and the
 * "edit_category" event posted by the edit screen brings control back here as a reload.
 */
package com.norlarix.blibaomerchant.ui.category.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.category.CategoryBean;
import com.norlarix.blibaomerchant.ui.category.adapter.ManagerAdapter;
import com.norlarix.blibaomerchant.ui.category.mvp.ManagerContract;
import com.norlarix.blibaomerchant.ui.category.mvp.ManagerPresenter;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CategoryManagerActivity extends MVPActivity<ManagerPresenter> implements ManagerContract.View {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.vs_search)
    ViewStub vs_search;
    @BindView(R.id.add_category_img)
    ImageView addImg;

    ManagerAdapter adapter;
    /**
     * Holds root categories plus any sub-items the adapter has expanded into it. Positions passed
     * to the click listeners index into this list, so it must stay the list the adapter works on.
     */
    private ArrayList<MultiItemEntity> list = new ArrayList<>();
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_manager);
    }

    @Override
    protected void initView() {
        // The title bar's print icon appears only when the stored parent_shop flag is true.
        titleBar.ivPrint.setVisibility(SpUtil.getBoolean("parent_shop")?View.VISIBLE:View.GONE);
        EventBus.getDefault().register(this);
        // The first load has no filter, since nameLike is still null.
        presenter.findCategoryList(null,nameLike);
        adapter = new ManagerAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the root's sub-items; the adapter inserts or removes them in the list,
                // which shifts later positions.
                GoodsCategoryBean bean = (GoodsCategoryBean) CategoryManagerActivity.this.list.get(position);
                if (bean.isExpanded()){
                    adapter.collapse(position);
                }else {
                    adapter.expand(position);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CategoryManagerActivity.this, CategoryDetailsActivity.class);
                Bundle bundle = new Bundle();
                MultiItemEntity entity = list.get(position);
                CategoryBean bean;
                // A JSON round trip copies the shared fields into a CategoryBean. Sub-items also
                // get their root's name as parent name, which the edit screen later reads to
                // choose its level.
                if(entity instanceof GoodsCategoryBean){
                    bean = JSONObject.parseObject(JSONObject.toJSONString((GoodsCategoryBean) entity), CategoryBean.class);
                }else{
                    GoodsCategoryBean.SubCategoryListBean subEntity = (GoodsCategoryBean.SubCategoryListBean) entity;
                    bean = JSONObject.parseObject(JSONObject.toJSONString(subEntity), CategoryBean.class);
                    bean.setParent_name(subEntity.getRootCategory().getName());
                }
                bundle.putSerializable("data",bean);
                intent.putExtras(bundle);
                openActivityByIntent(intent);
            }
        });
        // The title bar icons are wired here by method reference because the binding class
        // attaches onClick only to the add button.
        titleBar.ivMore.setOnClickListener(this::onClick);
        titleBar.ivPrint.setOnClickListener(this::onClick);
    }

    @Override
    protected ManagerPresenter createPresenter() {
        return new ManagerPresenter(this);
    }

    @Override
    public void findCategoryListCallBack(List<GoodsCategoryBean> data) {
        list.clear();
        for(GoodsCategoryBean item:data){
            for(GoodsCategoryBean.SubCategoryListBean subItem:item.getSub_category_list()){
                item.addSubItem(subItem);
                subItem.setRootCategory(item);
            }
            list.add(item);
        }
        adapter.setNewData(list);
    }

    /**
     * Both subscribers show the loading dialog and reload with the current filter; "edit_category"
     * is posted by CategoryEditActivity after a successful save.
     */
    @Subscriber(tag = "refreshShopClass")
    public void classRefresh(BooleanEvent data) {
        showLoading();
        presenter.findCategoryList(null,nameLike);
    }
    @Subscriber(tag = "edit_category")
    public void refresh(CategoryBean bean) {
        showLoading();
        presenter.findCategoryList(null,nameLike);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showShort(message);
        hideLoading();
    }

    @Override
    public void showLoading() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @OnClick(R.id.add_category_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_bar_print:
                if (PermissionEnum.M02_002edit.checkPermission()) {
                    Intent intent = new Intent(this, BatchManagerActivity.class);
                    // The whole list, including any expanded sub-items, is passed as a
                    // serializable extra.
                    intent.putExtra("dataList", list);
                    openActivityByIntent(intent);
                }
                break;
            case R.id.add_category_img:
                if (PermissionEnum.M02_001add.checkPermission()) {
                    openActivity(AddCategoryActivity.class);
                }
                break;
            case R.id.img_title_bar_more: {
                getSearchHelper().show();
                break;
            }
        }
    }

    /**
     * Current name filter, where null means no filter; every findCategoryList call passes it, so
     * reloads keep the search.
     */
    private String nameLike;
    private XSearchHelper searchHelper;
    public XSearchHelper getSearchHelper() {
        if (searchHelper == null) {
            // Built once on the view stub. search stores the text and reloads, and cancel clears
            // the text and reloads the full list.
            searchHelper = new XSearchHelper(vs_search, "请输入分类名称") {
                @Override
                public void search(String edtStr) {
                    nameLike = edtStr;
                    presenter.findCategoryList(null,nameLike);
                }

                @Override
                public void cancel() {
                    super.cancel();
                    nameLike = null;
                    presenter.findCategoryList(null,nameLike);
                }
            };
        }
        return searchHelper;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the two subscribers from triggering reloads after the screen is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
