/*
 * Builds the RxJava 1 observables that fetch the boss report statistics through ApiManager's sync
 * instance, with the presenter's listener attached at construction. Most requests are put together
 * from values in SpUtil preferences and the cached "login_info" object. Their date range comes
 * from the first two entries of DateUtil.dateResult(0). HttpResultFunc in flatMap then unwraps
 * each response, so subscribers receive only the payload. The cashier requests choose shop and
 * store ids by login type. The coupon request is signed with an MD5 digest and returned unwrapped,
 * so its caller checks success itself.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.HttpResultFunc;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.statistics.CashierBean;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.entity.statistics.RankBean;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;
import com.norlarix.blibaomerchant.entity.statistics.StatisticsBean;
import com.norlarix.blibaomerchant.entity.statistics.TakeoutStatistics;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Keeps no fields of its own, so every call builds a fresh request and calls may run in any order
 * or concurrently.
 */
public class BossReportFormsModel extends BaseModel<BossReportFormsContract.IListener> implements BossReportFormsContract.IModel {
    public BossReportFormsModel(BossReportFormsContract.IListener iListener) {
        attachModel(iListener);
    }


    @Override
    public Observable<StatisticsBean> getBusinessesDataStatistics(Map<String, Object> params) {
        // The caller's params go out unchanged; flatMap with HttpResultFunc replaces the response
        // wrapper with the StatisticsBean payload.
        Observable<StatisticsBean> observable = ApiManager.getSyncInstanceStatic().getBusinessesDataStatistics(params)
                .flatMap(new HttpResultFunc<StatisticsBean>());
        return observable;
    }

    @Override
    public Observable<List<RankBean>> getBusinessesDataStatisticsRank(Map<String, Object> params) {
        // Same pass-through pattern as above, unwrapping to the list of RankBean entries.
        Observable<List<RankBean>> observable = ApiManager.getSyncInstanceStatic().getBusinessesDataStatisticsRank(params)
                .flatMap(new HttpResultFunc<List<RankBean>>());
        return observable;
    }


    @Override
    public Observable<List<CashierBean>> newCashierStatistics(Map<String, Object> params) {
        // Organization or parent-shop logins send their own shopperId as shopId and the joined
        // store ids from LoginInfo as storeIds. Any other login sends the value stored under
        // shopperPId as shopId and only its own shopperId as storeIds.
        LoginInfo loginInfo = (LoginInfo) (ACacheUtils.getInstance().getObject("login_info"));
        if (loginInfo.isOrganizationLogin() || loginInfo.isParentShop()) {
            params.put("shopId", SpUtil.getInt("shopperId"));
            params.put("storeIds", loginInfo.getStroedIdsString());
        } else {
            params.put("shopId", SpUtil.getInt("shopperPId"));
            params.put("storeIds", SpUtil.getInt("shopperId"));
        }
        // This overload writes into the caller's map, overwriting any shopId, storeIds or isDetail
        // already there. It asks for detail "1" and adds no dates, so any range must already be in
        // params.
        params.put("isDetail","1");
        Observable<List<CashierBean>> observable = ApiManager.getSyncInstanceStatic().newCashierStatistics(params)
                .flatMap(new HttpResultFunc<List<CashierBean>>());
        return observable;
    }

    public Observable<List<CashierBean>> newCashierStatistics(String orgStroeIds) {
        Map<String, Object> params = new HashMap<>();
        LoginInfo loginInfo = (LoginInfo) (ACacheUtils.getInstance().getObject("login_info"));
        if (loginInfo.isOrganizationLogin() || loginInfo.isParentShop()) {
            params.put("shopId", SpUtil.getInt("shopperId"));
            String stordids = TextUtils.isEmpty(orgStroeIds) ? loginInfo.getStroedIdsString() : orgStroeIds;
            params.put("storeIds", stordids);
        } else {
            params.put("shopId", SpUtil.getInt("shopperPId"));
            params.put("storeIds", SpUtil.getInt("shopperId"));
        }
        // Index 0 of dateResult(0) is sent as the start and index 1 as the end, so the list needs
        // at least two entries. isDetail "0" marks this as the summary, in contrast to the Map
        // overload's "1".
        List<String> time = DateUtil.dateResult(0);
        params.put("startDate", time.get(0));
        params.put("endDate", time.get(1));
        params.put("isDetail","0");
        return ApiManager.getSyncInstanceStatic().newCashierStatistics(params)
            .flatMap(new HttpResultFunc<List<CashierBean>>());
    }

