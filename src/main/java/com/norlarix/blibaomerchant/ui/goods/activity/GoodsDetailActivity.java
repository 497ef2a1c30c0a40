/*
 * Shows one goods item and lets the user edit or delete it. The item summary comes from the intent
 * extra "bean". onResume asks the presenter for full details each time the screen becomes visible,
 * and findGoodsDetailCallbck feeds them to the adapter. Edit requests from the adapter or the edit
 * button go through gotoFixGoods to AddGoodsActivity, and returning from there triggers a fresh
 * load. Delete goes through a confirm dialog; on success the bean is posted on EventBus under
 * "deleteGoods" and the screen closes.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.ui.goods.adapter.GoodsDetailAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.GoodDetailContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.GoodDetailPresenter;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

public class GoodsDetailActivity extends MVPActivity<GoodDetailPresenter> implements GoodDetailContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;

    private GoodsBeanNew.PageStoreGoodsBean.ListBean bean;
    /**
     * Shop settings read from the cache in initView; its edit flag can allow edit and delete
     * without the matching permission.
     */
    private ShopDetail detail;
    /**
     * Built on the first delete tap and reused afterwards.
     */
    private ConfirmDialog confirmDialog;
    private GoodsDetailAdapter adapter;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_detail2);
    }

    @Override
    protected void initView() {
        detail = (ShopDetail) ACacheUtils.getInstance().getObject("SHOP_DETAIL");

        bean = (GoodsBeanNew.PageStoreGoodsBean.ListBean) getIntent().getSerializableExtra("bean");
        // is_package tells the adapter which kind of goods it is laying out.
        int type = bean.getIs_package();
        adapter = new GoodsDetailAdapter(recyclerView, null, bean, type) {
            @Override
            protected void onEdit(GoodsDetailBean bean) {
                // Edits started inside the list need the edit permission alone, unlike the button
                // in onClick, which also accepts the shop edit flag.
                if (PermissionEnum.M01_004edit.checkPermission())
                    gotoFixGoods(GoodsDetailActivity.this, GoodsDetailActivity.this.bean, bean);
            }
        };
        recyclerView.setAdapter(adapter);

        //删除
        titleBar.tvRight.setOnClickListener(v -> showDeleteDialog());
    }

    @Override
    protected void onResume() {
        // Runs after initView on first show and again after returning from the edit screen, so
        // edits appear without a manual refresh.
        super.onResume();
        //刷新详情
        presenter.findGoodsByGoodsIdForDetails(bean);
    }

    @OnClick({R.id.btn_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit: //操作框编辑
                if (detail.getCTR_APP_IS_UPDATE_GOODS_EDIT() || PermissionEnum.M01_004edit.checkPermission()) {
                    // Nothing happens until details have loaded into the adapter.
                    if (adapter.getDetailBean() != null)
                        gotoFixGoods(this, bean, adapter.getDetailBean());
                }
                break;
        }
    }

    //编辑 跳转
    public static void gotoFixGoods(Context context, GoodsBeanNew.PageStoreGoodsBean.ListBean bean, GoodsDetailBean goodsBeanNew) {
        // Maps is_package to the edit screen's "type": 0 single item to 2, 1 package to 3, 2
        // multi-spec to 4, 3 custom package to 5; e.g. is_package 2 opens with type 4. Any other
        // value, or a null bean, starts AddGoodsActivity with no extras.
        Intent intent = new Intent(context, AddGoodsActivity.class);

        if (bean != null) {
            if (bean.getIs_package() == 0) { //单品
                intent.putExtra("type", 2);
                intent.putExtra("simple", bean);
            } else if (bean.getIs_package() == 1) { //套餐
                intent.putExtra("type", 3);
                intent.putExtra("simple", bean);
            } else if (bean.getIs_package() == 2) { //多规格
                intent.putExtra("type", 4);
                intent.putExtra("simple", bean);
            } else if (bean.getIs_package() == 3) { //自定义套餐
                intent.putExtra("type", 5);
                intent.putExtra("simple", bean);
            }

        }

        context.startActivity(intent);
    }

    @Override
    protected GoodDetailPresenter createPresenter() {
        return new GoodDetailPresenter(this);
    }

    @Override
    public void findGoodsDetailCallbck(GoodsDetailBean goodsBeanNew) {
        // A null titleBar means the views are no longer bound, so a late result is dropped.
        if (titleBar == null) {
            return;
        }
        adapter.refresh(goodsBeanNew);

        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        // Hides delete for a plain store login, one that is neither organization nor parent shop,
        // when the goods has no store ID or a zero one.
        if (loginInfo != null && !loginInfo.isOrganizationLogin() && !loginInfo.isParentShop() && (goodsBeanNew.getStore_id() == null || goodsBeanNew.getStore_id().floatValue() == 0.0F)) {
            titleBar.tvRight.setVisibility(View.INVISIBLE);
        }

    }

    private void showDeleteDialog() {
        // Either the shop edit flag or the delete permission allows deletion; otherwise only a
        // toast is shown.
        if (detail.getCTR_APP_IS_UPDATE_GOODS_EDIT() || PermissionEnum.M01_005del.checkPermission()) {
            if (confirmDialog == null) {
                confirmDialog = ConfirmDialog.newInstance();
                confirmDialog.setConfirm("删除");
                // The title keeps the name the bean had when the dialog was first built, since
                // later taps reuse the same dialog.
                confirmDialog.setTitle("确定要删除\"" + bean.getName() + "\"吗?");
                confirmDialog.setOnClickListener(view -> presenter.deleteGoodsByIds(bean));
            }
            confirmDialog.show(getSupportFragmentManager(), "confirmDialog");
        } else
            ToastUtil.showShort(this, "权限未开通，请联系管理员");
    }

    @Override
    public void onSuccessDelete() {
        // Skipped when the screen is already finishing, so the event is not posted for a screen
        // that is closing.
        if (!isFinishing()) {
            // Subscribers registered under the tag "deleteGoods" receive the deleted bean, e.g. to
            // drop it from a list.
            EventBus.getDefault().post(bean, "deleteGoods");
            finish();
        }
    }

    @Override
    public void onFailure(String msg) {

    }
}
