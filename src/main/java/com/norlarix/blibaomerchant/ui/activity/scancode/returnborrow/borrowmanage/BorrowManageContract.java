/*
 * Contract for editing a borrowable item: the model loads details by goods id and sends updates as
 * a key-value map, and it reports back through the view callbacks.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.borrowmanage;

import com.norlarix.blibaomerchant.entity.BorrowRecordGoodsDetailInfo;

import java.util.Map;

public interface BorrowManageContract {
    interface IBorrowMagageModel {

        void selectBorrowGoodsDetails(long goodsId);

        void updateBorrowGoods(Map<String, Object> options);//更新借用信息
    }


    interface IBorrowMagageUpdateView {

        void onFailure(String msg);//错误信息

        void updateBorrowGoods(boolean result);//更新商品借用信息

        /**
         * ReturnBorrowGoodsController passes 0 before a detail request and 1 only after a
         * successful one.
         */
        void showLoadDialog(int type); //加载对话框

        void onSuccess(BorrowRecordGoodsDetailInfo.DataBean.GoodsBean goods);

        void onShopperNick(String shopperNick);

        void showWindowDialog();

        void hideWindowDialog();

    }
}
