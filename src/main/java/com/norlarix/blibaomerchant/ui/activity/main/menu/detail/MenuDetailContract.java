/*
 * Pairs the menu detail screen with its presenter. View lists the success callbacks the presenter
 * invokes on the main thread; Presenter declares no methods.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.detail;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.MenuMachineBean;

import java.util.List;

public interface MenuDetailContract {
    interface View extends BaseView {
        void findGoodsGroupByIdSuccess(GoodsGroupList groupList);

        void deleteGoodsGroupSuccess();

        void findMachineListByGroupIdSuccess(List<MenuMachineBean> list);
    }

    interface Presenter {

    }
}
