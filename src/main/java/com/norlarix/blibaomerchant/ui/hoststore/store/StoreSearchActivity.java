/*
 * Searches the sub-stores under the current parent shopper and lists them. Pressing the keyboard's
 * search action builds a request map and passes it to StoreManagePresenter, which calls back
 * setSubShopperList. That method refills mList, the same list instance the adapter was built on,
 * so notifyDataSetChanged shows the new rows. The last search text is kept in condition so an
 * updateStoreInfo event can repeat the same query. The EventBus registration in initView is paired
 * with unregistration in onDestroy, and tapping a row opens StoreInfoActivity for that store.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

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
import com.norlarix.blibaomerchant.adapter.StoreManageAdapter;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.HostStoreInfo;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.StoreManageContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter.StoreManagePresenter;
import com.norlarix.blibaomerchant.ui.view.DividerDecoration;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StatusBarUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StoreSearchActivity extends MVPActivity<StoreManagePresenter> implements StoreManageContract.View {
    @BindView(R.id.status_bar_fix)
    View statusView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search_close)
    LinearLayout llSearchClose;

    /**
     * Trimmed text of the last submitted search. It is null until the first search, and
     * updateStoreInfo reuses it as is.
     */
    private String condition;
    /**
     * Shared with the adapter built in initRecyclerView. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing the current rows.
     */
    private List<StoreManage.ListBean> mList = new ArrayList<>();
    private StoreManageAdapter adapter;
    private DividerDecoration itemDecoration;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_store_search);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        //沉浸式状态栏
        StatusBarUtil.StatusBarLightMode(this);//设置黑色字体
        //设置头部占位view高度
        StatusBarUtil.setLayoutParams(statusView, this);
        initRecyclerView();
        // showLoading and hideLoading act on this dialog and skip it when null, so it is created
        // before initData wires up any request.
        dialog = DialogLoadingUtils.createDialogWithText(this, "加载中...");
        initData();
    }

    private void initData() {
        etSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the box holds text. Tapping that button sets
                // empty text, which lands here and hides it again.
                if ("".equals(s.toString())) {
                    llSearchClose.setVisibility(View.GONE);
                } else {
                    llSearchClose.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action even when the box is empty. Other
                // editor actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The emptiness test uses the raw text, so input of only spaces still sends a
                    // request, with an empty condition after trimming.
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        hideKeyboard();
                        condition = v.getText().toString().trim();
                        Map<String, Object> map = new HashMap<>();
                        map.put("page_num", 1);
                        // Asks for one page of up to 10000 rows, so results are not paged on this
                        // screen.
                        map.put("page_size", 10000);
                        // shopper_id is the stored parent shopper id read under the key
                        // shopperPId.
                        map.put("shopper_id", SpUtil.getInt("shopperPId"));
                        map.put("condition", condition);
                        presenter.getSubShopperList(map);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        adapter = new StoreManageAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Thin divider of 0.5 dp converted to pixels, not drawn after the last row.
        itemDecoration = new DividerDecoration(getResources()
                .getColor(R.color.divide_line), DipPxUtils.dip2px(getApplicationContext(), 0.5f));
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // data is the row's ListBean; its id is what StoreInfoActivity receives under the
                // key id.
                StoreManage.ListBean bean = (StoreManage.ListBean) data;
                Intent intent = new Intent(StoreSearchActivity.this, StoreInfoActivity.class);
                intent.putExtra("id", bean.id);
                launchActivity(intent);
            }
        });
    }

    @Override
    protected StoreManagePresenter createPresenter() {
        return new StoreManagePresenter(this);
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

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setTypeDefinedList(List<TypeDefined> dataList) {

    }

    @Override
    public void setSubShopperList(StoreManage storeManage) {
        // Replaces rather than appends. A null list in the response leaves the screen empty
        // instead of keeping the old rows.
        mList.clear();
        List<StoreManage.ListBean> list = storeManage.list;
        if (list != null) {
            mList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setShopperDetail(HostStoreInfo hostStoreInfo) {

    }

    /**
     * ll_cancel closes the screen. ll_search_close only empties the text box and leaves the
     * current results in place.
     */
    @OnClick({R.id.ll_cancel, R.id.ll_search_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                killMyself();
                break;
            case R.id.ll_search_close:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Repeats the last search with the same parameters whenever an updateStoreInfo event arrives.
     * Before any search, condition is still null and goes into the map as null.
     */
    @Subscriber(tag = "updateStoreInfo")
    public void updateStoreInfo(BooleanEvent event) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_num", 1);
        map.put("page_size", 10000);
        map.put("shopper_id", SpUtil.getInt("shopperPId"));
        map.put("condition", condition);
        presenter.getSubShopperList(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering updateStoreInfo to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
