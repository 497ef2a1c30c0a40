/*
 * Shows the goods of one menu group passed in the launching intent. It filters them by name and,
 * for groups where isGroopAdd is true, by whether a store added them. It also opens screens that
 * add, edit, import, copy or batch-handle goods. initView reads the group, builds the adapter and
 * hands a shared MenuGoodRequest to XGoodsManagerView; the search box and check box change that
 * request and then ask the view to reload. Per-row edit and remove go through an action sheet that
 * acts on selectData, the row last tapped. Removal goes to the presenter, whose callbackOfDelete
 * reloads the list, and EventBus tags posted elsewhere also trigger reloads.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.goods.widget.XGoodsManagerView;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 菜单商品
 */
public class MenuGoodsActivity extends MVPActivity<MenuGoodsPresenter> implements MenuGoodsContract.IView, ActionSheetDialog.OnSheetItemClickListener {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.chb_isStore)
    CheckBox chbIsStore;
    @BindView(R.id.search)
    XSearchView vSearch;
    @BindView(R.id.center_empty)
    View empty;
    @BindView(R.id.goods_manager_view)
    XGoodsManagerView managerView;
    @BindView(R.id.iv_copy_menu)
    View viewCopy;
    @BindView(R.id.iv_batch_move)
    View viewMove;

    /**
     * The group taken from the intent extra "obj". initView reads it at once, so starting this
     * screen without that extra fails there; every reload and every launched screen uses its id.
     */
    private GoodsGroupList preData;
    private MenuGoodsAdapter adapter;
    private ActionSheetDialog sheetDialog;
    /**
     * The row whose more button was tapped last. Both the edit item and the remove item of the
     * action sheet act on it.
     */
    private GoodsMenuBean selectData;
    private XSearchHelper searchHelper;
    /**
     * Filter state shared with managerView: group id, name_like and goods_add_type are set here
     * and read on each refreshData, so set a field first and refresh after.
     */
    private MenuGoodRequest request = new MenuGoodRequest();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_menu_goods);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the Subscriber methods below fire only
        // while this screen exists.
        EventBus.getDefault().register(this);
        preData = (GoodsGroupList) getIntent().getSerializableExtra("obj");
        titleBarLayout.setTvTitle(preData.getGoods_group_name());
        request.setGroup_id(preData.getId());
        // The anonymous subclass overrides the adapter's empty onMoreClick hook, so a row's more
        // button stores that row and opens the edit/remove sheet.
        adapter = new MenuGoodsAdapter(this, null) {
            @Override
            protected void onMoreClick(GoodsMenuBean bean) {
                selectData = bean;
                showSheetDialog();
            }
        };
        // Must run before any row binds, because the holder reads the group on every bind to
        // decide whether a row shows its more button.
        adapter.setGroup(preData);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsMenuBean item = adapter.getItem(position);
                // The adapter uses the same rule to hide the more button: in an isGroopAdd group,
                // rows not added by the store can't be opened for editing.
                if (preData.isGroopAdd() && !item.isStoreAdd())
                    return;
                gotoEditAct(item);
            }
        });
        managerView.showViewType(Integer.MAX_VALUE, request, adapter);
        managerView.setConvertView();
        // Groups without isGroopAdd hide the store-added check box and give the search box a 15dp
        // right padding in its place.
        if (!preData.isGroopAdd()) {
            chbIsStore.setVisibility(View.GONE);
            vSearch.setPadding(vSearch.getPaddingLeft(), vSearch.getPaddingTop(), (int) getResources().getDimension(R.dimen.dp15), vSearch.getPaddingBottom());
        } else {
            chbIsStore.setVisibility(View.VISIBLE);
            // goods_add_type 0 matches the unchecked box. Checking the box sets 1 and reloads;
            // unchecking sets 0 and reloads.
            chbIsStore.setChecked(false);
            request.setGoods_add_type(0);
            chbIsStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    request.setGoods_add_type(isChecked ? 1 : 0);
                    managerView.refreshData();
                }
            });
        }
        // Each search key replaces name_like on the shared request and reloads the list, keeping
        // the group and origin filters as they are.
        searchHelper = new XSearchHelper(vSearch, "搜索商品", 8) {
            @Override
            public void search(String key) {
                request.setName_like(key);
                managerView.refreshData();
            }
        };
        searchHelper.setColor(R.color.white, R.drawable.seach_menu);

        // Loads the group's categories and goods through managerView, keyed by the group id.
        managerView.refreshCategory(preData.getId());
        managerView.setCallback(new XGoodsManagerView.ICallback() {
            @Override
            public void doEmptyCategory(boolean isEmpty) {
                // An empty category shows the empty view and hides the copy and batch buttons; a
                // non-empty one hides the empty view and shows both buttons again.
                if (empty != null) {
                    if (isEmpty) {
                        empty.setVisibility(View.VISIBLE);
                        viewCopy.setVisibility(View.GONE);
                        viewMove.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.GONE);
                        viewCopy.setVisibility(View.VISIBLE);
                        viewMove.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Passes both the row and its group, so the detail screen gets the goods item and the group it
     * belongs to.
     */
    private void gotoEditAct(GoodsMenuBean bean) {
        Intent intent = new Intent(this, MenuGooodDetailActivity.class);
        intent.putExtra("obj", bean);
        intent.putExtra("group", preData);
        openActivityByIntent(intent);
    }

    /**
     * This subscriber and the two below each reload the group's categories when their tag is
     * posted, and only while managerView is bound.
     */
    @Subscriber(tag = "MenuGoodFresh")
    public void refresh(String event) {
        if (managerView != null) {
            managerView.refreshCategory(preData.getId());
        }

    }

    @Subscriber(tag = "ADD_MENU_GOODS_SUCCESS")
    public void addSuccess(String event) {
        if (managerView != null)
            managerView.refreshCategory(preData.getId());
    }

    @Subscriber(tag = "IMPORT_MENU_SUCCESS")
    public void importMenu(String event) {
        if (managerView != null)
            managerView.refreshCategory(preData.getId());
    }

    /**
     * Dispatches the toolbar buttons. The iv_batch_move button opens BatchDeleteActivity with the
     * group id under the key "groupId".
     */
    @OnClick({R.id.iv_add_good, R.id.iv_batch_move, R.id.iv_copy_menu,
            R.id.iv_import_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_good:
                addGoods();
                break;
            case R.id.iv_batch_move:
                batchDelete();
                break;
            case R.id.iv_copy_menu:
                copyMenu();
                break;
            case R.id.iv_import_menu:
                importMenu();
                break;
            default:
        }
    }

    private void addGoods() {
        Intent intent = new Intent(this, AddGoodsActivity.class);
        intent.putExtra("obj", preData);
        openActivityByIntent(intent);
    }


    private void batchDelete() {
        Intent intent = new Intent(this, BatchDeleteActivity.class);
        intent.putExtra("groupId", preData.getId());
        openActivityByIntent(intent);
    }

    /**
     * importMenu and copyMenu send the same extras: the group id under "goodGroopId" and the group
     * name under "title".
     */
    private void importMenu() {
        Intent intent = new Intent(this, ImportMenuActivity.class);
        intent.putExtra("goodGroopId", preData.getId());
        intent.putExtra("title", preData.getGoods_group_name());
        openActivityByIntent(intent);
    }


    private void copyMenu() {
        Intent intent = new Intent(this, CopyMenuActivity.class);
        intent.putExtra("goodGroopId", preData.getId());
        intent.putExtra("title", preData.getGoods_group_name());
        openActivityByIntent(intent);
    }

    @Override
    protected MenuGoodsPresenter createPresenter() {
        return new MenuGoodsPresenter(this);
    }


    /**
     * After confirmation, sends a one-element id list holding selectData to the presenter's batch
     * delete for this group. The list is reloaded later, through callbackOfDelete.
     */
    private void deleteGoods() {
        ConfirmDialog deleteDialog = ConfirmDialog.newInstance();
        deleteDialog.setConfirm("确定");
        deleteDialog.setTitle("确定要删除商品吗?");
        deleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                List<Integer> list = new ArrayList<>(1);
                list.add(selectData.getId());
                presenter.batchDeleteGoodsByGoodsIds(preData.getId(), list);
            }
        });
        deleteDialog.show(getSupportFragmentManager(), "deleteDialog");
    }


    /**
     * Reuses the event handler to reload the categories; the result string is ignored.
     */
    @Override
    public void callbackOfDelete(String result) {
        refresh("");
    }

    /**
     * Built once on first use and then reused. Both items report back to onClick(int, String) of
     * this activity, which reads selectData at that moment.
     */
    private void showSheetDialog() {
        if (sheetDialog == null) {
            sheetDialog = new ActionSheetDialog(this).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            sheetDialog.addSheetItem("编辑", ActionSheetDialog.SheetItemColor.Blue, this)
                    .addSheetItem("移除", ActionSheetDialog.SheetItemColor.Blue, this)
                    .builder();
        }
        sheetDialog.show();
    }

    /**
     * Only the edit title opens the detail screen. Any other title opens the delete confirmation,
     * and here the remove item is the only other item.
     */
    @Override
    public void onClick(int which, String title) {
        if ("编辑".equals(title)) {
            gotoEditAct(selectData);
        } else {
            deleteGoods();
        }
    }
}
