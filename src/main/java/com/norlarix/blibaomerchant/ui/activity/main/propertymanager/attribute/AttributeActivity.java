/*
 * Shows the store's property list with a category filter and a name search, and opens the screens
 * that add properties, add values or open one property. initView sets up the views once and asks
 * AttributePresenter for the categories. Every onResume, category pick, search or search cancel
 * rebuilds the query from typeId and nameLike and requests the list again, and the presenter
 * answers through findPropertyPageCallBack on the main thread. The adapters are bound to
 * attrTypeBeanList and listBeans, so those lists are cleared and refilled in place, never
 * replaced. An event tagged addPropertRefresh re-runs the last query.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.AttributeAdapter_V2;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.addatribute.AddAttrValueActivity;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.stairattribute.StairattributeActivity;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.goods.adapter.AttrTypeAdapter;
import com.norlarix.blibaomerchant.ui.view.CustomPopupWindow;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 属性管理
 */
public class AttributeActivity extends MVPActivity<AttributePresenter> implements AttributeContract.IView, PopupWindow.OnDismissListener {

    @BindView(R.id.add_attribute_img)
    ImageView addAttributeImg;
    @BindView(R.id.attribute_rv)
    RecyclerView recyclerView;
    /**
     * The adapter is bound to listBeans itself, so findPropertyPageCallBack must change that list
     * and then notify; assigning a new list object would leave the adapter showing the old rows.
     */
    private AttributeAdapter_V2 adapter;
    private List<ProperManagerHostInfo.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    View emptyView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vs_search)
    ViewStub vs_search;
    //属性类别
    @BindView(R.id.title_check_tv)
    TextView titleCheckTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Drop-down anchored under the title bar for choosing a category; it is built once in
     * initAttrTypeSelectPop and shown when the title text is clicked.
     */
    private CustomPopupWindow typePopupWindow;
    private LinearLayout llPopAttrSelect;
    private AttrTypeAdapter typeSelectAdapter;
    /**
     * After findPropTypeCallBack runs, position 0 holds the local "全部" entry and the server's
     * categories follow it; the popup adapter reads this same list.
     */
    private List<FindPropTypeInfo> attrTypeBeanList = new ArrayList<>();

    /**
     * Cached shop detail, read once in initView; the add-value branch checks its single-shop and
     * edit flags.
     */
    private ShopDetail detail;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_attribute);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so goodsRefresh receives events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        titleCheckTv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.GONE);
        titleCheckTv.setText("属性管理");

        detail = (ShopDetail) ACacheUtils.getInstance().getObject("SHOP_DETAIL");

        adapter = new AttributeAdapter_V2(this, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                // One listener serves two tap targets inside a row, told apart by the id of the
                // view that was tapped.
                switch (view.getId()) {
                    case R.id.add_attribute_value:
                        // A single-shop account may always add values. A multi-shop account needs
                        // the edit flag or the add permission, and even then rows whose store_id
                        // is "0" are refused with a toast saying multi-store accounts cannot add
                        // group property values. Without either, a no-permission toast is shown.
                        if (detail.getIsSingleShop()){
                                Intent intent = new Intent(AttributeActivity.this, AddAttrValueActivity.class);
                                intent.putExtra("obj",(Serializable) listBeans.get(position));
                                intent.putExtra("type",1);
                                openActivityByIntent(intent);
                        }else if ((detail.getIsCanEdit()||PermissionEnum.M03_001add.checkPermission(false))) {
                            if (!listBeans.get(position).getStore_id().equals("0")) {
                                Intent intent = new Intent(AttributeActivity.this, AddAttrValueActivity.class);
                                intent.putExtra("obj",(Serializable) listBeans.get(position));
                                intent.putExtra("type",1);
                                openActivityByIntent(intent);
                            } else {
                                ToastUtil.showShort("多门店不能添加集团属性值");
                            }
                        }else {
                            ToastUtil.showShort("没有权限，请联系管理员开通");
                        }
                        break;
                    case R.id.item_attribute_rl:
                        // Tapping the row body opens StairattributeActivity with type "3" plus the
                        // row's id, store id, radio flag and must-option flag; the add button
                        // opens the same screen with type "1" and no row data.
                        Intent intent = new Intent(AttributeActivity.this, StairattributeActivity.class);
                        intent.putExtra("type", "3");
                        ProperManagerHostInfo.ListBean bean = listBeans.get(position);
                        intent.putExtra("id", String.valueOf(bean.getId()));
                        intent.putExtra("store_id", bean.getStore_id());
                        intent.putExtra("isRadio", bean.getProp_is_radio());
                        intent.putExtra("isRadioOther", bean.getIs_must_option());
                        startActivity(intent);
                        break;
                }
            }
        });

        // The request runs on an io thread and answers on the main thread, so findPropTypeCallBack
        // runs only after initView returns and the popup below has been built.
        presenter.findPropType();
        initAttrTypeSelectPop();
    }

    private Map<String, Object> shopperParams;

    /**
     * Rebuilds the query from the current typeId and nameLike each time. The map is kept in a
     * field so goodsRefresh can repeat exactly the last query.
     */
    private void initData() {
        shopperParams = new HashMap<>();
        shopperParams.put("type_id", typeId);
        shopperParams.put("page_num", "1");
        // Only page 1 with up to 1000 rows is requested and no later page is fetched, so the list
        // holds at most what that single page returns.
        shopperParams.put("page_size", "1000");
        shopperParams.put("name_like", nameLike);
        presenter.findPropertyPage(shopperParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView on the first start and again on each return to this screen, so rows
        // added or edited on the launched screens show up without a manual refresh.
        initData();
    }

    @Override
    protected AttributePresenter createPresenter() {
        return new AttributePresenter(this);
    }

    @OnClick({R.id.all_check_img, R.id.add_attribute_img, R.id.back_img, R.id.search_img, R.id.title_check_tv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.all_check_img:
                startActivity(new Intent(this, AttrBatchManagerActivity.class));
                break;
            case R.id.add_attribute_img:
                // Navigation happens only when the permission check passes; nothing else is done
                // here when it fails.
                if (PermissionEnum.M03_001add.checkPermission()) {
                    Intent intent1 = new Intent(this, StairattributeActivity.class);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                }
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.search_img:
                //搜索弹出
                getSearchHelper().show();
                break;
            case R.id.title_check_tv:
                //切换类别
                typePopupWindow.showAsDropDown(rlTitle);
                break;
        }
    }

    private void initAttrTypeSelectPop() {

        typePopupWindow = CustomPopupWindow.builder(this)
                .contentView(R.layout.pop_attr_type_select)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        RecyclerView recycle_attr_type_select = (RecyclerView) contentView.findViewById(R.id.recycle_attr_type_select);
                        // Categories are laid out three per row.
                        recycle_attr_type_select.setLayoutManager(new GridLayoutManager(AttributeActivity.this, 3));
                        typeSelectAdapter = new AttrTypeAdapter(AttributeActivity.this, attrTypeBeanList);
                        recycle_attr_type_select.setAdapter(typeSelectAdapter);
                        llPopAttrSelect = (LinearLayout) contentView.findViewById(R.id.ll_pop_attr_type_select);
                        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        llPopAttrSelect.setLayoutParams(layout);

                        typeSelectAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int viewType, Object object, int position) {
                                // Keeps a single selection: it clears every flag, marks the tapped
                                // entry, stores its id as typeId, retitles the screen
                                // "属性管理/<name>", reloads the list and closes the popup. For
                                // example, tapping "全部" sets typeId to "", the value the screen
                                // starts with.
                                for (FindPropTypeInfo bean : attrTypeBeanList) {
                                    bean.setSelected(false);
                                }
                                attrTypeBeanList.get(position).setSelected(true);
                                typeId = attrTypeBeanList.get(position).getId();
                                typeSelectAdapter.notifyDataSetChanged();
                                titleCheckTv.setText("属性管理/" + attrTypeBeanList.get(position).getName());
                                initData();
                                typePopupWindow.dismiss();
                            }
                        });
                    }
                })
                .setWidth(false)
                .setHeight(true)
                .build();

        typePopupWindow.setOnDismissListener(this);
    }

    @Override
    public void findPropertyPageCallBack(ProperManagerHostInfo bean) {
        // Clears first so nothing stale remains. A null response or one with 0 items leaves the
        // list empty and shows the empty view; a response with 5 items fills 5 rows and hides it.
        listBeans.clear();
        if (bean != null) {
            if (bean.getList().size() > 0) {
                listBeans.addAll(bean.getList());
            }
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(listBeans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void findPropTypeCallBack(List<FindPropTypeInfo> findPropTypeInfo) {
        attrTypeBeanList.clear();
        // A local "全部" entry with an empty id is put ahead of the server's categories and starts
        // selected, matching the empty typeId used before any pick.
        FindPropTypeInfo all = new FindPropTypeInfo();
        all.setName("全部");
        all.setSelected(true);
        all.setId("");
        attrTypeBeanList.add(all);
        attrTypeBeanList.addAll(findPropTypeInfo);
        typeSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String errorMsg) {
        // The presenter's failure path does not hide the loader, so it is hidden here.
        hideLoading();
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public void showLoading() {
        // Both methods check the dialog's state first. At first start the category and list
        // requests overlap, so the dialog is shown once, and the first successful answer dismisses
        // it.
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
    public void onDismiss() {
    }

    /**
     * 属性类型
     */
    private String typeId = "";
    /**
     * Name filter sent as name_like; "" when no search is active.
     */
    private String nameLike = "";
    private XSearchHelper searchHelper;

    /**
     * 搜索
     */
    public XSearchHelper getSearchHelper() {
        // Built once and cached. search stores the key in nameLike and reloads; cancel runs the
        // helper's own cancel, clears the key and reloads with the category filter unchanged.
        if (searchHelper == null) {
            searchHelper = new XSearchHelper(vs_search, "请输入属性名称") {
                @Override
                public void search(String key) {
                    nameLike = key;
                    initData();
                }

                @Override
                public void cancel() {
                    super.cancel();
                    nameLike = "";
                    initData();
                }
            };
        }

        return searchHelper;
    }

    @Subscriber(tag = "addPropertRefresh")
    public void goodsRefresh(BooleanEvent bean) {
        // Reuses shopperParams from the last initData, so the refreshed list keeps the current
        // category and search filter.
        presenter.findPropertyPage(shopperParams);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
