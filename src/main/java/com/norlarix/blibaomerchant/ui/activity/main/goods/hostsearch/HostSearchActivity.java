/*
 * Searches shop goods by name and shows the results in a RecyclerView with sticky group headers
 * keyed by category. Typing toggles a clear button, and the keyboard's search action sends the
 * text to HostSearchPresenter. findPageGoodsListCallBack then refills the one list that the
 * adapter, the header decoration and the item click handler all read. Tapping a result opens
 * GoodsHostDetailsActivity with that goods id.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.hostsearch;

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
import com.norlarix.blibaomerchant.adapter.HostSearchAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.activity.main.goods.goodsdetails.GoodsHostDetailsActivity;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.view.decoration.PowerfulStickyDecoration;
import com.norlarix.blibaomerchant.ui.view.decoration.listener.PowerGroupListener;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HostSearchActivity extends MVPActivity<HostSearchPresenter> implements HostSearchContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search_close)
    LinearLayout llSearchClose;

    /**
     * The same list object is handed to the adapter and read by the decoration listener and the
     * click handler, so results are swapped by mutating it in place, never by reassigning the
     * field.
     */
    private List<GoodsBeanNew.PageStoreGoodsBean.ListBean> list = new ArrayList<>();
    private HostSearchAdapter hostSearchAdapter;
    private PowerfulStickyDecoration decoration;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_host_search);
    }

    @Override
    protected void initView() {
        // The decoration must be built first, because initData adds it to the RecyclerView and
        // would otherwise pass null.
        initDecoration();
        initData();
    }

    private void initDecoration() {
        decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {

            @Override
            public String getGroupName(int position) {
                // Positions past the end of the list get null, so the listener stays safe if the
                // decoration asks about a position after the list has shrunk.
                if (list.size() > position) {
                    return String.valueOf(list.get(position).getCategory_id());
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                if (list.size() > position) {
                    View view = View.inflate(HostSearchActivity.this, R.layout.item_host_search, null);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    tvName.setText(list.get(position).getCategory_name());
                    return view;
                }
                return null;
            }
        }).setCacheEnable(true).setGroupHeight(Utils.dip2px(this, 40.0F)).build();
    }

    private void initData() {
        hostSearchAdapter = new HostSearchAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(hostSearchAdapter);

        hostSearchAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(HostSearchActivity.this, GoodsHostDetailsActivity.class);
                // Besides the goods id, the details screen receives a fixed "type" value of "2".
                intent.putExtra("type", "2");
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                startActivity(intent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has text; clearing it through the
                // button triggers this again and hides the button.
                if ("".equals(s.toString())) {
                    llSearchClose.setVisibility(View.GONE);
                } else {
                    llSearchClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false so
                // the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input sends no query, but the search action is still reported as
                    // consumed.
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        hideKeyboard();
                        presenter.findPageGoodsListForIndex(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected HostSearchPresenter createPresenter() {
        return new HostSearchPresenter(this);
    }

    @Override
    public void showLoading() {
        // The checks keep the shared dialog from being shown twice or dismissed when it is not
        // showing.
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
    public void showMessage(String mes) {
        ToastUtil.showShort(mes);
    }

    @Override
    public void findPageGoodsListCallBack(GoodsBeanNew goodsBeanNew) {
        // With header caching enabled, header views built from the previous results would
        // otherwise be reused for the new ones.
        decoration.clearCache();//记得清除缓存
        list.clear();
        // The old results are cleared first, so each search replaces the list and never appends to
        // it.
        list.addAll(goodsBeanNew.getPage_store_goods().getList());
        hostSearchAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_cancel, R.id.ll_search_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                closeActivity();
                break;
            case R.id.ll_search_close:
                // Setting empty text fires onTextChanged, which hides this clear button.
                etSearch.setText("");
                break;
        }
    }
}
