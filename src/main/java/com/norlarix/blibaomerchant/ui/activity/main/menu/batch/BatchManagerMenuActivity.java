/*
 * Lets the user tick several GoodsGroupList menus in a list and stop or delete them together
 * through MenuTemplatePresenter. initView asks for page 0, and findPageGoodsGroupListSuccess
 * replaces both mData and the adapter's items with the result and resets the selection controls.
 * Item taps and the select-all control change the check flags on those same objects, and every
 * bulk action reads those flags to build its id list. A stop or delete that succeeds reloads page
 * 0 and posts a REFRESH_MENU event on EventBus so other subscribers can refresh.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.batch;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;
import com.norlarix.blibaomerchant.ui.activity.main.menu.MenuTemplateContract;
import com.norlarix.blibaomerchant.ui.activity.main.menu.MenuTemplatePresenter;
import com.norlarix.blibaomerchant.ui.activity.main.menu.add.AddMenuConflictDialog;
import com.norlarix.blibaomerchant.ui.view.DrawableCenterTextView;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BatchManagerMenuActivity extends MVPActivity<MenuTemplatePresenter> implements MenuTemplateContract.BatchView {
	@BindView(R.id.rl_title)
	RelativeLayout mRlTitle;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.empty_view)
	EmptyHintView mEmptyView;
	@BindView(R.id.tv_stop_use)
	DrawableCenterTextView mTvStopUse;
	@BindView(R.id.tv_delete)
	DrawableCenterTextView mTvDelete;
	@BindView(R.id.ll_bottom)
	LinearLayout mLlBottom;

	private BatchManagerMenuAdapter mAdapter;
	/**
	 * Click positions from the adapter are used as indexes into this list, so it must stay the
	 * same list the adapter displays; both are replaced together on each load.
	 */
	private List<GoodsGroupList> mData = new ArrayList<>();
	@BindView(R.id.tv_select_all)
	TextView mTvSelectAll;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_close)
	TextView mTvClose;
	@BindView(R.id.loadingView)
	LoadingView mLoadingView;

	@Override
	protected void setMainLayout() {
		setContentView(R.layout.activity_batch_manager_menu);
	}

	@Override
	protected void initView() {
		// The adapter starts with no items; rows first appear when the presenter returns the list.
		mAdapter = new BatchManagerMenuAdapter(this, null);
		mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Toggles the tapped item, then counts checks across the whole list to set the
				// buttons and the select-all label.
				GoodsGroupList groupList = mData.get(position);
				groupList.setCheck(!groupList.isCheck());
				mAdapter.notifyItemChanged(position, groupList);
				int checked = 0;
				for (GoodsGroupList goodsGroupList : mData) {
					if (goodsGroupList.isCheck()) {
						checked++;
					}
				}
				if (checked == 0) {
					mTvStopUse.setEnabled(false);
					mTvDelete.setEnabled(false);
				} else {
					mTvStopUse.setEnabled(true);
					mTvDelete.setEnabled(true);
				}
				// The label switches to its cancel form only when every item is checked, for
				// example 5 of 5; at 4 of 5 it offers select-all again.
				mTvSelectAll.setText(checked == mData.size() ? "取消全选" : "全选");
			}
		});
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mAdapter);
		presenter.findPageGoodsGroupList(0);
	}

	@Override
	protected MenuTemplatePresenter createPresenter() {
		return new MenuTemplatePresenter(this);
	}

	@OnClick({R.id.tv_select_all, R.id.tv_close, R.id.tv_stop_use, R.id.tv_delete})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_select_all:
				// The label text is itself the toggle state: showing the select-all text means
				// check every item, any other text means clear them all.
				boolean selectAll = mTvSelectAll.getText().equals("全选");
				mTvSelectAll.setText(selectAll ? "取消全选" : "全选");
				for (int i = 0; i < mData.size(); i++) {
					mData.get(i).setCheck(selectAll);
				}
				// With an empty list both buttons stay disabled even after select-all.
				mTvStopUse.setEnabled(selectAll && mData.size() > 0);
				mTvDelete.setEnabled(selectAll && mData.size() > 0);
				mAdapter.notifyDataSetChanged();
				break;
			case R.id.tv_close:
				finish();
				break;
			case R.id.tv_stop_use:
				final ConfirmDialog stopDialog = ConfirmDialog.newInstance()
						.setTitle("确定停用已选菜谱吗？")
						.setContent("停用后此菜谱将不售卖，请谨慎操作")
						.setConfirm("停用");
				stopDialog.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						stopDialog.dismiss();
						// Ids are gathered when the user confirms, not when the dialog opens, so
						// they match the checks at that moment.
						List<Integer> mIds = new ArrayList<>();
						for (GoodsGroupList groupList : mData) {
							if (groupList.isCheck()) {
								mIds.add(groupList.getId());
							}
						}
						presenter.batchUpdateGoodsGroup(mIds, 1);
					}
				});
				stopDialog.show(getSupportFragmentManager(), "confirm");
				break;
			case R.id.tv_delete:
				// Delete has three outcomes, tested in order: a toast if any checked item has
				// store_id 0, a blocking tip if any checked item has status other than 1,
				// otherwise a confirm dialog. A selection that hits both conditions shows only the
				// toast.
				List<Integer> deleteId = new ArrayList<>();
				boolean isNotCreate = false;
				boolean canNotDelete = false;
				for (GoodsGroupList groupList : mData) {
					if (groupList.isCheck()) {
						deleteId.add(groupList.getId());
						if (groupList.getStatus() != 1) {
							isNotCreate = true;
						}
						if (groupList.getStore_id() == 0) {
							canNotDelete = true;
						}
					}
				}

				if (canNotDelete) {
					ToastUtil.showShort("子账号不可对集团菜谱模板操作删除");
					return;
				}

				if (isNotCreate) {
					final ConfirmDialog tipDialog = ConfirmDialog.newInstance()
							.setTitle("所选包含已启用的菜谱,不能删除,请先停用")
							.setConfirm("知道了")
							.hideCancel();
					tipDialog.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							tipDialog.dismiss();
						}
					});
					tipDialog.show(getSupportFragmentManager(), "confirm");
					return;
				}

				final ConfirmDialog deleteDialog = ConfirmDialog.newInstance()
						.setTitle("确定删除所选菜谱吗？");
				deleteDialog.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						deleteDialog.dismiss();
						// deleteId was built before the dialog opened, so later check changes do
						// not alter what gets deleted.
						presenter.batchDeleteGoodsGroup(deleteId);
					}
				});
				deleteDialog.show(getSupportFragmentManager(), "confirm");
				break;
		}
	}

	@Override
	public void findPageGoodsGroupListSuccess(List<GoodsGroupList> menuList) {
		// The empty hint shows only when the returned list has no items.
		mEmptyView.setVisibility(menuList.size() == 0 ? View.VISIBLE : View.GONE);
		mData = menuList;
		mAdapter.setmObjects(menuList);
		// Resets the bottom buttons and the select-all label to the nothing-selected state after
		// each load.
		mTvStopUse.setEnabled(false);
		mTvDelete.setEnabled(false);
		mTvSelectAll.setText("全选");
	}

	@Override
	public void batchUpdateGoodsGroupSuccess(int result) {
		ToastUtil.showShort("停用成功");
		// The list is reloaded from page 0 so it reflects the new statuses, and the tagged event
		// notifies other subscribers.
		presenter.findPageGoodsGroupList(0);
		EventBus.getDefault().post("", "REFRESH_MENU");
	}

	@Override
	public void batchUpdateGoodsGroupConflict(List<GoodsMenuConflictInfo.GoodsGroupListBean> list) {
		// Shows the menus whose effective dates conflict; nothing is reloaded, so the list keeps
		// its current checks.
		new AddMenuConflictDialog(this, list)
				.setTitle("菜谱生效日期和以下菜谱冲突，不能启用")
				.setBottom("知道了")
				.show();
	}

	@Override
	public void deleteGoodsGroupSuccess() {
		ToastUtil.showShort("删除成功");
		presenter.findPageGoodsGroupList(0);
		EventBus.getDefault().post("", "REFRESH_MENU");
	}
}
