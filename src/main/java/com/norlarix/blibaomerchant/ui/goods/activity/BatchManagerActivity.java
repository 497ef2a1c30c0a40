/*
 * Runs a batch-edit screen for store goods: it loads the category list, then the goods, orders the
 * goods by category and shows them with sticky category headers, each with a checkbox for its
 * whole category. Selection is kept on each goods bean as an item check and a category check. The
 * row click handler, the header click handler and the select-all label keep these two flags in
 * step, and the adapter reads them back as selected lists and ids. Bulk actions check a permission
 * and a non-empty selection, then either call the presenter or open another activity. Presenter
 * results come back through the contract callbacks, several of which reload the list with an empty
 * keyword.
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
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.GoodBindMenuHelper;
import com.norlarix.blibaomerchant.ui.goods.adapter.BatchGoodsAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.dialog.BatchGoodsDialog;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.BatchContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.BatchPresenter;
import com.norlarix.blibaomerchant.ui.goods.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.ui.goods.widget.SearchSelectorView;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.decoration.PowerfulStickyDecoration;
import com.norlarix.blibaomerchant.ui.view.decoration.listener.OnGroupClickListener;
import com.norlarix.blibaomerchant.ui.view.decoration.listener.PowerGroupListener;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.utils.AnimationTool;
import com.norlarix.blibaomerchant.utils.KeyboardTool;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the batch contract view for presenter results, as the click listener of the selector
 * popup, and as the reload hook of the loading view.
 */
public class BatchManagerActivity extends MVPActivity<BatchPresenter> implements BatchContract.View, SearchSelectorView.ClickListener, LoadingView.OnOperateListener {
    /**
     * The label text also holds the select-all state: "全选" means the next tap checks every item,
     * and "取消全选" means it unchecks every item.
     */
    @BindView(R.id.left_tv)
    TextView selectTv;
    @BindView(R.id.empty_view)

