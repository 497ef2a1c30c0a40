/*
 * Year-and-week picker on the pickerview library's base dialog. It adds a year wheel and a week
 * wheel to the dialog's wheel container and hands both to a WheelYearWeekTime. On confirm,
 * returnData reports the Monday of the chosen week.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar;

import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.wheel.WheelView;

import java.util.Calendar;

/**
 * Week picker built by WeekPickerBuilder: a year wheel and a week wheel under the picker's title
 * bar. Confirm hands the Monday of the chosen week to the builder's OnTimeSelectListener.
 */
public class SelectWeekView extends BasePickerView {
    private final WheelYearWeekTime wheelTime;

    public SelectWeekView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        WheelView year = new WheelView(context);
        WheelView week = new WheelView(context);
        // Weights 1 and 2 give the year wheel one third of the row and the week wheel two thirds.
        wheelsContainer.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheelsContainer.addView(week, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
        wheelTime = new WheelYearWeekTime(context, year, week, pickerOptions.startDate, pickerOptions.endDate);
        // With no date in the options, the picker opens on the current week.
        wheelTime.setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
        if (pickerOptions.textContentTitle != null) {
            setTitleText(pickerOptions.textContentTitle);
        }
    }

    @Override
    public void returnData() {
        WheelYearWeekTime.WeekBean week = wheelTime.getSelectedWeek();
        if (week != null && mPickerOptions.timeSelectListener != null) {
            // Only the Monday's Date is sent, with null as the second argument; nothing is sent
            // when there is no week or no listener.
            mPickerOptions.timeSelectListener.onTimeSelect(week.getStart(), null);
        }
    }
}
