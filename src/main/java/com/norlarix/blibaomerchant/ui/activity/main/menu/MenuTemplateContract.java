/*
 * Declares the callbacks through which menu-template results reach screens. View covers list
 * loading, deletion and batch status changes. MenuView adds machine loading and system-group
 * creation, and BatchView adds nothing. Presenter declares no methods.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;
import com.norlarix.blibaomerchant.entity.MachineBean;

import java.util.List;

public interface MenuTemplateContract {
    interface View extends BaseView {
        void findPageGoodsGroupListSuccess(List<GoodsGroupList> goodsGroupList);

        void deleteGoodsGroupSuccess();

        /**
         * Called only when the server reports no conflicting groups, with the status that was
         * requested.
         */
        void batchUpdateGoodsGroupSuccess(int status);

        void batchUpdateGoodsGroupConflict(List<GoodsMenuConflictInfo.GoodsGroupListBean> listBean);
    }

    interface MenuView extends View {
        void findMachineListSuccess(List<MachineBean.ListBean> list);

        void createSystemGroupSuccess();
    }

    interface BatchView extends View {

    }

    interface Presenter {

    }
}
