/*
 * Fetches the data behind the single-item report and hands it to the view. initData builds the
 * list, then requests item and category statistics of types 1 and 2 for the default range, and
 * each result is delivered through callbackOfitemOrCategory. getSingleGoodsStatistic separately
 * loads per-item sales through the model and delivers them to setSingleGoodsStatistics or showMsg.
 * Request parameters come from the cached login info or from SpUtil, and every callback checks
 * view for null before using it.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.singlegoodsstatistics;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver_v3;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.StatisticsServiceApi;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ClassifyReportBean;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleGoodsStatisticFragmentPresenter extends BasePresenter<SingleGoodsStatisticFragmentContract.IView, SingleGoodsStatisticFragmentModel> implements SingleGoodsStatisticFragmentContract.IListener {
    public  SingleGoodsStatisticFragmentPresenter(SingleGoodsStatisticFragmentContract.IView view) {
        attachView(view);
    }

    @Override
    protected SingleGoodsStatisticFragmentModel createModel() {
        return new SingleGoodsStatisticFragmentModel(this);
    }

    /**
     * Reset when a getSingleGoodsStatistic request starts and set in onFinish, so shouldHideDialog
     * only hides the dialog after that request completes.
     */
    private boolean isSingleGoodsStatisticLoaded;

    @Override
    protected void initData() {
        // Runs first so the adapter exists before any result reaches setSingleGoodsStatistics.
        view.initListView();
        List<String> timeList = DateUtil.dateResult(0);
        String storeIds = view.getStoreIds();
        // An empty or null id string from the view falls back to the store ids in the cached login
        // info, which requires the login_info cache entry to exist.
        if (TextUtils.isEmpty(storeIds)){
            storeIds = ((LoginInfo) ACacheUtils.getInstance().getObject("login_info")).getStroedIdsString();
        }
        getItemOrCategoryStatistics(timeList,storeIds,1);
        getItemOrCategoryStatistics(timeList,storeIds,2);
    }

    public void getItemOrCategoryStatistics(List<String> timeList,String storeIds,int type){
        Map<String,Object> map = new HashMap<>();
        LoginInfo loginInfo =  ((LoginInfo) ACacheUtils.getInstance().getObject("login_info"));
        // Organisation or parent-shop logins query as themselves and may narrow the query by
        // storeIds. Any other login queries under its parent with itself as the only store, and
        // the storeIds argument is ignored.
        if (loginInfo.isOrganizationLogin() || loginInfo.isParentShop()) {
            map.put("shopId", loginInfo.getShopper_id());
            if (!TextUtils.isEmpty(storeIds)) {
                map.put("storeIds", storeIds);
            }
        } else {
            map.put("shopId", loginInfo.getParent_id());
            map.put("storeIds",  loginInfo.getShopper_id());
        }
        // Only the first 10 characters of each bound are sent, e.g. a value shaped "yyyy-MM-dd
        // HH:mm" becomes "yyyy-MM-dd", so each entry must be at least 10 characters long.
        map.put("startDate",timeList.get(0).substring(0,10));
        map.put("endDate",timeList.get(1).substring(0,10));
        map.put("type",type);

        // Each call shows the dialog and each outcome hides it. The request runs on the io
        // scheduler and its results return on the main thread.
        view.showDialog();
        ServiceFactory.findApiService(StatisticsServiceApi.class).getItemOrCategoryStatistics(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver_v3<ClassifyReportBean>() {
                    @Override
                    public void onSuccess(ClassifyReportBean response) {
                        if (view!=null){
                            view.hideDialog();
                            // Null responses are dropped. type is passed back so the view can tell
                            // the two result kinds apart.
                            if (response!=null){
                                view.callbackOfitemOrCategory(response,type);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (view!=null){
                            view.hideDialog();
                            view.showMsg(error);
                        }
                    }
                });
    }

    public void getSingleGoodsStatistic(List<String> timeList) {

        // Reset for each request. onFinish sets it again just before calling shouldHideDialog.
        isSingleGoodsStatisticLoaded = false;
        Map<String, Object> param = new HashMap<>();
        param.put("shopperId", SpUtil.getInt("shopperId"));
        // Unlike getItemOrCategoryStatistics, the full start and end strings are sent without
        // truncation, and the shop id comes from the shopperId preference.
        param.put("startDate", timeList.get(0));
        param.put("endDate", timeList.get(1));
        addSubscription(model.getSingleGoodsStatistics(param), new SubscriberCallBack<SalesStatistics>() {
            @Override
            protected void onSuccess(SalesStatistics singleStatistics) {
                if (view!=null) view.setSingleGoodsStatistics(singleStatistics);
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) view.showMsg(msg);
            }


            @Override
            protected void onFinish() {
                // The flag is set first because shouldHideDialog checks it before hiding.
                isSingleGoodsStatisticLoaded = true;
                shouldHideDialog();
            }
        });
    }

    /**
     * Hides the dialog only once the single-item request has finished, and guards against a null
     * view.
     */
    private void shouldHideDialog() {
        if (isSingleGoodsStatisticLoaded) {
            if (view!=null) view.hideDialog();
        }
    }
}
