/*
 * Connects the view to the model. It starts the first load with the default range from
 * `DateUtil.dateResult(0)` and subscribes to each request. The results, failure messages and the
 * finish call are passed back to the view.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.productstatistic;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.statistics.ProductStatistic;
import com.norlarix.blibaomerchant.utils.DateUtil;

import java.util.List;

public class ProductStatisticPresenter extends BasePresenter<ProductStatisticContract.IView,ProductStatisticModel> implements ProductStatisticContract.IListener {
    public ProductStatisticPresenter(ProductStatisticContract.IView iView) {
        attachView(iView);
    }

    @Override
    protected ProductStatisticModel createModel() {
        return new ProductStatisticModel(this);
    }

    @Override
    protected void initData() {
        getProductStatistics(DateUtil.dateResult(0));
    }

    public void getProductStatistics(List<String> dateList){
        // The subscription goes through addSubscription in the base presenter, and each callback
        // first checks that the view is still attached.
        this.addSubscription(model.getProductStatistics(dateList),new SubscriberCallBack<List<ProductStatistic>>(){

            @Override
            protected void onSuccess(List<ProductStatistic> list) {
                if (view!=null){
                    view.setProductStatistics(list);
                }
            }

            @Override
            protected void onFailure(String e) {
                if (view!=null){
                    view.showError(e);
                }
            }

            @Override
            protected void onFinish() {
                if (view!=null){
                    view.hideDialog();
                }
            }
        });
    }
}
