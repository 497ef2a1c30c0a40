/*
 * Shows a checkable list of specifications loaded through the presenter and returns the checked
 * ones to the screen that opened it. initView starts the fetch. findSpecListCallBack stores the
 * list, marks entries matching the "list" intent extra through checkDiff, and hands it to the
 * adapter. A true "refreshspecification" message refetches, and "edit_spec_add" reapplies a posted
 * selection. Confirming posts the selection under "edit_spec_save" and closes.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.ui.activity.main.specificationhost.addspecification.AddSpecificationActivity;
import com.norlarix.blibaomerchant.ui.goods.adapter.SpecAdapter;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.AddGoodsContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.AddGoodsPresenter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelectSpecActivity extends MVPActivity<AddGoodsPresenter> implements AddGoodsContract.SpecView {

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SpecAdapter adapter;
    private List<SpecificationListInfo.ListBean> listBeans;
    private List<SpecificationListInfo.ListBean> dataList;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_select_spec);
    }

    @Override
    protected void initView() {
        presenter.findSpecList(this);
        EventBus.getDefault().register(this);
        // The right title button is wired by hand because @OnClick covers only confirm_tv; both go
        // through onViewClicked.
        titleBar.tvRight.setOnClickListener(this::onViewClicked);
        adapter = new SpecAdapter(this, listBeans);
        adapter.setOnItemClickListener(position -> {
            // Reads listBeans at click time, so after a refetch the position refers to the newest
            // list.
            SpecificationListInfo.ListBean specificationListInfo = listBeans.get(position);
            specificationListInfo.setCheck(!specificationListInfo.isCheck());
            adapter.notifyItemChanged(position, specificationListInfo);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    @Subscriber(tag = "refreshspecification")
    public void checkRefresh(boolean b) {
        if (b)
            presenter.findSpecList(this);
    }

    @Subscriber(tag = "edit_spec_add")
    public void checkPost(List<SpecificationListInfo.ListBean> listBeans) {
        checkDiff(listBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets every loaded item's check state. An item is checked when its propertiesName equals
     * some entry's specification_name, and it copies that entry's spec price, bag price, member
     * price and sort code. If several entries share the name, the last one's values stay.
     */
    private void checkDiff(List<SpecificationListInfo.ListBean> listBeans) {
        for (SpecificationListInfo.ListBean item : this.listBeans) {
            item.setCheck(false);
            for (SpecificationListInfo.ListBean sItem : listBeans) {
                if (item.getPropertiesName().equals(sItem.getSpecification_name())) {
                    item.setGoods_spec_price(sItem.getGoods_spec_price());
                    item.setBag_price(sItem.getBag_price());
                    item.setMember_price(sItem.getMember_price());
                    item.setSort_code(sItem.getSort_code());
                    item.setCheck(true);
                }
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
                List<SpecificationListInfo.ListBean> list = adapter.getSelectList();
                // An empty selection stops with a prompt, so the "edit_spec_save" receiver never
                // gets an empty list.
                if (list == null || list.size() == 0) {
                    ToastUtil.showShort("请先选择规格");
                    return;
                }
                // Results go back through EventBus rather than an activity result, so the caller
                // must be registered for this tag before finish.
                EventBus.getDefault().post(list, "edit_spec_save");
                finish();
                break;
            case R.id.tv_title_bar_right:
                Intent intent = new Intent(this, AddSpecificationActivity.class);
                // Opens the add screen with type "0"; new entries show up here only after a
                // "refreshspecification" message.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void findSpecListCallBack(SpecificationListInfo specificationListInfo) {
        listBeans = specificationListInfo.getList();
        List<SpecificationListInfo.ListBean> selectList = (List<SpecificationListInfo.ListBean>) getIntent().getSerializableExtra("list");
        // Only the intent extra is reapplied here. Checks made on the earlier list are not copied
        // to the refetched one, and without a non-empty extra the fetched check state is kept.
        if (selectList != null && selectList.size() > 0)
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
