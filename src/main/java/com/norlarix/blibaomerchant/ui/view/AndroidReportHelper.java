/*
 * Keeps one chosen date and a period kind, and turns them into a day, a Monday-to-Sunday week or a
 * calendar-month range. A tap on the type label opens a lazily built popup whose item clicks land
 * in onItemClick. A tap on the time label opens a date picker whose result lands in onTimeSelect.
 * Both paths end in notifyRange, which refreshes the time label and then calls resultTime. The
 * constructor only fills the labels and reports nothing.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norlarix.blibaomerchant.adapter.PopupAdapter;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ManageTypePopup;
import com.norlarix.blibaomerchant.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Drives a report's date choice through two labels: tvType picks the period kind (day, week,
 * month) from a popup, tvTime picks the date of that period. Each choice hands the range
 * ("yyyy-MM-dd HH:mm:ss" start and end) and the kind (0 day, 1 week, 2 month) to resultTime.
 */
public abstract class AndroidReportHelper implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * The kinds double as popup positions: position 0, 1 or 2 of the list built in onClick is
     * stored in select directly.
     */
    private static final int DAY = 0, WEEK = 1, MONTH = 2;
    private final TextView tvType;
    private final TextView tvTime;
    private int select = DAY;
    /** First day of the chosen period. */
    private Calendar chosen = Calendar.getInstance();
    /**
     * Created on the first type tap and then reused, so the adapter keeps the highlighted position
     * between openings.
     */
    private ManageTypePopup typePopup;
    private PopupAdapter pa;

    public AndroidReportHelper(TextView tvType, TextView tvTime) {
        this.tvType = tvType;
        this.tvTime = tvTime;
        tvType.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvType.setText("按日");
        // Shows today before any choice. resultTime is not called here, so the subclass gets its
        // first range only after the user picks.
        showTime();
    }

    protected abstract void resultTime(String startTime, String endTime, int select);

    public boolean isDay() {
        return select == DAY;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on tvType is handled as a tap on tvTime, since the constructor
        // gives this listener to those two views only.
        if (v == tvType) {
            if (typePopup == null) {
                typePopup = ManageTypePopup.getInstance(v.getContext());
                typePopup.setListOnItemListener(this);
                List<String> datas = new ArrayList<>();
                datas.add("按日");
                datas.add("按周");
                datas.add("按月");
                pa = new PopupAdapter(datas, v.getContext());
                pa.setSelectedPosition(select);
                typePopup.addListViewData(pa);
                typePopup.isVisibility(View.VISIBLE);
            }
            typePopup.showPopupWindow(v);
        } else {
            // The picker allows dates from 1 January 2013 up to now. Calendar counts months from
            // 0, so 0 is January.
            Calendar start = Calendar.getInstance();
            start.set(2013, 0, 1, 0, 0);
            Calendar end = Calendar.getInstance();
            // The year and month columns always show, and the day column shows only outside month
            // mode. The picker opens on the current choice, and the picked date replaces chosen.
            new TimePickerBuilder(v.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    chosen.setTime(date);
                    notifyRange();
                }
            }).setType(new boolean[]{true, true, select != MONTH, false, false, false})
                    .setDate(chosen)
                    .setRangDate(start, end)
                    .build()
                    .show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pa.setSelectedPosition(position);
        pa.notifyDataSetChanged();
        typePopup.dismiss();
        // Picking the current kind again only closes the popup. Otherwise the date resets to today
        // and the new range is reported.
        if (position == select) {
            return;
        }
        select = position;
        tvType.setText((String) pa.getItem(position));
        chosen = Calendar.getInstance();
        notifyRange();
    }

    private void notifyRange() {
        showTime();
        // The start is padded to 00:00:00 and the end to 23:59:59 so the range covers whole days.
        // For example, month mode in a 30-day month gives the 1st at 00:00:00 to the 30th at
        // 23:59:59.
        resultTime(TimeUtil.date2Time(periodStart().getTime(), "yyyy-MM-dd") + " 00:00:00",
                TimeUtil.date2Time(periodEnd().getTime(), "yyyy-MM-dd") + " 23:59:59", select);
    }

    private void showTime() {
        if (select == DAY) {
            tvTime.setText(TimeUtil.date2Time(chosen.getTime(), "yyyy-MM-dd"));
        } else if (select == WEEK) {
            tvTime.setText(TimeUtil.date2Time(periodStart().getTime(), "yyyy-MM-dd") + "~"
                    + TimeUtil.date2Time(periodEnd().getTime(), "yyyy-MM-dd"));
        } else {
            tvTime.setText(TimeUtil.date2Time(chosen.getTime(), "yyyy-MM"));
        }
    }

    /** Day itself, Monday of its week, or first of its month. */
    private Calendar periodStart() {
        Calendar c = (Calendar) chosen.clone();
        if (select == WEEK) {
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 is the number of
            // days since Monday. Monday (2) gives 0, Wednesday (4) gives 2 and Sunday (1) gives 6;
            // subtracting that lands on the week's Monday.
            int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            c.add(Calendar.DAY_OF_MONTH, -offset);
        } else if (select == MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c;
    }

    private Calendar periodEnd() {
        // Built from periodStart, so the end always matches the start. Day mode returns the same
        // day, week mode adds six days to reach Sunday, and month mode jumps to the month's last
        // day, for example the 28th or 29th in February.
        Calendar c = periodStart();
        if (select == WEEK) {
            c.add(Calendar.DAY_OF_MONTH, 6);
        } else if (select == MONTH) {
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return c;
    }
}
