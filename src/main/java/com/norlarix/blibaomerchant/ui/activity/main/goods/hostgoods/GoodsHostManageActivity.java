/*
 * Shows goods categories in one list and the goods of the chosen category in another, with two
 * modes switched by isback. In browse mode, tapping a goods item opens GoodsHostDetailsActivity.
 * The four batch actions switch to selection mode: taps toggle a check, and the chosen ids are
 * collected per category in selectMap. selectMap survives category switches and drives both the
 * count and the shop button. Data arrives through presenter callbacks: findCategoryListCallBack
 * picks the first category and requests its goods, then findPageGoodsListCallBack fills the list
 * and reapplies saved checks. EventBus events, registered in initView and released in onDestroy,
 * trigger reloads and the return to browse mode.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.hostgoods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.CommodityHostAdapter;
import com.norlarix.blibaomerchant.adapter.GoodsHostManageAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.goods.CheckShop.GoodsCheckShopActivity;
import com.norlarix.blibaomerchant.ui.activity.main.goods.goodsaddclass.GoodsAddClassActivity;
import com.norlarix.blibaomerchant.ui.activity.main.goods.goodsdetails.GoodsHostDetailsActivity;
import com.norlarix.blibaomerchant.ui.activity.main.goods.hostsearch.HostSearchActivity;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 商品管理
 */
public class GoodsHostManageActivity extends MVPActivity<GoodsHostManagePresenter> implements LoadingView.OnOperateListener, GoodsHostManagerContract.View {


