/*
 * Maps the two contract calls onto ApiManager requests and returns each Observable for the
 * presenter to subscribe to. The listener given to the constructor is attached through
 * BaseModel.attachModel.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.cashset;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.ModelListener;
import com.norlarix.blibaomerchant.entity.cashset.CashPassWay;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class CashSetModelImpl extends BaseModel<ModelListener<String>> implements CashSetContract.CashSetModel {

    public CashSetModelImpl(ModelListener modelListener) {
        attachModel(modelListener);
    }

    /**
     * Creates a new instance on each call rather than reusing one.
     */
    public static CashSetModelImpl getInstance(ModelListener modelListener){
        return new CashSetModelImpl(modelListener);
    }

    @Override
    public Observable<CommonResult<List<CashPassWay>>> getCashPassWay(Map<String, String> params) {
        // Only the storeId entry of params is sent. Other keys are ignored, and a missing storeId
        // passes null.
        return ApiManager.getSyncInstance().getCashPassWay(params.get("storeId"));
    }

    @Override
    public Observable<CommonResult<Object>> saveCashPassWay(RequestBody body) {
        // Saves go through getUploadInstance, while loads use getSyncInstance.
        return ApiManager.getUploadInstance().saveCashPassWay(body);
    }
}
