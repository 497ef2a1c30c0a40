/*
 * Search screen for specifications. Pressing the keyboard's search action sends the non-empty
 * query to the presenter's findPageSpecificationList. The result callback refills the list that
 * the adapter shares and shows the empty hint when nothing comes back. Tapping a result opens
 * AddSpecificationActivity with that row's fields as string extras. The clear button appears only
 * while the box has text, and the cancel button closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost.search;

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
import com.norlarix.blibaomerchant.adapter.SpecificationManagementAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.ui.activity.main.specificationhost.SpecificationManagementContract;
import com.norlarix.blibaomerchant.ui.activity.main.specificationhost.SpecificationManagementPresenter;
import com.norlarix.blibaomerchant.ui.activity.main.specificationhost.addspecification.AddSpecificationActivity;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecificationSearchActivity extends MVPActivity<SpecificationManagementPresenter> implements SpecificationManagementContract.View {
    @BindView(R.id.ll_search_close)
    LinearLayout llSearchClose;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyHintView emptyView;
    private SpecificationManagementAdapter adapter;
    /**
     * The adapter is built over this same list object, so results are shown by clearing and
     * refilling it and then notifying the adapter, never by replacing the reference.
     */
    private List<SpecificationListInfo.ListBean> list = new ArrayList<>();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_specification_search);
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        // The adapter wraps the shared list, so any later change to the list is visible to it
        // after notifyDataSetChanged.
        adapter = new SpecificationManagementAdapter(this, list, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The position indexes straight into the shared list, which holds exactly the rows the
        // adapter shows.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SpecificationSearchActivity.this, AddSpecificationActivity.class);
                // Every extra is passed as a string, including the numeric fields run through
                // String.valueOf, so the receiving screen must read all of them as strings; type
                // "2" is the fixed mode value this screen sends.
                intent.putExtra("type", "2");
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getSpecification_name());
                intent.putExtra("material_rate", String.valueOf(list.get(position).getMaterial_rate()));
                intent.putExtra("price_rate", String.valueOf(list.get(position).getPrice_rate()));
                intent.putExtra("is_system_record", String.valueOf(list.get(position).getIs_system_record()));
                startActivity(intent);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every text change, so the clear button hides as soon as the box
                // becomes empty, whether by typing or by the clear button itself.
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
                // Only the search action is consumed. Returning true even for an empty box stops
                // the default handling, so nothing happens and no empty query is sent; other
                // actions return false and keep their default behaviour.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    if (!TextUtils.isEmpty(v.getText().toString())){
                        hideKeyboard();
                        presenter.findPageSpecificationList(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected SpecificationManagementPresenter createPresenter() {
        return new SpecificationManagementPresenter(this);
    }

    @Override
    public void findPageSpecificationListCallBack(SpecificationListInfo info) {
        // The empty hint is hidden first and shown again only when there are no rows, so each
        // search starts from a clean state.
        emptyView.setVisibility(View.GONE);
        // Clearing before adding means a new search replaces the old results instead of appending
        // to them.
        list.clear();
        // A null response and an empty list are treated the same way: the list stays empty and the
        // empty hint is shown.
        if (info != null && info.getList().size() > 0) {
            list.addAll(info.getList());
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSpecificationCallBack() {

    }

    @OnClick({R.id.ll_search_close, R.id.ll_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search_close:
                // Setting empty text fires onTextChanged, which hides the clear button; the
                // current results stay in the list.
                etSearch.setText("");
                break;
            case R.id.ll_cancel:
                closeActivity();
                break;
        }
    }

    @Override
    public void onFailure(String message) {
        // The message is shown to the user and any loading dialog is closed, so a failed request
        // does not leave the spinner up.
        ToastUtil.showShort(message);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The isShowing checks here and in hideLoading make repeated calls harmless and skip the
        // work when the base class has no dialog.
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
}
