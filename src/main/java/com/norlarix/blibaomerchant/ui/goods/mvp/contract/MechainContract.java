/*
 * Declares the contract for a goods-machine screen: the presenter loads the machine list for one
 * goods id and saves a caller-built parameter map, and the view receives either the list or a save
 * message.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.MachineBean;

import java.util.Map;

public interface MechainContract {

    interface View extends BaseView {
        /**
         * 保存回调
         *
         * @param messageInfo
         */
        void saveGoodsMachineCallBack(String messageInfo);

        /**
         * 获取机器列表
         *
         * @param machineInfo
         */
        void findMachineListCallBack(MachineBean machineInfo);
    }

    interface Presenter  {
        /**
         *   查询机器
         *
         */
        void findMachineList(String goodsId);

        /**
         *  保存商品
         * @param params
         */
        void saveMachineGoods(Map<String, Object> params);

    }
}
