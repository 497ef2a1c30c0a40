/*
 * Fetches one page of the sales report, keeps the rows gathered so far in two lists, and hands
 * both lists to the listener. Each request goes through addSubscription, and its callback uses
 * operation to decide whether to start over (1) or append a page (2). initData then fills the
 * lists via setData and calls listener.onSuccess. mList1 holds rows in response order, page after
 * page, while mList2 holds the same rows re-sorted by count after every page. The lists are passed
 * to the listener by reference, so a caller that stores them sees later pages appear in them.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.SellReportInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SRGoodsCountModel extends BaseModel<SRGoodsCountContract.InitListener> implements SRGoodsCountContract.InitModel {

    /**
     * Rows in the order the server sent them, with each further page appended to the end.
     */
    private List<SellReportInfo.ResultBean.ListBean> mList1 = new ArrayList<>();
    /**
     * The same rows as mList1, re-sorted in full after each page so that appended rows merge into
     * count order.
     */
    private List<SellReportInfo.ResultBean.ListBean> mList2 = new ArrayList<>();

    public SRGoodsCountModel(SRGoodsCountContract.InitListener listener) {
        attachModel(listener);
    }

    /**
     * sortByCount plays no part in fetching or sorting; it is carried through to onSuccess so the
     * view knows which list to show.
     */
    @Override
    public void getSalesReport(int shopperId, String sign, String start, String end, int page, final int operation, final boolean sortByCount) {
        addSubscription(ApiManager.getMemberServiceInstance().getSalesReport(shopperId, sign, start, end, 1, 1, page, 10)
                , new SubscriberCallBack<SellReportInfo>() {
                    @Override
                    protected void onSuccess(SellReportInfo response) {
                        // An unsuccessful response is passed to the listener's onFailure.
                        if (response.isSuccess()) {
                            // A fresh query empties both lists and passes the response's sales
                            // totals; an operation value other than 1 or 2 ends here without
                            // notifying the listener.
                            if (operation == 1) {
                                mList1.clear();
                                mList2.clear();

                                SellReportInfo.ResultBean.SalesBean sales = response.getResult().getSales();
                                initData(sortByCount,response,sales);
                            } else if (operation == 2) {
                                // A later page with rows is appended and reported with null
                                // totals, so the view keeps the totals it already shows; an empty
                                // page reports onNoData instead.
                                if (response.getResult().getList().size()>0||response.getResult().getList().size()>10){
                                    initData(sortByCount,response,null);
                                }else {
                                    listener.onNoData();
                                }
                            }

                        } else {
                            listener.onFailure(response.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        listener.onFailure(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Same flow as getSalesReport, but it calls getSalesReportCatory on the same service instance.
     */
    @Override
    public void getSalesReportCatory(int shopperId, String sign, String start, String end, int page, final int operation, final boolean sortByCount) {
        addSubscription(ApiManager.getMemberServiceInstance().getSalesReportCatory(shopperId, sign, start, end, 1, 1, page, 10)
                , new SubscriberCallBack<SellReportInfo>() {
                    @Override
                    protected void onSuccess(SellReportInfo response) {
                        if (response.isSuccess()) {
                            if (operation == 1) {
                                mList1.clear();
                                mList2.clear();
                                SellReportInfo.ResultBean.SalesBean sales = response.getResult().getSales();
                                initData(sortByCount,response,sales);
                            } else if (operation == 2) {
                                if (response.getResult().getList().size()>0 || response.getResult().getList().size() >10){
                                    initData(sortByCount,response,null);
                                }else {
                                    listener.onNoData();
                                }
                            }
                        } else {
                            listener.onFailure(response.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        listener.onFailure(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void initData(boolean sortByCount,SellReportInfo response,SellReportInfo.ResultBean.SalesBean sales){
        // setData must run first, because onSuccess receives the lists themselves and they have to
        // be filled before the call.
        setData(response);
            listener.onSuccess(mList1, mList2, sortByCount,sales);
    }

    private void setData(SellReportInfo response) {
        // addAll appends, which is how page 2 onwards accumulates; starting over relies on the
        // clears in the callbacks.
        mList1.addAll(response.getResult().getList());
        mList2.addAll(response.getResult().getList());

        // descending by the integer part of the count
        Collections.sort(mList2, new Comparator<SellReportInfo.ResultBean.ListBean>() {
            @Override
            public int compare(SellReportInfo.ResultBean.ListBean p1, SellReportInfo.ResultBean.ListBean t1) {
                // Only the part before the first dot is parsed, so "12.50" compares as 12; a count
                // whose integer part is not numeric makes Integer.valueOf throw.
                int i = Integer.valueOf(t1.getCounts().split("\\.")[0]);
                int j = Integer.valueOf(p1.getCounts().split("\\.")[0]);

                // Later argument minus earlier gives descending order: for p1 "3.00" and t1
                // "12.50", 12 - 3 = 9 is positive, so p1 sorts after t1. Rows with equal integer
                // parts keep their relative order, because Collections.sort is stable.
                return i-j;
            }
        });
    }
}
