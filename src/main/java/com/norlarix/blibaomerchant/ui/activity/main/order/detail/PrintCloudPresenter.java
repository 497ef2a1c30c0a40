package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver_v3;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.CloudPrinterApi;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.CloudPrintBean;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.Orders;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.VersionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 云打印: list, bind and unbind the store's cloud printers, and print an order on them.
 */
public class PrintCloudPresenter extends BasePresenter<PrintCloudContract.IPrintView, CloudPrinterApi> {
    /**
     * Ticket types, as CloudPrintBean.receiptType: 1 前台小票, 2 后台小票.
     */
    public static final int FRONT = 1;
    public static final int BACK = 2;

    public PrintCloudPresenter(PrintCloudContract.IPrintView view) {
        attachView(view);
    }

    @Override
    protected CloudPrinterApi createModel() {
        return ServiceFactory.findApiService(CloudPrinterApi.class);
    }

    private Map<String, Object> storeParams() {
        Map<String, Object> params = new HashMap<>(4);
        params.put("storeId", SpUtil.getInt("shopperId"));
        return params;
    }

    public void findPrinter() {
        view.showLoading();
        model.findPriter(storeParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver_v3<List<CloudPrintBean>>() {
                    @Override
                    public void onSuccess(List<CloudPrintBean> data) {
                        view.hideLoading();
                        view.findPrinterSuccess(data);
                        view.callbackOfFindPriter(data);
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    public void bind(CloudPrintBean bean) {
        view.showLoading();
        model.bind(bean.toMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver_v3<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoading();
                        view.bindSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    public void unBind(final CloudPrintBean bean) {
        Map<String, Object> params = storeParams();
        params.put("sn", bean.getSn());
        view.showLoading();
        model.unbind(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver_v3<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoading();
                        view.unBindSuccess(bean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * Prints one ticket of the order (FRONT or BACK); when orders is given the view gets it back
     * through backFinish once the request is done.
     */
    public void print(Order order, int type, final Orders orders) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("orderNum", order.getOrderNum());
        params.put("type", type);
        params.put("softVersion", VersionUtils.getVerName(MyApplicationLike.getInstance()));
        if (order.getDelivererPhone() != null && !order.getDelivererPhone().isEmpty()) {
            params.put("deliveryPhone", order.getDelivererPhone());
        }
        model.print(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver_v3<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showShort("已发送到云打印机");
                        if (orders != null) {
                            view.backFinish(orders);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.showMessage(msg);
                        if (orders != null) {
                            view.backFinish(orders);
                        }
                    }
                });
    }
}
