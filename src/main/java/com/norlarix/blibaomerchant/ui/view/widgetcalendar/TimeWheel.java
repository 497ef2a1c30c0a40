/*
 * Drives two wheel pickers, year and month, inside a given view and turns their item positions
 * into calendar values. setDefaultDate must run before the selection is read. It installs the year
 * adapter first, because building the month adapter reads the selected year, and then positions
 * the month wheel. Changing the year rebuilds the month range, so the last year,
 * DefaultConfig.MAX_YEAR, offers months only up to DefaultConfig.CURMONTH.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar;

import android.content.Context;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.adapter.NumericWheelAdapter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.config.DefaultConfig;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.wheel.OnWheelChangedListener;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.wheel.WheelView;

public class TimeWheel {

    private WheelView year;
    private WheelView month;
    private NumericWheelAdapter mYearAdapter;
    private NumericWheelAdapter mMonthAdapter;

    private Context mContext;

    private int defaultYear;
    private int defautlMonth;


    public TimeWheel(View view) {
        mContext = view.getContext();
        initView(view);
    }

    public TimeWheel setDefaultDate(int defaultYear, int defautlMonth) {
        this.defautlMonth = defautlMonth;
        this.defaultYear = defaultYear;
        initYear();
        initMonth();
        return this;
    }

    /**
     * Only registers listeners; setDefaultDate installs the adapters later.
     */
    private void initView(View view) {
        year = (WheelView) view.findViewById(R.id.year);
        month = (WheelView) view.findViewById(R.id.month);

        // 为年添加监听器
        year.addChangingListener(yearListener);
        // 为年添加月监听器
        year.addChangingListener(monthListener);
        // 为月添加监听器
        month.addChangingListener(monthListener);
    }

    private void initYear() {
        // Years run from 2014 to MAX_YEAR, so item index = year - 2014; for 2016 the wheel is set
        // to item 2. A default year outside that range gives an index outside the adapter.
        mYearAdapter = new NumericWheelAdapter(mContext, 2014, DefaultConfig.MAX_YEAR, "%02d", "年");
        year.setViewAdapter(mYearAdapter);
        year.setCurrentItem(defaultYear - 2014);
    }

    private void initMonth() {
        updateMonths();
        // Months are 1-based and items 0-based: month 3 selects item 2.
        month.setCurrentItem(defautlMonth - 1);
    }

    /**
     * 根据年期更新月
     */
    private void updateMonths() {
        //判断是否是当前年 当前月
        int year1 = getCurrentYear();
        int maxMonth;
        // In the last year the list stops at CURMONTH; if CURMONTH is 5 and item 8 (month 9) was
        // selected, the selection moves to item 4 (month 5).
        if (year1 == DefaultConfig.MAX_YEAR) {
            maxMonth = DefaultConfig.CURMONTH;
        } else {
            maxMonth = 12;
        }
        // 设置月
        mMonthAdapter = new NumericWheelAdapter(mContext, 1, maxMonth, "%02d", "月");
        month.setViewAdapter(mMonthAdapter);
        if (year1 == DefaultConfig.MAX_YEAR) {
            int i = month.getCurrentItem() + 1;
            if (DefaultConfig.CURMONTH < i) {
                month.setCurrentItem(DefaultConfig.CURMONTH - 1);
            }
        }
    }

    // 日期变动监听器
    OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            //更新月份
            updateMonths();
        }
    };
    // 日期变动监听器
    OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
        }
    };


    public int getCurrentYear() {
        return year.getCurrentItem() + 2014;
    }

    public int getCurrentMonth() {
        return month.getCurrentItem() + 1;
    }

    public int getCurrentDay() {
        // Always the first of the month, since the wheels pick a month, not a day.
        return  1;
    }

}
