/*
 * Serves pre-order settings from the local PreOrderDao and passes the auto-receive log map on to
 * the upload API.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.dao.PreOrderDao;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class AliPreOrderSetModel extends BaseModel implements AliPreOrderSetContract.IModel {
    private PreOrderDao preDao;

    public AliPreOrderSetModel() {
        attachModel(null);
        preDao = new PreOrderDao();
    }

    @Override
    public Observable<PreOrderSetting> getSettingById(int shopperId) {
        List<PreOrderSetting> settings = preDao.selectSettingByShopperId(shopperId);
        // Only the first row for the shopper is used. With no rows this returns null instead of an
        // empty Observable, and the presenter checks for that null.
        if (settings != null && settings.size() > 0) {
            return Observable.just(settings.get(0));
        }
        return null;
    }

    @Override
    public Observable<Boolean> savePreSetting(PreOrderSetting preOrderSetting) {
        // Observable.just takes a finished value, so the DAO write runs at once on the calling
        // thread, before anyone subscribes.
        return Observable.just(preDao.saveSetting(preOrderSetting));
    }

    @Override
    public Observable<String> automaticAcceptOrderLogging(Map<String, Object> params) {
        return ApiManager.getUploadInstanceStr().automaticAcceptOrderLogging(params);
    }

    @Override
    public void detachModel() {
        // Drops the DAO before the base detach, so this model must not serve reads or saves after
        // detachModel.
        preDao = null;
        super.detachModel();
    }
}
