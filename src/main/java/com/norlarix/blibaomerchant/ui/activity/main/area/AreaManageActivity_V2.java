/*
 * Shows the shop's dining areas as an expandable list with each area's tables as its children, and
 * routes list, toolbar and popup actions to the add, detail, delete, export and batch-delete
 * screens. Each load goes through quary to the presenter, which answers in onTreeCallback; that
 * method refills two index-aligned lists, rebuilds the adapter and picks the loading, empty or
 * failure state. EventBus messages tagged "DINING_UPDATE" and "operation" and a successful delete
 * all trigger a reload with the current search text. A sync action posts the shop's tables through
 * the upload API behind a progress dialog and offers a retry dialog when the server reports
 * failure.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.AreaExpandableAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.AreaDetail;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.TableInfo;
import com.norlarix.blibaomerchant.event.ConfirmEvent;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningContract;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningPresenter;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.view.AnimatedExpandableListView;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.ui.view.popupwindow.StaffPopupWindow_v2;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @用途: 餐桌管理
 */
public class AreaManageActivity_V2 extends MVPActivity<DiningPresenter> implements
        AreaExpandableAdapter.PartialOnGroupClickListener, ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, DiningContract.View {
    @BindView(R.id.area_expandableListView)
    AnimatedExpandableListView expandableListView = null;
    @BindView(R.id.loadingdialog)
    LoadingDialog loadingDialog;
    @BindView(R.id.vs_search)
    ViewStub vsSearch;
    TextView mTextView;

    /**
     * Popup menu with add-area, sync and export entries; it is built in setMainLayout, so it
     * exists before initView runs.
     */
    private StaffPopupWindow_v2 pop;

    private AreaExpandableAdapter areaExpandableAdapter = null;
    private int operation;
    /**
     * Kept index-aligned with tableList: tableList.get(g) holds the tables of areaList.get(g), and
     * both are handed to the adapter and to the other screens.
     */
    private List<AreaInfo> areaList = new ArrayList<>();
    private List<List<AreaInfo>> tableList = new ArrayList<>();

    private XSearchHelper searchHelper;
    private TextView mCancle;
    private TextView mConfirm;
    private View mClose;
    /**
     * Last search text, or null after a search is cancelled; reloads triggered by events reuse it
     * so a filtered list stays filtered.
     */
    private String searchText;
    /**
     * Progress dialog that is shown before syncTitle starts and is dismissed in that call's
     * onFinish.
     */
    private Dialog dialog;
    @BindView(R.id.btn_add_area)
    View btnAddArea;
    @BindView(R.id.btn_add_table)
    View btnAddTable;
    @BindView(R.id.btn_sync_koubei)
    View btnSyncKoubei;
    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_area_layout_v2);
        // Must run after setContentView; its listener calls addArea, syncTitle and the export
        // screen.
        initPop();
    }

    @Override
    protected void initView() {
        // The two title-bar icons are wired by hand and fall into the img_title_bar_more and
        // img_title_bar_print cases of onClick.
        titleBarLayout.ivMore.setOnClickListener(this::onClick);
        titleBarLayout.ivPrint.setOnClickListener(this::onClick);
        operation = 1;
        // 注册订阅者
        EventBus.getDefault().register(this);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnChildClickListener(this);
        dialog = DialogLoadingUtils.createDialogWithText(this, "同步中，请耐心等待...");

        initializeData(null);
        // One listener serves two uses: the empty-state button is tagged 1 in setiCustom and opens
        // the add-area screen, while any other press reloads with no query.
        loadingDialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null && tag.equals(1)) {
                    AreaManageActivity_V2.this.addArea();
                    return;
                }
                operation = 1;
                loadingDialog.showLoading(0);
                initializeData(null);
            }
        });
        loadingDialog.setiCustom((container, emptyView, button) -> {
            // The tag makes the shared listener above treat this button as add-area rather than
            // retry.
            button.setTag(1);
            container.setBackgroundResource(R.mipmap.goods_enpty);
            StringUtils.setTextColor(emptyView, 12, 22,
                    emptyView.getResources().getColor(R.color.gray_747474), "你还未有任何餐区/餐台\n快去添加餐区/餐台吧", 0.8125f);
            button.setText("添加餐区");
            button.setVisibility(View.VISIBLE);
            button.setBackgroundResource(R.drawable.shape_circle_30_blue);

        });
    }

    @Override
    protected DiningPresenter createPresenter() {
        return new DiningPresenter(this);
    }

    /**
     * 扩展列表展开/收起事件的监听器
     */
    @Override
    public void setOnGroupClickListener(int groupPosition, boolean isExpand) {
        // The list's own expanded state is used to choose the animation; the isExpand argument is
        // not read.
        if (expandableListView.isGroupExpanded(groupPosition)) {
            expandableListView.collapseGroupWithAnimation(groupPosition);
        } else {
            expandableListView.expandGroupWithAnimation(groupPosition);
        }
    }

    /**
     * 更新成功,重新加载列表
     */
    @Subscriber(tag = "DINING_UPDATE")
    public void updateSucess(AreaInfo updatedArea) {
        // Passes searchText unchanged, so a null text means an unfiltered reload.
        initializeData(searchText);
    }

    @Override
    public void setOnGroupAddClickListener(final int groupPosition, String staffId) {
        Intent intent = new Intent(this, TableAddActivity.class);
        intent.putExtra("obj", areaList.get(groupPosition));
        // The add screen receives the whole area list plus the tapped index; the bottom add-table
        // button sends -1 instead.
        intent.putExtra("areainfo", (Serializable) areaList);
        intent.putExtra("group", groupPosition);
        openActivityByIntent(intent);
    }

    @Override
    public void setOnItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(this, TableDetailActivity.class);
        intent.putExtra("areainfo", (Serializable) areaList);
        intent.putExtra("group", groupPosition);
        // Valid only while tableList stays aligned with areaList, as onTreeCallback builds them.
        intent.putExtra("obj", tableList.get(groupPosition).get(childPosition));
        intent.putExtra("isEdit", false);
        openActivityByIntent(intent);
    }


    /**
     * 进入删除逻辑,加dialog确认框
     */
    @Override
    public void onDelete(AreaInfo info) {
        showDeleteDialog(info);
    }

    private void showDeleteDialog(AreaInfo info) {
        final ConfirmDialog deleteDialog =
                ConfirmDialog.newInstance();
        deleteDialog.setConfirm("确定");
        deleteDialog.setContent("删除餐区,其下的餐台也将删除");
        deleteDialog.setTitle("确定要删除\"" + info.getName() + "\"?");
        deleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                AreaDetail detail = new AreaDetail();
                detail.setUid(info.getUid());
                detail.setId(info.getId());
                // The presenter reports success through onDeleteSucess, which reloads the list.
                presenter.onDeleteDetail(detail);
            }
        });
        deleteDialog.show(getSupportFragmentManager(), "deleteDialog");
    }

    @Override
    public void onDeleteSucess(final AreaDetail obj) {
        updateSucess(null);
    }

    /**
     * 进入编辑逻辑,跳转详情页面
     */
    @Override
    public void onEdit(AreaInfo info) {
        Intent intent = new Intent(this, AreaDetailActivity.class);
        intent.putExtra("obj", info);
        intent.putExtra("isEdit", true);
        openActivityByIntent(intent);
    }

    @Override
    public void onDetail(AreaInfo info) {
        Intent intent = new Intent(this, AreaDetailActivity.class);
        intent.putExtra("obj", info);
        intent.putExtra("isEdit", false);
        openActivityByIntent(intent);
    }


    /**
     * 绑定数据
     */

    private void bindingData(List<AreaInfo> areas, List<List<AreaInfo>> tables) {
        areaExpandableAdapter = new AreaExpandableAdapter(this,
                areas, tables);
        areaExpandableAdapter.setPartialOnGroupClickListener(this);
        expandableListView.setAdapter(areaExpandableAdapter);
        // Opens the first area so its tables are visible after each reload.
        if (areas.size() > 0) {
            expandableListView.expandGroup(0);
        }
    }

    private void quary(String query) {
        loadingDialog.showLoading(0);
        // Shows loading state 0 before the request; onTreeCallback replaces it with state 1, 2 or
        // 3.
        presenter.findDiningAreaAndTableForTree(query, null, null, false);
    }


    @Override
    public void onTreeCallback(ListWrapBean<AreaDetail> bean) {
        // Both lists are emptied first, so a failed or empty response leaves no stale rows behind.
        areaList.clear();
        tableList.clear();
        // A null bean or a null list falls through to the failure state; an empty list gives the
        // empty state and hides the bottom buttons.
        if (bean != null) {
            List<AreaDetail> list = bean.getList();
            if (list != null) {
                if (list.size() > 0) {
                    for (AreaDetail info : list) {
                        areaList.add(info.parseAreaInfo());
                        // Each area gets its own table list, even when it is empty, so the indexes
                        // stay aligned with areaList.
                        List<AreaInfo> tableInfoLsit = new ArrayList<>();
                        List<TableInfo> table_list = info.getDining_table_list();
                        if (table_list != null) {
                            for (TableInfo tableInfo : table_list) {
                                tableInfoLsit.add(tableInfo.parseAreaInfo());
                            }
                        }
                        tableList.add(tableInfoLsit);
                    }
                    bindingData(areaList, tableList);

                    loadingDialog.showLoading(1);
                    setBottomBtnVisible(View.VISIBLE);
                } else {
                    //数据为空
                    loadingDialog.showLoading(2);
                    setBottomBtnVisible(View.INVISIBLE);
                }
                return;
            }
        }
        //加载失败
        loadingDialog.showLoading(3);
        setBottomBtnVisible(View.INVISIBLE);
    }


    private void initializeData(String query) {
        quary(query);
    }

    @Subscriber(tag = "operation")
    public void resultAreaOperation(ConfirmEvent event) {
        if (event.getMsg()) {
            // A null or empty search text is sent as "", meaning no filter.
            initializeData(TextUtils.isEmpty(searchText) ? "" : searchText);
        }
    }

    @OnClick({R.id.btn_add_area, R.id.btn_add_table, R.id.btn_sync_koubei})
    public void onClick(View v) {
        // The first three ids come from the @OnClick binding; the last two come from the title-bar
        // listeners set in initView.
        switch (v.getId()) {
            case R.id.btn_add_area:
                addArea();
                break;
            case R.id.btn_add_table:
                Intent intent = new Intent(this, TableAddActivity.class);
                intent.putExtra("areainfo", (Serializable) areaList);
                // An index of -1 means no area is preselected.
                intent.putExtra("group", -1);
                openActivityByIntent(intent);
                break;
            case R.id.btn_sync_koubei:
                dialog.show();
                syncTitle();
                break;
            case R.id.img_title_bar_more:
                getSearchHelper().show();
                break;
            case R.id.img_title_bar_print:
                // Both lists go to batch delete; after a change, the "operation" or
                // "DINING_UPDATE" event makes this screen reload.
                Intent batchDeleteIntent = new Intent(this, BatchDeleteActivity.class);
                batchDeleteIntent.putExtra("obj", (Serializable) areaList);
                batchDeleteIntent.putExtra("sub", (Serializable) tableList);
                openActivityByIntent(batchDeleteIntent);
                break;
        }
    }

    private void initPop() {
        // Each menu action dismisses the popup; sync also shows the progress dialog before
        // starting the upload.
        pop = new StaffPopupWindow_v2(R.layout.activity_title_pup,this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.add_area:
                        addArea();
                        pop.dismiss();
                        break;
                    case R.id.sync_title:
                        pop.dismiss();
                        dialog.show();
                        syncTitle();
                        break;
                    case R.id.title_derive:
                        Intent intent1 = new Intent(AreaManageActivity_V2.this,AreaDeriveActivity.class);
                        Bundle bundle = new Bundle();
                        // The casts rely on both fields being ArrayList instances, which is how
                        // they are created.
                        bundle.putSerializable("areainfo",(ArrayList)areaList);
                        bundle.putSerializable("tableList",(ArrayList)tableList);
                        intent1.putExtras(bundle);
                        openActivityByIntent(intent1);
                        pop.dismiss();
                        break;
                }
            }
        });
    }

    private void addArea() {
        openActivity(AreaBatchAddActivity.class);
    }

    /**
     * 同步到口碑
     */
    private void syncTitle() {
        // Posts the shop id read from SpUtil together with an empty second argument; the reply is
        // a JSON string.
        addSubscription(ApiManager.getKoubeiUploadInstance().uploadBatchTables(
                SpUtil.getInt("shopperId"), ""), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                try {
                    JSONObject object = new JSONObject(obj);
                    // optBoolean gives false when "success" is missing, so such a reply opens the
                    // failure dialog with the optString value of "msg".
                    boolean aBoolean = object.optBoolean("success");
                    String msg = object.optString("msg");
                    if (aBoolean) {
                        ToastUtil.showShort("同步成功");
                    } else {
                        showFailureDialog(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("同步失败");
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }

            @Override
            protected void onFinish() {
                dialog.dismiss();
            }
        });
    }

    private void showFailureDialog(String msg) {
        // This local dialog shadows the progress-dialog field, so dismiss in the listener closes
        // the failure dialog.
        final ConfirmDialog dialog = ConfirmDialog.newInstance().setTitle("桌台同步执行失败");
        dialog.setContent(msg);
        dialog.setConfirm("再次同步");
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry calls syncTitle directly, without showing the progress dialog again.
                syncTitle();
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "syc");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the bus does not keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning true marks child clicks as handled here; taps are handled through the
        // adapter's setOnItemClick callback.
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true stops the list's own expand and collapse, leaving the animated toggle in
        // setOnGroupClickListener in charge.
        return true;
    }

    public XSearchHelper getSearchHelper() {
        // Created lazily on the first tap of the more icon; it inflates the search bar from the
        // vsSearch stub.
        if (searchHelper == null) {
            searchHelper = new XSearchHelper(vsSearch, "请输入餐区/餐台名称") {
                @Override
                public void search(String text) {
                    searchText = text;
                    // An empty query only shows a toast and does not reload.
                    if (!TextUtils.isEmpty(searchText)) {
                        operation = 5;
                        initializeData(searchText);
                    } else {
                        ToastUtil.showShort("请输入搜索条件");
                    }
                }

                @Override
                public void onFocus(boolean isFocus) {
                    // Hides the bottom buttons while the search box has focus; INVISIBLE keeps
                    // their space in the layout.
                    setBottomBtnVisible(isFocus ? View.INVISIBLE : View.VISIBLE);
                }

                @Override
                public void cancel() {
                    // Clears the filter and reloads the full list with "".
                    super.cancel();
                    searchText = null;
                    operation = 5;
                    initializeData("");
                }
            };
        }
        return searchHelper;
    }

    private void setBottomBtnVisible(int visibility) {
        btnAddArea.setVisibility(visibility);
        btnAddTable.setVisibility(visibility);
        btnSyncKoubei.setVisibility(visibility);
    }

}
