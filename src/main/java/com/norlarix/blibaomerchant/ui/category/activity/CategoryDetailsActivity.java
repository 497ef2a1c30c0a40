/*
 * Shows one category's name, level, parent, sort index, third-party code and icon, and offers edit
 * and delete. initView reads the category from the intent extra "data" and binds it, and an
 * "edit_category" event replaces it and binds again. Delete first checks permission and bound
 * goods, then sends a one-item batch request through the presenter; deleteCategoryCallBack either
 * lists the refused names or closes the screen. Editing opens CategoryEditActivity with the same
 * bean.
 */
package com.norlarix.blibaomerchant.ui.category.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.category.CategoryBean;
import com.norlarix.blibaomerchant.ui.category.mvp.ManagerContract;
import com.norlarix.blibaomerchant.ui.category.mvp.ManagerPresenter;
import com.norlarix.blibaomerchant.ui.goods.bean.FailListInfo;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ShowMsgDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ShowMsgListDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//分类详情页面
public class CategoryDetailsActivity extends MVPActivity<ManagerPresenter> implements ManagerContract.DelView {


    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;

    @BindView(R.id.level_tv)
    TextView levelTv;

    @BindView(R.id.root_cate_tv)
    TextView rootCateTv;

    @BindView(R.id.last_level_layout)
    LinearLayout lastLevelLayout;

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.sort_tv)
    TextView sortTv;

    @BindView(R.id.code_tv)
    TextView codeTv;

    @BindView(R.id.iv_flag)
    ImageView ivFlag;

    @BindView(R.id.icon_layout)
    View rlFlag;

    /**
     * Set from the intent and replaced by refresh; every view and request reads it, so it must be
     * non-null before bindView runs.
     */
    CategoryBean bean;

    private boolean canEdit;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_category_detail);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        bean = (CategoryBean) getIntent().getSerializableExtra("data");
        canEdit = SpUtil.getBoolean("parent_shop");
        // An empty parent name marks a first-level category; this hides the parent row and sets
        // the level label.
        lastLevelLayout.setVisibility(TextUtils.isEmpty(bean.getParent_name()) ? View.GONE : View.VISIBLE);
        levelTv.setText(TextUtils.isEmpty(bean.getParent_name()) ? "一级分类" : "二级分类");

        bindView();

        // The title bar's right text uses the same switch as the edit button and triggers
        // deletion.
        titleBar.tvRight.setOnClickListener(this::onViewClicked);

        handlerPermission();
    }

    private void handlerPermission() {
        // For categories flagged as old spec data, both the delete action and the edit button are
        // hidden.
        if (bean != null && bean.isOldSpecData()) {
            titleBar.tvRight.setVisibility(View.INVISIBLE);
            findViewById(R.id.edit_btn).setVisibility(View.GONE);
        }
    }

    private void bindView() {
        nameTv.setText(bean.getName());
        rootCateTv.setText(bean.getParent_name());
        // Concatenating with an empty string passes text, so a numeric index is never taken as a
        // string resource id.
        sortTv.setText("" + bean.getSort_index());
        codeTv.setText(TextUtils.isEmpty(bean.getThird_category_id()) ? "无" : bean.getThird_category_id());
        // The icon area appears only when an image path exists; the path is appended to a fixed
        // host prefix.
        if (!TextUtils.isEmpty(bean.getImage_path())) {
            Glide.with(this).load("http://img.example/" + bean.getImage_path()).into(ivFlag);
            rlFlag.setVisibility(View.VISIBLE);
        } else {
            rlFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Fired with the saved category after editing, so this screen shows the new values without
     * reloading.
     */
    @Subscriber(tag = "edit_category")
    public void refresh(CategoryBean bean) {
        this.bean = bean;
        bindView();
    }

    @Override
    protected ManagerPresenter createPresenter() {
        return new ManagerPresenter();
    }

    @OnClick(R.id.edit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_btn:
                // Each action checks its own permission before doing anything.
                if (PermissionEnum.M02_002edit.checkPermission()) {
                    Intent intent = new Intent(this, CategoryEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", bean);
                    intent.putExtras(bundle);
                    openActivityByIntent(intent);
                }
                break;
            case R.id.tv_title_bar_right:
                if (PermissionEnum.M02_003del.checkPermission()) {
                    final ConfirmDialog dialog = ConfirmDialog.newInstance();
                    dialog.setTitle(String.format(Locale.getDefault(), "确定要删除分类\"%s\"?", bean.getName()));
                    dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A category with bound goods is refused locally with an explanation,
                            // and no request is sent.
                            if (bean.getBind_goods_num() > 0) {
                                showMessage();
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                Map<String, Object> m1 = new HashMap<>();
                                m1.put("category_id", bean.getId());
                                m1.put("category_name", bean.getName());
                                // Wraps the single category in the same category_list shape as the
                                // batch screen, so one presenter call serves both.
                                List<Map<String, Object>> list = new ArrayList<>(1);
                                list.add(m1);
                                map.put("category_list", list);
                                presenter.deleteCategoryForBatch(map, CategoryDetailsActivity.this);
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "confirm");
                }

                break;
        }
    }

    public void showMessage() {
        final ShowMsgDialog dialog = ShowMsgDialog.newInstance();
        dialog.setTitle("分类下包含商品无法删除");
        dialog.setContent("如需删除请先将商品修改为其他分类");
        dialog.show(getSupportFragmentManager(), "showMsg");
    }

    /**
     * Like the batch screen, but when names come back refused this returns early and the screen
     * stays open.
     */
    @Override
    public void deleteCategoryCallBack(String data) {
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
            return;
        } else {
            ToastUtil.showShort("删除成功");
        }

        // On success the screen closes, after telling subscribers of "refreshShopClass"
        // to reload.
        EventBus.getDefault().post(new BooleanEvent(true), "refreshShopClass");
        finish();
    }

    @Override
    public void onFailure(String info) {
        ToastUtil.showShort(info);
        hideLoading();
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
    protected void onDestroy() {
        // The base teardown runs first here, then the event bus unregistration.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Shows the names of categories the server refused to delete because they contain goods.
     */
    public void showMessage(List<String> msgList) {
        final ShowMsgListDialog dialog = ShowMsgListDialog.newInstance();
        dialog.setContent("以下分类包含商品，不可直接删除");
        dialog.setMsgList(msgList);
        dialog.show(getSupportFragmentManager(), "showMsg");
    }
}
