/*
 * Shows two sales reports side by side, each with an order-money total and a list of
 * per-cash-method rows: yesterDayList feeds the right side and beforeDayList the left.
 * initBeforeData reads the shopper id, builds the request sign, presets both date pickers and
 * wires their listeners. initEvents then loads both sides through staffCollectMoney, which chains
 * two requests. Later picks on either picker go through getSelectData, which uses isSelect to send
 * the response to the left or right side. Both paths end in setYesterDayData or setBeforeDayData,
 * which refill the list view, toggle its no-data text and set a new adapter.
 */
package com.norlarix.blibaomerchant.ui.fragment.KaBusiness.KaSalesReport;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.SalesStatisticsAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseFragment;
import com.norlarix.blibaomerchant.entity.CollectMoneyReportInfo;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.ReportFormsDateView;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class SalesStatisticsMoneyFragment extends BaseFragment {
    private SalesStatisticsAdapter rightAdatper, leftAdatper;

    @BindView(R.id.rfdView)
    ReportFormsDateView rfdView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.rfdView_right)
    ReportFormsDateView rfdViewRight;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_nodata_right)
    TextView tv_nodata_right;
    @BindView(R.id.tv_nodata_left)
    TextView tv_nodata_left;
    @BindView(R.id.left_listView)
    ListView left_listView;
    @BindView(R.id.right_listView)
    ListView right_listView;


    /**
     * Set in initBeforeData and sent with every report request, together with the sign derived
     * from it. initBeforeData must therefore have run before initEvents or any picker callback.
     */
    private int shopperId;
    private String sign;
    /**
     * Right-side rows; cleared and refilled on each successful right-side response, so it holds
     * only the latest report.
     */
    private ArrayList<CollectMoneyReportInfo.ResultBean.CashMethodBean> yesterDayList = new ArrayList<>();
    /**
     * Left-side rows, kept the same way as yesterDayList but for left-side responses.
     */
    private ArrayList<CollectMoneyReportInfo.ResultBean.CashMethodBean> beforeDayList = new ArrayList<>();
    private CollectMoneyReportInfo.ResultBean.SaleStaticBean saleStatic;
    /**
     * Cached instance handed out by getInstance and cleared in onDestroy.
     */
    private static SalesStatisticsMoneyFragment salesStatisticsMoneyFragment;
    /**
     * Set true by the left picker and false by the right one. getSelectData reads it when its
     * response arrives, to choose which side to refill.
     */
    private boolean isSelect = false;

    @Override
    protected View setMainLayout(LayoutInflater inflater) {
        // No parent view is passed, so the layout root is inflated without a container's layout
        // params.
        return inflater.inflate(R.layout.fragment_sales_statistics_money, null);
    }

    /**
     * Lazily creates one shared instance and returns it on later calls until it is destroyed.
     */
    public static SalesStatisticsMoneyFragment getInstance() {
        if (salesStatisticsMoneyFragment == null) {
            salesStatisticsMoneyFragment = new SalesStatisticsMoneyFragment();
        }
        return salesStatisticsMoneyFragment;
    }

    /**
     * Returns {year, month, day} for today shifted by offsetDays, turning Calendar's 0-based month
     * into 1-12. Calendar.add carries across month and year ends: on the first day of January, an
     * offset of -1 gives month 12, day 31 of the year before.
     */
    private int[] pickerDate(int offsetDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offsetDays);
        return new int[]{day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache only when it holds this instance. The next getInstance then builds a
        // fresh fragment, and a destroyed instance that was not cached leaves the cached one
        // alone.
        if (salesStatisticsMoneyFragment == this) {
            salesStatisticsMoneyFragment = null;
        }
    }

    @Override
    protected void initBeforeData() {
        // Puts the loading view in state 1 before any request; staffCollectMoney later sets state
        // 2 after both initial reports succeed, or state 3 on failure.
        loadingView.showLoading(1);

        shopperId = SpUtil.getInt("shopperId");
        // The sign is the MD5 of the shopper id placed between two fixed strings, so it depends
        // only on the shopper id. It is computed once here and reused by every request.
        sign = MD5.md5crypt("YOUR_APP_ID" + shopperId + "YOUR_APP_KEY");
        dialog = DialogLoadingUtils.createDialogWithText(getActivity(), "正在加载...");
        // The left picker starts two days back and the right picker one day back, each with the
        // year and month of that day.
        int[] leftDate = pickerDate(-2);
        int[] rightDate = pickerDate(-1);
        rfdView.setTime(leftDate[0], leftDate[1], leftDate[2]).setBule(false, 1);
        rfdViewRight.setTime(rightDate[0], rightDate[1], rightDate[2]).setBule(false, 1);
        // A pick on the left view refreshes the left side, and one on the right view refreshes the
        // right side. Each listener sets isSelect first so that getSelectData knows where to put
        // the result.
        rfdView.setOnSelectDateListener(new ReportFormsDateView.OnSelectDateListener() {
            @Override
            public void resultTime(List<String> DateList, String type) {
                isSelect = true;
                getSelectData(DateList, type);
            }
        });
        rfdViewRight.setOnSelectDateListener(new ReportFormsDateView.OnSelectDateListener() {
            @Override
            public void resultTime(List<String> DateList, String type) {
                isSelect = false;
                getSelectData(DateList, type);
            }
        });
    }

    /**
     * Fetches one report for the two dates in DateList (it reads get(0) and get(1), so at least
     * two entries are needed) and the given report type, showing the dialog until the call ends.
     * The cash-method list and total replace those of the side chosen by isSelect.
     */
    private void getSelectData(List<String> DateList, String type) {
        dialog.show();
        addSubscription(ApiManager.getMemberServiceInstance()
                        .getMemberReportStatic(shopperId, sign, DateList.get(0), DateList.get(1), type),
                new SubscriberCallBack<CollectMoneyReportInfo>() {
                    @Override
                    protected void onSuccess(CollectMoneyReportInfo collectMoneyReportInfo) {
                        LogUtil.LE(JSON.toJSONString(collectMoneyReportInfo));
                        if (collectMoneyReportInfo.isSuccess()) {
                            if (isSelect) {
                                beforeDayList.clear();
                                beforeDayList.addAll(collectMoneyReportInfo.getResult().getCashMethod());
                                setBeforeDayData(collectMoneyReportInfo.getResult().getSaleStatic());
                            } else {
                                yesterDayList.clear();
                                yesterDayList.addAll(collectMoneyReportInfo.getResult().getCashMethod());
                                setYesterDayData(collectMoneyReportInfo.getResult().getSaleStatic());

                            }
                        } else {
                            // A report whose isSuccess is false is treated like a failed call: the
                            // dialog closes and the server message is shown as a toast.
                            onFailure(collectMoneyReportInfo.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        dialog.dismiss();
                        ToastUtil.showShort(msg);
                    }

                    @Override
                    protected void onFinish() {
                        // Closes the dialog once the call has ended.
                        dialog.dismiss();
                    }
                });

    }

    @Override
    protected void initEvents() {
        // Loads the initial pair with report type D. compareDateResult(0) supplies the two dates
        // of the first request, and staffCollectMoney fetches the compareDateResult(-1) dates
        // itself.
        staffCollectMoney(shopperId, sign, DateUtil.compareDateResult(0).get(0), DateUtil.compareDateResult(0).get(1), "D");
    }


    /**
     * Runs two requests in sequence. The first response fills the right side; flatMap then issues
     * the second request with the compareDateResult(-1) dates and the same type, and the
     * subscriber fills the left side with its response. The second request is sent even when the
     * first report is unsuccessful; the right side then stays as it was. The parameters are final
     * so that the flatMap function can capture them.
     */
    private void staffCollectMoney(final int shopperId, final String sign, final String currDate, final String lastDate, final String type) {
        addSubscription(ApiManager.getMemberServiceInstance()
                        .getMemberReportStatic(shopperId, sign, currDate, lastDate, type)
                        .flatMap(new Func1<CollectMoneyReportInfo, Observable<CollectMoneyReportInfo>>() {
                            @Override
                            public Observable<CollectMoneyReportInfo> call(CollectMoneyReportInfo collectMoneyReportInfo) {
                                LogUtil.LE(JSON.toJSONString(collectMoneyReportInfo));
                                if (collectMoneyReportInfo.isSuccess()) {
                                    yesterDayList.clear();
                                    yesterDayList.addAll(collectMoneyReportInfo.getResult().getCashMethod());
                                    setYesterDayData(collectMoneyReportInfo.getResult().getSaleStatic());
                                }
                                return ApiManager.getMemberServiceInstance()
                                        .getMemberReportStatic(shopperId, sign, DateUtil.compareDateResult(-1).get(0), DateUtil.compareDateResult(-1).get(1), type);
                            }
                        }),
                new SubscriberCallBack<CollectMoneyReportInfo>() {
                    @Override
                    protected void onSuccess(CollectMoneyReportInfo collectMoneyReportInfo) {
                        LogUtil.LE(JSON.toJSONString(collectMoneyReportInfo));
                        if (collectMoneyReportInfo.isSuccess()) {
                            beforeDayList.clear();
                            beforeDayList.addAll(collectMoneyReportInfo.getResult().getCashMethod());
                            // Loading state 2 is set only once the second report succeeds, just
                            // before the left side is filled.
                            loadingView.showLoading(2);
                            setBeforeDayData(collectMoneyReportInfo.getResult().getSaleStatic());

                        } else {
                            onFailure(collectMoneyReportInfo.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A failure anywhere in the chain, or an unsuccessful second report, shows
                        // the message and sets loading state 3.
                        ToastUtil.showShort(msg);
                        loadingView.showLoading(3);
                    }

                    @Override
                    protected void onFinish() {

                    }

                });
    }


    /**
     * Updates the right side through runOnUiThread, because it is also called from the flatMap
     * step, and the thread of that step depends on how the request is scheduled. Shows
     * getOrderMoney as the total and replaces the list with the no-data text when yesterDayList is
     * empty. Sets a new adapter over that list and saleStatic.
     */
    private void setYesterDayData(final CollectMoneyReportInfo.ResultBean.SaleStaticBean saleStatic) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_right.setText(String.valueOf(saleStatic.getOrderMoney()));
                if (yesterDayList.size() == 0)/*如果为0,先隐藏护iew,*/ {
                    tv_nodata_right.setVisibility(View.VISIBLE);
                    right_listView.setVisibility(View.GONE);
                } else {
                    tv_nodata_right.setVisibility(View.GONE);
                    right_listView.setVisibility(View.VISIBLE);
                }
                rightAdatper = new SalesStatisticsAdapter(getContext(), yesterDayList, saleStatic, false, R.layout.sales_statistics_item);
                right_listView.setAdapter(rightAdatper);
            }
        });
    }

    /**
     * Left-side counterpart of setYesterDayData for beforeDayList. It touches the views directly
     * instead of posting to the UI thread.
     */
    private void setBeforeDayData(CollectMoneyReportInfo.ResultBean.SaleStaticBean saleStatic) {
        tv_left.setText(String.valueOf(saleStatic.getOrderMoney()));
        if (beforeDayList.size() == 0)/*如果为0,先隐藏护iew,*/ {
            tv_nodata_left.setVisibility(View.VISIBLE);
            left_listView.setVisibility(View.GONE);
        } else {
            tv_nodata_left.setVisibility(View.GONE);
            left_listView.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on every update instead of notifying the old one.
        leftAdatper = new SalesStatisticsAdapter(getContext(), beforeDayList, saleStatic, false, R.layout.sales_statistics_item);
        left_listView.setAdapter(leftAdatper);
    }
}
