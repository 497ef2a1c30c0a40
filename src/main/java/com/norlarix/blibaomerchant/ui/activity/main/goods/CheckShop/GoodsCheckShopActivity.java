/*
 * Lets a merchant pick sub-shops and put the selected goods on them or take the goods off them. It
 * can also show a read-only list of the shops that goods are already assigned to. initView reads
 * the intent extras and picks the mode. In pick mode it asks GoodsCheckShopPresenter for the shop
 * list, which arrives through setResultData. Row taps and the select-all toggle change selectList,
 * and change() keeps isClicl and the bottom button's colour in step with it. The button builds a
 * request map from selectMap and selectList and passes it to one of two presenter calls. Their
 * callbacks either toast, post an event and finish, or open an error dialog.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.CheckShop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.CheckShopAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsDetailsInfo;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class GoodsCheckShopActivity extends MVPActivity<GoodsCheckShopPresenter> implements GoodsCheckShopContract.IView {
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_right_ll)
    LinearLayout llTitleRight;
    @BindView(R.id.check_shop_rv)
    RecyclerView check_shop_rv;
    @BindView(R.id.allocation_shop_number)
    TextView allocation_shop_number; //已分配店铺数量tv
    @BindView(R.id.bt_allocation_shop)
    Button bt_allocation_shop; //底部分配按钮
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    private CheckShopAdapter checkShopAdapter;
    /**
     * Rows shown by checkShopAdapter, cleared and refilled in place rather than replaced.
     */
    private List<SubShopperListInfo> list = new ArrayList<>();
    private List<SubShopperListInfo> selectList = new ArrayList<>(); //已选择的店铺列表
    /**
     * Mirrors whether selectList is non-empty; only change() writes it, and the allocate click
     * does nothing while it is false.
     */
    private boolean isClicl; //底部按钮是否可被点击
    private MaterialDialog_V2 materialDialog;
    private String type;
    /**
     * Only the values are read, and they are flattened into goods_ids; initView replaces this map
     * with the "selectMap" intent extra.
     */
    private Map<Integer, List<Integer>> selectMap = new HashMap<>();  //选中的菜品id
    private List<GoodsDetailsInfo.RelGoodsShopListBean> storeResList = new ArrayList<>(); //传递过来的已分配店铺（用于显示已分配店铺列表）

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_check_shop);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // "1" and "3" later send is_distribute 1 and "2" and "4" send 0; "1" and "2" go to
        // saveShelvesGoodsShopForBatch, "3" and "4" to saveGoodsToShopForBatch.
        type = getIntent().getStringExtra("type");  //1.单个上架   2.单个下架   3.批量上架   4.批量下架
        selectMap = (Map<Integer, List<Integer>>) getIntent().getSerializableExtra("selectMap");
        // A non-empty list switches the screen into read-only mode; null or empty means pick mode.
        storeResList = (List<GoodsDetailsInfo.RelGoodsShopListBean>) getIntent().getSerializableExtra("StoreRespList");
        checkShopAdapter = new CheckShopAdapter(this, list);
        check_shop_rv.setLayoutManager(new LinearLayoutManager(this));
        check_shop_rv.setAdapter(checkShopAdapter);
        checkShopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //传入了已分配店铺列表时不能选择
                if (storeResList == null || storeResList.size() == 0) {
                    // Tapping a row flips its check flag and adds or removes it from selectList,
                    // so the count below always equals selectList.size().
                    SubShopperListInfo shopperInfo = checkShopAdapter.getAllData().get(position);
                    if (shopperInfo.isCheck()) {
                        shopperInfo.setCheck(false);
                        selectList.remove(shopperInfo);
                    } else {
                        shopperInfo.setCheck(true);
                        selectList.add(shopperInfo);
                    }
                    // Must run after selectList changes so the button colour and isClicl match the
                    // new count.
                    change();
                    checkShopAdapter.notifyItemChanged(position, shopperInfo);
                    allocation_shop_number.setText("已分配" + selectList.size() + "家店铺");
                }
            }
        });
        //有数据时只展示已分配的店铺（不显示分配按钮）
        if (storeResList != null && storeResList.size() > 0) {
            // Read-only mode hides the select-all control and the allocate button, so nothing can
            // be submitted.
            llTitleRight.setVisibility(View.GONE);
            tvTitle.setText("已分配店铺");
            allocation_shop_number.setText("已分配" + storeResList.size() + "家店铺");
            bt_allocation_shop.setVisibility(View.GONE);
            list.clear();
            for (int i = 0; i < storeResList.size(); i++) {
                // Each assigned shop is copied into a SubShopperListInfo with only id, name and
                // isShow "2"; fetched shops get "1" instead.
                SubShopperListInfo subShopperListInfo = new SubShopperListInfo();
                subShopperListInfo.setStore_id(storeResList.get(i).getStore_id());
                subShopperListInfo.setStore_name(storeResList.get(i).getStore_name());
                subShopperListInfo.setIsShow("2");
                list.add(subShopperListInfo);
            }
            checkShopAdapter.notifyDataSetChanged();
        } else {
            allocation_shop_number.setText("已分配0家店铺");
            tvTitle.setText("选择店铺");
            llTitleRight.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_tv.setText("全选");
            // selectList is still empty here, so this greys the button and sets isClicl false.
            change();
            bt_allocation_shop.setVisibility(View.VISIBLE);
            // The result comes back through setResultData.
            presenter.getfindSubShopperList();
        }
    }

    @Override
    protected GoodsCheckShopPresenter createPresenter() {
        return new GoodsCheckShopPresenter(this);
    }

    @OnClick({R.id.line_back, R.id.title_right_ll, R.id.bt_allocation_shop})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.line_back://返回键
                finish();
                break;
            case R.id.bt_allocation_shop://分配至选择的子级店铺
                // isClicl is true only while selectList is non-empty, as set by the last change().
                if (isClicl) {  //按钮没有变灰就可以点击
                    if (selectList != null && selectList.size() > 0) {
                        // For example, type "3" calls putaway_Or_soldOut(1), which sends
                        // is_distribute 1 through saveGoodsToShopForBatch.
                        if (type.equals("1")) {//单个上架
                            putaway_Or_soldOut(1);
                        } else if (type.equals("2")) {//单个下架
                            putaway_Or_soldOut(0);
                        } else if (type.equals("3")) {//批量上架
                            putaway_Or_soldOut(1);
                        } else if (type.equals("4")) {//批量下架
                            putaway_Or_soldOut(0);
                        }
                    } else {
                        ToastUtil.showShort("请先选择店铺～");
                    }
                }
                break;
            case R.id.title_right_ll: //全选
                // The label text is the toggle state: "全选" selects every row, and any other text
                // clears them all.
                if (title_right_tv.getText().toString().equals("全选")) {
                    // Clearing first keeps rows already picked one by one from being added twice
                    // by addAll.
                    selectList.clear();
                    title_right_tv.setText("取消");
                    for (SubShopperListInfo subShopperListInfo : list) {
                        subShopperListInfo.setCheck(true);
                    }
                    selectList.addAll(list);
                } else { //取消
                    title_right_tv.setText("全选");
                    for (SubShopperListInfo subShopperListInfo : list) {
                        subShopperListInfo.setCheck(false);
                    }
                    selectList.clear();
                }
                change();
                allocation_shop_number.setText("已分配" + selectList.size() + "家店铺");
                checkShopAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The int parameter shadows the String field, so the route below is chosen with this.type
     * while the parameter only becomes is_distribute.
     */
    private void putaway_Or_soldOut(int type) {
        List<Integer> storeIds = new ArrayList<>();
        List<Integer> goods_ids = new ArrayList<>();
        // Goods ids from every map entry are merged, e.g. values [11, 12] and [13] give [11, 12,
        // 13] in HashMap iteration order.
        for (List<Integer> values : selectMap.values()) {
            goods_ids.addAll(values);
        }
        for (SubShopperListInfo subShopperListInfo : selectList) {
            // Store ids are sent as Integer values.
            storeIds.add(Integer.valueOf(subShopperListInfo.getStore_id()));
        }
        final Map<String, Object> map = new HashMap<>();
        map.put("goods_ids", goods_ids);
        map.put("store_ids", storeIds);
        map.put("is_distribute", type);//0 下架 1上架
        map.put("shopper_id", SpUtil.getInt("shopperPId"));
        // Types "1"/"2" go to the single-item shelving call and "3"/"4" to the batch call.
        if (this.type.equals("1") || this.type.equals("2")) {
            presenter.saveShelvesGoodsShopForBatch(map, this.type);
        } else {
            presenter.saveGoodsToShopForBatch(map, this.type);
        }
    }

    @Override
    public void showLoading() {
        // dialog is inherited from MVPActivity; the null check covers a screen without one, and
        // the isShowing check avoids showing it twice.
        if (dialog != null) {
            if (!dialog.isShowing())
                dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String text) {
        ToastUtil.showShort(text);
    }

    @Override
    public void setResultData(List<SubShopperListInfo> list) {
        // Rows are cleared even for a null or empty result, in which case no notify follows.
        this.list.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Marks fetched rows with isShow "1", unlike the "2" used for read-only rows.
                list.get(i).setIsShow("1");
            }
            this.list.addAll(list);
            checkShopAdapter.notifyDataSetChanged();
        }
    }

    private void change() {
        // An empty selection sets the area_seat_bg colour and blocks submission through isClicl;
        // the button itself stays enabled.
        if (selectList.size() <= 0) {
            isClicl = false;
            bt_allocation_shop.setBackgroundColor(getResources().getColor(R.color.area_seat_bg));
        } else {
            isClicl = true;
            bt_allocation_shop.setBackgroundColor(getResources().getColor(R.color.staff_names));
        }
    }

    @Override
    public void saveShelvesGoodsShopForBatchCallBack() {
        ToastUtil.showShort("分配成功～");
        // Posts BooleanEvent(true) under the "allotSucceed" tag to any subscriber before closing
        // the screen.
        EventBus.getDefault().post(new BooleanEvent(true), "allotSucceed");
        finish();
    }

    @Override
    public void saveGoodsToShopForBatchCallBack() {
        ToastUtil.showShort("分配成功～");
        EventBus.getDefault().post(new BooleanEvent(true), "allotSucceed");
        finish();
    }

    //分配失败（显示异常）
    @Override
    public void beDefeated(String info) {
        //打开dialog提示用户分配状态
        synchronized (MaterialDialog_V2.class) {
            // MaterialDialog_V2 comes from getInstance; the negative button only dismisses it, and
            // info is the text chosen by the presenter.
            materialDialog = MaterialDialog_V2.getInstance(this);
            materialDialog.create(26).setTitle("提示").setMessage(info);
            materialDialog.setNegativeButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call at the start of initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
