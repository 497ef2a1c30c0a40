/*
 * Searches the merchant's cooking-method records by keyword and lists the matches. The text
 * watcher only shows or hides the clear button. A query reaches the presenter only when the
 * keyboard's search action fires with non-empty text. The presenter answers through
 * findGoodsCookingCallBack, which refills listBeans in place for the adapter to show. Tapping a
 * row opens AddCookingActivity with that row's name, id and uuid.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice.cookingsearch;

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
import com.norlarix.blibaomerchant.adapter.CursinepracticeAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.ui.activity.main.practice.CuisinePracticeContract;
import com.norlarix.blibaomerchant.ui.activity.main.practice.CuisinePracticePresenter;
import com.norlarix.blibaomerchant.ui.activity.main.practice.addCooking.AddCookingActivity;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 做法搜索
 */
public class CookingSearchActivity extends MVPActivity<CuisinePracticePresenter> implements CuisinePracticeContract.View {

    @BindView(R.id.ll_search_close)
    LinearLayout llSearchClose;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_hint_view)
    EmptyHintView emptyHintView;
    /**
     * Handed to the adapter and also read by the row click handler. Results replace its contents
     * in place and it is never reassigned, so the click handler always indexes the same list
     * object.
     */
    private List<GoodsCookingInfo.ListBean> listBeans = new ArrayList<>();
    CursinepracticeAdapter adapter;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_cooking_search);
    }

    @Override
    protected void initView() {
        initData();
    }

    /**
     * Wires the adapter, the row click, the clear-button visibility and the search action. Nothing
     * is fetched until the user submits a search.
     */
    private void initData() {
        adapter = new CursinepracticeAdapter(this, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sends type "1" plus the tapped row's name, id and uuid; the uuid goes under the
                // key "uid".
                Intent intent = new Intent(CookingSearchActivity.this, AddCookingActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("name", listBeans.get(position).getName());
                intent.putExtra("id", listBeans.get(position).getId());
                intent.putExtra("uid", listBeans.get(position).getUuid());
                startActivity(intent);
            }
        });

        //搜索框修改事件
        TextWatcher searchWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the field holds text. Clearing through the
                // button sets empty text, which runs this again and hides the button.
                if (s.length() > 0) {
                    llSearchClose.setVisibility(View.VISIBLE);
                } else {
                    llSearchClose.setVisibility(View.GONE);
                }
            }
        };
        etSearch.addTextChangedListener(searchWatcher);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning true also covers empty text,
                // which sends nothing but still counts as handled; every other action returns
                // false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        hideKeyboard();
                        presenter.findGoodsCooking(v.getText().toString());

                    }
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.ll_cancel, R.id.ll_search_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel: //取消
                closeActivity();
                break;
            case R.id.ll_search_close: //清空搜索框
                // Setting empty text runs afterTextChanged, which hides this button. The current
                // result list stays on screen.
                etSearch.setText("");
                break;
        }
    }

    @Override
    protected CuisinePracticePresenter createPresenter() {
        return new CuisinePracticePresenter(this);
    }

    @Override
    public void onFailure(String msg) {
        // Dismisses any loading dialog before showing the failure message, so a failed search does
        // not leave the spinner up.
        hideLoading();
        ToastUtil.showShort(msg);
    }

    @Override
    public void showLoading() {
        // The null and isShowing checks make showLoading and hideLoading safe to call repeatedly
        // without showing twice or dismissing a hidden dialog; dialog belongs to the base
        // activity.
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
    public void findGoodsCookingCallBack(GoodsCookingInfo goodsCookingInfo) {
        // The list is cleared and the hint hidden before the check. A null or empty response
        // therefore ends with no rows and the empty hint visible. For example, a response with 3
        // entries hides the hint and shows 3 rows.
        listBeans.clear();
        emptyHintView.setVisibility(View.GONE);
        if (goodsCookingInfo != null && goodsCookingInfo.getList().size() > 0) {
            listBeans.addAll(goodsCookingInfo.getList());
        } else {
            emptyHintView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing on this screen issues a delete, so this callback does nothing.
     */
    @Override
    public void deleteGoodsCookingCallBack() {

    }
}
