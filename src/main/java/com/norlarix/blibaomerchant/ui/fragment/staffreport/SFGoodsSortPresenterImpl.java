/*
 * Fetches one employee sales report and gives it to the view twice, sorted two ways. initData
 * shows status 1 and loads the range DateUtil gives for dateType, while updateData loads a
 * caller-given range behind a dialog. Both go through load, which signs the request from stored
 * shopper data and calls getStaffSalesReportCatory or getStaffSalesReport depending on byCategory.
 * On success it sorts one copy of the rows by money and one by count, both descending, then calls
 * updateView and shows status 2; the failure path shows status 3.
 */
package com.norlarix.blibaomerchant.ui.fragment.staffreport;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.MemberSellReportInfo;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

/**
 * The logged-in employee's sales (by category, or by goods for StaffGoodsCountFragment_V3) over a
 * date range; the date type given at start (0 today) is loaded first.
 */
public class SFGoodsSortPresenterImpl extends BasePresenter<SFGoodsCountContract.InitView, BaseModel> implements SFGoodsCountContract.InitPresenter {
    /**
     * searchType of the request.
     */
    private static final int SEARCH_GOODS = 1;
    /**
     * Only one of the two values is sent per request, chosen by byCategory in load.
     */
    private static final int SEARCH_CATEGORY = 2;

    private final int dateType;
    /**
     * Fixed at construction; the two-argument constructor sets it to true, so only the
     * three-argument one can ask for the goods report.
     */
    private final boolean byCategory;

    public SFGoodsSortPresenterImpl(SFGoodsCountContract.InitView view, int dateType) {
        this(view, dateType, true);
    }

    public SFGoodsSortPresenterImpl(SFGoodsCountContract.InitView view, int dateType, boolean byCategory) {
        this.dateType = dateType;
        this.byCategory = byCategory;
        attachView(view);
    }

    @Override
    protected BaseModel createModel() {
        // No model: load calls ApiManager directly.
        return null;
    }

    @Override
    protected void initData() {
        view.showLoading(1);
        List<String> dates = DateUtil.dateResult(dateType);
        // Index 0 is used as the start date and index 1 as the end date.
        load(dates.get(0), dates.get(1));
    }

    @Override
    public void updateData(String startDate, String endDate, String type, boolean sortByCount) {
        view.showDialog();
        load(startDate, endDate);
    }

    private void load(String startDate, String endDate) {
        // Identity values are read from SpUtil on every load rather than cached; shopperId is used
        // both in the request and, wrapped between two fixed strings, in the MD5 sign.
        int shopperId = SpUtil.getInt("shopperId");
        int shopperPId = SpUtil.getInt("shopperPId");
        String sign = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER");
        String jobNum = SpUtil.getString("jobNum");
        Observable<MemberSellReportInfo> call = byCategory
                ? ApiManager.getSyncInstanceStatic().getStaffSalesReportCatory(shopperId, shopperPId, sign, startDate, endDate, SEARCH_CATEGORY, jobNum)
                : ApiManager.getSyncInstanceStatic().getStaffSalesReport(shopperId, shopperPId, sign, startDate, endDate, SEARCH_GOODS, jobNum);
        addSubscription(call, new SubscriberCallBack<MemberSellReportInfo>() {
            @Override
            protected void onSuccess(MemberSellReportInfo info) {
                if (view == null) {
                    return;
                }
                // A null body, an unsuccessful flag and missing data all go to onFailure, which
                // shows status 3.
                if (info == null || !info.isSuccess() || info.getData() == null) {
                    onFailure(info == null ? "数据请求失败！" : info.getMsg());
                    return;
                }
                List<MemberSellReportInfo.DataBean.ListBean> list = info.getData().getList();
                // An absent or empty list still reaches updateView after noData, as two empty
                // lists plus the sales block.
                if (list == null || list.isEmpty()) {
                    view.noData();
                    list = new ArrayList<>();
                }
                // Each call sorts its own copy, so the list from the response keeps its original
                // order.
                List<MemberSellReportInfo.DataBean.ListBean> byMoney = sorted(list, true);
                List<MemberSellReportInfo.DataBean.ListBean> byCount = sorted(list, false);
                view.updateView(byMoney, byCount, info.getData().getSales());
                view.showLoading(2);
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.showLoading(3);
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideDialog();
                }
            }
        });
    }

    /**
     * Lenient parse for the string amounts: "12.5" gives 12.5, while null or "abc" throw inside
     * parseDouble and give 0, so such rows sort as zero.
     */
    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static List<MemberSellReportInfo.DataBean.ListBean> sorted(List<MemberSellReportInfo.DataBean.ListBean> list, final boolean byMoney) {
        List<MemberSellReportInfo.DataBean.ListBean> copy = new ArrayList<>(list);
        Collections.sort(copy, new Comparator<MemberSellReportInfo.DataBean.ListBean>() {
            @Override
            public int compare(MemberSellReportInfo.DataBean.ListBean a, MemberSellReportInfo.DataBean.ListBean b) {
                // The arguments are swapped (b before a) to sort in descending order, so moneys
                // "3", "10", "x" sort as 10, 3, x. Collections.sort is stable, so rows with equal
                // values keep the response's order.
                return byMoney ? Double.compare(number(b.getMoneys()), number(a.getMoneys()))
                        : Double.compare(number(b.getCounts()), number(a.getCounts()));
            }
        });
        return copy;
    }
}
