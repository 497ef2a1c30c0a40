/*
 * Declares the contract between the menu-goods screens and their presenter. IView gives every
 * callback an empty default, so each screen overrides only the results it uses, as
 * MenuGoodsActivity does with callbackOfDelete. IPresenter lists the requests a presenter must
 * serve, keyed by group ids, goods ids, goods lists or machine ids.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;

import java.util.List;
import java.util.Map;

public interface MenuGoodsContract {

    /**
     * Every method here has an empty default, so adding a callback never forces changes on
     * existing views.
     */
    interface IView extends BaseView {
        default void callbackOfSave(String result) {
        }

        default void callbackOfUpdate() {
        }

        default void callbackOfDelete(String result) {
        }

        default void callbackOfFindGoods(ListWrapBean<GoodsMenuBean> result) {
        }

        default void callbackOfMenusList(List<GoodsGroupList> result) {
        }

        default void callbackOfSaveGoods(String result) {
        }

        default void callbackOfSaveRelGoodsGroup(String result) {
        }

        default void findGoodsDetailCallbck(GoodsDetailBean result) {
        }

        default void callbackOfDeleteGoods(String result) {
        }

        default void findMachineListSuccess(List<MachineBean.ListBean> result) {
        }

        default void callbackOfCopy(String result) {
        }

        default void callbackOfFindMachine(List<MenuMachineBean> result) {
        }


    }

    interface IPresenter {
        void bindGoodMenu(Map<String, Object> goodsArgs, int goodsId, List<String> groupIds);
        void bindGoodMenuEdit(List<GoodsBeanNew.PageStoreGoodsBean.ListBean> goodsListBeans, List<String> groupIds);
        void deleteGoodMenuEdit(List<GoodsBeanNew.PageStoreGoodsBean.ListBean> goodsListBeans, List<String> groupIds);
        void saveGoodsGroupGoods(int groupId, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> mDatas);
        void findMachineList();
        /**
         * MenuGoodsActivity calls this with a one-element list to remove a single goods item from
         * the group it shows.
         */
        void batchDeleteGoodsByGoodsIds(int groupId, List<Integer> goodsIds);
        void batchDeleteGoodsByGoodsIdsNew(List<String> groupIds, List<Integer> goodsIds);
        void findMachineListByGroupId(int id);
        void findGoodsListByGoodsGroupId(int id);
        void createSystemGroup();
        void saveGoodsGroup();
        void copyGoodsGroup(int groupId, int currentGroupId, int operateType);
        void importGoodsGroup(int groupId, int currentGroupId, int operateType);
        void findGoodDetailById(int id);
        void findPageGoodsGroupList();
        void updateMenuGoods(GoodsMenuBean goodsMenus, int isFilter, List<Integer> machineIds, String machine);
    }

}
