/*
 * Lets the user pick shops for a batch operation on property values chosen earlier; the "type"
 * intent extra selects the operation. ShopPresenter loads the shop list with an empty keyword at
 * start and on cancel, or with the typed name on search. Rows are checked one by one or through a
 * select-all switch in the title bar. On confirm the chosen values and shop ids are sent, and the
 * presenter's callbacks show a result toast and close the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.entity.UpDownAttrInfo;
import com.norlarix.blibaomerchant.ui.goods.adapter.ShopAdapter;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.ShopContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.ShopPresenter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.KeyboardTool;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 属性分配门店 （全点 分配点）
 */
public class AttrsCheckShopActivity extends MVPActivity<ShopPresenter> implements ShopContract.View {

    @BindView(R.id.confirm_tv)
    Button confirmBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_attr_ed)
    EditText searchAttrEd;
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    private ShopAdapter adapter;
    private List<SubShopperListInfo> shopList;// data 在 ShopAdapter 里
    private List<UpDownAttrInfo> attrsBeans;//选中属性值
    private String keyword;
    /**
     * Read from the intent, default 1. Types 1 and 2 are the shelf operations, 3 is assign, and
     * any other value gets the cancel-assignment title and toast.
     */
    private int type;//1 - 上架 2- 下架

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_check_shop2);
    }

    @Override
    protected void initView() {
        // The title bar's right text is routed into onClick, where its branch toggles select-all.
        titleBar.tvRight.setOnClickListener(this::onClick);

        presenter.findSubShopperList("");
        // Values chosen on the previous screen, passed as "attrs_bean" and sent unchanged as
        // prop_shops on confirm.
        attrsBeans = (List<UpDownAttrInfo>) getIntent().getSerializableExtra("attrs_bean");
        type = getIntent().getIntExtra("type", 1);
        searchAttrEd.setHint("请输入店铺名称 ");
        switch (type) {
            case 1:
                titleBar.tvTitle.setText("选择上架店铺");
                break;
            case 2:
                titleBar.tvTitle.setText("选择下架店铺");
                break;
            case 3:
                titleBar.tvTitle.setText("选择分配店铺");
                break;
            default:
                titleBar.tvTitle.setText("选择取消分配店铺");
                break;
        }
        // shopList is still unset at this point; the rows arrive later through
        // findSubShopperListCallBack.
        adapter = new ShopAdapter(this, shopList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Flips the row's check flag and redraws only that row. It then recomputes the
                // right label, which reads "取消全选" once every shop is checked and "全选" otherwise.
                SubShopperListInfo tempData = shopList.get(position);
                tempData.setCheck(!tempData.isCheck());
                adapter.notifyItemChanged(position, tempData);
                // 刷选是否为全选
                titleBar.tvRight.setText(adapter.isAllSelect() ? "取消全选" : "全选");
            }
        });
        recyclerView.setAdapter(adapter);
        searchAttrEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed (returns true); other actions return
                // false and keep their default handling. Empty input shows a prompt toast and does
                // not reload.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    if (!TextUtils.isEmpty(searchAttrEd.getText().toString())) {
                        keyword = searchAttrEd.getText().toString();
                        presenter.findSubShopperList(keyword);
                        KeyboardTool.hideSoftInput(AttrsCheckShopActivity.this, searchAttrEd);
                    } else {
                        ToastUtil.showShort("请输入店铺名称");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    public void findSubShopperListCallBack(List<SubShopperListInfo> shops) {
        // The field keeps the same list that is handed to the adapter, because item clicks look
        // rows up in shopList by adapter position.
        this.shopList = shops;
        adapter.setmObjects(shopList);
    }

    @Override
    public void saveShelvesGoodsShopForBatchCallBack() {
        // Type 1 reports a successful on-shelf; any other type reports off-shelf.
        if (type == 1) {
            ToastUtil.showShort("上架成功");
        } else {
            ToastUtil.showShort("下架成功");
        }
        finish();
    }

    @Override
    public void saveGoodsToShopForBatchCallBack() {
        // Type 3 reports a successful assignment; any other type reports a cancelled assignment.
        if (type == 3) {
            ToastUtil.showShort("分配店铺成功");
        } else {
            ToastUtil.showShort("取消分配店铺成功");
        }
        finish();
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtil.showShort(errorMsg);
        hideLoading();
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

    @OnClick({R.id.cancel_attr_tv, R.id.confirm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_attr_tv:
                //清空数据
                searchAttrEd.setText("");
                presenter.findSubShopperList("");
                break;
            case R.id.confirm_tv:
                // For example, type 2 sends operate_type 2 with the adapter's checked shop ids;
                // the shelf batch request is made only for types 1 and 2.
                Map<String, Object> params = new HashMap<>();
                params.put("prop_shops", attrsBeans);
                params.put("store_ids", adapter.getSelectIds());
                if (type == 1) {
                    params.put("operate_type", 1);
                } else {
                    params.put("operate_type", 2);
                }
                if (type == 1 || type == 2) {
                    presenter.saveOrUpdateProUpperLowerShelvesForBatch(params);
                }
                break;
            case R.id.tv_title_bar_right://全选取消全选
                // The branch is chosen by the current label text, so the label must match the
                // selection state; the item-click path keeps it updated.
                if (titleBar.tvRight.getText().toString().equals("全选")) {
                    titleBar.tvRight.setText("取消全选");
                    adapter.selectAll();
                } else {
                    titleBar.tvRight.setText("全选");
                    adapter.unSelectAll();
                }
                break;
        }
    }
}
