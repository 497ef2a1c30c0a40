/*
 * Screen that lists a store's goods and either manages them or lets the user pick some for another
 * screen, depending on the integer "type" extra read once in initView. In manage mode, row menu
 * labels from GoodsManagerView arrive in onMoreClick. Each label is checked against a
 * PermissionEnum entry or a shop setting, usually confirmed in a dialog, then sent to a
 * ManagerPresenter method whose ManagerView callback toasts and reloads the list, or handed to
 * another activity. In pick modes, the confirm button takes the selection from managerView,
 * reshapes it if needed, posts it on EventBus under a mode-specific tag and finishes. Adding goods
 * goes through AddGoodsDialog, whose item clicks come back into the same onClick; album or camera
 * images return in onActivityResult, are compressed with Luban and handed to the presenter for
 * upload.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.GoodBindMenuHelper;
import com.norlarix.blibaomerchant.ui.category.activity.AddCategoryActivity;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GroupChooseBeaan;
import com.norlarix.blibaomerchant.ui.goods.dialog.AddGoodsDialog;
import com.norlarix.blibaomerchant.ui.goods.dialog.SpeechDialog;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.ManagerContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.ManagerPresenter;
import com.norlarix.blibaomerchant.ui.goods.widget.GoodsItemClickListener;
import com.norlarix.blibaomerchant.ui.goods.widget.GoodsManagerView;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ShowMsgDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.PhotoUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as three listeners at once: row menu clicks from GoodsManagerView, the presenter's view
 * contract callbacks, and item clicks from the album/camera ActionSheetDialog.
 */
