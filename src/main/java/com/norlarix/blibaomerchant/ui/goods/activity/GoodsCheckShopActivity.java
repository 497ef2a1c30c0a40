/*
 * Lets the user pick stores for a batch goods action, whose kind comes from the intent "type" (1
 * put on shelf, 2 take off shelf, 3 assign, 4 cancel assignment), applied to the goods IDs from
 * "goods_ids". The presenter loads the store list, optionally filtered by a name search, and
 * findSubShopperListCallBack hands it to both the shopList field and the adapter. Item taps and
 * the title-bar button toggle selection. Confirming builds a request map, shows a type-specific
 * confirm dialog and, on accept, sends the map to one of two presenter batch calls. A success
 * callback toasts and closes the screen; a failure shows a message dialog chosen by type.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.ui.goods.adapter.ShopAdapter;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.ShopContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.ShopPresenter;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ShowMsgDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.KeyboardTool;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsCheckShopActivity extends MVPActivity<ShopPresenter> implements ShopContract.View {

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.confirm_tv)
    Button confirmBtn;

    @BindView(R.id.search_attr_ed)
    EditText searchAttrEd;

    @BindView(R.id.iv_clear_con)
    ImageView clearCone;

    private ShopAdapter adapter;

    /**
     * Same list the adapter displays once findSubShopperListCallBack has run; item taps index into
     * it by position.
     */
    private List<SubShopperListInfo> shopList;

    /**
     * IDs of the goods the action applies to, read from the intent and sent unchanged as
     * "goods_ids".
     */
    private List<Integer> goodsIds;

    //1上架 ，2 下架 ，3 分配 ，4 取消分配
    private  int type;
    //搜索
    private  String etSearch;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_check_shop2);
    }

    @Override
    protected void initView() {
        // The right-hand title-bar text doubles as the select-all state: onClick reads it back,
        // and "全选" means the next tap selects everything.
        titleBar.tvRight.setOnClickListener(this::onClick);
        //刷新列表，默认参数为空
        presenter.findSubShopperList("");

        goodsIds = getIntent().getIntegerArrayListExtra("goods_ids");
        // A missing "type" falls back to 1, the shelf action; any value outside 1 to 3 gets the
        // cancel-assignment title.
        type = getIntent().getIntExtra("type",1);
        searchAttrEd.setHint("请输入店铺名称 ");

        switch (type){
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

        // shopList may still be unset here; the data arrives later through setmObjects in
        // findSubShopperListCallBack.
        adapter = new ShopAdapter(this,shopList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggles the tapped store in place; because the adapter and shopList hold the
                // same list, the payload refresh redraws the new check state.
                SubShopperListInfo info = shopList.get(position);
                info.setCheck(!info.isCheck());
                adapter.notifyItemChanged(position,info);
                // Keeps the title-bar label in step with the selection, so the next tap on it
                // flips the other way; e.g. checking the last unchecked store makes it read
                // "取消全选".
                if (adapter.isAllSelect()){
                    titleBar.tvRight.setText("取消全选");
                }else {
                    titleBar.tvRight.setText("全选");
                }
            }
        });
        recyclerView.setAdapter(adapter);
        searchAttrEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the platform's search editor action; other actions return false and get
                // default handling.
                if (actionId == 3) {
                    // Blank input sends no request and only prompts for a store name; the search
                    // action is consumed either way.
                    if (!TextUtils.isEmpty(searchAttrEd.getText().toString())) {
                        etSearch = searchAttrEd.getText().toString();
                        presenter.findSubShopperList(etSearch);
                        clearCone.setVisibility(View.VISIBLE);

                        KeyboardTool.hideSoftInput(GoodsCheckShopActivity.this, searchAttrEd);
                    } else {
                        clearCone.setVisibility(View.INVISIBLE);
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
    public void findSubShopperListCallBack(List<SubShopperListInfo> shopList) {
        // The new list replaces the previous one, whether it came from the initial empty query, a
        // search or a clear.
        this.shopList = shopList;
        //更新数据
        adapter.setmObjects(this.shopList);

    }
    @Override
    public void saveShelvesGoodsShopForBatchCallBack() {
        //上架成功
        if (type==1){
            // Only type 1 counts as shelving here; any other type reaching this callback reports
            // take-off success.
            ToastUtil.showShort("上架成功");
        }else {
            ToastUtil.showShort("下架成功");
        }

        finish();
    }

    @Override
    public void saveGoodsToShopForBatchCallBack() {
        // Same split for the assignment call: type 3 reports assignment, anything else
        // cancellation.
        if (type==3){
            ToastUtil.showShort("分配店铺成功");
        }else{
            ToastUtil.showShort("取消分配店铺成功");
        }
        finish();
    }

    @Override
    public void onFailure(String message) {
        // The dialog text depends on the action type and not only on message; see showMsgDialog.
        showMsgDialog(message, type);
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
    @OnClick({R.id.confirm_tv,R.id.cancel_attr_tv,R.id.iv_clear_con})
    public void onClick(View view){
        switch (view.getId()){
            // Reached through the listener set in initView, not through the @OnClick list.
            case R.id.tv_title_bar_right: //全选或者取消全选
                if (titleBar.tvRight.getText().toString().equals("全选")){
                    titleBar.tvRight.setText("取消全选");
                    adapter.selectAll();
                }else{
                    titleBar.tvRight.setText("全选");
                    adapter.unSelectAll();
                }

                break;
            case R.id.confirm_tv: //确认
                // Request body: the goods IDs, the selected store IDs from the adapter, and
                // is_distribute, which is 1 for shelving or assigning and 0 for the reverse
                // actions; e.g. type 2 sends is_distribute 0 and later goes to
                // saveShelvesGoodsShopForBatch.
                Map<String, Object> map = new HashMap<>();
                map.put("goods_ids", goodsIds);
                map.put("store_ids", adapter.getSelectIds());
                //如果是上架或者是分配，参数传1， 下架和取消分配 传0
                if (type==1||type==3){
                    map.put("is_distribute", 1);
                }else{
                    map.put("is_distribute", 0);
                }
                // Nothing is sent yet; the request only goes out if the user accepts the confirm
                // dialog.
                showConfirmDialog(map, type);

                break;
            // Cancel and the clear icon both empty the search box and reload the unfiltered list
            // with an empty query.
            case R.id.cancel_attr_tv: //搜素取消
            case R.id.iv_clear_con:
                clearCone.setVisibility(View.INVISIBLE);
                searchAttrEd.setText("");
                presenter.findSubShopperList("");
                break;
        }
    }
    /**
     * For types 1 and 3 the message is replaced by fixed text about store-created goods; types 2
     * and 4 show message as is, and any other type shows the dialog with neither title nor content
     * set.
     */
    private void showMsgDialog(String message,int dialogType) {
        ShowMsgDialog dialog = ShowMsgDialog.newInstance();
        if (dialogType==1){
            dialog.setTitle("商品为店铺自建，无法上架其他店铺");
            dialog.setContent("如需分配请先将商品转为集团商品");
        }else if(dialogType==2){
            dialog.setContent(message);
        }else if(dialogType==3){
            dialog.setTitle("商品为店铺自建，无法分配给其他店铺");
            dialog.setContent("如需上架请先将商品转为集团商品");
        }else if(dialogType==4){
            dialog.setContent(message);
        }
        dialog.show(getSupportFragmentManager(), "showMsg");
    }

    /**
     * Takes the map built in onClick; type picks the wording and, in the listener, which presenter
     * call receives the map.
     */
    private void showConfirmDialog(Map<String, Object> map,int type) {
        ConfirmDialog change_dialog = ConfirmDialog.newInstance();
        switch (type){
            case 1:
                change_dialog.setTitle("确定上架商品到所选择的店铺吗？");
                change_dialog.setContent("上架成功后商品分类也将上架");
                change_dialog.setConfirm("上架");
                break;
            case 2:
                change_dialog.setTitle("确定对所选择的店铺进行商品下架吗？");
                change_dialog.setContent("下架成功后,包含商品的套餐也同时下架");
                change_dialog.setConfirm("下架");
                break;
            case 3:
                change_dialog.setTitle("确定分配商品到所选择店铺吗?");
                change_dialog.setContent("分配成功后，商品分类也将可用（可用表示只在内部可见，不是在上架售卖状态)");
                change_dialog.setConfirm("分配店铺");
                break;
            // Only a title is set for cancelling assignment; content and confirm text stay at
            // ConfirmDialog's own defaults.
            case 4:
                change_dialog.setTitle("取消商品分配,包含商品的套餐也将取消分配，选择商品店铺较多时，可能需要等待2~3分钟\n确定取消分配？");
                break;
        }
        change_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 1 and 2 go to the shelf call, types 3 and 4 (and anything else) to the
                // assignment call; the dialog is dismissed right after the call is started.
                if (type==1||type==2) {
                    presenter.saveShelvesGoodsShopForBatch(map);
                }else{
                    presenter.saveGoodsToShopForBatch(map);
                }
                change_dialog.dismiss();
            }
        });
        change_dialog.show(getSupportFragmentManager(), "confirm");

    }
}
