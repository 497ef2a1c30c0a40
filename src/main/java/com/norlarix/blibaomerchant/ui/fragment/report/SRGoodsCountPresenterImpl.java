/*
 * Drives the goods sales report: it reads the shopper id, builds the request signature, asks the
 * model for report pages and turns the model's callbacks into view updates. The operation field
 * tells the model whether a request starts over (1) or appends a page (2), and it is set before
 * each model call. initData must run before any request, since shopperId and sign are only filled
 * there. It also registers with EventBus, which detachView undoes.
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

public class SRGoodsCountPresenterImpl extends BasePresenter<SRGoodsCountContract.InitView, SRGoodsCountModel> implements
        SRGoodsCountContract.InitPresenter, SRGoodsCountContract.InitListener {
    private int shopperId;
    private String sign;
    private String startDate;
    private String endDate;
    /**
     * 1 for a fresh query and 2 for the next page; getSellData shows the full loading view only
     * for 1.
     */
    private int operation = 1;
    /**
     * Passed to DateUtil.dateResult to pick the date range for the first load and for reload.
     */
    private int type=0;


    public SRGoodsCountPresenterImpl(SRGoodsCountContract.InitView view,int type) {
        this.type=type;
        attachView(view);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        shopperId = SpUtil.getInt("shopperId");
        // The signature is an MD5 of the shopper id placed between two fixed strings, and it goes
        // with every request.
        sign = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER");
        getSellData(type, "D");
    }

    @Override
    protected SRGoodsCountModel createModel() {
        return new SRGoodsCountModel(this);
    }

    private void getSellData(int time, String type) {
        if (operation==1){
            view.showLoading(1);
        }
        List<String> stringList = DateUtil.dateResult(time);
        // Index 0 is used as the start of the range and index 1 as the end.
        startDate = stringList.get(0);
        endDate = stringList.get(1);

        // The first load always asks for page 1 in amount order (sortByCount false).
        model.getSalesReport(shopperId, sign, startDate, endDate, 1,operation,false);
    }

    @Override
    public void onSuccess(List<SellReportInfo.ResultBean.ListBean> mList1,List<SellReportInfo.ResultBean.ListBean> mList2,boolean sortByCount,SellReportInfo.ResultBean.SalesBean sales) {
        // view is checked because a response can arrive after the view has been detached.
        if (view!=null){
            view.updateView(mList1,mList2,sortByCount,sales);
            // Both the loading view and the progress dialog are closed, since either one may have
            // been opened, depending on which call started the request.
            view.showLoading(2);
            view.hideDialog();
        }
    }

    @Override
    public void onFailure(String msg) {
        if (view!=null){
            view.showLoading(3);
            view.hideDialog();
            ToastUtil.showShort(msg);
        }
    }

    @Override
    public void onNoData() {
        if (view!=null){
            view.noData();
        }
    }

    @Override
    public void reload() {
        operation=1;
        getSellData(type, "D");
    }

    @Override
    public void updateData(String startDate, String endDate, String type,boolean sortByCount) {
        operation=1;
        // A changed range uses the dialog instead of the full loading view and always requests
        // page 1.
        view.showDialog();
        model.getSalesReport(shopperId, sign, startDate, endDate, 1,operation,sortByCount);

    }

    @Override
    public void upload(String startDate, String endDate, int count,boolean sortByCount) {
        operation=2;
        // count is the page number the fragment asks for; operation 2 makes the model append
        // rather than replace.
        model.getSalesReport(shopperId, sign, startDate, endDate, count,operation,sortByCount);

    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }
}
