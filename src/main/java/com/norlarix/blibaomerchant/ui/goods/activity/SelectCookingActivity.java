/*
 * Shows a checkable list of cooking methods loaded through the presenter and sends the checked
 * ones to the cooking edit screen. initView starts the fetch. findGoodsCookingCallBack stores the
 * returned list, marks items from earlier selections through checkDiff, and hands the list to the
 * adapter. EventBus messages drive the rest: a true "goodscooking" refetches, "goodscooking_ADD"
 * records a newly added name to check after that refetch, and "edit_cooking_add" reapplies
 * selections sent back from the edit screen. Registration in initView is paired with unregistering
 * in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.ui.activity.main.practice.addCooking.AddCookingActivity;
import com.norlarix.blibaomerchant.ui.goods.adapter.CookingAdapter;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.AddGoodsContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.AddGoodsPresenter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelectCookingActivity extends MVPActivity<AddGoodsPresenter> implements AddGoodsContract.CookingView {

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Gets its rows through setmObjects in the fetch callback; its getSelectList feeds both the
     * confirm action and the selection carried over on refetch.
     */
    CookingAdapter adapter;
    private List<GoodsCookingInfo.ListBean> listBeans;
    /**
     * Name of a cooking method just added elsewhere; checkDiff checks the loaded item with this
     * exact name until checkPost clears it.
     */
    private String addName;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_select_cooking);
    }

    @Override
    protected void initView() {
        presenter.findGoodsCooking(this);
        EventBus.getDefault().register(this);
        // The right title button is wired here by hand because the @OnClick binding covers only
        // confirm_tv; both views share one switch in onViewClicked.
        titleBar.tvRight.setOnClickListener(this::onViewClicked);
        adapter = new CookingAdapter(this, listBeans);
        adapter.setOnItemClickListener(position -> {
            // Reads listBeans at click time, so after a refetch the position indexes the newest
            // list.
            GoodsCookingInfo.ListBean goodsCookingInfo = listBeans.get(position);
            goodsCookingInfo.setCheck(!goodsCookingInfo.isCheck());
            adapter.notifyItemChanged(position, goodsCookingInfo);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Subscriber(tag = "goodscooking")
    public void checkRefresh(boolean b) {
        // A false value is ignored; only true triggers a new fetch, whose callback re-marks
        // selections.
        if (b)
            presenter.findGoodsCooking(this);
    }

    @Subscriber(tag = "goodscooking_ADD")
    public void addCooking(String addName) {
        this.addName = addName;
    }

    @Subscriber(tag = "edit_cooking_add")
    public void checkPost(List<GoodsCookingInfo.ListBean> list) {
        // Cleared first so the pending new name no longer forces a check; the posted list alone
        // decides what is checked.
        addName = null;
        checkDiff(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds every loaded item's check state from the given list. Each item is unchecked, then
     * checked if any entry has the same uuid, taking that entry's typeBean. For example, with
     * loaded A, B and C and a list holding B, only B ends up checked. An item whose name equals
     * addName is checked as well.
     */
    private void checkDiff(List<GoodsCookingInfo.ListBean> list) {
        for (GoodsCookingInfo.ListBean item : listBeans) {
            item.setCheck(false);
            for (GoodsCookingInfo.ListBean sItem : list) {
                if (item.getUuid().equals(sItem.getUuid())) {
                    item.setTypeBean(sItem.getTypeBean());
                    item.setCheck(true);
                }
            }
            if (!TextUtils.isEmpty(addName) && addName.equals(item.getName())) {
                item.setCheck(true);
            }
        }
    }

    @Override
    protected AddGoodsPresenter createPresenter() {
        return new AddGoodsPresenter();
    }


    @OnClick(R.id.confirm_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                List<GoodsCookingInfo.ListBean> list = adapter.getSelectList();
                // An empty selection stops here with a prompt, so the edit screen always receives
                // at least one item.
                if (list == null || list.size() == 0) {
                    ToastUtil.showShort("请先选择做法");
                    return;
                }
                Intent intent = new Intent(this, EditGoodsCookingActivity.class);
                Bundle bundle = new Bundle();
                // The cast depends on getSelectList returning an ArrayList; any other List type
                // would throw ClassCastException here.
                bundle.putSerializable("list", (ArrayList<GoodsCookingInfo.ListBean>) list);
                intent.putExtras(bundle);
                openActivityByIntent(intent);
                break;
            case R.id.tv_title_bar_right:
                Intent intent1 = new Intent(this, AddCookingActivity.class);
                // Opens the add screen with type "0"; the new item only appears here once a
                // "goodscooking" refresh arrives.
                intent1.putExtra("type", "0");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void findGoodsCookingCallBack(GoodsCookingInfo goodsCookingInfo) {
        listBeans = goodsCookingInfo.getList();
        List<GoodsCookingInfo.ListBean> selectList = (List<GoodsCookingInfo.ListBean>) getIntent().getSerializableExtra("list");
        if (selectList == null) {
            // The screen may be opened without a "list" extra; an empty list keeps the merge below
            // uniform.
            selectList = new ArrayList<>();
        }
        if (adapter != null)
            selectList.addAll(adapter.getSelectList());
        // When there is nothing to match and no pending name, checkDiff is skipped and the fetched
        // items keep whatever check state they arrive with.
        if (selectList.size() > 0 || !TextUtils.isEmpty(addName))
            checkDiff(selectList);
        adapter.setmObjects(listBeans);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The guards make repeated show calls and a missing dialog harmless.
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
