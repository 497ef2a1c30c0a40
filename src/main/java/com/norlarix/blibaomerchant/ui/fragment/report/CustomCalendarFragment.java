/*
 * Lets the user pick a date range on a calendar inside a bottom-anchored dialog, then hands the
 * picked dates to a listener. Taps reach onDateSelected, which alternates between two steps
 * tracked by the click field. oneClick clears earlier state and marks the start. twoClick marks
 * the span up to the end and appends the end date. The marks live in map and are pushed to the
 * calendar view after each step, while selectedDates collects the plain dates that the commit
 * button delivers. Dates given to the constructor are replayed through the same path in initView.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPDialogFragment;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Date-range picker shown as a dialog. The first tap sets the start date and the second sets the
 * end date. Both days and the days between them are marked on the calendar and collected into
 * selectedDates.
 */
public class CustomCalendarFragment extends MVPDialogFragment implements
        CalendarView.OnDateSelectedListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {

    /**
     * click is 0 while waiting for a start date and 1 while waiting for an end date. The start and
     * end parts hold the latest picked values, which twoClick uses for its range arithmetic.
     */
    private int startDay, startMonth, startYear, endDay, endMonth, endYear, click = 0;
    /**
     * Receives the collected dates when the commit button is tapped; it is set through
     * setOnCustomListener.
     */
    public interface OnCustomCalendarListener {
        void onCustomCalendar(List<Calendar> selectedDates);
    }

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;

    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;

    @BindView(R.id.tv_year)
    TextView mTextYear;

    @BindView(R.id.tv_lunar)
    TextView mTextLunar;

    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    @BindView(R.id.commit)
    FrameLayout commit;
    /**
     * Year shown in the header and passed to the year picker; it is updated on every date or month
     * change.
     */
    private int mYear;
    /**
     * Marks drawn on the calendar, keyed by each marked Calendar's string form; oneClick clears it
     * and twoClick adds to it.
     */
    private Map<String, Calendar> map = new HashMap<>();

    /**
     * Dates as year-month-day strings with no zero padding, parsed into startDate and endDate
     * through DateUtil.getStrDate.
     */
    private String mStartTime, mEndTime;
    private Date startDate, endDate;
    private OnCustomCalendarListener onCustomCalendarListener;
    /**
     * Unmarked dates handed to the listener; oneClick resets it to just the start and twoClick
     * appends the end.
     */
    private List<Calendar> selectedDates = new ArrayList<>();
    /**
     * Preset dates from the constructor; entry 0 is replayed as a start and each later entry as an
     * end.
     */
    private List<Calendar> list = new ArrayList<>();

    public CustomCalendarFragment() {

    }

    /**
     * A null argument keeps the empty list, so initView falls back to today's date; otherwise the
     * given list object itself is kept.
     */
    public CustomCalendarFragment(List<Calendar> calendars) {
        if (calendars != null) {
            list=calendars;
        }

    }

    /**
     * No presenter is used; the dialog works only from its own fields.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int setMainLayout() {
        return R.layout.view_calendarview;
    }

    @Override
    protected void initView() {
        // Example: for the presets March 3 and March 8, the first pass sets the start fields and
        // adds March 3. The second pass calls twoClick, which marks the days between and appends
        // March 8. Each pass also scrolls to its date and rewrites the header, so the header ends
        // on the last entry.
        if (list.size() > 0) {
             for (int i=0;i<list.size();i++){
                 // The first entry stores start state without putting a mark in map, and click
                 // stays 0, so the user's next tap starts a fresh range through oneClick.
                 if (i==0){
                     startDay = list.get(i).getDay();
                     startMonth = list.get(i).getMonth();
                     startYear = list.get(i).getYear();
                     mStartTime = list.get(i).getYear() + "-" + list.get(i).getMonth() + "-" + list.get(i).getDay();
                     // startDate must be set before twoClick runs, because twoClick measures the
                     // span from it.
                     startDate = DateUtil.getStrDate(mStartTime);
                     selectedDates.add(getCalendar(list.get(i).getYear(), list.get(i).getMonth(), list.get(i).getDay()));
                 }else {
                     twoClick(list.get(i));
                 }
                 mCalendarView.scrollToCalendar(list.get(i).getYear(), list.get(i).getMonth(), list.get(i).getDay());
                 mTextYear.setText(String.valueOf(list.get(i).getYear()));
                 mYear = list.get(i).getYear();
                 mTextMonthDay.setText(list.get(i).getMonth() + "月" + list.get(i).getDay() + "日");
                 mTextLunar.setText("今日");
                 mTextCurrentDay.setText(String.valueOf(list.get(i).getDay()));
             }

        } else {
            // With no presets the header shows today's date as reported by the calendar view.
            mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
            mYear = mCalendarView.getCurYear();
            mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
            mTextLunar.setText("今日");
            mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        }


        // The scrolls above happen before these listeners are attached, so they cannot call back
        // into this fragment.
        mCalendarView.setOnDateSelectedListener(this);

        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);

        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the calendar is collapsed, the year picker opens but the header labels are
                // left as they are. When it is expanded, the lunar and year labels are hidden and
                // the month-day label shows the year; onDateSelected and onMonthChange later make
                // them visible again.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(mYear);
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is delivered until at least one date is in selectedDates. setOnCustomListener
                // must have been called before this button is tapped.
                if (selectedDates.size() > 0) {
                    onCustomCalendarListener.onCustomCalendar(selectedDates);
                    dismiss();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() must be non-null here, so the fragment has to be shown as a dialog. The
        // window then spans the full width, sizes to its content and sits at the bottom of the
        // screen.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Restores the labels that the month-day click handler may have hidden.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        // Only real taps move the start/end state. A selection that is not a tap, made while
        // waiting for a start with no date held yet, still adds that date to selectedDates.
        if (isClick) {
            // After twoClick finishes, click is back to 0, so taps alternate start, end, start. If
            // twoClick rejects a span, it returns with click still 1 and the next tap is again
            // taken as an end.
            if (click == 0) {  //第一次点击，选择起始日期
               oneClick(calendar);
            } else if (click == 1) {
            twoClick(calendar);
            }
        } else {
           if (click==0 && selectedDates.isEmpty()){
               selectedDates.add(getCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
           }
        }
        // The header follows every selection, tapped or not, and mYear tracks it for the year
        // picker.
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();

    }

    /**
     * Begins a new range: it drops all earlier marks and dates so only the new start remains, then
     * moves click to 1.
     */
    private void oneClick(Calendar calendar) {
        map.clear();
        selectedDates.clear();
        startDay = calendar.getDay();
        startMonth = calendar.getMonth();
        startYear = calendar.getYear();
        mStartTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        startDate = DateUtil.getStrDate(mStartTime);
        click = 1;
        // The start gets the label 起; the same Calendar is built twice, once for its string key
        // and once as the value.
        map.put(getSchemeCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), 0xff108CD4, "起").toString(),
                getSchemeCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), 0xff108CD4, "起"));
        selectedDates.add(getCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Marks the span from the stored start to the given end and appends the end to selectedDates.
     * It handles four layouts: same month, same year with the start month after or before the end
     * month, and start year after or before the end year. Across months it marks only the tail of
     * one month and the head of the other, counting from each date to its month's edge.
     */
    private void twoClick(Calendar calendar) {
     endDay = calendar.getDay();
        endMonth = calendar.getMonth();
        endYear = calendar.getYear();
        mEndTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        endDate = DateUtil.getStrDate(mEndTime);
        // The sign of this count picks the direction in the same-month case; the other branches
        // use only magnitudes.
        int differentDays = DateUtil.differentDays(startDate, endDate);
        if (startYear == endYear) {
            if (endMonth == startMonth) {//同年同月
                // Marks |differentDays| + 1 consecutive days from startDay, moving forward when the
                // count is positive and backward otherwise. For example, a count of 4 from day 5
                // marks days 5, 6, 7, 8 and 9.
                if (differentDays > 0) {
                    for (int i = 0; i <= differentDays; i++) {
                        map.put(getSchemeCalendar(calendar.getYear(), calendar.getMonth(), startDay + i, 0xff108CD4, "止").toString(),
                                getSchemeCalendar(calendar.getYear(), calendar.getMonth(), startDay + i, 0xff108CD4, "止"));
                    }
                } else {
                    for (int i = 0; i <= Math.abs(differentDays); i++) {
                        map.put(getSchemeCalendar(calendar.getYear(), calendar.getMonth(), startDay - i, 0xff108CD4, "止").toString(),
                                getSchemeCalendar(calendar.getYear(), calendar.getMonth(), startDay - i, 0xff108CD4, "止"));
                    }
                }

            } else if (startMonth > endMonth) { //同年 起始时间月份大于 结束月份
                //起始日期该月的第一天
                Date firstDate = DateUtil.getStrDate( DateUtil.getFisrtDayOfMonth(startYear, startMonth));
                //起始日期和该月第一天相差天数
                int firstDay = DateUtil.differentDays(DateUtil.getStrDate(startYear + "-" + startMonth + "-" + startDay), firstDate);
                //结束日期该月的最后一天
                Date lastDate = DateUtil.getStrDate(DateUtil.getLastDayOfMonth(endYear, endMonth));
                //结束日期和该月最后一天相差天数
                int lastDay = DateUtil.differentDays(lastDate, DateUtil.getStrDate(endYear + "-" + endMonth + "-" + endDay));

                // Spans above 30 are rejected with a toast and an early return, which skips
                // resetting click and redrawing, so the start mark and start date stay in place.
                if (Math.abs(differentDays) > 30) {
                    ToastUtil.showShort("查询时间跨度不得大于31天");
                    return;
                } else {

                    // Example: a start on the 5th with a gap of 4 to its month's first day marks
                    // days 5, 4, 3, 2 and 1. The end month's loop then runs forward from endDay to
                    // that month's last day.
                    for (int i = 0; i <= Math.abs(firstDay); i++) {
                        map.put(getSchemeCalendar(startYear, startMonth, startDay - i, 0xff108CD4, "中").toString(),
                                getSchemeCalendar(startYear, startMonth, startDay - i, 0xff108CD4, "中"));
                    }

                    for (int i = 0; i <= Math.abs(lastDay); i++) {
                        map.put(getSchemeCalendar(endYear, endMonth, endDay + i, 0xff108CD4, "中").toString(),
                                getSchemeCalendar(endYear, endMonth, endDay + i, 0xff108CD4, "中"));
                    }

                }


            } else if (startMonth < endMonth) { //同年 起始时间月份小于 结束月份

                //起始日期该月的最后一天
                Date lastDate = DateUtil.getStrDate(DateUtil.getLastDayOfMonth(startYear, startMonth));
                //起始日期和该月最后一天相差天数
                int lastDay = DateUtil.differentDays(lastDate, DateUtil.getStrDate(startYear + "-" + startMonth + "-" + startDay));
                //结束日期该月的第一天
                Date firstDate = DateUtil.getStrDate(DateUtil.getFisrtDayOfMonth(endYear, endMonth));
                //结束日期和该月第一天相差天数
                int firstDay = DateUtil.differentDays(DateUtil.getStrDate(endYear + "-" + endMonth + "-" + endDay), firstDate);

                if (Math.abs(differentDays) > 30) {
                    ToastUtil.showShort("查询时间跨度不得大于31天");
                    return;
                } else {
                    // Example: a start of March 28 and an end of April 2 give gaps of 3 and 1. The
                    // first loop runs i from 0 to 3 and marks March 28 to 31; the second runs 0 to
                    // 1 and marks April 2 and 1.
                    for (int i = 0; i <= Math.abs(lastDay); i++) {
                        map.put(getSchemeCalendar(startYear, startMonth, startDay + i, 0xff108CD4, "中").toString(),
                                getSchemeCalendar(startYear, startMonth, startDay + i, 0xff108CD4, "中"));
                    }

                    for (int i = 0; i <= Math.abs(firstDay); i++) {
                        map.put(getSchemeCalendar(endYear, endMonth, endDay - i, 0xff108CD4, "中").toString(),
                                getSchemeCalendar(endYear, endMonth, endDay - i, 0xff108CD4, "中"));
                    }
                }


            }

        } else if (startYear > endYear) {//起始日期年份大于结束日期年份

            //起始日期该月的第一天
            Date firstDate = DateUtil.getStrDate( DateUtil.getFisrtDayOfMonth(startYear, startMonth));
            //起始日期和该月第一天相差天数
            int firstDay = DateUtil.differentDays(DateUtil.getStrDate(startYear + "-" + startMonth + "-" + startDay), firstDate);
            //结束日期该月的最后一天
            Date lastDate = DateUtil.getStrDate(DateUtil.getLastDayOfMonth(endYear, endMonth));
            //结束日期和该月最后一天相差天数
            int lastDay = DateUtil.differentDays(lastDate, DateUtil.getStrDate(endYear + "-" + endMonth + "-" + endDay));

            // Here the limit applies to the two month-edge gaps together. For December 20 to
            // January 10 the gaps are 11 and 9, a sum of 20, which passes; a sum of 30 or more is
            // rejected with the same toast.
            if (Math.abs(lastDay) + Math.abs(firstDay) > 29) {
                ToastUtil.showShort("查询时间跨度不得大于31天");
                return;
            } else {

                // Marks backward from the start to its month's first day, then forward from the
                // end to its month's last day.
                for (int i = 0; i <= Math.abs(firstDay); i++) {
                    map.put(getSchemeCalendar(startYear, startMonth, startDay - i, 0xff108CD4, "中").toString(),
                            getSchemeCalendar(startYear, startMonth, startDay - i, 0xff108CD4, "中"));
                }

                for (int i = 0; i <= Math.abs(lastDay); i++) {
                    map.put(getSchemeCalendar(endYear, endMonth, endDay + i, 0xff108CD4, "中").toString(),
                            getSchemeCalendar(endYear, endMonth, endDay + i, 0xff108CD4, "中"));
                }
            }
        } else if (startYear < endYear) {//起始日期年份小于结束日期年份
            //起始日期该月的最后一天
            Date lastDate = DateUtil.getStrDate(DateUtil.getLastDayOfMonth(startYear, startMonth));
            //起始日期和该月最后一天相差天数
            int lastDay = DateUtil.differentDays(lastDate, DateUtil.getStrDate(startYear + "-" + startMonth + "-" + startDay));

            //结束日期该月的第一天
            Date firstDate = DateUtil.getStrDate(DateUtil.getFisrtDayOfMonth(endYear, endMonth));
            //结束日期和该月第一天相差天数
            int firstDay = DateUtil.differentDays(DateUtil.getStrDate(endYear + "-" + endMonth + "-" + endDay), firstDate);
            if (Math.abs(lastDay) + Math.abs(firstDay) > 29) {
                ToastUtil.showShort("查询时间跨度不得大于31天");
                return;
            } else {

                // Marks forward from the start to its month's last day, then backward from the end
                // to its month's first day.
                for (int i = 0; i <= Math.abs(lastDay); i++) {
                    map.put(getSchemeCalendar(startYear, startMonth, startDay + i, 0xff108CD4, "中").toString(),
                            getSchemeCalendar(startYear, startMonth, startDay + i, 0xff108CD4, "中"));
                }

                for (int i = 0; i <= Math.abs(firstDay); i++) {
                    map.put(getSchemeCalendar(endYear, endMonth, endDay - i, 0xff108CD4, "中").toString(),
                            getSchemeCalendar(endYear, endMonth, endDay - i, 0xff108CD4, "中"));
                }

            }


        }
        // Only the end date joins selectedDates; the days between exist only as marks in map.
        selectedDates.add(getCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        // Resetting click makes the next tap start a new range.
        click=0;
        // The view receives the whole accumulated map, including the start mark from oneClick.
        mCalendarView.setSchemeDate(map);

    }

    @Override
    public void onYearChange(int year) {
        // While the year picker is in use, the header shows only the year.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The header follows the view's selected date rather than the year and month passed in, so
        // scrolling months leaves the shown day unchanged.
        Calendar calStatus=mCalendarView.getSelectedCalendar();
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calStatus.getMonth() + "月" + calStatus.getDay() + "日");
        mTextYear.setText(String.valueOf(calStatus.getYear()));
        mTextLunar.setText(calStatus.getLunar());
        mYear = calStatus.getYear();
    }

    /**
     * Builds a marked date: the string becomes the label drawn with the date, and color is an
     * Android ARGB int for that mark.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String beginOrEnd) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(beginOrEnd);
        return calendar;
    }

    /**
     * Builds a plain date without any mark; this form is what selectedDates holds.
     */
    private Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setOnCustomListener(OnCustomCalendarListener onCustomCalendarListener) {
        this.onCustomCalendarListener = onCustomCalendarListener;
    }
}