    /**
     * Behaves exactly like the String overload called with an empty argument: the store ids always
     * come from the login info.
     */
    @Override
    public Observable<List<CashierBean>> newCashierStatistics() {
        Map<String, Object> params = new HashMap<>();
        LoginInfo loginInfo = (LoginInfo) (ACacheUtils.getInstance().getObject("login_info"));
        if (loginInfo.isOrganizationLogin() || loginInfo.isParentShop()) {
            params.put("shopId", SpUtil.getInt("shopperId"));
            params.put("storeIds", loginInfo.getStroedIdsString());
        } else {
            params.put("shopId", SpUtil.getInt("shopperPId"));
            params.put("storeIds", SpUtil.getInt("shopperId"));
        }
        List<String> time = DateUtil.dateResult(0);
        params.put("startDate", time.get(0));
        params.put("endDate", time.get(1));
        params.put("isDetail","0");
        Observable<List<CashierBean>> observable = ApiManager.getSyncInstanceStatic().newCashierStatistics(params)
                .flatMap(new HttpResultFunc<List<CashierBean>>());
        return observable;
    }


    /**
     * Sends only the stored shopperId, with no login-type branch, plus the shared date range and a
     * fixed version parameter.
     */
    @Override
    public Observable<CashierStatistics> getCashierStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", SpUtil.getInt("shopperId"));
        List<String> time = DateUtil.dateResult(0);
        params.put("startDate", time.get(0));
        params.put("endDate", time.get(1));
        params.put("version", "20180608");
        Observable<CashierStatistics> observable = ApiManager.getSyncInstanceStatic().getCashierStatistics(params)
                .flatMap(new HttpResultFunc<CashierStatistics>());
        return observable;
    }

    /**
     * Like the sales request below, this sends only shopperId and the dateResult(0) range.
     */
    @Override
    public Observable<TakeoutStatistics> getTakeoutStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", SpUtil.getInt("shopperId"));
        List<String> time = DateUtil.dateResult(0);
        params.put("startDate", time.get(0));
        params.put("endDate", time.get(1));

        Observable<TakeoutStatistics> observable = ApiManager.getSyncInstanceStatic().getTakeoutStatistics(params)
                .flatMap(new HttpResultFunc<TakeoutStatistics>());
        return observable;
    }

    @Override
    public Observable<SalesStatistics> getSalesStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", SpUtil.getInt("shopperId"));
        List<String> time = DateUtil.dateResult(0);
        params.put("startDate", time.get(0));
        params.put("endDate", time.get(1));

        Observable<SalesStatistics> observable = ApiManager.getSyncInstanceStatic().getSalesStatistics(params)
                .flatMap(new HttpResultFunc<SalesStatistics>());
        return observable;
    }

    /**
     * Not piped through HttpResultFunc, so the raw CouponsReportInfo reaches the subscriber. That
     * is why the presenter tests isSuccess on it. The id, sign and dates travel as separate
     * arguments rather than a map.
     */
    @Override
    public Observable<CouponsReportInfo> getCouponStatistics() {
        Observable<CouponsReportInfo> observable;
        final int shopperId = SpUtil.getInt("shopperId");
        String privateKey = "YOUR_SIGN_PREFIX";
        String endKey = "YOUR_SIGN_SUFFIX";
        // request signature: MD5 of prefix + shopperId + suffix
        String key = privateKey + shopperId + endKey;
        // The int is appended as decimal text, so shopperId 42 produces the key prefix + "42" +
        // suffix before hashing.
        final String sign = MD5.md5crypt(key);
        List<String> list = DateUtil.dateResult(0);
        String startTime = list.get(0);
        String endTime = list.get(1);
        String statisticsType = "D";
        observable = ApiManager.getSyncInstanceStatic().staticReportDiscount(shopperId, sign, startTime, endTime, statisticsType);

        return observable;
    }


}
