/*
 * Loads a goods item's borrow details and submits changed borrow settings over the network, then
 * passes each outcome to the view it was built with. Each request is registered through
 * addSubscription, and its result arrives in a SubscriberCallBack. Only the response code "200"
 * counts as success; any other code and any transport failure take the error paths.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.borrowmanage;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.BorrowRecordGoodsDetailInfo;
import com.norlarix.blibaomerchant.entity.ScanCodeSuccessInfo;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.Map;

public class ReturnBorrowGoodsController extends BaseModel<BorrowManageContract.IBorrowMagageUpdateView> implements BorrowManageContract.IBorrowMagageModel {

    /**
     * The view given here is the listener that every callback below reports to.
     */
    public ReturnBorrowGoodsController(BorrowManageContract.IBorrowMagageUpdateView listener) {
        attachModel(listener);
    }

    /**
     * Builds a new controller on every call; no instance is shared.
     */
    public static ReturnBorrowGoodsController getInstance(BorrowManageContract.IBorrowMagageUpdateView listener) {
        return new ReturnBorrowGoodsController(listener);
    }

    @Override
    public void selectBorrowGoodsDetails(long goodsId) {
        // Type 0 starts the loading state. Type 1 is sent only after a code-200 response, so on
        // any other code or a failure the view gets onFailure and never receives 1.
        listener.showLoadDialog(0);

        addSubscription(syncService.findGoodsDetailsById(goodsId), new SubscriberCallBack<BorrowRecordGoodsDetailInfo>() {
            @Override
            protected void onSuccess(BorrowRecordGoodsDetailInfo result) {

                // The literal comes first, so a null code falls into the else branch and does not
                // throw.
                if ("200".equals(result.getCode())) {
                    // Goods is delivered before shopperNick. Both read getData(), which must be
                    // non-null on a 200 response.
                    ReturnBorrowGoodsController.this.listener.onSuccess(result.getData().getGoods());
                    ReturnBorrowGoodsController.this.listener.onShopperNick(result.getData().getShopperNick());

                    ReturnBorrowGoodsController.this.listener.showLoadDialog(1);
                } else {
                    ReturnBorrowGoodsController.this.listener.onFailure(result.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                ReturnBorrowGoodsController.this.listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void updateBorrowGoods(Map<String, Object> options) {
        // Opens the window dialog; nothing in this method calls hideWindowDialog.
        listener.showWindowDialog();

        addSubscription(uploadService.updateBorrowReturnGoods(options), new SubscriberCallBack<ScanCodeSuccessInfo>() {
            @Override
            protected void onSuccess(ScanCodeSuccessInfo result) {
                // A non-200 code reports false and also shows the server message as a short toast.
                // A transport failure goes to onFailure and never reports false.
                if ("200".equals(result.getCode())) {
                    ReturnBorrowGoodsController.this.listener.updateBorrowGoods(true);
                } else {
                    ReturnBorrowGoodsController.this.listener.updateBorrowGoods(false);
                    ToastUtil.showShort(result.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                ReturnBorrowGoodsController.this.listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }


}
