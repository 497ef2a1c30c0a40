/*
 * Shows two order-count reports side by side: yesterDayList feeds the right side and beforeDayList
 * the left, each with a total from getOrderCounts and a per-cash-method list. initBeforeData
 * builds the loading dialog, the shopper id, the request sign and both date pickers. initEvents
 * sets the loading view to state 1 and runs staffCollectMoney, which chains the two initial
 * requests. A pick on either picker goes through getSelectData, which uses isSelect to choose the
 * side. Every response ends in setYesterDayData or setBeforeDayData.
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

public class SalesStatisticsNumberFragment extends BaseFragment {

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

    private SalesStatisticsAdapter rightAdatper, leftAdatper;
    /**
     * Read from preferences in initBeforeData and sent with every report request, together with
     * the sign derived from it.
     */
    private int shopperId;
    private String sign;

    private static SalesStatisticsNumberFragment salesStatisticsNumberFragment;
    /**
     * True after a pick on the left picker, false after one on the right. Its value when a
     * response arrives decides which side getSelectData refills.
     */
    private boolean isSelect = false;
    /**
     * Right-side rows, cleared before each refill so that only the latest successful report is
     * kept.
     */
    private ArrayList<CollectMoneyReportInfo.ResultBean.CashMethodBean> yesterDayList = new ArrayList<>();
    /**
     * Left-side rows, refilled the same way for left-side responses.
     */
    private ArrayList<CollectMoneyReportInfo.ResultBean.CashMethodBean> beforeDayList = new ArrayList<>();

    @Override
    protected View setMainLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sales_statistics_number, null);
    }

    /**
     * Creates a new instance on every call.
     */
    public static SalesStatisticsNumberFragment getInstance() {
        return new SalesStatisticsNumberFragment();
    }

    /**
     * Gives today shifted by offsetDays as {year, 1-based month, day}. Calendar.add rolls the
     * month and year: on the first day of a month that follows a 30-day month, -1 gives day 30
     * with the month number one lower.
     */
    private int[] pickerDate(int offsetDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offsetDays);
        return new int[]{day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected void initBeforeData() {
        // The dialog is created before the listeners are wired, because getSelectData shows it on
        // the first pick.
        dialog = DialogLoadingUtils.createDialogWithText(getActivity(), "正在加载...");

        shopperId = SpUtil.getInt("shopperId");
        // MD5 of the shopper id between two fixed strings, computed once here and sent unchanged
        // with every request.
        sign = MD5.md5crypt("YOUR_APP_ID" + shopperId + "YOUR_APP_KEY");
        // The left picker opens two days back and the right picker one day back, each with the
        // year and month of that day.
        int[] leftDate = pickerDate(-2);
        int[] rightDate = pickerDate(-1);
        rfdView.setTime(leftDate[0], leftDate[1], leftDate[2]).setBule(false, 1);
        rfdViewRight.setTime(rightDate[0], rightDate[1], rightDate[2]).setBule(false, 1);
        // Each picker sets isSelect before fetching, so that the response refills the side
        // belonging to that picker.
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

    @Override
    protected void initEvents() {
        // Loading state 1 is set right before the initial requests; staffCollectMoney moves it to
        // state 2 once both succeed, or to state 3 on failure.
        loadingView.showLoading(1);
        staffCollectMoney(shopperId, sign, DateUtil.compareDateResult(0).get(0), DateUtil.compareDateResult(0).get(1), "D");
    }

    /**
     * Requests one report for DateList.get(0) and get(1) with the picked type, so the list needs
     * at least two entries. The dialog stays up until the call finishes.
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
                            // An unsuccessful report takes the failure path: the dialog is
                            // dismissed and the server message is shown.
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
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Chains two requests: the first response fills the right side, then flatMap sends the second
     * with the compareDateResult(-1) dates and the same type, whose response fills the left side.
     * The second request goes out even when the first report is unsuccessful; the right side is
     * then left unchanged. The parameters are final for capture by the flatMap function.
     */
    private void staffCollectMoney(final int shopperId, final String sign, final String currDate, final String lastDate, final String type) {
        addSubscription(ApiManager.getMemberServiceInstance()
                        .getMemberReportStatic(shopperId, sign, currDate, lastDate, type).flatMap(new Func1<CollectMoneyReportInfo, Observable<CollectMoneyReportInfo>>() {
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
                            // State 2 is reached only after the second report succeeds.
                            loadingView.showLoading(2);
                            setBeforeDayData(collectMoneyReportInfo.getResult().getSaleStatic());
                        } else {
                            onFailure(collectMoneyReportInfo.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Network errors and an unsuccessful second report both end here, with a
                        // toast and loading state 3.
                        ToastUtil.showShort(msg);
                        loadingView.showLoading(3);
                    }

                    @Override
                    protected void onFinish() {

                    }

                });
    }

    /**
     * Posts to the UI thread because it also runs from the flatMap step. Shows the order count and
     * switches to the no-data text when yesterDayList is empty. Then sets a fresh adapter over the
     * list and saleStatic.
     */
    private void setYesterDayData(final CollectMoneyReportInfo.ResultBean.SaleStaticBean saleStatic) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_right.setText(String.valueOf(saleStatic.getOrderCounts()));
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
     * Left-side counterpart for beforeDayList. It updates the views directly, without posting to
     * the UI thread.
     */
    private void setBeforeDayData(CollectMoneyReportInfo.ResultBean.SaleStaticBean saleStatic) {
        tv_left.setText(String.valueOf(saleStatic.getOrderCounts()));
        if (beforeDayList.size() == 0)/*如果为0,先隐藏护iew,*/ {
            tv_nodata_left.setVisibility(View.VISIBLE);
            left_listView.setVisibility(View.GONE);
        } else {
            tv_nodata_left.setVisibility(View.GONE);
            left_listView.setVisibility(View.VISIBLE);
        }

        // Each update replaces the adapter instead of notifying the existing one.
        leftAdatper = new SalesStatisticsAdapter(getContext(), beforeDayList, saleStatic, false, R.layout.sales_statistics_item);
        left_listView.setAdapter(leftAdatper);
    }
}
