/*
 * Pairs a view that receives the cash-register list or the save result with a presenter that
 * queries machines by name and saves the devices a product may use.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.machine;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.MachineBean;

import java.util.Map;

public interface MachineContract {

    interface View extends BaseView {

        //查询收银机
        void findMachineListCallBack(MachineBean bean);

        //保存商品可使用的设备
        void saveGoodsMachineCallBack(String string);
    }

    interface Presenter {

        //查询收银机
        void findMachineList(String machineName);

        //保存商品可使用的设备
        void saveMachineGoods(Map<String, Object> map);
    }

}
