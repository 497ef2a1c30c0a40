/*
 * Fetches one page of Koubei orders through koubeiService, filling in the shop and machine ids
 * from SpUtil storage.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.KoubeiOrderResult;
import com.norlarix.blibaomerchant.utils.SpUtil;

import rx.Observable;

public class KoubeiOrderModel extends BaseModel implements KoubeiOrderContract.IModel {

    public KoubeiOrderModel() {
        attachModel(null);
    }

    @Override
    public Observable<KoubeiOrderResult> getKoubeiOrder(int orderStatus, int pageIndex,String mealNo) {
        // Page size is fixed at 20, and both ids are read from SpUtil on every call, so a change
        // to the stored ids applies from the next page.
        return koubeiService.getKoubeiOrder(SpUtil.getInt("shopperId"),
                SpUtil.getLong("machineId"), orderStatus, pageIndex, 20,mealNo);
    }

}
