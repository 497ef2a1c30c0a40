/*
 * Declares the contract for the scan-code amount-setting screens. One model interface sends the
 * binding, unbound-machine and discount requests. A second model interface asks for the table
 * list, given the table id that should start out selected. The view gets the area list through
 * BaseView, then the tables grouped per area and the index of the area that holds the selected
 * table.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.AreaInfo;

import java.util.List;
import java.util.Map;

/**
 * 描述:扫码金额设置
 */

public interface ScanCodeMoneySetContract {
    /**
     * 扫码逻辑
     */
    interface ScanCodeModel{
        //绑定
        public void scanCodeBinding(Map<String,Object> objects);
      //查询没有被绑定的机器号
        public void scanCodeResultNotBoundMachine(int shopperId);
        //扫码-获取优惠活动
        public void scanCodeGetDiscountGoods();
        //扫码-同步优惠活动
        public void scanCodeSynchronizationGoods();
    }

    interface IScanCodeModel{
        /**
         * 查询餐桌列表
         * @param tableId 默认选中的餐桌Id
         */
        public void scanCodeResultAreas(int tableId);
    }


    interface IScanCodeMoneySetView extends BaseView<List<AreaInfo>> {
        //查询所有餐桌
        public void resultTableList(List<List<AreaInfo>> list);
        //当前查询餐桌所在的区域位置
        public void resultSelectTable(int areaIndex);
    }
}
