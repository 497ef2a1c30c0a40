/*
 * Declares the callbacks AddMenuPresenter sends to the add-menu screen: a save with conflicting
 * groups, a clean save and a non-empty machine list. Presenter declares nothing.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;
import com.norlarix.blibaomerchant.entity.MachineBean;

import java.util.List;

public interface AddMenuContract {
    interface View extends BaseView {
        // 保存商品分组冲突
        void saveGoodsConflict(List<GoodsMenuConflictInfo.GoodsGroupListBean> goods_group_list);

        // 保存商品分组成功
        void saveGoodsGroupSuccess();

        // 查询机器列表成功
        void findMachineListSuccess(List<MachineBean.ListBean> list);
    }

    interface Presenter {
    }
}
