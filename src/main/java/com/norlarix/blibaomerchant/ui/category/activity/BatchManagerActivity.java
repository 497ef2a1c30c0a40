/*
 * Shows the shop's goods categories as an expandable checklist and lets the user delete the
 * checked ones or move checked subcategories under another top-level category. initView registers
 * for events, asks the presenter for the category list and wires the row clicks;
 * findCategoryListCallBack fills the shared `list` that both the adapter and the click handlers
 * index by position. Deletion goes from the del_layout button through a confirm dialog to the
 * presenter, and the answer comes back in deleteCategoryCallBack. Migration goes through
 * showPickView, then showConfirm, then the presenter, and ends in updateSubCategorySucess. Both
 * outcomes post a "refreshShopClass" event and reload the list.
 */
package com.norlarix.blibaomerchant.ui.category.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.category.adapter.BatchAdapter;
import com.norlarix.blibaomerchant.ui.category.mvp.ManagerContract;
import com.norlarix.blibaomerchant.ui.category.mvp.ManagerPresenter;
import com.norlarix.blibaomerchant.ui.category.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.ui.goods.bean.FailListInfo;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ShowMsgListDialog;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class BatchManagerActivity extends MVPActivity<ManagerPresenter> implements ManagerContract.BatchView {

    @BindView(R.id.left_tv)
    TextView selectTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The adapter's backing rows, which start as top-level categories only; expanding a row
     * inserts its subcategories here, so a click position can land on either type. It must stay
     * the same list object given to BatchAdapter, since handlers index it directly.
     */
    private ArrayList<MultiItemEntity> list = new ArrayList<>();
    BatchAdapter mAdapter;
    private OptionsPickerView categoryPicker;
    /**
     * Migration targets offered by the picker, rebuilt on each showPickView call; the picker's
     * first option index points into this list.
     */
    private List<MultiItemEntity> pickDatas;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_batch_category_manager);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        List<?> dataList = (List<?>) getIntent().getSerializableExtra("dataList");
        // Asynchronous; the categories arrive later in findCategoryListCallBack, which rebuilds
        // `list`.
        presenter.findCategoryList("1");
        mAdapter = new BatchAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // The child view handler treats the row as a top-level category and toggles whether its
        // subcategories are shown.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (((GoodsCategoryBean) list.get(position)).isExpanded()) {
                    adapter.collapse(position);
                } else {
                    adapter.expand(position);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity entity = list.get(position);
                if (entity instanceof GoodsCategoryBean) {
                    GoodsCategoryBean multiBean = (GoodsCategoryBean) entity;
                    // Every subcategory is set to the opposite of the parent's current state, and
                    // then the parent flips. For example, an unchecked parent with 1 of 3 children
                    // checked ends with all 3 children checked and the parent checked.
                    for (GoodsCategoryBean.SubCategoryListBean subBean : multiBean.getSub_category_list()) {
                        subBean.setCheck(!multiBean.getIsCheck());
                    }
                    multiBean.setIsCheck(!multiBean.getIsCheck());
                    selectTv.setText(mAdapter.isAllSelect() ? "取消全选" : "全选");
                } else {
                    GoodsCategoryBean.SubCategoryListBean subBean = (GoodsCategoryBean.SubCategoryListBean) entity;
                    subBean.setCheck(!subBean.isCheck());
                    int count = 0;
                    // Counts the checked siblings through the back-reference set in
                    // findCategoryListCallBack.
                    for (GoodsCategoryBean.SubCategoryListBean b : subBean.getRootCategory().getSub_category_list()) {
                        if (b.isCheck()) {
                            count++;
                        }
                    }
                    // The parent counts as checked only when every child is checked: 2 of 3 leaves
                    // it unchecked. An empty child list gives 0 == 0, so the parent is checked.
                    subBean.getRootCategory().setIsCheck(count == subBean.getRootCategory().getSub_category_list().size());
                    selectTv.setText(mAdapter.isAllSelect() ? "取消全选" : "全选");
                }
                // Checks can change on rows other than the clicked one, so the whole list is
                // redrawn.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected ManagerPresenter createPresenter() {
        return new ManagerPresenter(this);
    }

    @OnClick({R.id.remove_layout, R.id.right_tv, R.id.del_layout, R.id.left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_layout:
                // An empty selection is caught here, before any dialog opens.
                if (mAdapter.getSelectList().size() == 0) {
                    ToastUtil.showShort("请先选择分类");
                    return;
                }
                final ConfirmDialog dialog = ConfirmDialog.newInstance()
                        .setTitle("确定要删除选择的分类?");
                dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds {"category_list": [{category_id, category_name}, ...]} from every
                        // selected entry of either level, which is the same shape the details
                        // screen sends for a single category.
                        Map<String, Object> requestMap = new HashMap<>();
                        List<Map<String, Object>> list = new ArrayList<>();
                        for (MultiItemEntity entity : mAdapter.getSelectAllList()) {
                            Map<String, Object> map = new HashMap<>();
                            if (entity instanceof GoodsCategoryBean) {
                                GoodsCategoryBean bean = (GoodsCategoryBean) entity;
                                map.put("category_id", bean.getId());
                                map.put("category_name", bean.getName());
                            } else {
                                GoodsCategoryBean.SubCategoryListBean bean = (GoodsCategoryBean.SubCategoryListBean) entity;
                                map.put("category_id", bean.getId());
                                map.put("category_name", bean.getName());
                            }
                            list.add(map);
                        }
                        requestMap.put("category_list", list);
                        // The server's answer arrives in deleteCategoryCallBack.
                        presenter.deleteCategoryForBatch(requestMap, BatchManagerActivity.this);
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "confirm");

                break;
            case R.id.left_tv:
                // The button's current label decides the action: select-all while it shows the
                // select-all text, otherwise clear all.
                if (selectTv.getText().equals("全选")) {
                    selectTv.setText("取消全选");
                    mAdapter.selectAll();
                } else {
                    selectTv.setText("全选");
                    mAdapter.unSelectAll();
                }
                break;
            case R.id.remove_layout:
                if (mAdapter.getSelectList().size() == 0) {
                    ToastUtil.showShort("请先选择迁移分类");
                    return;
                }
                // showPickView may still stop with a message if no category qualifies as a target.
                showPickView();
                break;
            case R.id.right_tv:
                finish();
                break;
        }
    }

    private void showPickView() {
        // The picker is built once and reused; later calls only swap its data.
        if (categoryPicker == null) {
            categoryPicker = OptionsPickerUtil
                    .getBaseBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int
                                options3, View v) {
                            // options1 indexes pickDatas, the same list passed to setPicker below.
                            GoodsCategoryBean bean = (GoodsCategoryBean) pickDatas.get(options1);
                            showConfirm(bean);
                        }
                    }).setTitleText("选择迁移到的分类")
                    .setSubmitText(getString(R.string.confirm))
                    .setCancelText(getString(R.string.cancel))
                    .build();
        }

        if (pickDatas == null) {
            pickDatas = new ArrayList<>(list.size());
        }
        // The list is cleared and refilled each time, so targets reflect the current data after a
        // reload.
        pickDatas.clear();
        for (MultiItemEntity entity : list) {
            if (entity instanceof GoodsCategoryBean) {
                GoodsCategoryBean bean = (GoodsCategoryBean) entity;
                // A category is a valid target only if it is top-level, has no subcategories and
                // has no bound goods. For example, a parent with 0 children and 2 goods is
                // skipped.
                if (bean.getSub_category_list() == null || bean.getSub_category_list().size() == 0) {
                    if (bean.getBind_goods_num() == 0) {
                        pickDatas.add(bean);
                    }
                }
            }
        }

        if (pickDatas.size() == 0) {
            ToastUtil.showShort("没有可以迁移到的分类");
            return;
        }
        categoryPicker.setPicker(pickDatas);
        categoryPicker.show();
    }

    /**
     * Asks for confirmation, then sends the move request for the selected subcategories.
     */
    private void showConfirm(GoodsCategoryBean selected) {
        ConfirmDialog dialog = ConfirmDialog.newInstance();
        dialog.setTitle(String.format(Locale.getDefault(), "确认将所选择的分类迁移到\"%s\"分类下吗?", selected.getName()))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Only selected subcategories are moved, and the chosen category's id is
                        // their new parent. Success lands in updateSubCategorySucess.
                        presenter.updateSubCategoryParentId(selected.getId(), mAdapter.getSelectSubList(), BatchManagerActivity.this);
                    }
                })
                .show(getSupportFragmentManager(), "showConfirm");
    }

    @Override
    public void findCategoryListCallBack(List<GoodsCategoryBean> data) {
        // The list is rebuilt from scratch on every load, including the reloads after a delete or
        // move.
        list.clear();

        for (GoodsCategoryBean bean : data) {
            // Each subcategory becomes an expandable child of its parent and gets a back-reference
            // to it, which the item-click counting relies on.
            for (GoodsCategoryBean.SubCategoryListBean sub : bean.getSub_category_list()) {
                bean.addSubItem(sub);
                sub.setRootCategory(bean);
            }
            list.add(bean);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String info) {
        ToastUtil.showShort(info);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // Uses the loading dialog held by the base activity, which may be null.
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
    public void deleteCategoryCallBack(String data) {
        // A positive count in the parsed result means some categories were refused; their names
        // are listed in a dialog instead of the success toast.
        FailListInfo result = JSON.parseObject(data, FailListInfo.class);
        if (result != null && result.getCount() > 0) {
            List<String> tips = new ArrayList<>();
            List<FailListInfo.FailCategoryBean> list = result.getFail_category();
            if (list != null && list.size() > 0) {
                for (FailListInfo.FailCategoryBean category : list) {
                    tips.add(category.getCategory_name());
                }
            }
            showMessage(tips);
        } else {
            ToastUtil.showShort("删除成功");
        }

        // This runs on both paths, since a partial failure may still have deleted some categories.
        EventBus.getDefault().post(new BooleanEvent(true), "refreshShopClass");
        presenter.findCategoryList(null);
    }

    @Override
    public void updateSubCategorySucess() {
        ToastUtil.showShort("迁移成功");
        EventBus.getDefault().post(new BooleanEvent(true), "refreshShopClass");
        //刷新数据
        presenter.findCategoryList(null);
    }

    /**
     * Lists the names of categories that could not be deleted because they still contain goods.
     */
    public void showMessage(List<String> msgList) {
        final ShowMsgListDialog dialog = ShowMsgListDialog.newInstance();
        dialog.setContent("以下分类包含商品，不可直接删除");
        dialog.setMsgList(msgList);
        dialog.show(getSupportFragmentManager(), "showMsg");
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
