/*
 * Binds goods to menus: fetches the menu list through MenuGoodsPresenter, opens GoodAddMenuDialog,
 * and turns the user's checked menus into a bind or delete request. The constructor ties the
 * presenter to the activity lifecycle and starts the list request, and callbackOfMenusList stores
 * the result. Until a non-empty list arrives, every show method returns false without opening
 * anything. Each show method stores its arguments in fields that the dialog callback reads at
 * confirm time. Presenter success callbacks close the dialog, and cancelling the dialog finishes
 * the host activity.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.FragmentActivity;

import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.ui.fragment.homepage.ICallback;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsSizeBean;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ Describe 菜品绑定菜谱助手
 */
public class GoodBindMenuHelper implements MenuGoodsContract.IView {

    /**
     * Menus from the server; null until callbackOfMenusList runs.
     */
    private List<GoodsGroupList> list;
    private GoodAddMenuDialog menuDialog;
    private FragmentActivity act;
    /**
     * The dialog callback reads this field on confirm instead of capturing the argument, so a
     * reused dialog sends the values from the latest show call.
     */
    private volatile Map<String, Object> goodsArgs;
    private volatile int goodId;
    private List<Map<String, Object>> sizeList;
    private MenuGoodsPresenter presenter;
    /**
     * Chooses delete over bind in the callbacks created by showMenuDialogAdd and
     * showMenuDialogEditGoods.
     */
    private boolean isDeleted = false;
    private volatile List<GoodsBeanNew.PageStoreGoodsBean.ListBean> editGoods;

    public GoodBindMenuHelper(FragmentActivity act) {
        presenter = new MenuGoodsPresenter(this);

        this.act = act;
        // act is assigned before this call because initLifecycleObserver passes the field to the
        // presenter as its lifecycle owner.
        initLifecycleObserver(act.getLifecycle());

        presenter.findPageGoodsGroupList();
    }