    EmptyHintView emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.batch_goods_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.batch_goods_title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.mask_view)
    View maskView;
    @BindView(R.id.search_ed)
    EditText searchEt;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.del_layout)
    LinearLayout delLayout;


    /**
     * Set by findCategoryListCallBack and null until then; findGoodsListCallBack iterates it, so
     * goods can only be ordered after the categories have arrived.
     */
    List<GoodsCategoryBean> categoryList;
    private OptionsPickerView categoryPicker;
    private PowerfulStickyDecoration decoration;
    /**
     * This is the list instance given to the adapter, and the decoration reads it by position; the
     * check and category-check flags on its beans are the only selection state.
     */
    private List<GoodsBeanNew.PageStoreGoodsBean.ListBean> goodsList = new ArrayList<>();
    BatchGoodsAdapter adapter;
    private PopupWindow searchWindow;
    private GoodBindMenuHelper menuHelper;
    SearchSelectorView selectorView;
    /**
     * Created the first time other_layout is tapped and then reused; its listener is
     * onViewClicked, so clicks on the dialog's buttons come back into that same switch.
     */
    BatchGoodsDialog otherDialog;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_batch_manager);
    }


    @Override
    protected void initView() {
        // The key joins the stored shopper id with "group", e.g. shopper id 42 reads "42group";
        // when true, the up/down buttons act on the menu instead of the shelf.
        boolean group = SpUtil.getBoolean(SpUtil.getInt("shopperId") + "group");

        if (group) {
            tvUp.setText("加入菜谱");
            tvDown.setText("从菜谱移除");
        } else {
            tvUp.setText("上架");
            tvDown.setText("下架");
        }
        // Only a parent shop sees the delete action.
        if (!SpUtil.getBoolean("parent_shop")) {
            delLayout.setVisibility(View.GONE);
        }
        menuHelper = new GoodBindMenuHelper(this);
        // Starts the load chain: the category callback requests the goods, which guarantees
        // categoryList is set before the goods callback orders them.
        presenter.findCategoryList();
        loadingView.setOnOperateListener(this);
        loadingView.showLoading(1);
        selectorView = new SearchSelectorView(this, this);
        initDecoration();
        adapter = new BatchGoodsAdapter(this, goodsList);
        // Toggles one row, then recomputes its category header flag and the select-all label; each
        // header is redrawn by hand because the header checkboxes read clsCheck.
        adapter.setOnItemClickListener(position -> {
            GoodsBeanNew.PageStoreGoodsBean.ListBean itemX = goodsList.get(position);
            boolean isCheck = itemX.isCheck();
            itemX.setCheck(!isCheck);
            adapter.notifyItemChanged(position, itemX);
            String txt = "全选";
            // isCheck holds the state before the toggle, so this branch handles an uncheck:
            // neither the item's category nor the whole list can still be fully selected.
            if (isCheck) {
                for (int i = 0; i < goodsList.size(); i++) {
                    int category_id = goodsList.get(i).getCategory_id();
                    if (category_id == itemX.getCategory_id()) {
                        goodsList.get(i).setClsCheck(false);
                        // Only the first row of each category run carries the header, e.g. for
                        // category ids [5,5,7] only rows 0 and 2 are redrawn; && binds tighter
                        // than ||, so i == 0 alone is enough.
                        if (i > 0 && goodsList.get(i - 1).getCategory_id() != category_id || i == 0) {
                            decoration.notifyRedraw(recyclerView, decoration.getGroupView(i), i);
                        }
                    }
                }
                selectTv.setText(txt);

            } else {
                // The item was just checked, so count the checked items in its category and in the
                // whole list to decide whether both are now fully selected.
                int selectNum = 0;
                int clsCount = 0;
                int clsSelectNum = 0;
                for (GoodsBeanNew.PageStoreGoodsBean.ListBean item : goodsList) {
                    if (item.getCategory_id() == itemX.getCategory_id()) {
                        if (item.isCheck()) {
                            clsSelectNum++;
                        }
                        clsCount++;
                    }
                    if (item.isCheck()) {
                        selectNum++;
                    }
                }
                for (int i = 0; i < goodsList.size(); i++) {
                    int category_id = goodsList.get(i).getCategory_id();
                    if (category_id == itemX.getCategory_id()) {
                        // The header is checked only when every item of the category is checked,
                        // e.g. 3 of 3 gives true and 2 of 3 gives false.
                        goodsList.get(i).setClsCheck(clsCount == clsSelectNum);
                        if (i > 0 && goodsList.get(i - 1).getCategory_id() != category_id || i == 0) {
                            decoration.notifyRedraw(recyclerView, decoration.getGroupView(i), i);
                        }
                    }
                }
                // For example, with 10 goods and 10 checked the label offers "取消全选"; with 9
                // checked it stays "全选".
                if (selectNum == goodsList.size()) txt = "取消全选";
                selectTv.setText(txt);

            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while the search box has text.
                if (charSequence.toString().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEt.setText("");
            }
        });
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty keyword shows a toast asking for a goods name and sends no request,
                    // but the action is still consumed.
                    if (!TextUtils.isEmpty(searchEt.getText().toString())) {
                        presenter.findPageGoodsList(searchEt.getText().toString());
                        loadingView.showLoading(1);
                        KeyboardTool.hideSoftInput(BatchManagerActivity.this, searchEt);

                    } else {
                        ToastUtil.showShort("请输入物品名称");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds the sticky header decoration whose names and views come from goodsList by position;
     * initView calls it before the adapter is created and attaches it before the adapter.
     */
    private void initDecoration() {
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // Guards positions past the end of the list, for example while the list is
                        // being refilled.
                        if (goodsList.size() > position) {
                            return goodsList.get(position).getCategory_name();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (goodsList.size() > position) {
                            // Inflates a fresh header for each call, filling the category name and
                            // setting the checkbox from that row's clsCheck.
                            View infoLayout = View.inflate(BatchManagerActivity.this, R.layout.decoration_goods_cls, null);
                            TextView title = infoLayout.findViewById(R.id.category_name_tv);
                            title.setText(goodsList.get(position).getCategory_name());
                            CheckBox cb = infoLayout.findViewById(R.id.select_cb);
                            cb.setChecked(goodsList.get(position).isClsCheck());
                            return infoLayout;
                        }
                        return null;
                    }
                })
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        // The tapped header's checkbox still shows the old state, and every item
                        // of that category gets its inverse, e.g. an unchecked header checks all
                        // of the category's items.
                        View groupView = decoration.getGroupView(position);
                        CheckBox view = groupView.findViewById(R.id.select_cb);
                        int selectNum = 0;
                        GoodsBeanNew.PageStoreGoodsBean.ListBean listBean = goodsList.get(position);
                        for (GoodsBeanNew.PageStoreGoodsBean.ListBean item : goodsList) {

                            if (item.getCategory_id() == listBean.getCategory_id()) {
                                item.setCheck(!view.isChecked());
                                item.setClsCheck(!view.isChecked());

                            }
                            // Counting runs over the whole list in the same pass, so the
                            // select-all label reflects items in other categories too.
                            if (item.isCheck()) {
                                selectNum++;
                            }
                        }
                        String txt = "全选";
                        if (selectNum == goodsList.size()) txt = "取消全选";
                        selectTv.setText(txt);
                        // Both the header and every row are refreshed, since a whole category of
                        // rows may have changed.
                        decoration.notifyRedraw(recyclerView, decoration.getGroupView(position), position);
                        adapter.notifyDataSetChanged();


                    }
                })
                .setCacheEnable(false)
                .setGroupHeight(Utils.dip2px(this, 35))
                .build();
    }

    @Override
    protected BatchPresenter createPresenter() {
        return new BatchPresenter(this);
    }


    @Override
    public void findGoodsListCallBack(GoodsBeanNew gbn) {

        // Stops the loading indicator and clears the header cache, so headers for the new list are
        // built fresh.
        loadingView.showLoading(2);
        decoration.clearCache();
        // A new list arrives with nothing checked as far as the label is concerned, so it offers
        // select-all again.
        selectTv.setText("全选");
        // No goods: show the empty hint and give the adapter the empty result list.
        if (gbn.getPage_store_goods().getList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            adapter.setmObjects(gbn.getPage_store_goods().getList());
        } else {
            // The shared list is refilled in place rather than replaced, so the adapter and
            // decoration keep the same reference.
            goodsList.clear();

            // Order the goods by category, following the category list
            for (GoodsCategoryBean bean : categoryList) {
                // A top-level category with sub-categories takes only goods matching one of its
                // sub-category ids, in sub-category order; a category without them matches goods
                // on its own id. Goods matching no listed category are left out.
                if (bean.getSub_category_list().size() > 0) {
                    for (GoodsCategoryBean.SubCategoryListBean subCategoryListBean : bean.getSub_category_list()) {
                        for (GoodsBeanNew.PageStoreGoodsBean.ListBean item : gbn.getPage_store_goods().getList()) {
                            if (subCategoryListBean.getId() == item.getCategory_id()) {
                                goodsList.add(item);
                            }
                        }
                    }
                } else {
                    for (GoodsBeanNew.PageStoreGoodsBean.ListBean item : gbn.getPage_store_goods().getList()) {
                        if (item.getCategory_id() == bean.getId()) {
                            goodsList.add(item);
                        }
                    }
                }
            }
            adapter.setmObjects(goodsList);
            emptyView.setVisibility(View.GONE);
        }
        // If the title bar is hidden, the screen is in search mode, so the dimming mask fades once
        // results arrive.
        if (titleLayout.getVisibility() == View.GONE) {
            AnimationTool.alphaOut(maskView, this);
        }

    }

    @Override
    public void findCategoryListCallBack(List<GoodsCategoryBean> categoryList) {

        this.categoryList = categoryList;
        // The first goods request runs only after categories arrive, with an empty keyword.
        presenter.findPageGoodsList("");

    }

    @Override
    public void saveCategoryForBatchCallBack() {
        ToastUtil.showShort("修改分类成功");
        // Reloads so rows move under their new category headers.
        presenter.findPageGoodsList("");

    }

    @Override
    public void updateGoodsByIdsCallBack() {
        ToastUtil.showShort("删除成功");
        // Last step of the delete chain: reload the list without the removed goods.
        presenter.findPageGoodsList("");
    }

    @Override
    public void saveSellOutCallBack(String msg) {
        // The list is not reloaded after a sold-out change or a lock change, only a toast is
        // shown.
        ToastUtil.showShort("修改成功");

    }

    @Override
    public void saveLockCallBack(String msg) {
        ToastUtil.showShort("修改成功");
    }

    @Override
    public void findPackageGoodsByGoodsIdsCallBack(String msg) {
        // Middle step of the delete chain: after the package lookup for the selected ids succeeds,
        // the same ids are sent for deletion.
        presenter.updateGoodsByIds(adapter.getSelectIds());

    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Handles the buttons bound here and the batch dialog's buttons; the dialog cases dismiss the
     * dialog afterwards.
     */
    @OnClick({R.id.left_tv, R.id.right_tv, R.id.search_tv, R.id.up_layout, R.id.down_layout, R.id.del_layout,
            R.id.other_layout, R.id.cancel_tv, R.id.goods_name_tv, R.id.mask_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.up_shop_tv:
                if (isSelect()) {
                    menuHelper.showMenuDialogEdit(adapter.getSelectList());
                }


                break;
            case R.id.mask_view:
            case R.id.cancel_tv:
                // Leaves search mode: swap the bars back, fade the mask, clear the keyword, reload
                // everything and hide the keyboard.
                AnimationTool.topOut(searchLayout, this);
                AnimationTool.topIn(titleLayout, this);
                AnimationTool.alphaOut(maskView, this);
                searchEt.setText("");
                presenter.findPageGoodsList("");
                KeyboardTool.hideSoftInput(this, searchEt);
                break;
            case R.id.left_tv:
                // Reads the label to decide direction: "全选" checks every item and category,
                // anything else unchecks them all.
                boolean isSelectAll = selectTv.getText().equals("全选");
                boolean isChecked = isSelectAll;
                String txt = "全选";
                if (isSelectAll) txt = "取消全选";

                selectTv.setText(txt);
                for (int i = 0; i < goodsList.size(); i++) {
                    int category_id = goodsList.get(i).getCategory_id();
                    goodsList.get(i).setClsCheck(isChecked);
                    goodsList.get(i).setCheck(isChecked);
                    // Redraw the sticky header at the first item of each category
                    if (i > 0 && goodsList.get(i - 1).getCategory_id() != category_id || i == 0) {
                        decoration.notifyRedraw(recyclerView, decoration.getGroupView(i), i);
                    }
                }
                // A full refresh is needed because every row's checkbox may have changed.
                adapter.notifyDataSetChanged();


                break;
            case R.id.up_layout:
                // The label set in initView picks the mode: "上架" means shelf actions, while the
                // group-mode label routes to the menu helper instead.
                String s = tvUp.getText().toString();

                if (TextUtils.equals(s, "上架")) {
                    if (PermissionEnum.M01_010top.checkPermission()) {
                        if (isSelect()) {
                            // Parent shops pick target shops with type 1; other stores go to the
                            // machine screen with type 1.
                            if (SpUtil.getBoolean("parent_shop")) {
                                todoShop(1);
                            } else {
                                todoMachine(1);
                            }
                        }
                    } else
                        ToastUtil.showShort(this, "权限未开通，请联系管理员");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    // In group mode the selected goods go to the menu helper with false, while the
                    // down button passes true.
                    menuHelper.showMenuDialogEditGoods(adapter.getSelectList(), false);
                }


                break;
            case R.id.down_layout:
                String s1 = tvDown.getText().toString();

                if (TextUtils.equals(s1, "下架")) {
                    if (PermissionEnum.M01_011lower.checkPermission()) {
                        if (isSelect()) {
                            if (SpUtil.getBoolean("parent_shop")) {
                                todoShop(2);
                            } else {
                                // Here the shop path passes 2 and the machine path passes 0,
                                // unlike the 1 both paths get on the up button.
                                todoMachine(0);

                            }
                        }
                    } else
                        ToastUtil.showShort(this, "权限未开通，请联系管理员");
                } else {
                    menuHelper.showMenuDialogEditGoods(adapter.getSelectList(), true);

                }
                break;
            case R.id.del_layout:
                if (PermissionEnum.M01_005del.checkPermission()) {
                    if (isSelect()) {
                        // Deletion needs confirmation; confirming starts the chain of package
                        // lookup, then deletion, then reload.
                        ConfirmDialog dialog = ConfirmDialog.newInstance()
                                .setTitle("确定删除所选的商品吗?");
                        dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.findPackageGoodsByGoodsIds(adapter.getSelectIds());

                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "confirm");
                    }
                } else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");


                break;
            case R.id.right_tv:
                this.finish();
                break;
            case R.id.search_tv:

                // Enters search mode: slide the search bar in over the title bar, dim the list
                // behind a mask and focus the box.
                AnimationTool.topOut(titleLayout, this);
                AnimationTool.topIn(searchLayout, this);
                AnimationTool.alphaIn(maskView, this);
                searchEt.requestFocus();
                break;
            case R.id.update_tv:
                if (PermissionEnum.M01_006modify.checkPermission()) {
                    if (categoryList != null && categoryList.size() > 0) {
                        if (isSelect()) {
                            // The picker is built once and reused; options1 indexes categoryList
                            // and options2 indexes the sub-category list of that entry.
                            if (categoryPicker == null) {
                                categoryPicker = OptionsPickerUtil.getGoodsCategoryPicker(this, (options1, options2, options3, v) -> {
                                    GoodsCategoryBean opt1tx = categoryList.get(options1);
                                    // A category with sub-categories assigns the chosen
                                    // sub-category id; otherwise the top-level id is used.
                                    if (opt1tx.getSub_category_list().size() > 0) {

                                        presenter.saveRelGoodsCategoryForBatch(adapter.getSelectIds(), opt1tx.getSub_category_list().get(options2).getId());


                                    } else {

                                        presenter.saveRelGoodsCategoryForBatch(adapter.getSelectIds(), opt1tx.getId());


                                    }
                                }, categoryList);
                            }
                            categoryPicker.show();

                        }
                    }
                } else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                // Dismisses the dialog whether or not the picker opened.
                otherDialog.dismiss();

                break;
            case R.id.use_tv:
                List<GoodsBeanNew.PageStoreGoodsBean.ListBean> selectList = adapter.getSelectList();
                // With nothing selected this returns early, leaving the dialog open.
                if (selectList.size() == 0) {
                    ToastUtil.showShort("请选择应用到店的商品");
                    return;
                }
                Intent intent = new Intent(this, GoodsUseToStoreActivity.class);
                // The selected list is passed whole as a Serializable extra to the store-apply
                // screen.
                intent.putExtra("listBean", (Serializable) selectList);
                startActivity(intent);
                otherDialog.dismiss();

                break;
            case R.id.goods_name_tv:
                if (searchWindow == null) {

                    // A focusable popup under the goods name label for picking the search field;
                    // it is created once and reused.
                    searchWindow = new PopupWindow(selectorView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    searchWindow.setOutsideTouchable(true);

                    searchWindow.setAnimationStyle(R.style.slide_top);
                    // A background drawable is set alongside outside-touchable, which older
                    // platform versions need before an outside tap dismisses the popup.
                    searchWindow.setBackgroundDrawable(new BitmapDrawable());
                }
                searchWindow.showAsDropDown(goodsNameTv);
                break;
            case R.id.lock_goods_tv:
                if (PermissionEnum.M01_014lock.checkPermission()) {
                    if (isSelect()) {
                        // Operate type "1" locks the selected goods after confirmation; the unlock
                        // button passes "2".
                        goodsLock("1", "对商品进行锁菜操作后,该商品\n将无法在客户端及口碑门店出\n售，确定锁菜吗？");
                    }
                } else {
                    ToastUtil.showShort(BatchManagerActivity.this, "权限未开通，请联系管理员");
                }
                otherDialog.dismiss();

                break;
            case R.id.guq_tv:
                if (PermissionEnum.M03_008clear.checkPermission()) {
                    if (isSelect()) {
                        // Operate type "1" marks the selected goods sold out; the cancel button
                        // passes "2".
                        guQing("1", "对商品进行估清，如果口碑门店\n存在被选中的商品，也会被一起估\n清。确定估清吗？");
                    }
                } else {

                    ToastUtil.showShort(BatchManagerActivity.this, "权限未开通，请联系管理员");
                }
                otherDialog.dismiss();
                break;
            case R.id.cancel_lock_goods_tv:
                if (PermissionEnum.M01_015unlock.checkPermission()) {
                    if (isSelect()) {

                        goodsLock("2", "对商品进行取消锁菜操作后,该商品可以在客户端以及口碑门店出\n售，确定取消锁菜？");
                    }
                } else {
                    ToastUtil.showShort(BatchManagerActivity.this, "权限未开通，请联系管理员");
                }
                otherDialog.dismiss();
                break;
            case R.id.cancel_guq_tv:
                if (PermissionEnum.M03_009unclear.checkPermission()) {
                    if (isSelect()) {
                        guQing("2", "是否对选中商品进行取消估清，\n如果口碑门店存在被选中的商品，也会被一起取消估清");
                    }
                } else {

                    ToastUtil.showShort(BatchManagerActivity.this, "权限未开通，请联系管理员");
                }
                otherDialog.dismiss();
                break;
            case R.id.fen_shop_tv:
                if (PermissionEnum.M01_008assign.checkPermission()) {
                    if (isSelect()) {
                        // Type 3 opens the shop picker to assign the selection; the unassign
                        // button passes 4. The dialog closes only when a selection exists.
                        todoShop(3);
                        otherDialog.dismiss();
                    }
                } else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
            case R.id.other_layout:
                if (otherDialog == null) {
                    // The listener routes the dialog's button clicks back into this method by view
                    // id.
                    otherDialog = BatchGoodsDialog.newInstance().setListener(this::onViewClicked);
                }
                otherDialog.show(getSupportFragmentManager(), "batch");
                break;
            case R.id.un_fen_shop_tv:
                if (PermissionEnum.M01_009unassign.checkPermission()) {
                    if (isSelect()) {
                        todoShop(4);
                        otherDialog.dismiss();
                    }
                } else
                    ToastUtil.showShort(this, "权限未开通，请联系管理员");
                break;
        }
    }

    /**
     * Shows the confirmation text; on confirm it sends the operate type with the selected ids in
     * one map and closes the dialog.
     */
    private void goodsLock(String type, String txt) {
        ConfirmDialog lock_dialog = ConfirmDialog.newInstance()
                .setTitle(String.format(Locale.getDefault(), txt));
        lock_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> lock_map = new HashMap<>();
                lock_map.put("operate_type", type);
                lock_map.put("goods_ids", adapter.getSelectIds());
                presenter.saveGoodsIFLockForBatch(lock_map);
                lock_dialog.dismiss();
            }
        });
        lock_dialog.show(getSupportFragmentManager(), "lock");
    }

    /**
     * Same flow as goodsLock, but the map goes to the batch sold-out request.
     */
    private void guQing(String stype, String txt) {
        ConfirmDialog gq_dialog = ConfirmDialog.newInstance()
                .setTitle(String.format(Locale.getDefault(), txt));
        gq_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> gq_map = new HashMap<>();
                gq_map.put("operate_type", stype);
                gq_map.put("goods_ids", adapter.getSelectIds());
                presenter.saveGoodsSelloutForBatch(gq_map);
                gq_dialog.dismiss();
            }
        });
        gq_dialog.show(getSupportFragmentManager(), "gq");
    }

    /**
     * Opens the shop picker with the selected ids and an action type: 1 shelf on, 2 shelf off, 3
     * assign, 4 unassign, as passed by the callers.
     */
    private void todoShop(int type) {
        Intent intent = new Intent(this, GoodsCheckShopActivity.class);
        intent.putIntegerArrayListExtra("goods_ids", adapter.getSelectIds());
        intent.putExtra("type", type);

        openActivityByIntent(intent);
    }

    /**
     * Opens the machine screen for non-parent stores with the selected ids; the callers pass 1 for
     * shelf on and 0 for shelf off.
     */
    private void todoMachine(int type) {
        Intent intent = new Intent(this, GoodsCheckMechainActivity.class);
        intent.putIntegerArrayListExtra("goods_ids", adapter.getSelectIds());
        intent.putExtra("type", type);

        openActivityByIntent(intent);
    }

    /**
     * Shared guard for bulk actions: with no selected goods it shows a toast and returns false, so
     * the caller does nothing.
     */
    private boolean isSelect() {
        if (adapter.getSelectList().size() == 0) {
            ToastUtil.showShort("请先选择商品~");
            return false;
        }
        return true;
    }


    /**
     * Called by the selector popup with the chosen option; the popup exists by then, because it is
     * only shown after being created.
     */
    @Override
    public void onClick(String str) {
        searchWindow.dismiss();
        goodsNameTv.setText(str);

    }

    @Override
    public void reload() {
        presenter.findPageGoodsList("");
    }

    @Override
    public void updataStoreGoodsForShop(String msg) {

    }
}
