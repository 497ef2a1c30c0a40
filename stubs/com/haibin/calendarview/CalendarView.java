// Stand-in for CalendarView (com.haibin.calendarview.CalendarView): a month grid with previous/next buttons and
// a year view of twelve months. Tapping a day selects it and reports it to OnDateSelectedListener; days in the
// scheme map show their mark in its colour.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar today = new Calendar();
    private Calendar selected;
    private int shownYear, shownMonth;
    private boolean yearMode;
    private Map<String, Calendar> schemes = new HashMap<>();
    private final TextView title;
    private final GridLayout grid;
    private OnDateSelectedListener onDateSelectedListener;
    private OnYearChangeListener onYearChangeListener;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();

        // This header with a title and arrow buttons exists only in this stub; the library's
        // CalendarView moves between months by swiping and has no header of its own.
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        TextView prev = cell("‹");
        title = cell("");
        TextView next = cell("›");
        header.addView(prev);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(1);
            }
        });
        addView(header);
        grid = new GridLayout(context);
        addView(grid);
        render();
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (getResources().getDisplayMetrics().density * 8);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Shows that day's month and selects the day (reported as not a click). */
    public void scrollToCalendar(int year, int month, int day) {
        yearMode = false;
        showMonth(year, month);
        select(year, month, day, false);
    }

    /** Shows the twelve months of that year; tapping one shows its month. */
    public void showYearSelectLayout(int year) {
        yearMode = true;
        shownYear = year;
        render();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        render();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        onYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    private void step(int delta) {
        if (yearMode) {
            shownYear += delta;
            render();
            if (onYearChangeListener != null) {
                onYearChangeListener.onYearChange(shownYear);
            }
        } else {
            int index = shownYear * 12 + shownMonth - 1 + delta;
            showMonth(index / 12, index % 12 + 1);
        }
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        render();
        if (changed && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void select(int year, int month, int day, boolean isClick) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        selected = c;
        render();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(c, isClick);
        }
    }

    private void render() {
        grid.removeAllViews();
        if (yearMode) {
            title.setText(String.valueOf(shownYear));
            grid.setColumnCount(3);
            for (int m = 1; m <= 12; m++) {
                final int month = m;
                TextView tv = cell(m + "月");
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearMode = false;
                        shownMonth = 0; // forces the month change report
                        showMonth(shownYear, month);
                    }
                });
                grid.addView(tv);
            }
            return;
        }
        title.setText(shownYear + "-" + (shownMonth < 10 ? "0" : "") + shownMonth);
        grid.setColumnCount(7);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        for (String week : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            grid.addView(cell(week));
        }
        // The cells before day 1 stay blank here; by default the library fills them with the
        // previous month's days. DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4)
        // gets three blank cells under 日 一 二.
        for (int i = 1; i < first.get(java.util.Calendar.DAY_OF_WEEK); i++) {
            grid.addView(cell(""));
        }
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            final int day = d;
            Calendar key = new Calendar();
            key.setYear(shownYear);
            key.setMonth(shownMonth);
            key.setDay(d);
            Calendar scheme = schemes.get(key.toString());
            TextView tv = cell(scheme != null && scheme.getScheme() != null ? d + "\n" + scheme.getScheme() : String.valueOf(d));
            if (scheme != null) {
                tv.setTextColor(scheme.getSchemeColor());
            }
            if (key.toString().equals(selected.toString())) {
                tv.setBackgroundColor(Color.LTGRAY);
            }
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(shownYear, shownMonth, day, true);
                }
            });
            grid.addView(tv);
        }
    }
}
