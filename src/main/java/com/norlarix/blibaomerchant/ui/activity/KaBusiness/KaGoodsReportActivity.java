/*
 * Shows a two-column product sales report for a single store or for the whole group, each column
 * with its own date picker, total and ranked product list. The left column uses rfdView,
 * beforeDayList, leftSaleStatic and startDateL/endDateL; the right column uses rfdView_right,
 * yesterDayList, rightSaleStatic and startDateR/endDateR. getSalesReport fills both columns with
 * one chained pair of requests, while date picks and scroll-to-end loads go through getSelectData
 * for one column at a time. Shared fields for the period mode (position), the money-or-count
 * toggle (isChecked) and the shop identity with its sign feed into both the requests and the
 * rendering. Shop changes arrive as EventBus events that reset the pickers and paging and then
 * refetch both columns.
 */
package com.norlarix.blibaomerchant.ui.activity.KaBusiness;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.haibin.calendarview.Calendar;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PopupAdapter;
import com.norlarix.blibaomerchant.adapter.SalesStatisticsAdapter_v2;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginConsortium;
import com.norlarix.blibaomerchant.entity.SellReportInfo;
import com.norlarix.blibaomerchant.ui.fragment.report.CustomCalendarFragment;
import com.norlarix.blibaomerchant.ui.view.LoadListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ManageTypePopup;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.ReportFormsDateView;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Func1;

/**
 * Listens for taps on the period popup's rows through onItemClick and for the loading view's retry
 * through reload.
 */
public class KaGoodsReportActivity extends MVPActivity implements AdapterView.OnItemClickListener, LoadingView.OnOperateListener {

