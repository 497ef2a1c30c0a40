/*
 * Loads the per-goods sales ranking and hands the results to its view. On setup it registers with
 * EventBus, reads the shop id, derives a request signature and fetches the default date range for
 * the report type. Refresh, filter and load-more requests all go to the model's
 * getSalesReportCatory, which answers through onSuccess, onFailure or onNoData; the operation
 * field tells the model whether a result replaces or extends the list. detachView unregisters from
 * EventBus.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.SellReportInfo;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SRGoodsSortPresenterImpl extends BasePresenter<SRGoodsCountContract.InitView, SRGoodsCountModel> implements
        SRGoodsCountContract.InitPresenter, SRGoodsCountContract.InitListener {

    /**
     * Computed once in initData from shopperId and passed with every request; it stays null until
     * initData runs.
     */
    private String sign;
    private int shopperId;
    private String startDate, endDate;
    private int type;
    /**
     * 1 for a fresh load (first page), 2 for appending a further page; it is passed to the model
     * and also decides whether getSellData shows the loading view.
     */
    private int operation = 1;

    public SRGoodsSortPresenterImpl(SRGoodsCountContract.InitView view, int type) {
        // Set before attachView so it is already in place if attachView leads to initData, which
        // passes it to getSellData.
        this.type = type;
        attachView(view);
    }

    @Override
    protected SRGoodsCountModel createModel() {
        return new SRGoodsCountModel(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        shopperId = SpUtil.getInt("shopperId");
        sign = MD5.md5crypt("YOUR_SIGN_PREFIX" + shopperId + "YOUR_SIGN_SUFFIX");
        getSellData(type, "D");
    }


    @Override
    public void onSuccess(List<SellReportInfo.ResultBean.ListBean> orderCountList, List<SellReportInfo.ResultBean.ListBean> goodsCountList, boolean hasMore, SellReportInfo.ResultBean.SalesBean salesBean) {
        // The view may already be detached when a response arrives, so both result callbacks skip
        // all UI work in that case.
        if (view != null) {
            view.updateView(orderCountList, goodsCountList, hasMore, salesBean);
            view.showLoading(2);
            view.hideDialog();
        }
    }

    @Override
    public void onFailure(String msg) {
        if (view != null) {
            view.showLoading(3);
            view.hideDialog();
            ToastUtil.showShort(msg);
        }
    }

    @Override
    public void onNoData() {
        view.noData();
    }

    @Override
    public void reload() {
        // Resetting to 1 makes the reload replace the list and show the full loading view rather
        // than an append.
        operation = 1;
        getSellData(type, "D");
    }

    @Override
    public void updateData(String startDate, String endDate, String Sort, boolean isGoodCatoryId) {
        operation = 1;
        view.showDialog();
        model.getSalesReportCatory(shopperId, sign, startDate, endDate, 1, operation, isGoodCatoryId);
    }

    @Override
    public void upload(String startDate, String endDate, int offset, boolean isGoodCatoryId) {
        // Appending request: the caller supplies the offset, and no dialog or loading view is
        // shown.
        operation = 2;
        model.getSalesReportCatory(shopperId, sign, startDate, endDate, offset, operation, isGoodCatoryId);
    }


    private void getSellData(int type, String sort) {
        // Only a fresh load shows the full loading view; an append keeps the current list visible.
        if (operation == 1) {
            view.showLoading(1);
        }
        // dateResult returns the range for the report type with the start date at index 0 and the
        // end date at index 1; both are kept in the fields.
        List<String> dates = DateUtil.dateResult(type);
        startDate = dates.get(0);
        endDate = dates.get(1);
        model.getSalesReportCatory(shopperId, sign, startDate, endDate, 1, operation, false);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistered after the parent detach, pairing the register call made in initData.
        EventBus.getDefault().unregister(this);
    }
}
