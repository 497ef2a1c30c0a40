/*
 * Reuses the menu list screen as a search-only page. initView hides the filter bar, the empty
 * state and the add button, shows the search box with a tip, and opens the search helper at once.
 * A typed key goes into the group-name condition and triggers a paged query through the presenter.
 * The result arrives in findPageGoodsGroupListSuccess, which swaps the list that both the adapter
 * and the click callbacks index into. Cancelling the search closes the activity.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 菜谱列表，带搜索
 */
public class MenuSearchActivity extends MenuTemplateActivity {

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mLlEmpty.setVisibility(View.GONE);
        mLlSelectType.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mIvAddMenu.setVisibility(View.GONE);
        mLlMenu.setVisibility(View.VISIBLE);
        mSearch.setVisibility(View.VISIBLE);
        mTipView.setVisibility(View.VISIBLE);
        mAdapter = new MenuTemplateAdapter(this, mGoodsGroupList);
        mAdapter.setOnMenuClickListener(new MenuTemplateAdapter.OnMenuClickListener() {
            @Override
            public void updateMenuStatus(GoodsGroupList data, int position) {
                // The tapped position is recorded before the request so the shared state names the
                // row being changed.
                mSelectPosition = position;
                List<Integer> ids = new ArrayList<>();
                ids.add(mGoodsGroupList.get(position).getId());
                // Toggles the status: a group at 1 is sent 0, and any other value is sent 1. For
                // example, status 0 becomes 1, and 1 becomes 0.
                presenter.batchUpdateGoodsGroup(ids, mGoodsGroupList.get(position).getStatus() == 1 ? 0 : 1);
            }

            @Override
            public void operateMore(int position) {
                mSelectPosition = position;
                showSheetDialog();
            }
        });
        mAdapter.setSearch(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mXSearchHelper = new XSearchHelper(mSearch, "请输入菜谱名称", 0) {
            @Override
            public void search(String key) {
                // The key is stored before getCondition() builds the query, so each search runs
                // with the newest name.
                mConditionGroupName = key;
                // 按名称查询
                presenter.findPageGoodsGroupList(getCondition());
            }

            @Override
            public void cancel() {
                super.cancel();
                mSearch.setVisibility(View.VISIBLE);
                // Cancelling ends the activity rather than returning to an unfiltered list.
                finish();
            }
        };
        mXSearchHelper.setColor(R.color.grey200, R.drawable.seach_cooking);
        mXSearchHelper.clearText().show();
    }

    @Override
    public void findPageGoodsGroupListSuccess(List<GoodsGroupList> list) {
        mTipView.setVisibility(View.GONE);
        // An empty result shows the empty view; the loading tip is hidden either way.
        // mGoodsGroupList is replaced so later taps index the new rows.
        mEmptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        mGoodsGroupList = list;
        mAdapter.refresh(list);
    }

}