    @BindView(R.id.refresh)
    ImageView icom;
    @BindView(R.id.title_tv)
    TextView titletv;
    @BindView(R.id.classify_listView)
    RecyclerView classifyListView;
    @BindView(R.id.commodity_listView)
    RecyclerView commodityListView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.btn_add_goods)
    Button btn_add_goods;
    @BindView(R.id.tv_check_state)
    TextView tv_check_state;
    @BindView(R.id.tv_check_goods)
    TextView tv_check_goods;
    @BindView(R.id.ll_check_goods)
    RelativeLayout ll_check_goods;
    @BindView(R.id.btn_operation)
    Button btn_operation;
    @BindView(R.id.bt_check_shop)
    Button bt_check_shop;
    @BindView(R.id.rl_proper_manager_pop)
    LinearLayout rl_proper_manager_pop;
    @BindView(R.id.add_classify)
    TextView addClassify;
    private GoodsHostManageAdapter goodsHostManageAdapter;//分类适配器
    private CommodityHostAdapter commodityHostAdapter;//商品适配器
    private List<GoodsCategoryBean> listBeans = new ArrayList<>();//分类
    /**
     * Goods of the current category. The list is shared with commodityHostAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<GoodsBeanNew.PageStoreGoodsBean.ListBean> goodsListInfos = new ArrayList<>();
    /**
     * Key into selectMap for the goods on show; it is set on a category tap, or to the first
     * category when the categories arrive.
     */
    private int classId;//分类id
    private String className;//分类名
    /**
     * Selected goods ids per category id, e.g. {5=[11,12], 7=[30]} after picking two goods in
     * category 5 and one in 7. Leaving batch mode does not clear it.
     */
    private Map<Integer, List<Integer>> selectMap = new HashMap<>();
    /**
     * true means browse mode (taps open details, back finishes the screen); false means selection
     * mode, entered through one of the four batch actions.
     */
    private boolean isback = true;
    /**
     * Batch action code sent to GoodsCheckShopActivity: "1" put on shelf and assign, "2" take off
     * shelf, "3" assign to store, "4" cancel assignment and take off.
     */
    private String type;
    /**
     * True when at least one id is selected across all categories; bt_check_shop does nothing
     * while it is false.
     */
    private boolean isClicl;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_host_manage);
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; the @Subscriber methods below only receive
        // events between the two.
        EventBus.getDefault().register(this);
        titletv.setText("选择商品");
        icom.setImageResource(R.mipmap.icon_goods_search);
        initData();
    }

    @Override
    protected GoodsHostManagePresenter createPresenter() {
        return new GoodsHostManagePresenter(this);
    }


    /**
     * No goods request is made here; the goods list is requested only from the category tap and
     * the category callback.
     */
    private void initData() {
        loadingView.setOnOperateListener(this);
        loadingView.showLoading(1);
        tv_check_goods.setText("已选" + 0 + "个商品");
        //分类适配器
        goodsHostManageAdapter = new GoodsHostManageAdapter(this, listBeans);
        classifyListView.setLayoutManager(new LinearLayoutManager(this));
        classifyListView.setAdapter(goodsHostManageAdapter);
        goodsHostManageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Changing category keeps selectMap intact; the new goods page rechecks any ids
                // saved under the new classId.
                loadingView.showLoading(1);
                goodsHostManageAdapter.setSelectItem(position);
                goodsHostManageAdapter.notifyDataSetChanged();
                GoodsCategoryBean listBean = listBeans.get(position);
                classId = listBean.getId();
                className = listBeans.get(position).getName();
                presenter.findPageGoodsListForIndex(classId);
            }
        });
        //商品适配器
        commodityHostAdapter = new CommodityHostAdapter(this, goodsListInfos);
        commodityListView.setLayoutManager(new LinearLayoutManager(this));
        commodityListView.setAdapter(commodityHostAdapter);
        commodityHostAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In browse mode the details screen opens with type "2" and the item's goods_id,
                // while btn_add_goods opens it with type "1".
                if (isback) {
                    Intent intent = new Intent(GoodsHostManageActivity.this, GoodsHostDetailsActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", goodsListInfos.get(position).getGoods_id());
                    startActivity(intent);
                } else {
                    // Selection toggles the item's own check flag. The adapter's current selected
                    // ids then replace this category's entry in selectMap.
                    GoodsBeanNew.PageStoreGoodsBean.ListBean listBean = commodityHostAdapter.getAllData().get(position);
                    if (listBean.isCheck()) {
                        listBean.setCheck(false);
                    } else {
                        listBean.setCheck(true);
                    }
                    commodityHostAdapter.notifyItemChanged(position, listBean);
                    selectMap.put(classId, commodityHostAdapter.getSelectIds());
                    updata();
                }

            }
        });
    }

    /**
     * 刷新数量
     */
    private void updata() {
        // Counts by joining every category's list. With {5=[11,12], 7=[30]} the size is 3: isClicl
        // becomes true, the button gets the staff_names color and the label reads 已选3个商品. An id
        // listed under two categories counts twice.
        List<Integer> selectIds = new ArrayList<>();
        for (List<Integer> ids : selectMap.values()) {
            selectIds.addAll(ids);
        }

        if (selectIds.size() <= 0) {
            isClicl = false;
            bt_check_shop.setBackgroundColor(getResources().getColor(R.color.area_seat_bg));
        } else {
            isClicl = true;
            bt_check_shop.setBackgroundColor(getResources().getColor(R.color.staff_names));
        }

        tv_check_goods.setText("已选" + selectIds.size() + "个商品");
    }


    @Override
    public void findCategoryListCallBack(List<GoodsCategoryBean> goodsCategoryBeans) {
        // With a null or empty list, listBeans and the goods list are cleared and no goods request is made.
        loadingView.showLoading(2);
        listBeans.clear();
        // With a non-empty list the first category becomes current, so a category reload always
        // lands on the first category, whatever was selected before.
        if (goodsCategoryBeans != null && goodsCategoryBeans.size() > 0) {
            listBeans.addAll(goodsCategoryBeans);
            classId = listBeans.get(0).getId();
            className = listBeans.get(0).getName();
            goodsHostManageAdapter.notifyDataSetChanged();
            presenter.findPageGoodsListForIndex(listBeans.get(0).getId());
        } else {
            goodsHostManageAdapter.notifyDataSetChanged();
            goodsListInfos.clear();
            commodityHostAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void findPageGoodsListCallBack(GoodsBeanNew goodsBeanNew) {
        // The list is cleared and the select-all label reset before anything else, so a null
        // result leaves an empty list and 本组全选.
        goodsListInfos.clear();
        loadingView.showLoading(2);
        List<Integer> selectList = new ArrayList<>();
        tv_check_state.setText("本组全选");
        if (goodsBeanNew != null) {
            // Saved ids for this category are matched against each item's getId. Saved [11,12] on
            // a page of 11,12,13 checks two items and keeps 本组全选; saved [11,12,13] switches the
            // label to 取消全选. An empty page with a saved entry also shows 取消全选, since 0 equals 0.
            if (selectMap.get(classId) != null) {
                for (GoodsBeanNew.PageStoreGoodsBean.ListBean listBean : goodsBeanNew.getPage_store_goods().getList()) {
                    if (selectMap.get(classId).contains(listBean.getId())) {
                        listBean.setCheck(true);
                        selectList.add(listBean.getId());
                    }
                }
                if (selectList.size() == goodsBeanNew.getPage_store_goods().getList().size()) {
                    tv_check_state.setText("取消全选");
                } else {
                    tv_check_state.setText("本组全选");
                }
            }
            goodsListInfos.addAll(goodsBeanNew.getPage_store_goods().getList());
            // Items get source type "2" in selection mode and "1" in browse mode before the goods
            // list redraws.
            if (!isback) {
                refreshData("2");
            }else{
                refreshData("1");
            }
            goodsHostManageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_operation, R.id.tv_check_state,
            R.id.allocation_tv, R.id.batch_sold_out_tv,
            R.id.batch_putaway_tv, R.id.cancel_allocation_tv, R.id.bt_check_shop,
            R.id.title_right_ll, R.id.rl_proper_manager_pop, R.id.btn_add_goods,
            R.id.btn_operation_two, R.id.line_back, R.id.add_classify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back: //左标题
                // Back finishes the screen only in browse mode. In selection mode it restores the
                // browse layout and source type "1" but keeps selectMap.
                if (isback) {
                    finish();
                } else {
                    isback = true;
                    ll_check_goods.setVisibility(View.GONE);
                    addClassify.setVisibility(View.VISIBLE);
                    btn_add_goods.setVisibility(View.VISIBLE);
                    btn_operation.setVisibility(View.VISIBLE);
                    bt_check_shop.setVisibility(View.GONE);
                    refreshData("1");
                }
                break;
            case R.id.add_classify: //添加分类
                Intent intent = new Intent(GoodsHostManageActivity.this, GoodsAddClassActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.title_right_ll: //搜索
                openActivity(HostSearchActivity.class);
                break;
            case R.id.btn_operation: //批量操作
                rl_proper_manager_pop.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_operation_two: //批量操作
                rl_proper_manager_pop.setVisibility(View.GONE);
                break;
            case R.id.rl_proper_manager_pop:
                rl_proper_manager_pop.setVisibility(View.GONE);
                break;
            case R.id.batch_sold_out_tv: //批量下架
                // Each batch action enters selection mode and records its type code and title,
                // then refresState switches the layout.
                isback = false;
                type = "2";
                titletv.setText("批量下架");
                refresState();
                break;
            case R.id.batch_putaway_tv://批量上架
                isback = false;
                type = "1";
                titletv.setText("批量上架并分配");
                refresState();
                break;
            case R.id.allocation_tv: //分配至店铺
                isback = false;
                type = "3";
                titletv.setText("分配至店铺");
                refresState();
                break;
            case R.id.cancel_allocation_tv://取消分配并下架
                isback = false;
                type = "4";
                titletv.setText("取消分配并下架");
                refresState();
                break;
            case R.id.tv_check_state: //全选
                // The label text is the toggle state, so these strings must match those set in
                // findPageGoodsListCallBack.
                if (tv_check_state.getText().toString().equals("本组全选")) {
                    tv_check_state.setText("取消全选");
                    for (int i = 0; i < goodsListInfos.size(); i++) {
                        goodsListInfos.get(i).setCheck(true);
                        // The entry and the counter are rewritten after each item, so the final
                        // value is what getSelectIds returns once every item is flagged.
                        selectMap.put(classId, commodityHostAdapter.getSelectIds());
                        updata();
                    }
                } else {
                    tv_check_state.setText("本组全选");
                    for (int i = 0; i < goodsListInfos.size(); i++) {
                        goodsListInfos.get(i).setCheck(false);
                        selectMap.put(classId, commodityHostAdapter.getSelectIds());
                        updata();
                    }
                }
                // The flags were set directly on the shared list, so a full redraw is needed.
                commodityHostAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_check_shop: //前往查看店铺
                // isClicl reflects the last updata call. The ids are summed again, so a present
                // but empty entry such as {5=[]} shows the toast instead of opening the next
                // screen.
                if (isClicl) {
                    if (selectMap.keySet().size() > 0) {
                        List<Integer> selectIds = new ArrayList<>();
                        for (List<Integer> ids : selectMap.values()) {
                            selectIds.addAll(ids);
                        }
                        if (selectIds.size() > 0) {
                            Intent checkShop = new Intent(this, GoodsCheckShopActivity.class);
                            Bundle bundle = new Bundle();
                            // selectMap is passed whole, keyed by category, as a Serializable
                            // HashMap, together with the batch type.
                            bundle.putSerializable("selectMap", (Serializable) selectMap);
                            checkShop.putExtras(bundle);
                            checkShop.putExtra("type", type);
                            startActivity(checkShop);
                        } else {
                            ToastUtil.showShort("您还没有选择商品～");
                        }
                    } else {
                        ToastUtil.showShort("您还没有选择商品～");
                    }
                }

                break;
            case R.id.btn_add_goods:
                Intent add = new Intent(this, GoodsHostDetailsActivity.class);
                add.putExtra("type", "1");
                startActivity(add);
                break;
        }
    }

    /**
     * 刷新状态
     */
    private void refresState() {
        // Hides the action popup, shows the selection bar and shop button, hides the add and
        // operation buttons, then refreshes the count and marks items with source type "2".
        rl_proper_manager_pop.setVisibility(View.GONE);
        ll_check_goods.setVisibility(View.VISIBLE);
        addClassify.setVisibility(View.GONE);
        btn_add_goods.setVisibility(View.GONE);
        btn_operation.setVisibility(View.GONE);
        bt_check_shop.setVisibility(View.VISIBLE);
        updata();
        refreshData("2");
    }

    private void refreshData(String type) {
        // Only items already loaded are stamped; later pages get their type in
        // findPageGoodsListCallBack.
        for (int i=0;i<goodsListInfos.size();i++){
            goodsListInfos.get(i).setSourceType(type);
        }
        commodityHostAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
        // Every message also moves the loading view to state 3, whichever request produced it.
        loadingView.showLoading(3);
    }

    @Override
    public void reload() {
        loadingView.showLoading(1);
        presenter.reLoad();
    }

    @Subscriber(tag = "allotSucceed")
    public void allotSucceed(BooleanEvent event) { //分配成功
        // Requests the current category's goods and returns to browse mode. isback is set to true
        // right after the request is issued, so a later callback stamps items with type "1".
        // selectMap is left as it was.
        presenter.findPageGoodsListForIndex(classId);
        isback = true;
        ll_check_goods.setVisibility(View.GONE);
        addClassify.setVisibility(View.VISIBLE);
        btn_add_goods.setVisibility(View.VISIBLE);
        btn_operation.setVisibility(View.VISIBLE);
        bt_check_shop.setVisibility(View.GONE);
    }

    @Subscriber(tag = "refreshGoodsData")
    public void refreshGoodsData(BooleanEvent event) { //刷新数据
        // Reloads only the current category's goods; mode and selections are untouched.
        presenter.findPageGoodsListForIndex(classId);
    }

    @Subscriber(tag = "refreshShopClass")
    public void classRefresh(BooleanEvent event) { //刷新分组
        // Reloading categories makes findCategoryListCallBack reset classId to the first category.
        loadingView.showLoading(1);
        presenter.findCategoryList();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops tagged events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
