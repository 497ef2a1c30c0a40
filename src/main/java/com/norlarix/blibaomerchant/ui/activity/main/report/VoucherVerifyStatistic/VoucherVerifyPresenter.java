/*
 * Loads voucher verification statistics for a merchant report screen: one summary result and one
 * list of rows. Each public query shows the view's dialog, builds a parameter map from the cached
 * login info and the chosen date range, and sends it as a request body through the voucher API.
 * The result is then handed to the attached view on the main thread. Both queries use the same
 * rules for choosing shopper and store ids, and both dereference view, so a view must be attached
 * when they are called.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.VoucherVerifyStatistic;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver_v3;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.VoucherVerifiedApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.VoucherVerifyAllBean;
import com.norlarix.blibaomerchant.entity.VoucherVerifyStatisticsBean;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherVerifyPresenter extends BasePresenter<VoucherVerifyContract.IView, VoucherVerifyModel>
        implements VoucherVerifyContract.IListener {

    /**
     * The view is attached at construction, so view is already set when either query first
     * dereferences it.
     */
    public VoucherVerifyPresenter(VoucherVerifyContract.IView iView) {
        attachView(iView);
    }

    @Override
    protected VoucherVerifyModel createModel() {
        // The model gets this presenter as its listener.
        return new VoucherVerifyModel(this);
    }


    /**
     * 查询抵扣券核销总统计数据
     *
     * @param timeList 起止时间，前10位为日期
     * @param storeId  门店id，可为空
     */
    public void queryVoucherVerifyAll(List<String> timeList, String storeId) {
        view.showDialog();
        // 拼装请求参数
        Map<String, Object> reqParams = new HashMap<>();
        // The login info cached under "login_info" decides which ids are sent.
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        // 判断请求各个字段的值
        if (loginInfo.isOrganizationLogin() || loginInfo.isParentShop()) {
            reqParams.put("shopper_id", loginInfo.getShopper_id());
            // 判断是否输入门店id
            if (!TextUtils.isEmpty(storeId)) {
                reqParams.put("store_id", storeId);
            }
        } else {
            reqParams.put("shopper_id", loginInfo.getParent_id());
            reqParams.put("store_id", loginInfo.getShopper_id());
        }
        // Only the first ten characters of each entry (the date part) are kept and then widened to
        // the whole day, so the end date is inclusive. timeList must hold at least two entries,
        // each at least ten characters long, or this line throws.
        reqParams.put("verified_start_time", timeList.get(0).substring(0, 10) + " 00:00:00");
        reqParams.put("verified_end_time", timeList.get(1).substring(0, 10) + " 23:59:59");
        // 请求数据
        ServiceFactory.findApiService(VoucherVerifiedApi.class).queryVoucherVerifyAll(TokenUtils.parseMap2Body(reqParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver_v3<VoucherVerifyAllBean>() {
                    @Override
                    public void onSuccess(VoucherVerifyAllBean result) {
                        // Callbacks check view because it may be detached before the response
                        // arrives.
                        if (view != null) {
                            // A null result sends nothing to the view.
                            if (result != null) {
                                view.queryAllSuccess(result);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure the dialog is closed and the message is shown.
                        if (view != null) {
                            view.hideDialog();
                            view.showError(msg);
                        }
                    }
                });
    }

    /**
     * 查询抵扣券核销统计列表
     *
     * @param timeList 起止时间，前10位为日期
     * @param storeId  门店id，可为空
     */
    public void queryVoucherVerifyStatistics(List<String> timeList, String storeId) {
        view.showDialog();
        // 拼装请求参数
        Map<String, Object> reqParams = new HashMap<>();
        // The ids are chosen by the same rules as in the summary query.
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        // 判断请求各个字段的值
        if (loginInfo.isOrganizationLogin() || loginInfo.isParentShop()) {
            reqParams.put("shopper_id", loginInfo.getShopper_id());
            // 判断是否输入门店id
            if (!TextUtils.isEmpty(storeId)) {
                reqParams.put("store_id", storeId);
            }
        } else {
            reqParams.put("shopper_id", loginInfo.getParent_id());
            reqParams.put("store_id", loginInfo.getShopper_id());
        }
        // The dates are widened to whole days in the same way as in the summary query.
        reqParams.put("verified_start_time", timeList.get(0).substring(0, 10) + " 00:00:00");
        reqParams.put("verified_end_time", timeList.get(1).substring(0, 10) + " 23:59:59");
        // The business-store flag is read from shared preferences and sent as an int.
        reqParams.put("is_business_store", SpUtil.getInt("IS_BUSINESS_STORE"));
        // Only the first page of at most 100 rows is requested; any further rows are never
        // fetched.
        reqParams.put("page_num", "1");
        reqParams.put("page_size", "100");
        // 请求数据
        ServiceFactory.findApiService(VoucherVerifiedApi.class).queryVoucherVerifyStatistics(TokenUtils.parseMap2Body(reqParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver_v3<VoucherVerifyStatisticsBean>() {
                    @Override
                    public void onSuccess(VoucherVerifyStatisticsBean result) {
                        if (view != null) {
                            view.hideDialog();
                            // If the result or its list is null, the dialog still closes but the
                            // view receives no list.
                            if (result != null && result.getList() != null) {
                                view.queryVoucherListSuccess(result.getList());
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.hideDialog();
                            view.showError(msg);
                        }
                    }
                });
    }
}
