/*
 * Lets the user search goods by keyword and act on a chosen result. Pressing the keyboard search
 * action asks GoodsSearchPresenter for results. setResultData then flattens the returned groups
 * into the list field as title rows followed by item rows, which GoodsSearchAdapter draws. Tapping
 * an item row stores its position and asks the presenter for the shop detail. setJurisdiction
 * later reads the row at that stored position and either posts the item over EventBus and closes
 * (type 1) or opens GoodsAddOrDeleteActivity. The activity stays registered on EventBus from
 * initView until onDestroy, so a "goodsRefresh" event reruns the current search.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.GoodsSearchAdapter;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.GroupGoods;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.ui.activity.main.goods.detail.GoodsAddOrDeleteActivity;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * description: 商品搜索
 */
public class GoodsSearchActivity extends MVPActivity<GoodsSearchPresenter> implements GoodsSearchContract.View {

    /**
     * Read from the "type" extra with default 0; only 1 selects the post-and-close branch in
     * setJurisdiction, and any other value opens the editor.
     */
    private int type;
    private String ClassifyId;
    /**
     * The field starts false, but initView overwrites it with the "isShop" extra, whose default is
     * true; it is forwarded unchanged to GoodsAddOrDeleteActivity.
     */
    private boolean isShop = false;
    /**
     * Index in list of the last tapped item row. It is stored before checkPermissionGoods starts,
     * because setJurisdiction runs only when that reply arrives and needs to know which row was
     * chosen.
     */
    private int position;
    /**
     * Flat rows handed to the adapter. setResultData clears and refills this same object rather
     * than reassigning it, then calls notifyDataSetChanged.
     */
    private List<GroupGoods> list = new ArrayList<>();

    @Override
    protected GoodsSearchPresenter createPresenter() {
        return new GoodsSearchPresenter(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_search);
    }

    @BindView(R.id.ll_search_close)
    LinearLayout llSearchClose;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GoodsSearchAdapter adapter;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the goodsRefresh subscriber runs only
        // while the activity is alive.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type",0);
        ClassifyId = getIntent().getStringExtra("id");
        isShop = getIntent().getBooleanExtra("isShop",true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsSearchAdapter(this,list);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is created because initData attaches the item click listener to
        // it.
        initData();
    }

    private void initData() {
        // dialog is not declared in this class; showLoading and hideLoading check it for null
        // before use.
        dialog = DialogLoadingUtils.createDialogWithText(this,"加载中...");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close button shows only while the box has text. Clearing it through
                // ll_search_close sets empty text, and this watcher then hides the button again.
                if("".equals(s.toString())){
                    llSearchClose.setVisibility(View.GONE);
                }else {
                    llSearchClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is consumed. Empty text starts no search but still
                // returns true, and any other action returns false so default handling applies.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if(!TextUtils.isEmpty(textView.getText().toString())){
                        //获取数据
                        hideKeyboard();
                        presenter.onSearch(textView.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only taps whose view id is ll_goods_item start the permission check.
                if (view.getId() == R.id.ll_goods_item){
                    GoodsSearchActivity.this.position = position;
                    presenter.checkPermissionGoods(2);
                }
            }
        });
    }
    @Subscriber(tag = "goodsRefresh")
    public void goodsRefresh(BooleanEvent event){
        // Uses whatever text is in the box at that moment, even if it is empty.
        presenter.onSearch(etSearch.getText().toString());
    }

    @Override
    public void showLoading() {
        // The isShowing checks make repeated calls harmless; the presenter calls hideLoading both
        // on completion and in onFinish.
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
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void killMyself() {
        closeActivity();
    }

    @Override
    public void setResultData(List<GoodsSearch> listGoodsSearch) {
        try {
            // Example: two groups, the first with three goods and the second with none, give four
            // rows: one type 1 title row and three type 2 rows. The second group is dropped
            // entirely.
            list.clear();
            for (GoodsSearch goodsSearch1 : listGoodsSearch) {
                // A group with a null or empty goodList adds no title row.
                if (goodsSearch1.goodList != null && goodsSearch1.goodList.size()>0){
                    GroupGoods groupGoods = new GroupGoods();
                    groupGoods.type = 1;//标题
                    groupGoods.goodsSearch = goodsSearch1;
                    list.add(groupGoods);
                    for (int i = 0; i < goodsSearch1.goodList.size(); i++) {
                        GroupGoods goodsSearch = new GroupGoods();
                        // Each item row also keeps its parent group, so one row carries both the
                        // good and its group when it is passed to the editor.
                        goodsSearch.goodListBean = goodsSearch1.goodList.get(i);
                        goodsSearch.goodsSearch = goodsSearch1;
                        goodsSearch.type = 2;//内容
                        list.add(goodsSearch);
                    }
                }
            }
            // The toast appears when no group had goods, including an empty response. The adapter
            // is still notified, so earlier rows disappear.
            if (list.size()==0){
                showMessage("您还没有添加此商品~");
            }
            adapter.notifyDataSetChanged();
        }catch (Exception ignored){

        }
    }

    @Override
    public void setJurisdiction(boolean flag) {
        if (type == 1){
            //添加
            String goods = list.get(position).goodListBean.id+"~"+list.get(position).goodListBean.name+"~"+list.get(position).goodListBean.sizes.get(0).getPrice();
            BooleanEvent booleanEvent = new BooleanEvent(true);
            // Subscribers to "closeActivity" receive this first; the chosen item then follows
            // under "goodsItem" with code 6, and this screen closes last.
            EventBus.getDefault().post(booleanEvent,"closeActivity");
            DataEvent event = new DataEvent(6,goods);
            EventBus.getDefault().post(event,"goodsItem");
            closeActivity();
        }else {
            //修改删除
            Intent intent = new Intent(this,GoodsAddOrDeleteActivity.class);
            // addOrUpdate carries the boolean from the shop detail, and type is sent as the string
            // "2". The whole row, its good and the good's category id go along as extras.
            intent.putExtra("addOrUpdate",flag);
            intent.putExtra("isShop",isShop);
            intent.putExtra("type","2");
            intent.putExtra("groupGoods",list.get(position));
            intent.putExtra("goodsInfo",list.get(position).goodListBean);
            intent.putExtra("classId",list.get(position).goodListBean.categoryId);
            openActivityByIntent(intent);
        }
    }


    @OnClick({R.id.ll_cancel, R.id.ll_search_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                closeActivity();
                break;
            case R.id.ll_search_close:
                etSearch.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
