/*
 * Runs a keyword search over store goods and lets the user act on one result through an action
 * sheet. Pressing the keyboard's search action calls the presenter, and the results come back in
 * findGoodsListCallBack. There they are sorted, stored in goodsList and handed to the adapter,
 * while the sticky decoration groups rows by category name under headers. Tapping a row records it
 * in clickGood and rebuilds the sheet from the shop flag and the row's flags. The chosen label is
 * then dispatched by its text to permission checks, other screens or confirm dialogs that call the
 * presenter. Successful sell-out and lock callbacks run the search again through reload.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.ui.goods.adapter.GoodsAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.BatchContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.BatchPresenter;
import com.norlarix.blibaomerchant.ui.goods.widget.SearchSelectorView;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.decoration.PowerfulStickyDecoration;
import com.norlarix.blibaomerchant.ui.view.decoration.listener.PowerGroupListener;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.utils.KeyboardTool;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GoodsSearchActivity extends MVPActivity<BatchPresenter> implements BatchContract.View, SearchSelectorView.ClickListener, LoadingView.OnOperateListener, ActionSheetDialog.OnSheetItemClickListener {

    @BindView(R.id.empty_view)
    EmptyHintView emptyView;
    @BindView(R.id.search_ed)
    EditText searchEt;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.goods_name_tv)
    TextView selectTv;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.tip_view)
    EmptyHintView tipView;
    /**
     * Created on the first tap of the selector label and reused afterwards, so it is null until
     * then.
     */
    private PopupWindow searchWindow;
    SearchSelectorView selectorView;
    GoodsAdapter adapter;
    /**
     * Read by the decoration's listener through the activity on every lookup, so replacing this
     * field in findGoodsListCallBack is what changes the headers; it starts empty.
     */
    private List<GoodsBeanNew.PageStoreGoodsBean.ListBean> goodsList = new ArrayList<>();
    private PowerfulStickyDecoration decoration;
    /**
     * Set by the row click before the sheet is built. The sheet items and the dialogs opened from
     * onClick(int, String) all act on this row.
     */
    GoodsBeanNew.PageStoreGoodsBean.ListBean clickGood;
    /**
     * Built once on the first row click and reused; its items are supplied again on each click by
     * initSheetDialog.
     */
    ActionSheetDialog sheetDialog;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_search2);
    }

    @Override
    protected void initView() {
        loadingView.setOnOperateListener(this);
        selectorView = new SearchSelectorView(this, this);
        initDecoration();
        adapter = new GoodsAdapter(this, goodsList);
        // Each row click stores the tapped item first, because initSheetDialog reads its flags to
        // decide which actions to offer.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                clickGood = (GoodsBeanNew.PageStoreGoodsBean.ListBean) data;
                initSheetDialog();
                sheetDialog.show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // Makes the keyboard show a search key, whose action id is what the editor listener below
        // waits for.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before,
                                      int count) {
                // Shows the clear icon as soon as the field has text; nothing in this watcher
                // hides it again.
                if (text.toString().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,
                                          int actionId, KeyEvent event) {
                // Returning true for the search action consumes it even when the field is empty.
                // Any other action id returns false and is left to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // An empty keyword never reaches the presenter; a toast asks for a keyword
                    // instead. The loading view is switched and the keyboard hidden only after a
                    // request is sent.
                    if (!TextUtils.isEmpty(searchEt.getText().toString())) {
                        presenter.findPageGoodsList(searchEt.getText().toString());
                        loadingView.showLoading(1);
                        KeyboardTool.hideSoftInput(GoodsSearchActivity.this, searchEt);
                    } else {
                        ToastUtil.showShort("请输入关键字");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the sticky header decoration that recyclerView uses. Rows whose category_name matches
     * share one header, so the order of goodsList decides how the groups come out.
     */
    private void initDecoration() {
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // Positions at or past the end of goodsList give a null group name and no
                        // header view, instead of an index exception.
                        if (goodsList.size() > position) {
                            //获取组名，用于判断是否是同一组
                            return goodsList.get(position).getCategory_name();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (goodsList.size() > position) {
                            //获取自定定义的组View
                            View view = View
                                    .inflate(GoodsSearchActivity.this, R.layout.decoration_goods_cls, null);
                            ((TextView) view.findViewById(R.id.category_name_tv)).setText(goodsList.get(position).getCategory_name());
                            // The header layout also holds a selection checkbox, which is hidden
                            // because this screen has no multi-select.
                            view.findViewById(R.id.select_cb).setVisibility(View.GONE);
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setCacheEnable(false)
                .setGroupHeight(Utils.dip2px(this, 35)).build();
    }


    /**
     * Picks the actions for clickGood. When the stored "parent_shop" flag is true, the order is
     * shelve, unshelve, detail, edit, then conversion only if store_id > 0, then delete. Otherwise
     * it is add to menu, remove from menu, then one of each toggle pair, then detail and edit,
     * with delete only if store_id > 0. Example: a non-parent row with is_empty 1, is_sellout 2
     * and store_id 0 shows add, remove, the two cancel items, detail and edit, with no delete.
     */
    private void initSheetDialog() {
        if (sheetDialog == null)
            sheetDialog = new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        List<ActionSheetDialog.SheetItem> sheets = new ArrayList<>();
        sheets.clear();
        // Every item uses this activity as its click listener. The label text here must match a
        // case in onClick(int, String) exactly, or a tap on it does nothing.
        ActionSheetDialog.SheetItem top = new ActionSheetDialog.SheetItem("上架并分配到店铺", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem lower = new ActionSheetDialog.SheetItem("从店铺下架并取消分配", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem detail = new ActionSheetDialog.SheetItem("详情", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem edit = new ActionSheetDialog.SheetItem("编辑", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem enterP = new ActionSheetDialog.SheetItem("转为集团商品", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem del = new ActionSheetDialog.SheetItem("删除", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem addMenu = new ActionSheetDialog.SheetItem("加入菜谱", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem removerMenu = new ActionSheetDialog.SheetItem("从菜谱移除", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem guqing = new ActionSheetDialog.SheetItem("估清", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem lock = new ActionSheetDialog.SheetItem("锁菜", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem cancelGuqing = new ActionSheetDialog.SheetItem("取消估清", ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem cancelLock = new ActionSheetDialog.SheetItem("取消锁菜", ActionSheetDialog.SheetItemColor.Blue, this);
        if (SpUtil.getBoolean("parent_shop")) {
            sheets.add(top);
            sheets.add(lower);
            sheets.add(detail);
            sheets.add(edit);
            if (clickGood.getStore_id() > 0)
                sheets.add(enterP);
            sheets.add(del);
        } else {
            sheets.add(addMenu);
            sheets.add(removerMenu);
            // An is_empty value of 1 offers the cancel item; any other value offers the plain one.
            // The same holds for is_sellout with the value 2 just below.
            if (clickGood.getIs_empty() == 1) {
                sheets.add(cancelGuqing);
            } else {
                sheets.add(guqing);
            }
            if (clickGood.getIs_sellout() == 2) {
                sheets.add(cancelLock);
            } else {
                sheets.add(lock);
            }
            sheets.add(detail);
            sheets.add(edit);
            if (clickGood.getStore_id() > 0)
                sheets.add(del);
        }
        sheetDialog.addSheetItemList(sheets);
    }


    @Override
    protected BatchPresenter createPresenter() {
        return new BatchPresenter(this);
    }

    @OnClick({R.id.cancel_tv, R.id.iv_delete, R.id.goods_name_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.iv_delete:
                searchEt.setText("");
                break;
            case R.id.goods_name_tv:
                // The popup is focusable and outside-touchable and has a background drawable. With
                // that setup a touch outside it dismisses it.
                if (searchWindow == null) {
                    searchWindow = new PopupWindow(selectorView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    searchWindow.setOutsideTouchable(true);
                    searchWindow.setAnimationStyle(R.style.slide_top);
                    searchWindow.setBackgroundDrawable(new BitmapDrawable());

                }
                // Anchored below the label, so the selector list drops down under the text it
                // replaces.
                searchWindow.showAsDropDown(selectTv);
                break;
        }
    }

    /**
     * Called by the selector after a pick. The popup must already exist here, since the selector
     * is only reachable through it. The chosen name only updates the label; the search request
     * passes just the keyword.
     */
    @Override
    public void onClick(String name) {
        searchWindow.dismiss();
        selectTv.setText(name);
    }


    /**
     * Repeats the search with whatever is in the field now. Unlike the keyboard path, it neither
     * checks for empty text nor switches the loading view first.
     */
    @Override
    public void reload() {
        presenter.findPageGoodsList(searchEt.getText().toString());
    }

    /**
     * Handles search results. An empty page shows emptyView and gives the adapter the empty list,
     * leaving goodsList unchanged. A non-empty page replaces goodsList, sorts it with the items'
     * own ordering and gives that same list to the adapter, so rows and headers read one list.
     */
    @Override
    public void findGoodsListCallBack(GoodsBeanNew gbn) {
        loadingView.showLoading(2);
        // Drops any header views cached for the previous results before the rows change.
        decoration.clearCache();
        if (gbn.getPage_store_goods().getList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.GONE);
            adapter.setmObjects(gbn.getPage_store_goods().getList());
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            goodsList = gbn.getPage_store_goods().getList();
            Collections.sort(goodsList);
            adapter.setmObjects(goodsList);
            emptyView.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * After a confirmed sell-out or lock change, the list is fetched again so the row flags and
     * the next sheet reflect the new state.
     */
    @Override
    public void saveSellOutCallBack(String msg) {
        ToastUtil.showShort("操作成功");
        reload();
    }

    @Override
    public void saveLockCallBack(String msg) {
        ToastUtil.showShort("操作成功");
        reload();
    }

    /**
     * Only shows a toast; the list is not reloaded after the conversion.
     */
    @Override
    public void updataStoreGoodsForShop(String msg) {
        ToastUtil.showShort("转为集团商品成功");
    }

    /**
     * Any failed presenter call lands here. It switches the loading view and shows the message,
     * leaving the current list as it is.
     */
    @Override
    public void onFailure(String msg) {
        loadingView.showLoading(3);
        ToastUtil.showShort(msg);
    }

    /**
     * Opens the shop assignment screen for the single row. Its getId() is sent as a one-element
     * "goods_ids" list along with the given "type". The lock and sell-out requests send
     * getGoods_id() instead.
     */
    private void todoShop(GoodsBeanNew.PageStoreGoodsBean.ListBean clickGood, int type) {
        List<Integer> ids = new ArrayList<>();
        ids.add(clickGood.getId());
        Intent intent = new Intent(this, GoodsCheckShopActivity.class);
        intent.putIntegerArrayListExtra("goods_ids", (ArrayList<Integer>) ids);
        intent.putExtra("type", type);
        openActivityByIntent(intent);
    }

    private void todoMachine(GoodsBeanNew.PageStoreGoodsBean.ListBean clickGood, int type) {
        List<Integer> ids = new ArrayList<>();
        ids.add(clickGood.getId());
        Intent intent = new Intent(this, GoodsCheckMechainActivity.class);
        intent.putIntegerArrayListExtra("goods_ids", (ArrayList<Integer>) ids);
        intent.putExtra("type", type);
        openActivityByIntent(intent);
    }


    /**
     * Routes a sheet tap by its label text, not by position, because the list of items changes
     * with the row's flags. Each action checks its own permission first and shows a toast when it
     * is missing. Adding to and removing from the menu reuse the shelve and unshelve permission
     * constants.
     */
    @Override
    public void onClick(int which, String name) {
        switch (name) {
            case "上架并分配到店铺":
                if (PermissionEnum.M01_010top.checkPermission()) {
                    todoShop(clickGood, 1);
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "从店铺下架并取消分配":
                if (PermissionEnum.M01_011lower.checkPermission()) {
                    todoShop(clickGood, 2);
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "加入菜谱":
                if (PermissionEnum.M01_010top.checkPermission()) {
                    todoMachine(clickGood, 1);
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "从菜谱移除":
                if (PermissionEnum.M01_011lower.checkPermission()) {
                    todoMachine(clickGood, 0);
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            // Details need no permission check and pass the whole row to the detail screen under
            // "bean".
            case "详情":
                Intent intent = new Intent();
                intent.setClass(this, GoodsDetailActivity.class);
                intent.putExtra("bean", clickGood);
                openActivityByIntent(intent);
                break;
            case "编辑":
                if (PermissionEnum.M01_004edit.checkPermission()) {
                    GoodsDetailActivity.gotoFixGoods(this, clickGood, null);
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "删除":
                if (PermissionEnum.M01_005del.checkPermission()) {
                    final ConfirmDialog dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), "确定删除\"%s\"吗?", clickGood.getName()));
                    dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After confirmation, a row whose is_package is 0 has its goods_id
                            // sent to findPackageGoodsByGoodsIds. Any other value only closes the
                            // dialog.
                            if (clickGood.getIs_package() == 0) {
                                List<Integer> ids = new ArrayList<>();
                                ids.add(clickGood.getGoods_id());
                                presenter.findPackageGoodsByGoodsIds(ids);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "confirm");
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "估清":
                if (PermissionEnum.M01_012clear.checkPermission()) {
                    // Operate type "1" sets sell-out and "2" below cancels it. The texts are
                    // confirm-dialog titles, and the presenter call waits until the user confirms.
                    guQing(clickGood, "1", "对商品进行估清，如果口碑门店" +
                            "\n存在被选中的商品，也会被一起估" +
                            "\n清。确定估清吗？");
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "取消估清":
                if (PermissionEnum.M01_013unclear.checkPermission()) {
                    guQing(clickGood, "2", "对商品进行取消估清，如果口碑门店" +
                            "\n存在被选中的商品，也会被一起取消。" +
                            "\n确定取消估清吗？");
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "锁菜":
                if (PermissionEnum.M01_014lock.checkPermission()) {
                    // Lock and unlock use the same "1"/"2" operate_type scheme, sent through
                    // saveGoodsIFLockForBatch.
                    goodsLock(clickGood, "1", "对商品进行锁菜操作后,该商品" +
                            "\n将无法在客户端及口碑门店出" +
                            "\n售，确定锁菜吗？");
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "取消锁菜":
                if (PermissionEnum.M01_015unlock.checkPermission()) {
                    goodsLock(clickGood, "2", "对商品进行取消锁菜操作，确定取消" +
                            "锁菜吗？");
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
            case "转为集团商品":
                if (PermissionEnum.M01_007change.checkPermission()) {
                    final ConfirmDialog change_dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(),
                            "确定转为集团商品吗？\n转为集团商品后,可分配给其他店铺", clickGood.getName()));
                    change_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> stringObjectMap = new HashMap<>();
                            // The request map holds a null store_id key next to the row's goods_id
                            // for updateStoreGoodsForShop.
                            stringObjectMap.put("store_id", null);
                            stringObjectMap.put("goods_id", clickGood.getGoods_id());
                            presenter.updateStoreGoodsForShop(stringObjectMap);
                            change_dialog.dismiss();
                        }
                    });
                    change_dialog.show(getSupportFragmentManager(), "change");
                } else {
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                }
                break;
        }
    }

    /**
     * Shows a confirm dialog titled from the format and the row name. On confirm it sends
     * operate_type and a one-element goods_ids list to the lock endpoint, then closes the dialog.
     * The type is final because the click listener captures it.
     */
    private void goodsLock(GoodsBeanNew.PageStoreGoodsBean.ListBean clickGood, final String type, String format) {
        final ConfirmDialog lock_dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), format, clickGood.getName()));
        lock_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                List<Integer> goods_ids = new ArrayList<>();
                goods_ids.add(clickGood.getGoods_id());
                map.put("operate_type", type);
                map.put("goods_ids", goods_ids);
                presenter.saveGoodsIFLockForBatch(map);
                lock_dialog.dismiss();
            }
        });
        lock_dialog.show(getSupportFragmentManager(), "lock");
    }

    /**
     * Same flow as goodsLock, but sends the map to saveGoodsSelloutForBatch under a different
     * fragment tag.
     */
    private void guQing(GoodsBeanNew.PageStoreGoodsBean.ListBean clickGood, final String type, String format) {
        final ConfirmDialog gq_dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), format, clickGood.getName()));
        gq_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                List<Integer> goods_ids = new ArrayList<>();
                goods_ids.add(clickGood.getGoods_id());
                map.put("operate_type", type);
                map.put("goods_ids", goods_ids);
                presenter.saveGoodsSelloutForBatch(map);
                gq_dialog.dismiss();
            }
        });
        gq_dialog.show(getSupportFragmentManager(), "guqing");
    }

    @Override
    public void findPackageGoodsByGoodsIdsCallBack(String str) {

    }
}