public class GoodsManagerActivity extends MVPActivity<ManagerPresenter> implements GoodsItemClickListener, ManagerContract.ManagerView, ActionSheetDialog.OnSheetItemClickListener {


    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.goods_manager_view)
    GoodsManagerView managerView;
    @BindView(R.id.add_cls_img)
    ImageView addClsImg;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.stay_img)
    ImageView stayImg;
    @BindView(R.id.choose_goods_sure_layout)
    LinearLayout chooseGoodsSureLayout;
    @BindView(R.id.tv_sure_choose_num)
    TextView tvSureChooseNum;
    /**
     * Created lazily on the first permitted add click and then reused; its item clicks (single,
     * multiple, voice, photo) route back into onClick, where each case dismisses it.
     */
    AddGoodsDialog addDialog;
    /**
     * Row chosen for deletion, stored when the delete confirmation is accepted so
     * findPackageGoodsByGoodsIdsCallBack can hand it to updateGoodsByIds after the package check
     * returns.
     */
    private GoodsBeanNew.PageStoreGoodsBean.ListBean clickBean;
    private GoodBindMenuHelper menuHelper;
    /**
     * Album/camera sheet built on first use and reused; its item clicks arrive in onClick(int,
     * String).
     */
    ActionSheetDialog sheetDialog;
    /**
     * Voice-entry dialog; kept across closes but cleared after a successful entry, so the next
     * voice click builds it again with the current category list.
     */
    SpeechDialog speechDialog;
    /**
     * Screen mode from the "type" extra: 0 manages goods, while 1, 2 and 3 show the confirm button
     * and post a selection, each under its own EventBus tag.
     */
    private int flag;
    /**
     * Shop settings read from the cache at start; the edit and delete menu cases read flags from
     * this object.
     */
    private ShopDetail detail;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_manager);
    }

    @Override
    protected void initView() {
        detail = (ShopDetail) ACacheUtils.getInstance().getObject("SHOP_DETAIL");
        menuHelper = new GoodBindMenuHelper(this);
        // The add bar first follows the parent_shop flag, but each mode branch below sets it
        // again; for non-parent shops the category and sync buttons stay hidden whatever the mode.
        addLayout.setVisibility(SpUtil.getBoolean("parent_shop") ? View.VISIBLE : View.GONE);
        flag = getIntent().getIntExtra("type", 0);
        if (!SpUtil.getBoolean("parent_shop")) {
            addClsImg.setVisibility(View.GONE);
            stayImg.setVisibility(View.GONE);
        }
        // Mode 0 shows the add bar regardless of parent_shop and hides the pick confirm button.
        if (flag == 0) {
            addLayout.setVisibility(View.VISIBLE);
            chooseGoodsSureLayout.setVisibility(View.GONE);
            managerView.showViewType(0);
            managerView.setConvertView();
        } else if (flag == 1) {
            addLayout.setVisibility(View.GONE);
            chooseGoodsSureLayout.setVisibility(View.VISIBLE);
            titleBar.ivMore.setVisibility(View.INVISIBLE);
            titleBar.ivPrint.setVisibility(View.INVISIBLE);
            titleBar.tvTitle.setText("选择商品");
            // setViewType1Data is skipped when the chooseData extra is absent.
            List<GoodsChooseBean.ListBean> chooseGoodsList = (List<GoodsChooseBean.ListBean>) getIntent().getSerializableExtra("chooseData");
            if (chooseGoodsList != null)
                managerView.setViewType1Data(chooseGoodsList);
            managerView.showViewType(1);
            managerView.setConvertView();
        } else if (flag == 2) {
            addLayout.setVisibility(View.GONE);
            chooseGoodsSureLayout.setVisibility(View.VISIBLE);
            titleBar.ivMore.setVisibility(View.INVISIBLE);
            titleBar.ivPrint.setVisibility(View.INVISIBLE);
            titleBar.tvTitle.setText("选择商品");
            // Mode 2 reads a different extra, dataList, holding package-group entries rather than
            // goods rows.
            List<GroupChooseBeaan.SuitGroupGoodsBean> bean = (List<GroupChooseBeaan.SuitGroupGoodsBean>) getIntent().getSerializableExtra("dataList");
            if (bean != null)
                managerView.setViewType2Data(bean);
            managerView.showViewType(2);
            managerView.setConvertView();
        } else if (flag == 3) {
            addLayout.setVisibility(View.GONE);
            chooseGoodsSureLayout.setVisibility(View.VISIBLE);
            titleBar.ivMore.setVisibility(View.INVISIBLE);
            titleBar.ivPrint.setVisibility(View.INVISIBLE);
            titleBar.tvTitle.setText("选择商品");
            // Mode 3 loads the same chooseData list as mode 1 but renders view type 2.
            List<GoodsChooseBean.ListBean> chooseGoodsList = (List<GoodsChooseBean.ListBean>) getIntent().getSerializableExtra("chooseData");
            if (chooseGoodsList != null)
                managerView.setViewType1Data(chooseGoodsList);
            managerView.showViewType(2);
            managerView.setConvertView();
        }
        // Search and batch icons in the title bar share the main click switch; the pick modes made
        // them invisible above.
        titleBar.ivMore.setOnClickListener(this::onClick);
        titleBar.ivPrint.setOnClickListener(this::onClick);
        managerView.setMoreClickListener(this);
        // Registration activates the tagged @Subscriber methods below (deleteGoods,
        // goods_choose_num); onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The menu helper is cleaned and dropped before the EventBus registration is removed.
        if (menuHelper != null) {
            menuHelper.clean();
            menuHelper = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Categories are reloaded on every resume, so ones added in AddCategoryActivity appear on
        // return.
        managerView.refreshCategory();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected ManagerPresenter createPresenter() {
        return new ManagerPresenter();
    }


    /**
     * One switch serves the ButterKnife-bound buttons, the title bar icons and the AddGoodsDialog
     * and SpeechDialog items, since all of them are given this method as their listener.
     */
    @OnClick({R.id.add_cls_img, R.id.add_good_img, R.id.choose_goods_sure_layout, R.id.stay_img})
    public void onClick(View view) {
        switch (view.getId()) {
            // The RECORD_AUDIO request is asynchronous, so the add dialog is dismissed at once,
            // before the permission answer arrives.
            case R.id.yuyin_layout://语音录入
                new RxPermissions(this)
                        .request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                            if (granted) {
                                if (speechDialog == null)
                                    speechDialog = SpeechDialog.newInstance().setListener(this::onClick).setCategoryList(managerView.getCategoryList()).setCloseListener(new SpeechDialog.OnPickerCloseListener() {
                                        @Override
                                        public void onClose() {
                                            // When the listener reports a close, the same speech
                                            // dialog instance is shown again.
                                            speechDialog.show(getSupportFragmentManager());
                                        }

                                        @Override
                                        public void onSuccess() {
                                            managerView.refreshData();
                                            // Clearing the field makes the next voice click build
                                            // a fresh dialog.
                                            speechDialog = null;
                                        }
                                    });
                                speechDialog.show(getSupportFragmentManager());
                            } else {
                                ToastUtil.showShort("因录音权限未开启，该功能无法使用，请去设置中开启。");
                            }
                        });
                addDialog.dismiss();
                break;
            case R.id.add_cls_img: //添加分类
                openActivity(AddCategoryActivity.class);
                break;
            case R.id.add_good_img://添加商品
                // Without add permission, parent shops get a toast while other shops get the tip
                // dialog from showTipDialog.
                if (PermissionEnum.M01_003add.checkPermissionNoToast()) {
                    if (addDialog == null)
                        addDialog = AddGoodsDialog.newInstance().setListener(this::onClick);
                    addDialog.show(getFragmentManager(), "add");
                } else {
                    if (SpUtil.getBoolean("parent_shop")) {
                        ToastUtil.showShort(this, "权限未开通，请联系管理员");
                    } else {
                        showTipDialog();
                    }
                }
                break;
            case R.id.pai_layout:
                addDialog.dismiss();
                if (sheetDialog == null) {
                    sheetDialog = new ActionSheetDialog(this)
                            .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true);
                    sheetDialog.addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, this)
                            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, this)
                            .builder();
                }
                sheetDialog.show();
                break;
            case R.id.add_one_layout://添加单个商品
                Intent one = new Intent(this, AddGoodsActivity.class);
                one.putExtra("type", 0);
                startActivity(one);
                addDialog.dismiss();
                break;
            case R.id.add_multiple_layout://添加多个商品
                Intent i = new Intent(this, AddGoodsActivity.class);
                i.putExtra("type", 1);
                startActivity(i);
                addDialog.dismiss();
                break;
            case R.id.stay_img:
                // Sends the store id from SpUtil, an int turned into a string, to
                // saveInitializeDataForNewStore after the sync permission check.
                if (PermissionEnum.M01_001sync.checkPermission())
                    presenter.saveInitializeDataForNewStore(SpUtil.getInt("id") + "", this);
                else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
            case R.id.img_title_bar_more: //搜索商品
                openActivity(GoodsSearchActivity.class);
                break;
            case R.id.img_title_bar_print:
                openActivity(BatchManagerActivity.class);
                break;
            case R.id.choose_goods_sure_layout:
                // The selection always comes from managerView, and finish runs after the post
                // whatever the mode.
                List<GoodsChooseBean.ListBean> list = managerView.getChooseGoodsList();
                // Modes 1 and 3 post the raw goods list under different tags; mode 2 converts it
                // first.
                if (flag == 1)
                    EventBus.getDefault().post(list, "goods_choose_data");
                else if (flag == 2) {
                    // Each selected row is copied field by field into a package-group entry; name,
                    // size_price and chooseNum map onto goods_name, price and goods_num, so a row
                    // with size_price 12 and chooseNum 2 becomes an entry with price 12 and
                    // goods_num 2.
                    List<GroupChooseBeaan.SuitGroupGoodsBean> chooseGoodsList = new ArrayList<>();
                    for (GoodsChooseBean.ListBean alineBean : list) {
                        GroupChooseBeaan.SuitGroupGoodsBean dataBean = new GroupChooseBeaan.SuitGroupGoodsBean();
                        dataBean.setGoods_id(alineBean.getGoods_id());
                        dataBean.setGoods_name(alineBean.getName());
                        dataBean.setSize_id(alineBean.getSize_id());
                        dataBean.setSize_type(alineBean.getSize_type());
                        dataBean.setPrice(alineBean.getSize_price());
                        dataBean.setGoods_num(alineBean.getChooseNum());
                        dataBean.setCategory_name(alineBean.getCategory_name());
                        dataBean.setParent_category_name(alineBean.getParent_category_name());
                        chooseGoodsList.add(dataBean);
                    }
                    EventBus.getDefault().post(chooseGoodsList, "goods_group_choose_data");
                } else if (flag == 3) {
                    EventBus.getDefault().post(list, "goods_choose_xu_data");
                }
                finish();
                break;
        }
    }

    @Override
    public void onMoreClick(GoodsBeanNew.PageStoreGoodsBean.ListBean bean, int position, String label) {
        // Dispatches on the menu label text itself, so these case strings must match exactly what
        // GoodsManagerView passes; an unmatched label does nothing.
        switch (label) {
            case "上架":
                // Most cases gate on a PermissionEnum check and fall back to the same "permission
                // not opened" toast.
                if (PermissionEnum.M01_010top.checkPermission())
                    upOrDownShift(bean, "1", "确定对商品进行上架操作吗？");
                else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
            case "下架":
                if (PermissionEnum.M01_011lower.checkPermission())
                    upOrDownShift(bean, "2", "确定对商品进行下架操作吗？");
                else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
            case "编辑":
                // Editing is allowed when the shop setting flag is true or the user has edit
                // permission.
                if (detail.getCTR_APP_IS_UPDATE_GOODS_EDIT() || PermissionEnum.M01_004edit.checkPermission())
                    GoodsDetailActivity.gotoFixGoods(this, bean, null);
                else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
            case "详情":
                Intent i = new Intent();
                i.setClass(this, GoodsDetailActivity.class);
                i.putExtra("bean", bean);
                openActivityByIntent(i);
                break;
            case "删除":
                // Delete compares the shop setting to 1 rather than testing a boolean; either that
                // or delete permission opens the confirm dialog.
                if (detail.getCTR_APP_IS_UPDATE_GOODS() == 1 || PermissionEnum.M01_005del.checkPermission()) {
                    ConfirmDialog d = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), "确定删除\"%s\"吗?", bean.getName()));
                    d.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deletion takes two steps: the presenter first checks package
                            // membership for this one id, and findPackageGoodsByGoodsIdsCallBack
                            // then issues the delete using clickBean.
                            clickBean = bean;
                            List<Integer> goodIds = new ArrayList<>();
                            goodIds.add(bean.getGoods_id());
                            presenter.findPackageGoodsByGoodsIds(goodIds, GoodsManagerActivity.this);
                            d.dismiss();
                        }
                    });
                    d.show(getSupportFragmentManager(), "confirm");
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "转为集团商品":
                if (PermissionEnum.M01_007change.checkPermission()) {
                    ConfirmDialog change_dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), "确定转为集团商品吗？\n转为集团商品后,可分配给其他店铺", bean.getName()));
                    change_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, Object> map = new HashMap<>();
                            // store_id is sent as an explicit null next to the goods id.
                            map.put("store_id", null);
                            map.put("goods_id", bean.getGoods_id());
                            presenter.updateStoreGoodsForShop(map, GoodsManagerActivity.this);
                            change_dialog.dismiss();
                        }
                    });
                    change_dialog.show(getSupportFragmentManager(), "change");
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "锁菜":
                if (PermissionEnum.M01_014lock.checkPermission())
                    goodsLock(bean, "1", "对商品进行锁菜操作后,该商品\n将无法在客户端及口碑门店出\n售，确定锁菜吗？");
                else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
            case "取消锁菜":
                if (PermissionEnum.M01_015unlock.checkPermission())
                    goodsLock(bean, "2", "对商品进行取消锁菜操作，确定取消锁菜吗？");
                else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
            case "加入菜谱":
                // Both recipe actions pass only the name and goods id; the last argument is false
                // for adding and true for removing.
                Map<String, Object> m = new HashMap<>();
                m.put("name", bean.getName());
                menuHelper.showMenuDialogAdd(m, bean.getGoods_id(), false);
                break;
            case "从菜谱移除":
                Map<String, Object> m1 = new HashMap<>();
                m1.put("name", bean.getName());
                menuHelper.showMenuDialogAdd(m1, bean.getGoods_id(), true);
                break;
            case "估清":
                if (PermissionEnum.M01_012clear.checkPermission())
                    guQing(bean, "1", "对商品进行估清，如果口碑门店\n存在被选中的商品，也会被一起估\n清。确定估清吗？");
                else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
            case "取消估清":
                if (PermissionEnum.M01_013unclear.checkPermission())
                    guQing(bean, "2", "对商品进行取消估清，如果口碑门店存在被选中的商品，也会被一起取消。\n确定取消估清吗？");
                else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
            case "上架并分配到店铺":
                // Listing with shop assignment opens GoodsCheckShopActivity with type 1; the
                // reverse action below uses type 2.
                if (PermissionEnum.M01_010top.checkPermission())
                    todoShop(bean, 1);
                else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
            case "从店铺下架并取消分配":
                if (PermissionEnum.M01_011lower.checkPermission())
                    todoShop(bean, 2);
                else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
        }

    }

    /**
     * After confirmation, the string type "1" maps to type 1 and any other value to 0 before
     * GoodsCheckMechainActivity opens, so listing sends 1 and delisting 0, unlike the "1"/"2"
     * codes of the lock and sell-out requests.
     */
    private void upOrDownShift(GoodsBeanNew.PageStoreGoodsBean.ListBean bean, String type, String tip) {
        ConfirmDialog lock_dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), tip, bean.getName()));
        lock_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(type, "1"))
                    todoMachine(bean, 1);
                else
                    todoMachine(bean, 0);
                lock_dialog.dismiss();
            }
        });
        lock_dialog.show(getSupportFragmentManager(), "lock");
    }


    /**
     * 商品加锁解锁
     */
    private void goodsLock(GoodsBeanNew.PageStoreGoodsBean.ListBean bean, String type, String tip) {

        ConfirmDialog lock_dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), tip, bean.getName()));
        lock_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request carries operate_type as the string "1" (lock) or "2" (unlock) and a
                // one-item goods_ids list; the result arrives in saveLockCallBack.
                HashMap<String, Object> map = new HashMap<>();
                List<Integer> goods_ids = new ArrayList<>();
                goods_ids.add(bean.getGoods_id());
                map.put("operate_type", type);
                map.put("goods_ids", goods_ids);
                presenter.saveGoodsIFLockForBatch(map, GoodsManagerActivity.this);
                lock_dialog.dismiss();
            }
        });
        lock_dialog.show(getSupportFragmentManager(), "lock");
    }

    /**
     * 估清、估清取消
     */
    private void guQing(GoodsBeanNew.PageStoreGoodsBean.ListBean bean, String type, String tip) {
        ConfirmDialog gq_dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), tip, bean.getName()));
        gq_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same single-id batch shape as the lock request, with "1" to mark sold out and
                // "2" to undo, sent to the sell-out endpoint; the result arrives in
                // saveSellOutCallBack.
                HashMap<String, Object> map = new HashMap<>();
                List<Integer> goods_ids = new ArrayList<>();
                goods_ids.add(bean.getGoods_id());
                map.put("operate_type", type);
                map.put("goods_ids", goods_ids);
                presenter.saveGoodsSelloutForBatch(map, GoodsManagerActivity.this);
                gq_dialog.dismiss();
            }
        });
        gq_dialog.show(getSupportFragmentManager(), "guqing");
    }

    private void todoShop(GoodsBeanNew.PageStoreGoodsBean.ListBean bean, int type) {
        // The single id is wrapped in an ArrayList because putIntegerArrayListExtra takes that
        // type.
        ArrayList<Integer> goodIds = new ArrayList<>();
        goodIds.add(bean.getGoods_id());
        Intent i = new Intent(this, GoodsCheckShopActivity.class);
        i.putIntegerArrayListExtra("goods_ids", goodIds);
        i.putExtra("type", type);
        openActivityByIntent(i);

    }

    private void todoMachine(GoodsBeanNew.PageStoreGoodsBean.ListBean bean, int type) {
        ArrayList<Integer> goodIds = new ArrayList<>();
        goodIds.add(bean.getGoods_id());
        Intent i = new Intent(this, GoodsCheckMechainActivity.class);
        i.putIntegerArrayListExtra("goods_ids", goodIds);
        i.putExtra("type", type);
        openActivityByIntent(i);
    }


    @Override
    public void checkPermissionGoodsCallBack(boolean isAddPermission) {
        if (isAddPermission) {
            if (addDialog == null)
                addDialog = AddGoodsDialog.newInstance().setListener(this::onClick);
            addDialog.show(getFragmentManager(), "add");
        } else {
            ToastUtil.showShort("您没有开启添加商品的权限～");
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        // Lets the presenter open screens through the base class helper.
        openActivityByIntent(intent);
    }

    /**
     * Reached through the presenter and through the EventBus tag deleteGoods; the bean argument is
     * not read, and the whole list is reloaded instead.
     */
    @Override
    @Subscriber(tag = "deleteGoods")
    public void updateGoodsByIdsCallBack(GoodsBeanNew.PageStoreGoodsBean.ListBean clickBean) {
        ToastUtil.showShort("删除成功");
        managerView.refreshData();
    }

    @Override
    public void saveSellOutCallBack(String message) {
        // Sell-out and lock results both reload the list so the changed state appears.
        ToastUtil.showShort("操作成功");
        managerView.refreshData();
    }

    @Override
    public void saveLockCallBack(String message) {
        ToastUtil.showShort("操作成功");
        managerView.refreshData();
    }

    @Override
    public void updataStoreGoodsForShop(String message) {
        ToastUtil.showShort("转为集团商品成功");
    }

    @Override
    public void findPackageGoodsByGoodsIdsCallBack(String result) {
        presenter.updateGoodsByIds(clickBean, this);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void onFailure(String message) {
        ToastUtil.showShort(message);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // Show and dismiss both check the base dialog's current state, so repeated calls do
        // nothing and a null dialog is skipped.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is handled when it is not cancelled and carries no data intent, since
        // the photo was written to mUri; the bitmap is read back, saved under SAVE_LOCAL_PATH,
        // then compressed. Luban skips compressing files below the ignoreBy size in KB, 1000 here
        // against 4100 for album picks.
        if (requestCode == FLAG_CHOOSE_CAMERA && resultCode != RESULT_CANCELED && data == null) {
            Bitmap bitmap = PhotoUtils.getBitmapFromUri(mUri, this);
            File f = PhotoUtils.saveBitmapFile(bitmap, SAVE_LOCAL_PATH);
            Luban.with(this)
                    .load(f)                                   //传人要压缩的图片
                    .ignoreBy(1000)                                  //设置忽略压缩大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returning false leaves a path uncompressed: empty paths and GIFs,
                            // for example "A.GIF" after lowercasing.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));

                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file goes to the presenter for upload; start and
                            // error callbacks have empty bodies.
                            presenter.startUploading(file, GoodsManagerActivity.this);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();    //启动压缩
        } else if (requestCode == FLAG_CHOOSE_IMG && data != null && resultCode != RESULT_CANCELED && data.getData() != null) {
            // Album picks need a data URI; the file path is resolved differently from KitKat on,
            // and a null path ends with a failure toast instead of compression.
            File f = null;
            String imagePath;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 4.4及以上系统使用这个方法处理图片
                imagePath = handleImageOnKitKat(data);

            } else {
                // 4.4以下系统使用这个方法处理图片
                imagePath = handleImageBeforeKitKat(data);
            }
            if (imagePath == null) {
                ToastUtil.showShort("图片获取失败");
                return;
            }
            f = new File(imagePath);
            Luban.with(this)
                    .load(f)                                   //传人要压缩的图片
                    .ignoreBy(4100)                                  //设置忽略压缩大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));

                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            presenter.startUploading(file, GoodsManagerActivity.this);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();    //启动压缩
        }
    }

    @TargetApi(19)
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Media provider document ids have the form type:id; the part after the colon becomes an
        // _ID selection on external images, so a docId ending in ":42" queries with "_id=42".
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Downloads document ids either hold a path after the four-character "raw:"
                // prefix, which is stripped, or a numeric id appended to the public downloads URI;
                // a non-numeric id yields null.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        imagePath = null;
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的uri，则使用普通方法处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // Other authorities and schemes leave the path null, which the caller reports as a
        // failure.
        return imagePath;
    }

    private String handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        // Before KitKat the picked URI is queried directly, with no selection.
        return getImagePath(uri, null);
    }

    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Request codes that tell album and camera results apart in onActivityResult.
     */
    private static final int FLAG_CHOOSE_IMG = 17;
    private static final int FLAG_CHOOSE_CAMERA = 23;
    /**
     * Set by takePicture just before launching the camera and read back in onActivityResult; it
     * points at fileUri.
     */
    private Uri mUri;

    @Override
    public void onClick(int which, String text) {
        // Sheet index 1 opens the album; any other index opens the camera.
        if (which == 1) {
            almbus();
        } else {
            takePicture();
        }
    }

    private void almbus() {
        Intent getAlbum = new Intent();
        getAlbum.setAction(Intent.ACTION_PICK);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, FLAG_CHOOSE_IMG);
    }

    /**
     * Folder where the camera bitmap is saved before compression.
     */
    private String SAVE_LOCAL_PATH = Environment.getExternalStorageDirectory().getPath() + "/Goods/";

    /**
     * Fixed capture target on external storage, so each photo overwrites the same file.
     */
    private File fileUri = new File(Environment
            .getExternalStorageDirectory().getPath() + "/" + "photo.jpg");

    private void takePicture() {
        String fileName = "osc_" + new SimpleDateFormat(
                "yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe((Action1<Boolean>) granted -> {
            if (granted) {
                mUri = Uri.fromFile(fileUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mUri = FileProvider.getUriForFile(GoodsManagerActivity.this,
                            "com.norlarix.blibaomerchant.fileProvider", fileUri);
                }
                PhotoUtils.takePicture(GoodsManagerActivity.this, mUri, FLAG_CHOOSE_CAMERA);
            } else {
                ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
            }
        });

    }

    /**
     * Shown to non-parent shops that lack add permission.
     */
    private void showTipDialog() {
        ShowMsgDialog dialog = ShowMsgDialog.newInstance();
        dialog.setContent("1.建议用主账号添加商品，以便管理\n 2.若店里的商品是特有的不在其他店售卖，请联系业务开通此权限");
        dialog.show(getSupportFragmentManager(), "showTipMsg");
    }

    private void showMsgDialog() {
        ShowMsgDialog dialog = ShowMsgDialog.newInstance();
        dialog.setTitle("所选商品属于套餐,无法删除。");
        dialog.setContent("如需删除,请先将商品从套餐中删除,或先删除套餐");
        dialog.show(getSupportFragmentManager(), "showMsg");
    }

    /**
     * Updates the confirm button's count from the goods_choose_num event; num 3 shows "(已选3)".
     */
    @Subscriber(tag = "goods_choose_num")
    private void refreshSureBtnNum(int num) {
        tvSureChooseNum.setVisibility(View.VISIBLE);
        tvSureChooseNum.setText("(已选" + num + ")");
    }
}
