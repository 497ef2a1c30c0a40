/*
 * Keeps a year wheel and a week wheel in step. Each change of year, made by the user or by
 * setDate, rebuilds the week list and the week wheel's adapter. The years run from startYear to
 * the end date's year, and a wheel index is the year minus startYear. setDate chooses the year
 * first, which fills the weeks, and then the week that holds the date.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar;

import android.content.Context;

import com.norlarix.blibaomerchant.ui.view.widgetcalendar.adapter.NumericWheelAdapter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.adapter.WeekWheelAdapter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.wheel.OnWheelChangedListener;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Year wheel plus week wheel. The weeks of the chosen year run Monday to Sunday; week 1 is the
 * week holding the year's first Monday. Weeks that start after the end date are not offered.
 */
public class WheelYearWeekTime {

    /** One week: its number in the year and its Monday..Sunday dates. */
    public static class WeekBean {
        private final int week;
        private final Date start;
        private final Date end;

        public WeekBean(int week, Date start, Date end) {
            this.week = week;
            this.start = start;
            this.end = end;
        }

        public Date getStart() {
            return start;
        }

        @Override
        public String toString() {
            SimpleDateFormat f = new SimpleDateFormat("MM.dd", Locale.getDefault());
            // Week number on the first line, then the Monday and Sunday as month.day.
            return "第" + week + "周\n" + f.format(start) + "-" + f.format(end);
        }
    }

    private final Context context;
    private final WheelView yearWheel;
    private final WheelView weekWheel;
    private final int startYear;
    private final Calendar endDate;
    private List<WeekBean> weeks = new ArrayList<>();

    public WheelYearWeekTime(Context context, WheelView yearWheel, WheelView weekWheel, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.yearWheel = yearWheel;
        this.weekWheel = weekWheel;
        // With no end date the range ends now; with no start date it begins ten years before the
        // end year, so 11 years are offered.
        this.endDate = endDate != null ? endDate : Calendar.getInstance();
        this.startYear = startDate != null ? startDate.get(Calendar.YEAR) : this.endDate.get(Calendar.YEAR) - 10;
        yearWheel.setViewAdapter(new NumericWheelAdapter(context, startYear, this.endDate.get(Calendar.YEAR), "%d", "年"));
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Wheel index 0 is startYear, so newValue plus startYear is the chosen year.
                fillWeeks(startYear + newValue);
            }
        });
    }

    /** Moves both wheels to the week holding this date. */
    public void setDate(Calendar date) {
        Calendar monday = (Calendar) date.clone();
        // Walks back to the week's Monday: a Sunday steps back six days, and a Monday does not
        // move.
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            monday.add(Calendar.DAY_OF_MONTH, -1);
        }
        // The Monday's year decides, so days before a year's first Monday land in the last week of
        // the previous year.
        int year = monday.get(Calendar.YEAR);
        yearWheel.setCurrentItem(year - startYear);
        fillWeeks(year);
        for (int i = 0; i < weeks.size(); i++) {
            // Week starts ascend, so the wheel ends on the last week whose Monday is not after the
            // date.
            if (!date.getTime().before(weeks.get(i).getStart())) {
                weekWheel.setCurrentItem(i);
            }
        }
    }

    private void fillWeeks(int year) {
        List<WeekBean> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // Clearing the calendar zeroes the time of day, so every week starts at midnight.
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        int n = 1;
        // Stops at the first Monday in the next year, or after endDate. The last week of a year
        // can end in the next January, and a week whose Monday is the end day itself is kept,
        // because midnight is not after the end date's time.
        while (c.get(Calendar.YEAR) == year && !c.after(endDate)) {
            Date start = c.getTime();
            c.add(Calendar.DAY_OF_MONTH, 6);
            Date end = c.getTime();
            list.add(new WeekBean(n++, start, end));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        weeks = list;
        weekWheel.setViewAdapter(new WeekWheelAdapter(context, weeks));
        // Switching years keeps the same week number where it exists; past the new year's last
        // week it moves to that last week.
        weekWheel.setCurrentItem(Math.min(weekWheel.getCurrentItem(), Math.max(0, weeks.size() - 1)));
    }

    /** The chosen week, or null when the chosen year has none. */
    public WeekBean getSelectedWeek() {
        int i = weekWheel.getCurrentItem();
        // The week list is empty when the chosen year's first Monday falls after the end date.
        return i >= 0 && i < weeks.size() ? weeks.get(i) : null;
    }
}