    /**
     * Drops the activity and detaches the presenter. The dialog callbacks and the success
     * callbacks use both of them, so call this only after the dialog is no longer in use.
     */
    public void clean() {
        act = null;
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    private void initLifecycleObserver(Lifecycle lifecycle) {
        presenter.setLifecycleOwner(act);
        lifecycle.addObserver(presenter);
    }

    /**
     * Returns false when the menus are not loaded or the list is empty, so the caller can go on
     * without the dialog. Otherwise it opens the dialog to bind one good, given by goodsArgs and
     * goodId, to the chosen menus.
     */
    public boolean showMenuDialog(Map<String, Object> goodsArgs, int goodId) {
        if (list == null || list.size() == 0) {
            return false;
        }

        this.goodsArgs = goodsArgs;
        this.goodId = goodId;
        // The callback is set only when the dialog is first created. Later calls of any show
        // method reuse it and only update the fields it reads.
        if (menuDialog == null) {
            menuDialog = new GoodAddMenuDialog();
            menuDialog.setiCallback(new ICallback<List<GoodsGroupList>>() {
                @Override
                public void callback(List<GoodsGroupList> data) {
                    if (data == null) {
                        // A null list comes from cancel in the dialog and ends the whole host
                        // activity.
                        act.finish();
                        return;
                    } else {
                        List<String> groups = new ArrayList<>(data.size());
                        for (GoodsGroupList group : data) {
                            // Menu ids are sent as strings; for example, id 7 becomes "7".
                            groups.add("" + group.getId());
                        }
                        presenter.bindGoodMenu(GoodBindMenuHelper.this.goodsArgs, GoodBindMenuHelper.this.goodId, groups);
                    }
                }
            });
        }

        if (list == null) {
            presenter.findPageGoodsGroupList();
        } else {
            // Resets the check marks to the menu defaults; this must happen before show because
            // the dialog builds its adapter from this list.
            menuDialog.refresh(list);
        }
        menuDialog.show(act.getSupportFragmentManager(), "menuDialog");
        return true;
    }

    /**
     * Follows the flow of showMenuDialog, but the callback binds with bindGoodMenuGoods or, when
     * isDeleted is true, removes the good from the chosen menus.
     */
    public boolean showMenuDialogAdd(Map<String, Object> goodsArgs, final int id,boolean isDeleted) {
        if (list == null || list.size() == 0) {
            return false;
        }
        this.isDeleted = isDeleted;
        this.goodsArgs = goodsArgs;
        this.goodId = id;
        if (menuDialog == null) {
            menuDialog = new GoodAddMenuDialog();
            menuDialog.setiCallback(new ICallback<List<GoodsGroupList>>() {
                @Override
                public void callback(List<GoodsGroupList> data) {
                    if (data == null) {
                        act.finish();
                        return;
                    } else {
                        List<String> groups = new ArrayList<>(data.size());
                        for (GoodsGroupList group : data) {
                            groups.add("" + group.getId());
                        }
                        if(GoodBindMenuHelper.this.isDeleted){
                            List<Integer>ids = new ArrayList<>();
                            // The single good is wrapped in a one-item id list for the batch
                            // delete; goodId 12 gives [12].
                            ids.add(GoodBindMenuHelper.this.goodId);
                            presenter.batchDeleteGoodsByGoodsIdsNew(groups,ids);
                        }else {
                            presenter.bindGoodMenuGoods(GoodBindMenuHelper.this.goodsArgs, GoodBindMenuHelper.this.goodId, groups);
                        }
                    }
                }
            });
        }

        if (list == null) {
            presenter.findPageGoodsGroupList();
        } else {
            menuDialog.refresh(list);
        }
        menuDialog.show(act.getSupportFragmentManager(), "menuDialog");
        return true;
    }

    /**
     * Works on several goods at once, and isDeleted picks deleteGoodMenuEdit over
     * bindGoodMenuEdit.
     */
    public boolean showMenuDialogEditGoods(final List<GoodsBeanNew.PageStoreGoodsBean.ListBean> goodsGroups, boolean isDeleted) {

        if (list == null || list.size() == 0) {
            return false;
        }
        this.isDeleted = isDeleted;
        this.editGoods = goodsGroups;
        if (menuDialog == null) {
            menuDialog = new GoodAddMenuDialog();
            menuDialog.setiCallback(new ICallback<List<GoodsGroupList>>() {
                @Override
                public void callback(List<GoodsGroupList> data) {
                    if (data == null) {
                        act.finish();
                        return;
                    } else {
                        List<String> groups = new ArrayList<>(data.size());
                        for (GoodsGroupList group : data) {
                            groups.add("" + group.getId());
                        }
                        if(!GoodBindMenuHelper.this.isDeleted){
                            presenter.bindGoodMenuEdit(GoodBindMenuHelper.this.editGoods, groups);
                        }else {
                            presenter.deleteGoodMenuEdit(GoodBindMenuHelper.this.editGoods, groups);
                        }
                    }
                }
            });
        }

        if (list == null) {
            presenter.findPageGoodsGroupList();
        } else {
            menuDialog.refresh(list);
        }
        menuDialog.show(act.getSupportFragmentManager(), "menuDialog");
        return true;
    }

    /**
     * Bulk bind only: this callback calls bindGoodMenuEdit with the stored goods.
     */
    public boolean showMenuDialogEdit(final List<GoodsBeanNew.PageStoreGoodsBean.ListBean> selectList) {
        if (list == null || list.size() == 0) {
            return false;
        }
        this.editGoods = selectList;
        if (menuDialog == null) {
            menuDialog = new GoodAddMenuDialog();
            menuDialog.setiCallback(new ICallback<List<GoodsGroupList>>() {
                @Override
                public void callback(List<GoodsGroupList> data) {
                    if (data == null) {
                        act.finish();
                        return;
                    } else {
                        List<String> groups = new ArrayList<>(data.size());
                        for (GoodsGroupList group : data) {
                            groups.add("" + group.getId());
                        }
                        presenter.bindGoodMenuEdit(GoodBindMenuHelper.this.editGoods, groups);
                    }
                }
            });
        }

        if (list == null) {
            presenter.findPageGoodsGroupList();
        } else {
            menuDialog.refresh(list);
        }
        menuDialog.show(act.getSupportFragmentManager(), "menuDialog");
        return true;
    }

    @Override
    public void findGoodsDetailCallbck(GoodsDetailBean bean) {
        // Turns the good's sizes into request maps held in sizeList. The list is reused and
        // cleared on each call, so only the latest detail remains.
        List<GoodsSizeBean> beans = bean.getSize_list();
        if (sizeList == null) {
            sizeList = new ArrayList<>(beans != null ? beans.size() : 0);
        }
        sizeList.clear();
        if (beans != null) {
            for (GoodsSizeBean size : beans) {
                Map<String, Object> map = new HashMap<>(4);
                map.put("size_id", size.getId());
                // price and member_price are left out when null, so a size with neither gives a
                // map holding only size_id.
                if (size.getPrice() != null) {
                    map.put("price", size.getPrice());
                }
                if (size.getMember_price() != null) {
                    map.put("member_price", size.getMember_price());
                }
                sizeList.add(map);
            }
        }
    }

    @Override
    public void callbackOfSaveGoods(String data) {
        // The dialog is dismissed only on server success, since confirm in the dialog leaves it
        // open.
        ToastUtil.showShort("添加成功!");
        menuDialog.dismiss();
    }

    @Override
    public void callbackOfDeleteGoods(String data) {
        ToastUtil.showShort("移除成功!");
        menuDialog.dismiss();
    }
    @Override
    public void callbackOfSaveRelGoodsGroup(String data) {
        // After the relation is saved, both the dialog and the host activity close.
        menuDialog.dismiss();
        act.finish();
    }



    @Override
    public void callbackOfMenusList(List<GoodsGroupList> list) {
        this.list = list;
        // Refreshes the dialog only while it is attached; otherwise the stored list is used at the
        // next show call.
        if (menuDialog != null && menuDialog.isAdded()) {
            menuDialog.refresh(list);
        }
    }
}