    @BindView(R.id.left_listView)
    LoadListView left_listView;
    @BindView(R.id.tv_left_money)
    TextView tv_left_money;
    @BindView(R.id.rfdView)
    ReportFormsDateView rfdView;
    @BindView(R.id.right_listView)
    LoadListView right_listView;
    @BindView(R.id.tv_right_money)
    TextView tv_right_money;
    @BindView(R.id.rfdView_right)
    ReportFormsDateView rfdView_right;
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rg_select_rb)
    RadioGroup rg_select_rb;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.tv_nodata_left)
    TextView tv_nodata_left;
    @BindView(R.id.tv_nodata_right)
    TextView tv_nodata_right;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;


    /**
     * Index of the row picked in the period popup: 0 for by day, 1 for by month and 2 for custom.
     * It picks picker setup, default date ranges and the letter passed when loading more.
     */
    private int position;
    private ManageTypePopup typePopup;
    private List<String> list;
    private PopupAdapter pa;
    private SalesStatisticsAdapter_v2 leftAdatper;
    private SalesStatisticsAdapter_v2 rightAdatper;
    /**
     * Rows shown in the right column. It is cleared on a fresh query, appended to on load-more,
     * and re-sorted every time it is rendered.
     */
    private ArrayList<SellReportInfo.ResultBean.ListBean> yesterDayList;
    /**
     * Rows shown in the left column. It follows the same clear-or-append rules as yesterDayList.
     */
    private ArrayList<SellReportInfo.ResultBean.ListBean> beforeDayList;
    /**
     * False ranks and totals by money and true by count. The radio group sets it, and every render
     * reads it.
     */
    private boolean isChecked = false;
    /**
     * MD5 of shopperId between fixed prefix and suffix strings. It must be recomputed whenever
     * shopperId changes, because each request sends it along with the id.
     */
    private String sign;
    /**
     * The last date range requested for each column, saved so that load-more can ask for the next
     * page of the same range.
     */
    public String startDateL;
    public String endDateL;
    public String startDateR;
    public String endDateR;
    private int shopperId;
    private String shopperName;
    private boolean leftOpen = true;
    /**
     * Next page number for load-more in each column. Page 1 comes with a fresh query, so these
     * reset to 2 and go up by one after each loaded page.
     */
    private int mCountR = 2;
    private int mCountL = 2;
    private CustomCalendarFragment mFragment;
    /**
     * Custom-calendar selections kept per column, left here and right in push_right. Each new
     * calendar dialog gets them again.
     */
    private List<Calendar> selectedDates = new ArrayList<>();
    private List<Calendar> push_right = new ArrayList<>();
    private ArrayList<LoginConsortium.DataBean.ListChildShopBean> childShop;
  /**
   * The last totals received for each column. The money/count toggle keeps them so it can
   * re-render without a new request.
   */
  private SellReportInfo.ResultBean.SalesBean leftSaleStatic;
  private SellReportInfo.ResultBean.SalesBean rightSaleStatic;

  @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_ka_sales_report);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // On KitKat and later the status bar becomes translucent, so status_bar_fix is sized to
        // the status-bar height to keep content from sliding under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this)
            );
            status_bar_fix.setLayoutParams(lp);
        }
        // Registers for the "selectShop" and "allSelectShop" events handled below. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        shopperName = getIntent().getStringExtra("shopperName");
        shopperId = getIntent().getIntExtra("shopperId", 0);
        childShop = getIntent().getParcelableArrayListExtra("childShop");

        // An id of 0 means the intent carried no shop, so the id stored in SpUtil under "id" is
        // used instead.
        if (shopperId == 0)
            shopperId = SpUtil.getInt("id");
        rfdView.setKa(true);
        rfdView_right.setKa(true);
        rfdView.setOnOpenCustomListener(new ReportFormsDateView.OnOpenCustomListener() {
            @Override
            public void onOpen() {
                showSingleDialog(1);
            }
        });
        rfdView_right.setOnOpenCustomListener(new ReportFormsDateView.OnOpenCustomListener() {
            @Override
            public void onOpen() {
                showSingleDialog(2);
            }
        });
        // A null shopperName means the whole group. Later calls then send shopType "coalition"
        // instead of "shop".
        title_tv.setText(shopperName == null ? "全部门店" : shopperName);
        loadingView.showLoading(LoadingView.LOADING);
        sign = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER");
        dialog = DialogLoadingUtils.createDialogWithText(this, "正在加载...");
        yesterDayList = new ArrayList<>();
        beforeDayList = new ArrayList<>();
        // Sets both pickers for the current position before any listener is attached.
        setRfdTime();
        rfdView.setOnSelectDateListener(new ReportFormsDateView.OnSelectDateListener() {
            @Override
            public void resultTime(List<String> time, String weeks) {
                // A new date range starts paging over. The next load-more asks for page 2, and the
                // "no more data" footer goes back to the loading footer.
                mCountL = 2;
                left_listView.initFootView(true);
                left_listView.initNoDataFootView(false);
                selectDate(time, weeks, shopperName, rfdView.getId());

            }
        });
        rfdView_right.setOnSelectDateListener(new ReportFormsDateView.OnSelectDateListener() {
            @Override
            public void resultTime(List<String> time, String weeks) {
                mCountR = 2;
                right_listView.initFootView(true);
                right_listView.initNoDataFootView(false);
                selectDate(time, weeks, shopperName, rfdView_right.getId());
            }
        });

        right_listView.initFootView(true);
        left_listView.initFootView(true);
        // Switching between money and count only re-sorts and re-renders the rows already loaded,
        // using the totals kept from the last responses. No request is sent.
        rg_select_rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_money_select:
                        tv_left.setText("累计金额(元)");
                        tv_right.setText("累计金额(元)");
                        isChecked = false;
                        setYesterDayData(rightSaleStatic, isChecked);
                        setBeforeDayData(leftSaleStatic, isChecked);
                        break;
                    case R.id.rb_number_select:
                        isChecked = true;
                        tv_left.setText("累计数量(单)");
                        tv_right.setText("累计数量(单)");
                        setYesterDayData(rightSaleStatic, isChecked);
                        setBeforeDayData(leftSaleStatic, isChecked);
                        break;
                }
            }
        });
        // First load: the right column gets compareDateResult(0) and the left column's range is
        // chosen inside getSalesReport. The shop type depends on whether a store name was passed
        // in.
        getSalesReport(shopperId, sign, DateUtil.compareDateResult(0).get(0),
                DateUtil.compareDateResult(0).get(1), 1, 1, 1,
                10, shopperName == null ? "coalition" : "shop", position);


        loadingView.setOnOperateListener(this);
        // Scrolling to the end of a column requests that column's next page, using mCountL or
        // mCountR as the page number.
        left_listView.setOnLoadListener(new LoadListView.OnLoadListener() {
            @Override
            public void onLoad() {
                setLoad(rfdView.getId(), mCountL);
            }
        });

        right_listView.setOnLoadListener(new LoadListView.OnLoadListener() {
            @Override
            public void onLoad() {
                setLoad(rfdView_right.getId(), mCountR);
            }
        });


    }

    /**
     * dates must hold at least a start at index 0 and an end at index 1. The request asks for page
     * 1 as a fresh query, so the column's list is replaced rather than appended to.
     */
    private void selectDate(List<String> dates, String weeks, String shopperNames, int id) {
        String shopType = TextUtils.isEmpty(shopperNames) ? "coalition" : "shop";
        getSelectData(dates.get(0), dates.get(1), weeks, id,
                shopType, 1, false);
    }

    /**
     * An empty or null store name means the group view, so shopType becomes "coalition"; otherwise
     * it is "shop".
     */
    private void setLoad(int id, int page) {
        if (TextUtils.isEmpty(shopperName) )
            getLoadData( id, page, startDateR, endDateR, "coalition", startDateL, endDateL);
        else
            getLoadData( id, page, startDateR, endDateR, "shop", startDateL, endDateL);
    }

    /**
     * Sends the load-more request with the range saved for the column that matches id. The right
     * picker's id selects the R dates and any other id selects the L dates.
     */
    private void getLoadData( int id, int page, String startDateR, String endDateR, String type, String startDateL, String endDateL) {
        if (position == 0) {
            if (id == rfdView_right.getId())
                getSelectData(  startDateR, endDateR, "D", id, type, page, true);
            else
                getSelectData( startDateL, endDateL, "D", id, type, page, true);
        } else {
            if (id == rfdView_right.getId())
                getSelectData( startDateR, endDateR, "M", id, type, page, true);
            else
                getSelectData( startDateL, endDateL, "M", id, type, page, true);
        }
    }


    @OnClick({R.id.line_back, R.id.ll_select_time, R.id.title_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.ll_select_time:
                popupWindowInitialize(view);

                break;
            // Opens the store picker and passes the child-shop list and current store name from
            // this screen's intent.
            case R.id.title_tv:
                Intent intent = new Intent(this, SelectShopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("childShop", childShop);
                intent.putExtra("shopperName", shopperName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

        }
    }


    /**
     * Requests one page of 10 rows for one column. id tells which column gets the result; isload
     * true appends the rows as the next page, and false replaces them.
     */
    private void getSelectData(String startDate, String endDate, String dateType, final int id, String shopType, final int pageNo, final boolean isload) {
        dialog.show();

        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", shopperId);
        map.put("sign", sign);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("sortType", 1);
        map.put("productType", 1);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("shopType", shopType);
        // The range is saved for the column before the request is sent, so a later load-more pages
        // through this same range.
        if (id == rfdView.getId()) {
            startDateL = startDate;
            endDateL = endDate;
        } else {
            startDateR = startDate;
            endDateR = endDate;
        }
        addSubscription(ApiManager.getMemberServiceInstance().getSalesReport(map), new SubscriberCallBack<SellReportInfo>() {
            @Override
            protected void onSuccess(SellReportInfo info) {
                // A response whose success flag is false is sent to onFailure with the server
                // message.
                if (info.isSuccess()) {
                    if (id == rfdView.getId()) {
                        // On load-more the page counter goes up only after a successful response.
                        // A failed page can then be asked for again with the same number.
                        if (isload) {
                            mCountL++;
                            left_listView.loadComplete();
                            // Fewer than 10 rows means the last page was reached. For example, 4
                            // rows on page 3 swap the loading footer for the no-more-data footer.
                            if (info.getResult().getList().size() < 10 || info.getResult().getList().size() == 0) {
                                left_listView.initFootView(false);
                                left_listView.initNoDataFootView(true);
                            }
                        } else
                            beforeDayList.clear();
                        // The whole list is re-sorted when it renders, so rows from a new page are
                        // merged into the ranking rather than left at the bottom.
                        beforeDayList.addAll(info.getResult().getList());
                        setBeforeDayData(info.getResult().getSales(), isChecked);

                    } else if (id == rfdView_right.getId()) {
                        if (isload) {
                            mCountR++;
                            right_listView.loadComplete();
                            if (info.getResult().getList().size() < 10 || info.getResult().getList().size() == 0) {
                                right_listView.initFootView(false);
                                right_listView.initNoDataFootView(true);
                            }
                        } else
                            yesterDayList.clear();
                        yesterDayList.addAll(info.getResult().getList());
                        setYesterDayData(info.getResult().getSales(), isChecked);

                    }
                } else onFailure(info.getMsg());
            }

            @Override
            protected void onFailure(String msg) {
                dialog.dismiss();
                ToastUtil.showShort(msg);
                // Ends the list's loading state only on load-more failures, because only load-more
                // started it.
                if (isload)
                    (id == rfdView.getId() ? left_listView : right_listView).loadComplete();
            }

            @Override
            protected void onFinish() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Renders the right column: it stores the totals for the toggle, sets the total text, sorts
     * rows in descending order and swaps in a new adapter. A null saleStatic skips the total and
     * the sort, but the list and its empty state are still refreshed.
     */
    private void setYesterDayData(final SellReportInfo.ResultBean.SalesBean saleStatic, final boolean isChecked) {
        // Posts to the UI thread because getSalesReport calls this from inside its flatMap step of
        // the request chain.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rightSaleStatic = saleStatic;
                if (isChecked && saleStatic != null) {
                    tv_right_money.setText(String.valueOf(saleStatic.getProductCounts()));
                    // Sorts by count, highest first. Each getCounts value is parsed as a double,
                    // so every row must hold a numeric string.
                    Collections.sort(yesterDayList, new Comparator<SellReportInfo.ResultBean.ListBean>() {
                        @Override
                        public int compare(SellReportInfo.ResultBean.ListBean t1, SellReportInfo.ResultBean.ListBean t2) {
                            return Double.compare(Double.parseDouble(t2.getCounts()), Double.parseDouble(t1.getCounts()));
                        }
                    });
                } else if (!isChecked && saleStatic != null) {
                    tv_right_money.setText(String.valueOf(saleStatic.getProductMoney()));
                    Collections.sort(yesterDayList, new Comparator<SellReportInfo.ResultBean.ListBean>() {
                        @Override
                        public int compare(SellReportInfo.ResultBean.ListBean t1, SellReportInfo.ResultBean.ListBean t2) {
                            return Double.compare(Double.parseDouble(t2.getMoneyPro()), Double.parseDouble(t1.getMoneyPro()));
                        }
                    });
                }
                // An empty list hides the list view and shows the no-data text in its place.
                if (yesterDayList.size() == 0) {
                    tv_nodata_right.setVisibility(View.VISIBLE);
                    right_listView.setVisibility(View.GONE);
                } else {
                    tv_nodata_right.setVisibility(View.GONE);
                    right_listView.setVisibility(View.VISIBLE);
                }
                // A new adapter is built on each render, using the sorted list, the totals and the
                // current mode.
                rightAdatper = new SalesStatisticsAdapter_v2(KaGoodsReportActivity.this, yesterDayList, saleStatic, isChecked, R.layout.sales_statistics_item);
                right_listView.setAdapter(rightAdatper);
            }
        });
    }

    /**
     * The left-column twin of setYesterDayData. It runs directly on the calling thread and is
     * reached from the request callbacks and the radio-group listener.
     */
    private void setBeforeDayData(final SellReportInfo.ResultBean.SalesBean saleStatic, boolean isChecked) {
        leftSaleStatic = saleStatic;
        if (isChecked && saleStatic != null) {
            tv_left_money.setText(String.valueOf(saleStatic.getProductCounts()));
            Collections.sort(beforeDayList, new Comparator<SellReportInfo.ResultBean.ListBean>() {
                @Override
                public int compare(SellReportInfo.ResultBean.ListBean t1, SellReportInfo.ResultBean.ListBean t2) {
                    return Double.compare(Double.parseDouble(t2.getCounts()), Double.parseDouble(t1.getCounts()));
                }
            });
        } else if (!isChecked && saleStatic != null) {
            tv_left_money.setText(String.valueOf(saleStatic.getProductMoney()));
            Collections.sort(beforeDayList, new Comparator<SellReportInfo.ResultBean.ListBean>() {
                @Override
                public int compare(SellReportInfo.ResultBean.ListBean t1, SellReportInfo.ResultBean.ListBean t2) {
                    return Double.compare(Double.parseDouble(t2.getMoneyPro()), Double.parseDouble(t1.getMoneyPro()));
                }
            });
        }
        // Same empty-state switch as the right column, using tv_nodata_left.
        if (beforeDayList.size() == 0) {
            tv_nodata_left.setVisibility(View.VISIBLE);
            left_listView.setVisibility(View.GONE);
        } else {
            tv_nodata_left.setVisibility(View.GONE);
            left_listView.setVisibility(View.VISIBLE);
        }
        leftAdatper = new SalesStatisticsAdapter_v2(KaGoodsReportActivity.this, beforeDayList, saleStatic, isChecked, R.layout.sales_statistics_item);
        left_listView.setAdapter(leftAdatper);
    }


    /**
     * Loads both columns in sequence: the right column with startDate/endDate first, then the left
     * column with a range chosen by position. The loading view is set to success or error only
     * from the second response.
     */
    private void getSalesReport(int shopperId, String sign, String startDate, String endDate, int sortType,
                                int productType, int pageNo, int pageSize, final String shopType, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", shopperId);
        map.put("sign", sign);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("sortType", sortType);
        map.put("productType", productType);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("shopType", shopType);
        // Records the right column's range so that load-more on that side pages through it.
        startDateR = startDate;
        endDateR = endDate;

        // flatMap sends the left column's request after the right column's response arrives. The
        // second request is built and sent whatever the first response's success flag is.
        addSubscription(ApiManager.getMemberServiceInstance().getSalesReport(map)
                .flatMap(new Func1<SellReportInfo, Observable<SellReportInfo>>() {
                             @Override
                             public Observable<SellReportInfo> call(SellReportInfo data) {
                                 LogUtil.LE(JSON.toJSONString(data));
                                 // Renders the right column here, before the second request, so it
                                 // shows without waiting for the left column.
                                 if (data.isSuccess()) {
                                     yesterDayList.clear();
                                     yesterDayList.addAll(data.getResult().getList());
                                     setYesterDayData(data.getResult().getSales(),isChecked);
                                 }
                                 Map<String, Object> map = new HashMap();
                                 map.put("shopperId", shopperId);
                                 map.put("sign", sign);
                                 // Position 0 uses compareDateResult(-1) for the left range and
                                 // any other position uses compareDateResult(3). The range is
                                 // saved into startDateL/endDateL before sending.
                                 if (position == 0) {
                                     startDateL = DateUtil.compareDateResult(-1).get(0);
                                     endDateL = DateUtil.compareDateResult(-1).get(1);
                                     map.put("startDate", DateUtil.compareDateResult(-1).get(0));
                                     map.put("endDate", DateUtil.compareDateResult(-1).get(1));
                                 } else {
                                     startDateL = DateUtil.compareDateResult(3).get(0);
                                     endDateL = DateUtil.compareDateResult(3).get(1);
                                     map.put("startDate", DateUtil.compareDateResult(3).get(0));
                                     map.put("endDate", DateUtil.compareDateResult(3).get(1));
                                 }
                                 map.put("sortType", sortType);
                                 map.put("productType", productType);
                                 map.put("pageNo", pageNo);
                                 map.put("pageSize", 10);
                                 map.put("shopType", shopType);
                                 return ApiManager.getMemberServiceInstance().getSalesReport(map);
                             }
                         }), new SubscriberCallBack<SellReportInfo>() {
                    @Override
                    protected void onSuccess(SellReportInfo data) {
                        LogUtil.LE(JSON.toJSONString(data));
                        // Only this second response switches the loading view out of its loading
                        // state to success.
                        if (data.isSuccess()) {
                            loadingView.showLoading(LoadingView.SUCCESS);
                            beforeDayList.clear();
                            beforeDayList.addAll(data.getResult().getList());
                            setBeforeDayData(data.getResult().getSales(),isChecked);
                        } else
                            onFailure(data.getMsg());
                    }

                    // Any error in the chain, from either request, shows a toast and puts the
                    // loading view into its error state with a retry.
                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(msg);
                        if (dialog.isShowing())
                            dialog.dismiss();
                        loadingView.showLoading(LoadingView.ERROR);
                    }

                    @Override
                    protected void onFinish() {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    }
                }
        );
    }


    /**
     * The popup and its three options (day, month, custom) are built on first use and reused on
     * later clicks, so its selected row stays in place between openings.
     */
    private void popupWindowInitialize(View view) {
        if (typePopup == null) {
            typePopup = ManageTypePopup.getInstance(this);
            typePopup.setListOnItemListener(this);
            list = new ArrayList<String>();
            list.add("按日");
            list.add("按月");
            list.add("自定义");
            pa = new PopupAdapter(list, this);
            pa.setSelectedPosition(0);
            typePopup.addListViewData(pa);
            typePopup.isVisibility(View.VISIBLE);

        }
        typePopup.showPopupWindow(view);
    }

    /**
     * Stores the chosen index in position, updates the label and resets the pickers. Day uses two
     * days ago on the left and yesterday on the right with type 0; month uses type 2; custom uses
     * type 3.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pa.setSelectedPosition(position);
        tv_select_time.setText(list.get(position));
        pa.notifyDataSetChanged();
        this.position = position;
        // Day and month clear both stored custom selections with onReset. The custom branch leaves
        // them, so earlier custom picks are shown again.
        if (position == 0) {
            setDayTime(rfdView, -2)
                    .setBule(false, 1).setType(0);
            setDayTime(rfdView_right, -1)
                    .setBule(false, 1).setType(0);

            onReset();
        } else if (position == 1) {
            // Month mode sets the pickers with the current year plus the month and day DateUtil
            // returns for offsets -2 and -1.
            rfdView.setTime(DateUtil.getCurrentYear(), Integer.parseInt(DateUtil.getMonth(-2)), Integer.parseInt(DateUtil.getDay(-2)))
                    .setBule(false, 2).setType(2);
            rfdView_right.setTime(DateUtil.getCurrentYear(), Integer.parseInt(DateUtil.getMonth(-1)), Integer.parseInt(DateUtil.getDay(-1)))
                    .setBule(false, 2).setType(2);
            onReset();
        } else {
            setDayTime(rfdView, -2)
                    .setBule(false, 1).setType(3);
            setDayTime(rfdView_right, -1)
                    .setBule(false, 1).setType(3);
        }


        // Any mode change restarts paging in both columns.
        restorationLoad();
        typePopup.dismiss();
    }

    /**
     * Handles "selectShop" events from EventBus: it switches to one store, recomputes the sign,
     * resets paging and pickers, and refetches both columns as shopType "shop". A null payload is
     * ignored.
     */
    @Subscriber(tag = "selectShop")
    public void shopSelect(LoginConsortium.DataBean.ListChildShopBean obj) {
        if (obj != null) {
            shopperName = obj.getShopperName();
            shopperId = obj.getShopperId();
            // The sign must follow the new id, or later requests would send a sign for the
            // previous shop.
            sign = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER");
            title_tv.setText(shopperName);
            dialog.show();
            restorationLoad();
            setRfdTime();
            setReport(shopperId, sign, "shop");
        }
    }

    /**
     * Handles "allSelectShop" events: it takes the event's id but switches to the group view and
     * refetches as "coalition".
     */
    @Subscriber(tag = "allSelectShop")
    public void shopAllSelect(LoginConsortium.DataBean.ListChildShopBean obj) {
        if (obj != null) {
            shopperId = obj.getShopperId();
            shopperName = obj.getShopperName();
            sign = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER");
            title_tv.setText("全部门店");
            dialog.show();
            // Clearing the name makes every later TextUtils.isEmpty check choose "coalition",
            // including load-more and reload.
            shopperName = null;
            restorationLoad();
            setRfdTime();
            setReport(shopperId, sign, "coalition");
        }
    }

    /**
     * Resets paging and reloads both columns. The right column uses compareDateResult(0) at
     * position 0 and compareDateResult(2) otherwise, and getSalesReport then picks the left range.
     */
    private void setReport(int shopperId, String sign, String shopperType) {
        restorationLoad();
        if (position == 0)
            getSalesReport(shopperId, sign, DateUtil.compareDateResult(0).get(0)
                    , DateUtil.compareDateResult(0).get(1), 1, 1, 1,
                    10, shopperType, position);
        else
            getSalesReport(shopperId, sign, DateUtil.compareDateResult(2).get(0)
                    , DateUtil.compareDateResult(2).get(1), 1, 1, 1,
                    10, shopperType, position);
    }

    /**
     * Puts both columns back at next page 2 with the loading footer shown and the no-more-data
     * footer hidden.
     */
    private void restorationLoad() {
        mCountR = 2;
        mCountL = 2;
        left_listView.initFootView(true);
        right_listView.initFootView(true);
        left_listView.initNoDataFootView(false);
        right_listView.initNoDataFootView(false);
    }

    /**
     * Resets both pickers to the defaults for the current position: days -2 and -1 for by day, or
     * the month form for any other position.
     */
    private void setRfdTime() {
        if (position == 0) {
            setDayTime(rfdView, -2)
                    .setBule(false, 1).setType(0);
            setDayTime(rfdView_right, -1)
                    .setBule(false, 1).setType(0);
        } else {
            rfdView.setTime(DateUtil.getCurrentYear(), Integer.parseInt(DateUtil.getMonth(-2)), Integer.parseInt(DateUtil.getDay(-2)))
                    .setBule(false, 2).setType(2);
            rfdView_right.setTime(DateUtil.getCurrentYear(), Integer.parseInt(DateUtil.getMonth(-1)), Integer.parseInt(DateUtil.getDay(-1)))
                    .setBule(false, 2).setType(2);
        }
    }


    /**
     * Retry from the loading view's error state repeats the full two-column load for the current
     * shop and mode.
     */
    @Override
    public void reload() {
        loadingView.showLoading(LoadingView.LOADING);
        setReport(shopperId, sign, TextUtils.isEmpty(shopperName) ? "coalition" : "shop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * target 1 opens the calendar for the left column and target 2 for the right. Each call builds
     * a new fragment seeded with that column's stored selections.
     */
    private void showSingleDialog(final int target) {
        if (target == 1)
            mFragment = new CustomCalendarFragment(selectedDates);
        else if (target == 2)
            mFragment = new CustomCalendarFragment(push_right);
        // Shows the dialog only if it is not already added, so it does not show twice.
        if (mFragment != null && !mFragment.isAdded())
            mFragment.show(getSupportFragmentManager(), "single");
        // When the user confirms, the column's stored selections are replaced and the picked days
        // go to that column's picker.
        mFragment.setOnCustomListener(new CustomCalendarFragment.OnCustomCalendarListener() {
            @Override
            public void onCustomCalendar(List<Calendar> data) {
                if (target == 1) {
                    selectedDates.clear();
                    selectedDates.addAll(data);
                    setResultDate(data, rfdView);
                } else {
                    push_right.clear();
                    push_right.addAll(data);
                    setResultDate(data, rfdView_right);
                }
            }
        });
    }

    /**
     * @description 清空自定义数据
     */
    public void onReset() {
        // Called when switching to day or month so the next custom dialog starts with no days
        // chosen.
        if (null != selectedDates)
            selectedDates.clear();
        if (null != push_right)
            push_right.clear();
    }

    /**
     * Turns the calendar picks into a picker result. An empty list does nothing, one day sets a
     * single day, and two or more use only the first two as a range.
     */
    private void setResultDate(List<Calendar> data, ReportFormsDateView view) {
        if (data.size() > 0) {
            if (data.size() == 1) {
                Calendar calendar = data.get(0);
                view.resultTime(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            } else {
                Calendar calendar0 = data.get(0);
                Calendar calendar1 = data.get(1);
                // Both days are formatted as year-month-day strings and compared, so the range can
                // be passed earlier day first.
                boolean beforeDate = DateUtil.beforeDate(calendar0.getYear() + "-" + calendar0.getMonth() + "-" + calendar0.getDay()
                        , calendar1.getYear() + "-" + calendar1.getMonth() + "-" + calendar1.getDay(), "yyyy-MM-dd");
                // If the user tapped the later day first, the else branch swaps them, so
                // resultWeekTime always gets start then end.
                if (beforeDate) {
                    System.err.println("开始时间小于结束时间");
                    view.resultWeekTime(new int[]{calendar0.getYear(), calendar0.getMonth(), calendar0.getDay()
                            , calendar1.getYear(), calendar1.getMonth(), calendar1.getDay()});
                } else {
                    System.err.println("开始时间大于结束时间");
                    view.resultWeekTime(new int[]{calendar1.getYear(), calendar1.getMonth(), calendar1.getDay()
                            , calendar0.getYear(), calendar0.getMonth(), calendar0.getDay()});
                }
            }
        }
    }

    /** Sets the picker to the day offsetDays from today, with that day's own year and month. */
    private ReportFormsDateView setDayTime(ReportFormsDateView view, int offsetDays) {
        // The offset goes through java.util.Calendar so month and year boundaries roll over
        // correctly. On the 1st of a month, -2 gives the second-to-last day of the previous month,
        // and in January the year also drops by one.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, offsetDays);
        // Calendar.MONTH counts from 0, so 1 is added to pass a month in the range 1 to 12.
        return view.setTime(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
