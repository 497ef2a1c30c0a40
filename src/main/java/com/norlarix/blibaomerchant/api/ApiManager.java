package com.norlarix.blibaomerchant.api;

import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.service.ApiService;

/**
 * The older ApiService (no @YUrl) at the roots its paths live under: the sync service's
 * "ApiService/" root for the shop-app, upload, member, koubei and ad calls; the statistics service
 * for the report calls; the gateway root for the user-system and goods calls; the scan-order
 * service for the o2o calls. The roots come from UrlEnum at each call, so the environment and the
 * LocalServer setting apply. The Str variants answer raw text (Observable<String>), which the
 * shared scalars converter keeps as it is.
 */
public class ApiManager {

    private static ApiService at(UrlEnum root, String path) {
        return ServiceFactory.create(LocalServer.url(root) + path, ApiService.class);
    }

    public static ApiService getSyncInstance() {
        return at(UrlEnum.SYSNC_API, "ApiService/");
    }

    public static ApiService getSyncInstanceStr() {
        return getSyncInstance();
    }

    public static ApiService getSyncInstanceStrStatic() {
        return getSyncInstance();
    }

    public static ApiService getUploadInstance() {
        return getSyncInstance();
    }

    public static ApiService getUploadInstanceStr() {
        return getSyncInstance();
    }

    public static ApiService getSyncAdvert() {
        return getSyncInstance();
    }

    public static ApiService getCloudInstance() {
        return getSyncInstance();
    }

    public static ApiService getSendQRcode() {
        return getSyncInstance();
    }

    public static ApiService getMachineServiceInstance() {
        return getSyncInstance();
    }

    public static ApiService getMemberServiceInstance() {
        return getSyncInstance();
    }

    public static ApiService getKoubeiInstance() {
        return getSyncInstance();
    }

    public static ApiService getKoubeiUploadInstance() {
        return getSyncInstance();
    }

    /**
     * Uploads go to the full address the caller passes (@Url).
     */
    public static ApiService getApiUploadImgInstance() {
        return getSyncInstance();
    }

    public static ApiService getSyncInstanceStatic() {
        return at(UrlEnum.STATISTICS, "");
    }

    public static ApiService getApiGoodsInstance() {
        return at(UrlEnum.SELLOUT_LOCK, "");
    }

    public static ApiService getSyncInstanceStr_13() {
        return getSyncInstance();
    }

    public static ApiService syncCloudAjax_static_13() {
        return getSyncInstance();
    }

    public static ApiService getMemberServiceInstance2() {
        return getSyncInstance();
    }

    public static ApiService getO2OServiceInstance() {
        return at(UrlEnum.O2OService, "");
    }
}
