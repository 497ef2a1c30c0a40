/*
 * Copies chosen attributes of goods, passed in through the intent, to a chosen set of sub-stores
 * in two steps on one screen. In step one the user ticks attributes (goods name, price, sort
 * code); the confirm button, while it reads 下一步, requires at least one ticked attribute and then
 * swaps the attribute list for the store list. In step two the store list, loaded through
 * ShopPresenter, can be filtered by name, and 确定 opens a confirmation dialog that sends size_list
 * and store_ids through presenter.useGoodsToStore. The presenter answers through the
 * ShopContract.View callbacks. The button's text is the only record of which step is active.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.ui.goods.adapter.AttrToStoreAdapter;
import com.norlarix.blibaomerchant.ui.goods.adapter.ShopAdapter2;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.ShopContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.ShopPresenter;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.utils.KeyboardTool;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsUseToStoreActivity extends MVPActivity<ShopPresenter> implements ShopContract.View {
    @BindView(R.id.rv_attr_to_store)
    RecyclerView rvAttrToStore;
    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.search_attr_ed)
    EditText searchAttrEd;
    @BindView(R.id.iv_clear_con)
    ImageView clearCone;
    @BindView(R.id.ll_step_02)
    LinearLayout llStep02;
    @BindView(R.id.confirm_tv)
    Button confirmBtn;
    @BindView(R.id.view_line_02)
    View viewLine02;
    @BindView(R.id.tv_step_02)
    TextView tvStep02;
    @BindView(R.id.tv_use_to_store)
    TextView tvUseToStore;
    @BindView(R.id.check_box_all)
    CheckBox checkBoxAll;

    private AttrToStoreAdapter attrToStoreAdapter;
    private ShopAdapter2 adapter;
    /**
     * Last non-empty text submitted through the keyboard's search action.
     */
    private String etSearch;
    /**
     * Attribute rows shown in step one; the codes 0, 1 and 2 given to them in initView are what
     * createParams matches on.
     */
    private List<AttrToStoreAdapter.AttrBean> attrBeans = new ArrayList<>();
    /**
     * Goods handed in as the serializable extra "listBean"; createParams iterates it directly, so
     * the starting intent has to carry it.
     */
    private List<GoodsBeanNew.PageStoreGoodsBean.ListBean> selectList;
    /**
     * Full, unfiltered store list from the presenter; null until findSubShopperListCallBack runs,
     * and searchByShopName treats null as empty when filtering.
     */
    private List<SubShopperListInfo> shopList;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_use_goods_store);
    }

    @Override
    protected void initView() {

        searchAttrEd.setHint("请输入店铺名称");
        attrToStoreAdapter = new AttrToStoreAdapter(this, attrBeans);
        // Code 0 adds goods name, 1 adds price and 2 adds sort code to each request entry in
        // createParams.
        attrBeans.add(attrToStoreAdapter.getAttrBean("商品名称", 0));
        attrBeans.add(attrToStoreAdapter.getAttrBean("商品价格", 1));
        attrBeans.add(attrToStoreAdapter.getAttrBean("商品排序码", 2));
        rvAttrToStore.setLayoutManager(new LinearLayoutManager(this));
        rvAttrToStore.setAdapter(attrToStoreAdapter);

        // Unchecked cast; the extra has to be a list of ListBean or iteration in createParams
        // fails with ClassCastException.
        selectList = (List<GoodsBeanNew.PageStoreGoodsBean.ListBean>) getIntent().getSerializableExtra("listBean");

        attrToStoreAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                AttrToStoreAdapter.AttrBean attrBean = attrBeans.get(position);
                // Toggles the tick and redraws only that row, passing the bean as the change
                // payload.
                attrBean.setChecked(!attrBean.isChecked());
                attrToStoreAdapter.notifyItemChanged(position, attrBean);
            }
        });

        // shopList is still null here; rows arrive later through setmObjects in
        // findSubShopperListCallBack once the presenter answers the request below.
        adapter = new ShopAdapter2(this, shopList);
        presenter.findSubShopperList("");

        rvStores.setLayoutManager(new LinearLayoutManager(this));
        rvStores.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes the adapter's current rows, which may be a filtered subset;
                // those rows are the same objects as in shopList, so the toggle is kept when the
                // full list is restored.
                SubShopperListInfo subShopperListInfo = adapter.getAllData().get(position);
                subShopperListInfo.setCheck(!subShopperListInfo.isCheck());
                adapter.notifyItemChanged(position, subShopperListInfo);

                // setChecked fires the select-all listener only when the box's state changes;
                // unchecking it here when one row is deselected leaves other selections alone,
                // because that listener's unSelectAll only runs when all rows are still selected.
                if (adapter.isAllSelect()) {
                    checkBoxAll.setChecked(true);
                } else {
                    checkBoxAll.setChecked(false);
                }

            }
        });

        searchAttrEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); any other action returns
                // false and falls through to the default handling.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchAttrEd.getText().toString())) {
                        etSearch = searchAttrEd.getText().toString();
                        searchByShopName(etSearch);
                        clearCone.setVisibility(View.VISIBLE);
                        KeyboardTool.hideSoftInput(GoodsUseToStoreActivity.this, searchAttrEd);
                    } else {
                        clearCone.setVisibility(View.INVISIBLE);
                        ToastUtil.showShort("请输入店铺名称");
                    }
                    flag = true;
                }
                return flag;
            }
        });

        clearCone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the full list through searchByShopName(""), which also re-syncs the
                // select-all box.
                searchByShopName("");
                searchAttrEd.setText("");
                clearCone.setVisibility(View.INVISIBLE);
            }
        });

        checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.selectAll();
                } else if (!isChecked && adapter.isAllSelect()) {
                    adapter.unSelectAll();
                }
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button's label decides the step: 下一步 means step one, any other text means
                // step two.
                if ("下一步".equals(confirmBtn.getText().toString())) {
                    if (attrIsChecked()) {
                        rvAttrToStore.setVisibility(View.GONE);
                        llStep02.setVisibility(View.VISIBLE);
                        // Restyles the step indicator so step two shows as active.
                        viewLine02.setBackgroundResource(R.color.white);
                        tvStep02.setBackgroundResource(R.drawable.circle_point);
                        tvUseToStore.setTextColor(getResources().getColor(R.color.white));
                        confirmBtn.setText("确定");
                    } else {
                        ToastUtil.showShort("请先选择商品属性");
                    }
                } else {
                    if (adapter.getSelect().size() > 0) {
                        final ConfirmDialog sureDialog = ConfirmDialog.newInstance();
                        sureDialog.setTitle("确定应用到所选店铺吗？");
                        // Names the ticked attributes joined by 、, e.g. name and price ticked give
                        // 商品名称、商品价格.
                        sureDialog.setContent("确定后，所选商品将同步\"" + getAttrChecked() + "\"到所选店铺");
                        sureDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                HashMap<String, Object> params = new HashMap<>();
                                params.put("size_list", createParams());
                                params.put("store_ids", adapter.getSelectIds());
                                // The outcome arrives in useGoodsToStoreCallBack; the dialog is
                                // dismissed once the request is sent.
                                presenter.useGoodsToStore(params);
                                sureDialog.dismiss();
                            }
                        });
                        sureDialog.show(getSupportFragmentManager(), "confirm");
                    } else {
                        ToastUtil.showShort("请选择店铺");
                    }
                }
            }
        });
    }

    /**
     * Non-empty text keeps the stores whose name contains it (String.contains, case-sensitive),
     * skipping stores with a null name; empty text shows the full list again. The filtered list
     * holds the same objects as shopList, so ticks made while filtered persist.
     */
    private void searchByShopName(String storeName) {
        List<SubShopperListInfo> tempList = new ArrayList<>();
        if (!"".equals(storeName)) {
            for (SubShopperListInfo subShopperListInfo : shopList != null ? shopList : new ArrayList<SubShopperListInfo>()) {
                if (subShopperListInfo.getStore_name() != null) {
                    if (subShopperListInfo.getStore_name().contains(storeName)) {
                        tempList.add(subShopperListInfo);
                    }
                }
            }
            adapter.setmObjects(tempList);
        } else {
            adapter.setmObjects(shopList);

            // The select-all box is re-synced only when the full list returns; while filtered it
            // keeps its previous state.
            if (adapter.isAllSelect()) {
                checkBoxAll.setChecked(true);
            } else {
                checkBoxAll.setChecked(false);
            }
        }
    }

    /**
     * Builds one entry per size of each selected goods: 2 goods with 3 and 1 sizes give 4 entries.
     * goods_id and size_id are set on every entry; name, price and sort code only when their
     * attribute is ticked, otherwise they stay null. Name and sort code come from the goods, price
     * from the size.
     */
    private List<ParamSizeBean> createParams() {

        List<ParamSizeBean> paramSizeBeans = new ArrayList<>();
        for (GoodsBeanNew.PageStoreGoodsBean.ListBean listBean : selectList) {

            for (GoodsBeanNew.PageStoreGoodsBean.ListBean.SizeListBean sizeListBean : listBean.getSize_list()) {

                ParamSizeBean paramSizeBean = new ParamSizeBean();

                // Appending "" turns the id into its string form, as the entry holds it as a
                // String.
                paramSizeBean.setGoods_id(listBean.getGoods_id() + "");
                for (AttrToStoreAdapter.AttrBean attrBean : attrBeans) {
                    if (attrBean.isChecked() && attrBean.getCode() == 0) {
                        paramSizeBean.setGoods_name(listBean.getName());
                    }
                    if (attrBean.isChecked() && attrBean.getCode() == 1) {
                        paramSizeBean.setPrice(sizeListBean.getPrice());
                    }
                    if (attrBean.isChecked() && attrBean.getCode() == 2) {
                        paramSizeBean.setSort_code(listBean.getSort_code() + "");
                    }
                }
                paramSizeBean.setSize_id(sizeListBean.getId() + "");
                paramSizeBeans.add(paramSizeBean);
            }
        }
        return paramSizeBeans;
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }

    /**
     * True as soon as any attribute is ticked; gates the move to step two.
     */
    private boolean attrIsChecked() {
        for (AttrToStoreAdapter.AttrBean attrBean : attrBeans) {
            if (attrBean.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends each ticked name followed by 、 and then cuts the last character. With nothing
     * ticked, substring(0, -1) throws, so callers need at least one ticked attribute, which step
     * one enforces.
     */
    private String getAttrChecked() {
        String str = "";
        for (AttrToStoreAdapter.AttrBean attrBean : attrBeans) {
            if (attrBean.isChecked()) {
                str += attrBean.getName() + "、";
            }
        }
        str = str.substring(0, str.length() - 1);
        return str;
    }

    @Override
    public void useGoodsToStoreCallBack() {
        ToastUtil.showShort("商品应用到店成功");
        finish();
    }

    @Override
    public void findSubShopperListCallBack(List<SubShopperListInfo> subShopperList) {
        this.shopList = subShopperList;
        adapter.setmObjects(this.shopList);
    }

    /**
     * One item of the size_list request value; a null field means its attribute was not ticked.
     */
    class ParamSizeBean {
        private String size_id;
        private String goods_id;
        private String goods_name;
        private Double price;
        private String sort_code;

        public String getSize_id() {
            return size_id;
        }

        public void setSize_id(String size_id) {
            this.size_id = size_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getSort_code() {
            return sort_code;
        }

        public void setSort_code(String sort_code) {
            this.sort_code = sort_code;
        }
    }
}
