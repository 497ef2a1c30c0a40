/*
 * Shows takeout order statistics for a date range and lets the user switch the detail panel
 * between two entries of the response. initView sets up the title bar and picker, seeds timeList
 * with DateUtil.dateResult(0) and shows the loading view. The presenter answers with
 * setTakeoutStatistics or showMsg. setTakeoutStatistics keeps the split entries in hungreyBean and
 * meituanBean, so tab clicks only redraw through setDatas. A range picked in pView arrives in
 * resultTime, which rewrites timeList and requests again.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.takeoutstatistic;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.statistics.TakeoutStatistics;
import com.norlarix.blibaomerchant.ui.fragment.report.CustomCalendarFragment;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 外卖统计
 */
public class TakeOutStatisticActivity extends MVPActivity<TakeOutStatisticPresenter> implements TakeOutStatisticContract.IView, LoadingView.OnOperateListener, AndroidPickerView.OnPickerViewDateTypeListener {

    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order_count_detail)
    TextView tv_order_count_detail;
    @BindView(R.id.tv_order_money_detail)
    TextView tv_order_money_detail;
    @BindView(R.id.tv_merchants_paid)
    TextView tv_merchants_paid;
    @BindView(R.id.tv_user_actually_paid)
    TextView tv_user_actually_paid;
    @BindView(R.id.tv_merchants_preferential)
    TextView tv_merchants_preferential;
    @BindView(R.id.tv_platform_preferential)
    TextView tv_platform_preferential;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.pView)
    AndroidNewPickerView pView;//PickerView
    @BindView(R.id.title_bar)
    TitleBarLayout barLayout;
    private CustomCalendarFragment mFragment;
    /**
     * A value of 1 makes setDatas draw hungreyBean, and any other value draws meituanBean; click
     * only sets 1 or 2, and the value survives reloads, so a new response redraws the tab the user
     * was on.
     */
    private int clickWhich = 1;//默认选中饿了么
    /**
     * Holds the entry whose outSupportId is "31", while meituanBean holds any other entry; either
     * is null when the response has no such entry, and setDatas then shows zero placeholders.
     */
    private TakeoutStatistics.DatasBean hungreyBean;
    private TakeoutStatistics.DatasBean meituanBean;
    /**
     * Index 0 is the start date and index 1 the end date, as the presenter reads them; resultTime
     * clears and refills this list, so the list from DateUtil.dateResult must be mutable.
     */
    private List<String> timeList;
    private List<Calendar> selectedDates;

    @Override
    protected TakeOutStatisticPresenter createPresenter() {
        return new TakeOutStatisticPresenter(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_take_out_statistic_new);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        barLayout.tvTitle.setClickable(false);
        barLayout.setTvTitle("外卖统计");
        barLayout.showOnlyArrow();
        barLayout.setLeftBackImg(R.mipmap.back_icon);
        tv_order_count.setText("0");//将总的单数设为0
        loadingView.setOnOperateListener(this);
        pView.setOnSelectDateListener(this);
        timeList = DateUtil.dateResult(0);
        loadingView.showLoading(1);
    }

    @Override
    public void setTakeoutStatistics(TakeoutStatistics statistics) {
        // loadingView takes state 2 here, state 3 in showMsg and state 1 before a request in
        // initView and reload.
        loadingView.showLoading(2);
        // Both beans are cleared first so an entry from the previous range cannot outlive a
        // response that lacks it.
        hungreyBean = null;
        meituanBean = null;
        // count sums every entry, so the headline covers both beans; if several entries fall to
        // one branch, the last one wins. Example: counts 3 for "31" and 5 for another id give a
        // total of 8, while the detail shows 3笔 or 5笔 depending on clickWhich.
        int count = 0;
        for (TakeoutStatistics.DatasBean data : statistics.getDatas()) {
            count += data.getCount();
            if ("31".equals(data.getOutSupportId())) {
                hungreyBean = data;
                continue;
            }
            meituanBean = data;
        }
        tv_order_count.setText("" + count);
        tv_order_money.setText(String.format("%.2f", statistics.getTotal().getTotalOriginalPrice()));
        setDatas(clickWhich);
    }

    /**
     * The parameter shadows the field. Each money row is formatted to two decimals, so an
     * originalPrice of 12.5 becomes "12.50元"; each row falls back to 0笔 or 0.00元 when the chosen
     * bean is null.
     */
    private void setDatas(int clickWhich) {
        String totalOrderCount = "0笔";
        String totalOrderCharge = "0.00元";
        if (clickWhich == 1) {
            tv_order_count_detail.setText(hungreyBean != null ? hungreyBean.getCount() + "笔" : totalOrderCount);//总订单
            tv_order_money_detail.setText(hungreyBean != null ? String.format("%.2f", hungreyBean.getOriginalPrice()) + "元" : totalOrderCharge);//总收款
            tv_merchants_paid.setText(hungreyBean != null ? String.format("%.2f", hungreyBean.getTotalPay()) + "元" : totalOrderCharge);//商户实收
            tv_user_actually_paid.setText(hungreyBean != null ? String.format("%.2f", hungreyBean.getUserPayment()) + "元" : totalOrderCharge);//用户实付
            tv_merchants_preferential.setText(hungreyBean != null ? String.format("%.2f", hungreyBean.getThirdPromotionFee()) + "元" : totalOrderCharge);//商户优惠
            tv_platform_preferential.setText(hungreyBean != null ? String.format("%.2f", hungreyBean.getPayPlatformPromotionFee()) + "元" : totalOrderCharge);//平台优惠
        } else {

            tv_order_count_detail.setText(meituanBean != null ? meituanBean.getCount() + "笔" : totalOrderCount);//总订单
            tv_order_money_detail.setText(meituanBean != null ? String.format("%.2f", meituanBean.getOriginalPrice()) + "元" : totalOrderCharge);//总收款
            tv_merchants_paid.setText(meituanBean != null ? String.format("%.2f", meituanBean.getTotalPay()) + "元" : totalOrderCharge);//商户实收
            tv_user_actually_paid.setText(meituanBean != null ? String.format("%.2f", meituanBean.getUserPayment()) + "元" : totalOrderCharge);//用户实付
            tv_merchants_preferential.setText(meituanBean != null ? String.format("%.2f", meituanBean.getThirdPromotionFee()) + "元" : totalOrderCharge);//商户优惠
            tv_platform_preferential.setText(meituanBean != null ? String.format("%.2f", meituanBean.getPayPlatformPromotionFee()) + "元" : totalOrderCharge);//平台优惠
        }
    }

    @OnClick({R.id.out_hungry, R.id.out_meituan})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.out_hungry:
                // Clicking the tab that is already active returns early; switching tabs redraws
                // from the stored beans without a network call.
                if (clickWhich == 1) {
                    return;
                }
                clickWhich = 1;
                setDatas(1);
                break;
            case R.id.out_meituan:
                if (clickWhich == 2) {
                    return;
                }
                clickWhich = 2;
                setDatas(2);
                break;
        }
    }

    /**
     * 设置TextView颜色，背景
     *
     * @param selectedTv
     * @param unSelectedTv
     */
    private void setText(TextView selectedTv, TextView unSelectedTv) {
        selectedTv.setTextColor(Color.WHITE);
        selectedTv.setBackgroundResource(R.drawable.text_blue_bg);
        unSelectedTv.setTextColor(Color.parseColor("#00A2FF"));
        unSelectedTv.setBackgroundResource(R.drawable.text_white_bg);
    }


    @Override
    public void showDialog() {
        // The null and isShowing checks make repeated show or hide calls harmless.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMsg(String msg) {
        loadingView.showLoading(3);
        ToastUtil.showShort(msg);
    }

    @Override
    public void reload() {
        // Called by loadingView through OnOperateListener; it repeats the request for the range
        // held in timeList.
        loadingView.showLoading(1);
        presenter.getTakeoutStatistics(timeList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void resultTime(String startTime, String endTime, int whichFragment) {
        // Start must be added before end because the presenter reads index 0 and index 1; the
        // dialog shown here is dismissed by the presenter through hideDialog when the request
        // finishes.
        timeList.clear();
        timeList.add(startTime);
        timeList.add(endTime);
        showDialog();
        presenter.getTakeoutStatistics(timeList);
    }
}
