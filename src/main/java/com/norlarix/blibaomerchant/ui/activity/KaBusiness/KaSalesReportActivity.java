/*
 * Shows a sales report for one shop, or for all shops when no shop name is set, as two columns
 * side by side, each listing payment methods sorted by amount or by order count. On start,
 * initEvents calls staffCollectMoney, which fetches the right column and then chains a second
 * request for the left column. After that, each date picker refetches only its own side through
 * getSelectData. The methods share shopperId, sign, shopperName, position (the date mode),
 * isChecked (money or count) and the two lists and SaleStatic beans. Shop changes arrive through
 * EventBus subscribers, which reset both pickers and refetch both columns.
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

import com.haibin.calendarview.Calendar;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PopupAdapter;
import com.norlarix.blibaomerchant.adapter.SalesStatisticsAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.CollectMoneyReportInfo;
import com.norlarix.blibaomerchant.entity.LoginConsortium;
import com.norlarix.blibaomerchant.ui.fragment.report.CustomCalendarFragment;
import com.norlarix.blibaomerchant.ui.view.LoadListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ManageTypePopup;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.ReportFormsDateView;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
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
 * Serves as the item listener for the date-mode popup, the retry listener for loadingView and the
 * load listener for both list views.
 */
public class KaSalesReportActivity extends MVPActivity implements AdapterView.OnItemClickListener, LoadingView.OnOperateListener, LoadListView.OnLoadListener {

    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    @BindView(R.id.title_tv)
    TextView title_tv;    //标题tv
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;   //日期筛选按钮tv
    @BindView(R.id.left_listView)
    LoadListView left_listView;
    @BindView(R.id.right_listView)
    LoadListView right_listView;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_left_money)
    TextView tv_left_money;
    @BindView(R.id.tv_right_money)
    TextView tv_right_money;
    @BindView(R.id.rg_select_rb)
    RadioGroup rg_select_rb;
    @BindView(R.id.tv_nodata_left)
    TextView tv_nodata_left;
    @BindView(R.id.tv_nodata_right)
    TextView tv_nodata_right;
    @BindView(R.id.rfdView)
    ReportFormsDateView rfdView;
    @BindView(R.id.rfdView_right)
    ReportFormsDateView rfdView_right;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    /**
     * false shows amounts, true shows order counts. It is passed to both column renderers and to
     * their adapters.
     */
    private boolean isChecked = false;

    private SalesStatisticsAdapter leftAdatper;
    private SalesStatisticsAdapter rightAdatper;

    /**
     * Each list is cleared and refilled in place on every response, then sorted in place, so the
     * adapters always get these same instances. The right column reads yesterDayList.
     */
    private ArrayList<CollectMoneyReportInfo.ResultBean.CashMethodBean> yesterDayList ; //昨日的数据
    /**
     * The left column reads this list.
     */
    private ArrayList<CollectMoneyReportInfo.ResultBean.CashMethodBean> beforeDayList ;  //前日的数据
    private PopupAdapter pa; // 申明适配器
    private List<String> list; // 数据

    private ManageTypePopup typePopup;  //日期选择弹出框

    /**
     * Holds the left side's last custom range so the calendar dialog reopens with it. onReset
     * empties it.
     */
    private List<Calendar> selectedDates = new ArrayList<>(); //左边时间的自定义时间选择器
    /**
     * Holds the right side's last custom range, handled the same way as selectedDates.
     */
    private List<Calendar> push_right = new ArrayList<>(); //右边时间的自定义时间选择器

    private CustomCalendarFragment mFragment;

    private String sign;
    private int shopperId;
    private String shopperName;

    /**
     * Index picked in the date-mode popup: 0 by day, 1 by month, 2 custom. Shop changes and reload
     * read it to choose type "D" or "M" and the date ranges.
     */
    private int position;

    /**
     * The last bean rendered on each side is kept so the money/count toggle can redraw without a
     * new request.
     */
    private CollectMoneyReportInfo.ResultBean.SaleStaticBean leftSaleStatic;
    private CollectMoneyReportInfo.ResultBean.SaleStaticBean rightSaleStatic;

    /**
     * Comes from the launching Intent and is only forwarded to SelectShopActivity.
     */
    private ArrayList<LoginConsortium.DataBean.ListChildShopBean> childShop;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_ka_sales_report);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so shopSelect and shopAllSelect receive
        // shop picks only while the activity exists.
        EventBus.getDefault().register(this);
        // On KitKat and later the status bar is translucent, so the spacer view is sized to the
        // status bar height to keep the header below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            status_bar_fix.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(
                            this)));
        }

        shopperName = getIntent().getStringExtra("shopperName");
        shopperId = getIntent().getIntExtra("shopperId", 0);
        childShop = getIntent().getParcelableArrayListExtra("childShop");

        // A missing extra yields 0, so the id stored in SpUtil is used instead.
        if (shopperId == 0){
            shopperId = SpUtil.getInt("id");
        }
        // A null name means the report covers all shops, and the same null check later selects the
        // "coalition" shop type.
        title_tv.setText(shopperName==null?"全部门店":shopperName);
        loadingView.showLoading(LoadingView.LOADING);

        // The request signature is an MD5 over shopperId between fixed text. Both shop-change
        // handlers recompute it, so any new code that changes shopperId must also refresh sign.
        sign = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER"+shopperId+"SIGN_SUFFIX_PLACEHOLDER");

        // Blocking dialog for single-side refreshes and shop changes. Each request callback
        // dismisses it.
        dialog = DialogLoadingUtils.createDialogWithText(this,"正在加载...");

        yesterDayList = new ArrayList<>();  //昨日的数据
        beforeDayList = new ArrayList<>(); // 前日的数据

        //按钮日历初始化
        rfdView.setKa(true);
        // setDayTime puts the left picker two days before today and the right picker on yesterday,
        // both at day granularity.
        rfdView_right.setKa(true);
        setDayTime(rfdView, -2).setBule(false,1);
        setDayTime(rfdView_right, -1).setBule(false, 1);

        rfdView.setOnSelectDateListener(new ReportFormsDateView.OnSelectDateListener() {
            @Override
            public void resultTime(List<String> time, String type) {
                // TextUtils.isEmpty treats both null and "" as the all-shops report.
                String shopType = TextUtils.isEmpty(shopperName)?"coalition":"shop";
                // The picker's view id tells getSelectData which column the response belongs to.
                getSelectData(time,type,rfdView.getId(), shopType);
            }
        });
        rfdView.setOnOpenCustomListener(new ReportFormsDateView.OnOpenCustomListener() {
            @Override
            public void onOpen() {
                // 1 selects the left side's saved range in showSingleDialog, 2 selects the right
                // side's.
                showSingleDialog(1);
            }
        });
        rfdView_right.setOnSelectDateListener(new ReportFormsDateView.OnSelectDateListener() {
            @Override
            public void resultTime(List<String> time, String type) {
                String shopType = TextUtils.isEmpty(shopperName)?"coalition":"shop";
                getSelectData(time,type,rfdView_right.getId(), shopType);
            }
        });

        rfdView_right.setOnOpenCustomListener(new ReportFormsDateView.OnOpenCustomListener() {
            @Override
            public void onOpen() {
                showSingleDialog(2);
            }
        });
        initEvents();
    }

    protected void initEvents() {

        // Switching between money and count redraws both columns from the cached beans. This
        // re-sorts the existing lists in place and sends no request.
        rg_select_rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_money_select){
                    tv_left.setText("累计金额(元)");
                    tv_right.setText("累计金额(元)");
                    isChecked = false;
                    setYesterDayData(rightSaleStatic,isChecked);
                    setBeforeDayData(leftSaleStatic,isChecked);

                }else if (checkedId == R.id.rb_number_select){
                    isChecked = true;
                    tv_left.setText("累计数量(单)");
                    tv_right.setText("累计数量(单)");
                    setYesterDayData(rightSaleStatic,isChecked);
                    setBeforeDayData(leftSaleStatic,isChecked);
                }
            }
        });

        //没有重置过，默认请求两边的数据，一边一天
        staffCollectMoney(shopperId, sign, DateUtil.compareDateResult(0).get(0),
                DateUtil.compareDateResult(0).get(1), "D", shopperName==null?"coalition":"shop",0);

        // A retry on loadingView calls reload().
        loadingView.setOnOperateListener(this);
        left_listView.setOnLoadListener(this);
        right_listView.setOnLoadListener(this);
    }

    /**
     * 打开自定义日期选择框
     * @param i  1 左边日历，2 右边日历
     */
    private void showSingleDialog(final int i) {
        if (i == 1){
            // A new fragment is built on each open, seeded with that side's saved picks so the
            // earlier range shows again.
            mFragment = new CustomCalendarFragment(selectedDates);
        }else if (i == 2){
            mFragment = new CustomCalendarFragment(push_right);
        }
        // The isAdded check keeps the same fragment from being shown twice.
        if(mFragment != null && !mFragment.isAdded()){
            mFragment.show(getSupportFragmentManager(),"single");
        }

        // The chosen days are first copied into that side's saved list, so reopening shows them,
        // and then pushed into the matching picker.
        mFragment.setOnCustomListener(new CustomCalendarFragment.OnCustomCalendarListener() {
            @Override
            public void onCustomCalendar(List<Calendar> mCalendarLists) {

                if (i == 1){
                    selectedDates.clear();
                    selectedDates.addAll(mCalendarLists);
                    setResultDate(mCalendarLists, rfdView);
                }else {
                    push_right.clear();
                    push_right.addAll(mCalendarLists);
                    setResultDate(mCalendarLists, rfdView_right);
                }
            }
        });
    }

    /**
     * An empty list changes nothing. One day is sent as a single date, and two or more days use
     * the first two as a range, put in earlier-first order.
     */
    private void setResultDate(List<Calendar> mCalendarLists, ReportFormsDateView rfdView) {
        if (mCalendarLists.size() > 0) {
            if (mCalendarLists.size() == 1){
                Calendar calendar = mCalendarLists.get(0);
                rfdView.resultTime(calendar.getYear(),calendar.getMonth(),calendar.getDay());
            }else {
                Calendar startCalendar = mCalendarLists.get(0);
                Calendar endCalendar = mCalendarLists.get(1);
                // Month and day are joined without zero padding before being compared with the
                // yyyy-MM-dd pattern.
                String startTime = startCalendar.getYear()+"-"+startCalendar.getMonth()+"-"+startCalendar.getDay();
                String endTime = endCalendar.getYear()+"-"+endCalendar.getMonth()+"-"+endCalendar.getDay();
                // Example: picking the 20th and then the 5th of a month fails this test, so the
                // else branch sends the 5th as start and the 20th as end.
                if (DateUtil.beforeDate(startTime,endTime,"yyyy-MM-dd")){
                    System.err.println("开始时间小于结束时间");
                    // resultWeekTime takes six ints: start year, month, day, then end year, month,
                    // day.
                    rfdView.resultWeekTime(new int[]{startCalendar.getYear(),startCalendar.getMonth(),startCalendar.getDay(),endCalendar.getYear(),endCalendar.getMonth(),endCalendar.getDay()});
                }else {
                    System.err.println("开始时间大于结束时间");
                    rfdView.resultWeekTime(new int[]{endCalendar.getYear(),endCalendar.getMonth(),endCalendar.getDay(),startCalendar.getYear(),startCalendar.getMonth(),startCalendar.getDay()});
                }
            }
        }
    }



    @OnClick({R.id.line_back,R.id.ll_select_time,R.id.title_tv})
    public void click(View v){
        switch (v.getId()){
            case R.id.title_tv:
                // The picked shop does not come back as an activity result. It arrives through the
                // "selectShop" or "allSelectShop" EventBus subscribers below.
                Intent intent = new Intent(KaSalesReportActivity.this,SelectShopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("childShop",childShop);
                intent.putExtra("shopperName",shopperName);
                intent.putExtras(bundle);

                startActivity(intent);
                break;
            case R.id.line_back:
                finish();
                break;
            case R.id.ll_select_time:   //日期筛选
                popupWindowInitialize(v);
                break;
        }
    }

    /**
     * 日期选择筛选
     * @param time
     * @param type
     */
    private void getSelectData(List<String> time, String type, final int id, String shopType) {
        // Refreshes one column only. time[0] is the start date, time[1] the end date, and type is
        // whatever granularity the picker reported.
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", shopperId);
        map.put("sign", sign);
        map.put("startDate", time.get(0));
        map.put("endDate", time.get(1));
        map.put("type", type);
        map.put("shopType",shopType);

        addSubscription(ApiManager.getMemberServiceInstance().getMemberReportStatic(map), new SubscriberCallBack<CollectMoneyReportInfo>() {

            @Override
            protected void onSuccess(CollectMoneyReportInfo bean) {
                if (bean.isSuccess()){
                                            //前日的数据
                    if (id == rfdView.getId()){

                        beforeDayList.clear();
                        beforeDayList.addAll(bean.getResult().getCashMethod());
                        setBeforeDayData(bean.getResult().getSaleStatic(),isChecked);
                    }else if (id == rfdView_right.getId()){  //昨日的数据
                        yesterDayList.clear();
                        yesterDayList.addAll(bean.getResult().getCashMethod());
                        setYesterDayData(bean.getResult().getSaleStatic(),isChecked);
                    }
                }else {
                    // An unsuccessful response takes the same path as a network failure: the
                    // dialog is dismissed and the server message is toasted.
                    onFailure(bean.getMsg());
                }
            }

            @Override
            protected void onFailure(String result) {
                dialog.dismiss();
                ToastUtil.showShort(result);
            }

            @Override
            protected void onFinish() {
                // onFinish also dismisses, so the dialog closes whether the response succeeded or
                // not.
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置数据
     * @param isChecked - 是否是钱还是单数
     */
    private void setYesterDayData(final CollectMoneyReportInfo.ResultBean.SaleStaticBean saleStaticBean,final boolean isChecked) {

        // This method is also called from the flatMap step in staffCollectMoney, so the work is
        // posted with runOnUiThread. That call runs at once when already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bean is stored even when null, so a later toggle redraws with the same null
                // bean.
                rightSaleStatic = saleStaticBean;
                // With a null bean neither branch runs, so the total text and the sort order stay
                // as before, while the list and adapter are still rebuilt.
                if (isChecked && saleStaticBean !=  null){  //计算单数

                    tv_right_money.setText(String.valueOf(saleStaticBean.getOrderCounts())); //总单数

                    // Descending by order count. For example, counts 3, 7, 5 become 7, 5, 3. Ties
                    // return 0, and Collections.sort is stable, so equal rows keep server order.
                    Collections.sort(yesterDayList, new Comparator<CollectMoneyReportInfo.ResultBean.CashMethodBean>() {
                        @Override
                        public int compare(CollectMoneyReportInfo.ResultBean.CashMethodBean toDetail, CollectMoneyReportInfo.ResultBean.CashMethodBean fomDetail) {
                            //根据单数多少排序,从大到小
                            if (toDetail.getOrderCounts() < fomDetail.getOrderCounts())
                                return 1;
                            return toDetail.getOrderCounts() > fomDetail.getOrderCounts() ? -1 : 0;
                        }
                    });

                }else if (!isChecked && saleStaticBean !=  null){  //计算金额

                    tv_right_money.setText(String.valueOf(saleStaticBean.getOrderMoney())); //总金额

                    // Same descending rule using cash value, for the amount view.
                    Collections.sort(yesterDayList, new Comparator<CollectMoneyReportInfo.ResultBean.CashMethodBean>() {
                        @Override
                        public int compare(CollectMoneyReportInfo.ResultBean.CashMethodBean toDetail, CollectMoneyReportInfo.ResultBean.CashMethodBean fomDetail) {
                            //根据金额的大小排序，从大到小
                            if (toDetail.getCashValue() < fomDetail.getCashValue())
                                return 1;
                            return toDetail.getCashValue() > fomDetail.getCashValue() ? -1 : 0;
                        }
                    });
                }

                // An empty list hides the ListView and shows the no-data text in its place.
                if (yesterDayList.size() == 0){ //没有数据
                    tv_nodata_right.setVisibility(View.VISIBLE);
                    right_listView.setVisibility(View.GONE);
                }else {
                    tv_nodata_right.setVisibility(View.GONE);
                    right_listView.setVisibility(View.VISIBLE);
                }
                // A new adapter is built on every render instead of notifying the old one. It gets
                // the bean and flag so each row can show the matching measure.
                rightAdatper = new SalesStatisticsAdapter(KaSalesReportActivity.this,yesterDayList,saleStaticBean,isChecked,R.layout.sales_statistics_item);
                right_listView.setAdapter(rightAdatper);

            }
        });


    }

    /**
     * 设置数据
     * @param saleStaticBean
     * @param isChecked  - 是否是钱还是单数
     */
    private void setBeforeDayData(CollectMoneyReportInfo.ResultBean.SaleStaticBean saleStaticBean,final boolean isChecked ) {
        // Unlike the right-side version this touches views directly, so callers must already be on
        // the main thread.
        leftSaleStatic = saleStaticBean;
        if (isChecked && saleStaticBean != null){  //计算单数
            tv_left_money.setText(String.valueOf(saleStaticBean.getOrderCounts()));
            // Descending by order count. Equal counts keep their relative order because the sort
            // is stable.
            Collections.sort(beforeDayList, new Comparator<CollectMoneyReportInfo.ResultBean.CashMethodBean>() {
                @Override
                public int compare(CollectMoneyReportInfo.ResultBean.CashMethodBean toDetail, CollectMoneyReportInfo.ResultBean.CashMethodBean fomDetail) {
                    //根据单数多少排序,从大到小
                    if (toDetail.getOrderCounts() < fomDetail.getOrderCounts())
                        return 1;
                    return toDetail.getOrderCounts() > fomDetail.getOrderCounts() ? -1 : 0;
                }
            });
        }else if (!isChecked && saleStaticBean != null){  //计算金额
            tv_left_money.setText(String.valueOf(saleStaticBean.getOrderMoney()));
            // Descending by cash value, the same rule as the right column.
            Collections.sort(beforeDayList, new Comparator<CollectMoneyReportInfo.ResultBean.CashMethodBean>() {
                @Override
                public int compare(CollectMoneyReportInfo.ResultBean.CashMethodBean toDetail, CollectMoneyReportInfo.ResultBean.CashMethodBean fomDetail) {
                    //根据金额的大小排序，从大到小
                    if (toDetail.getCashValue() < fomDetail.getCashValue())
                        return 1;
                    return toDetail.getCashValue() > fomDetail.getCashValue() ? -1 : 0;
                }
            });
        }

        // No rows means the no-data text replaces the list.
        if (beforeDayList.size() == 0){
            tv_nodata_left.setVisibility(View.VISIBLE);
            left_listView.setVisibility(View.GONE);
        }else {
            tv_nodata_left.setVisibility(View.GONE);
            left_listView.setVisibility(View.VISIBLE);
        }

        // The adapter is rebuilt on every call, as on the right side.
        leftAdatper = new SalesStatisticsAdapter(KaSalesReportActivity.this,beforeDayList,saleStaticBean,isChecked, R.layout.sales_statistics_item);
        left_listView.setAdapter(leftAdatper);


    }

    //先请求右边的数据，再请求左边的数据
    private void staffCollectMoney(final int shopperId, final String sign, final String startDate, final String endDate,
                                   final String type, final String shopType, final int position) {
        // The first request uses the caller's dates and type and feeds the right column.
        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", shopperId);
        map.put("sign", sign);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("type", type);
        map.put("shopType",shopType);

        // If the first response is not successful, the right column is left as it was and the
        // second request is still sent.
        addSubscription(ApiManager.getMemberServiceInstance().getMemberReportStatic(map).flatMap(new Func1<CollectMoneyReportInfo, Observable<CollectMoneyReportInfo>>() {
            @Override
            public Observable<CollectMoneyReportInfo> call(CollectMoneyReportInfo bean) {
                if (bean.isSuccess()) {

                    yesterDayList.clear();  //昨日
                    yesterDayList.addAll(bean.getResult().getCashMethod());
                                        //右边界面
                    setYesterDayData(bean.getResult().getSaleStatic(),isChecked);

                }

                // The second request keeps the shop, sign, type and shop type, and changes only
                // the dates.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("shopperId", shopperId);
                map.put("sign", sign);
                // In day mode, compareDateResult(-1) is paired with the caller's
                // compareDateResult(0). In every other mode it is compareDateResult(3), matching
                // callers that pass compareDateResult(2) with type "M".
                if (position == 0){
                    map.put("startDate",DateUtil.compareDateResult(-1).get(0));
                    map.put("endDate",DateUtil.compareDateResult(-1).get(1));
                }else {
                    map.put("startDate", DateUtil.compareDateResult(3).get(0));
                    map.put("endDate",DateUtil.compareDateResult(3).get(1));
                }
                map.put("type", type);
                map.put("shopType", shopType);

                // The result of this second call is what reaches onSuccess below.
                return ApiManager.getMemberServiceInstance().getMemberReportStatic(map);
            }
        }), new SubscriberCallBack<CollectMoneyReportInfo>() {
            @Override
            protected void onSuccess(CollectMoneyReportInfo bean) {
                // loadingView switches to SUCCESS only here, so the page leaves the loading state
                // after both requests have returned.
                if (bean.isSuccess()) {

                    beforeDayList.clear();  //前日
                    beforeDayList.addAll(bean.getResult().getCashMethod());
                    loadingView.showLoading(LoadingView.SUCCESS);
                    setBeforeDayData(bean.getResult().getSaleStatic(),isChecked);  //左边界面

                }else {
                    onFailure(bean.getMsg());
                }
            }

            @Override
            protected void onFailure(String result) {
                // Any failure in the chain shows the ERROR state, whose retry goes through
                // reload().
                ToastUtil.showShort(result);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                loadingView.showLoading(LoadingView.ERROR);
            }

            @Override
            protected void onFinish() {
                // The first load uses loadingView and not the dialog, so the dialog may not be
                // showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * popupWindow初始化
     *
     * @param view
     */
    private void popupWindowInitialize(View view) {
        // The popup and its three-mode list are built once, on the first tap, with "by day"
        // preselected. Later taps only show it again.
        if (typePopup == null) {
            typePopup = ManageTypePopup.getInstance(this);
            typePopup.setListOnItemListener(this);

            list = new ArrayList<>();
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
     * 条目点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Updates the popup highlight and the label, and stores the mode that reload and the
        // shop-change handlers read later.
        pa.setSelectedPosition(position);
        tv_select_time.setText(list.get(position));
        pa.notifyDataSetChanged();
        this.position = position;

        // Day and month modes reset both pickers and clear the saved custom ranges. Custom mode
        // keeps the saved ranges. No data request is sent here in any mode.
        if (position ==0){ //按日
            setDayTime(rfdView, -2).setBule(false,1).setType(0);
            setDayTime(rfdView_right, -1).setBule(false, 1).setType(0);
            onReset();
        }else if (position == 1){  //按月
            // Month mode keeps the same two days but switches both pickers to granularity 2 and
            // type 2.
            rfdView.setTime(DateUtil.getCurrentYear(), Integer.parseInt(DateUtil.getMonth(-2)), Integer.parseInt(DateUtil.getDay(-2))).setBule(false,2).setType(2);
            rfdView_right.setTime(DateUtil.getCurrentYear(), Integer.parseInt(DateUtil.getMonth(-1)), Integer.parseInt(DateUtil.getDay(-1))).setBule(false,2).setType(2);
            onReset();
        }else {  //自定义
            // Custom mode returns to the default days with type 3.
            setDayTime(rfdView, -2).setBule(false,1).setType(3);
            setDayTime(rfdView_right, -1).setBule(false, 1).setType(3);
        }

        typePopup.dismiss();
    }

    /**
     * Clears both saved custom ranges, so the next calendar dialog opens with nothing selected.
     */
    public void onReset() {
        if (selectedDates != null) {
            selectedDates.clear();
        }

        if (push_right != null){
            push_right.clear();
        }
    }


    /**
     * Switches the report to the picked shop: it updates name, id and sign, resets the pickers for
     * the current mode and refetches both columns with shop type "shop".
     */
    @Subscriber(tag = "selectShop")
    public void shopSelect(LoginConsortium.DataBean.ListChildShopBean bean){
        if (bean != null){
            shopperName = bean.getShopperName();
            shopperId = bean.getShopperId();
            sign = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER"+shopperId+"SIGN_SUFFIX_PLACEHOLDER");
            title_tv.setText(shopperName);
            dialog.show();

            setRfdTime();
            // Day mode requests "D" data. Months and custom ranges both fall back to a monthly "M"
            // request.
            if (position == 0){ //年月日
                staffCollectMoney(shopperId, sign, DateUtil.compareDateResult(0).get(0),
                        DateUtil.compareDateResult(0).get(1), "D", "shop",position);
            }else {
                staffCollectMoney(shopperId, sign, DateUtil.compareDateResult(2).get(0),
                        DateUtil.compareDateResult(2).get(1), "M", "shop",position);
            }

        }
    }

    //总部全部账号
    @Subscriber(tag = "allSelectShop")
    public void shopAllSelect(LoginConsortium.DataBean.ListChildShopBean bean){
        // The bean's id is used as the all-shops account. Setting shopperName to null makes later
        // reloads and picker requests use "coalition".
        if (bean != null){
            shopperId = bean.getShopperId();
            sign = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER"+shopperId+"SIGN_SUFFIX_PLACEHOLDER");
            title_tv.setText("全部门店");
            dialog.show();
            shopperName = null;

            setRfdTime();
            if (position == 0){ //年月日
                staffCollectMoney(shopperId, sign, DateUtil.compareDateResult(0).get(0),
                        DateUtil.compareDateResult(0).get(1), "D", "coalition",position);
            }else {
                staffCollectMoney(shopperId, sign, DateUtil.compareDateResult(2).get(0),
                        DateUtil.compareDateResult(2).get(1), "M", "coalition",position);
            }

        }
    }

    /**
     * 重置日历
     */
    private void setRfdTime() {
        // Matches the popup's resets, except that custom mode goes back to type 0, and the saved
        // ranges are not cleared here.
        if (position ==0){ //按日
            setDayTime(rfdView, -2).setBule(false,1).setType(0);
            setDayTime(rfdView_right, -1).setBule(false, 1).setType(0);
        }else if (position == 1){  //按月
            rfdView.setTime(DateUtil.getCurrentYear(), Integer.parseInt(DateUtil.getMonth(-2)), Integer.parseInt(DateUtil.getDay(-2))).setBule(false,2).setType(2);
            rfdView_right.setTime(DateUtil.getCurrentYear(), Integer.parseInt(DateUtil.getMonth(-1)), Integer.parseInt(DateUtil.getDay(-1))).setBule(false,2).setType(2);
        }else {  //自定义
            setDayTime(rfdView, -2).setBule(false,1).setType(0);
            setDayTime(rfdView_right, -1).setBule(false, 1).setType(0);
        }

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void reload() {
        // Retries the full two-request load for the current mode. This path checks only for null
        // when choosing "coalition".
        loadingView.showLoading(LoadingView.LOADING);
        String shopType = shopperName == null ? "coalition" : "shop";
        if (position == 0){
            staffCollectMoney(shopperId, sign, DateUtil.compareDateResult(0).get(0),
                    DateUtil.compareDateResult(0).get(1), "D", shopType,position);
        }else {
            staffCollectMoney(shopperId, sign, DateUtil.compareDateResult(2).get(0),
                    DateUtil.compareDateResult(2).get(1), "M", shopType,position);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this activity makes its requests itself through addSubscription.
        return null;
    }

    /** Sets the picker to the day offsetDays from today, with that day's own year and month. */
    private ReportFormsDateView setDayTime(ReportFormsDateView view, int offsetDays) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls across month and year boundaries. For example, -2 on the
        // 1st lands on the second-last day of the previous month, and that month is the one
        // returned.
        day.add(java.util.Calendar.DAY_OF_MONTH, offsetDays);
        // Calendar months count from zero, hence the +1. Returning the view lets callers chain
        // setBule and setType.
        return view.setTime(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
