/*
 * A six-row by seven-column month grid (42 cells) for picking one day. setYearMonthDay or
 * setSelectedDay sets the shown month and the selected day, works out the neighbouring months, and
 * then redraws every cell through resetCalendarView. That method fills the trailing days of the
 * previous month, the days of the centre month, and leading days of the next month. Taps on
 * enabled days move the highlight. The position of the highlighted cell is kept in selectXiaoYa
 * (row) and selectIndex (column) so it can be cleared on the next tap.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar.day_week;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.config.DefaultConfig;
import com.norlarix.blibaomerchant.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class XiaoYaDayCalendarView extends RelativeLayout {

    private LinearLayout calendarLayout;
    private LayoutInflater inflater;
    private int currentDay; // 当前的系统时间
    private int preMonthYear;
    private int nextMonthYear;
    private int centerYear;
    private int preMonth;
    private int nextMonth;
    private int centerMonth;
    private int selectedDay=1; // 用户手动选择当前的某一天，默认是1号
    public OnPreOrNextMonthTapListener onPreOrNextMonthTapListener;
    private int selectXiaoYa = -1;
    private int selectIndex = -1;
    private List<XiaoYaCalendarDay> xiaoYaCalendarDays = new ArrayList<XiaoYaCalendarDay>();

    /**
     * Six row ids, each a XiaoYaCalendarDay of seven cells, give the 42-cell grid that
     * resetCalendarView fills.
     */
    private final int[] calendarIds = {R.id.xiaoya_calendar_weekday0,
            R.id.xiaoya_calendar_weekday1, R.id.xiaoya_calendar_weekday2,
            R.id.xiaoya_calendar_weekday3, R.id.xiaoya_calendar_weekday4,
            R.id.xiaoya_calendar_weekday5};


    public XiaoYaDayCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View dayCalendarViewLayout = inflater.inflate(
                R.layout.xiaoya_daycalendar_view, this);
        calendarLayout = (LinearLayout) dayCalendarViewLayout.findViewById(R.id.calendar_layout2);
        currentDay = DateUtil.getCurrentDay();
        initLayout();
    }

    // 初始化日历控件的布局文件，获取主界面中的每一个日历控件
    private void initLayout() {
        for (int num = 0; num < calendarIds.length; num++) {
            XiaoYaCalendarDay calendarDay = (XiaoYaCalendarDay) calendarLayout
                    .findViewById(this.calendarIds[num]);
            xiaoYaCalendarDays.add(calendarDay);
        }

    }

    // 每次刷新布局首先重新设定centerYear和centerMonth旁边的年，月份
    private void resetPreAndNextMonth() {
        // Month 1 wraps to December of the previous year and month 12 to January of the next year;
        // for example, 2020/1 gives a previous month of 2019/12.
        preMonth = centerMonth - 1;
        preMonthYear = centerYear;
        if (preMonth == 0) {
            preMonth = 12;
            preMonthYear = centerYear - 1;
        }
        nextMonth = centerMonth + 1;
        nextMonthYear = centerYear;
        if (nextMonth == 13) {
            nextMonth = 1;
            nextMonthYear = centerYear + 1;
        }
    }

    private void resetCalendarView() {

        // 每次显示首先获取中心月份前一个月的总天数，中心月份本身的总天数，以及中心月份第一天是星期几
        int preMonDays = DateUtil.getDaysInMonth(preMonthYear, preMonth);
        int currentMonDays = DateUtil.getDaysInMonth(centerYear, centerMonth);
        int firstWeekOfMonth = DateUtil.getFirstdayWeekOfMonth(centerYear,
                centerMonth);
        // Clamps a day beyond the month's end to its last day, so 31 becomes 30 for a 30-day
        // month.
        selectedDay=selectedDay>currentMonDays?currentMonDays:selectedDay;
        Log.i("zhh_day",centerYear +"----"+centerMonth +"----"+preMonDays+"---"+currentMonDays+"----"+firstWeekOfMonth);

        // 将上个月的剩余的天数显示在面板中的第一行
        XiaoYaCalendarDay xiaoYaCalendarDay = xiaoYaCalendarDays.get(0);
        // Fills the first firstWeekOfMonth cells of row 0 with the tail of the previous month. For
        // firstWeekOfMonth 3 and a 30-day previous month, the cells show 28, 29 and 30, greyed out
        // and disabled.
        for (int preDay = 0; preDay < firstWeekOfMonth; preDay++) {
            TextView numTv = xiaoYaCalendarDay.resutlCunTv(preDay);
            numTv.setText((preDay + (preMonDays - firstWeekOfMonth + 1)) + "");
            this.setTvStyle(2, numTv);
            numTv.setEnabled(false);
        }

        // 当前选择的月份的天数设置在其余的位置
        xiaoYaCalendarDay = null;
        TextView numTv = null;
        // Cell index c runs from firstWeekOfMonth; its row is c / 7 and its column c % 7. The tag
        // "row-col" is read back when the cell is tapped.
        for (int currentMonthday = firstWeekOfMonth; currentMonthday < (firstWeekOfMonth + currentMonDays); currentMonthday++) {
            int realCurrentMonthday = (currentMonthday - firstWeekOfMonth)+ 1;
            if(7>currentMonthday){
                // 当前年月日在面板中的第一排
                xiaoYaCalendarDay = xiaoYaCalendarDays.get(0);
                numTv = xiaoYaCalendarDay.resutlCunTv(currentMonthday );
                numTv.setTag("0-"+ currentMonthday%7);
            }else{
                if(0==currentMonthday%7){
                    // The row changes only when c reaches a multiple of 7. Because c starts below
                    // 7 and row 0 is assigned on the first pass, a row is always set before this
                    // branch uses it.
                    xiaoYaCalendarDay = xiaoYaCalendarDays.get((currentMonthday / 7));
                }
                numTv = xiaoYaCalendarDay.resutlCunTv(currentMonthday % 7);
                numTv.setTag((currentMonthday / 7)+ "-" + currentMonthday%7);
            }
            numTv.setText(realCurrentMonthday + "");
            // In the current year and month, days after today are greyed out and disabled; every
            // other day is enabled and clickable.
            if(centerYear==DateUtil.getCurrentYear() && centerMonth==DateUtil.getCurrentMonth() && realCurrentMonthday>DateUtil.getCurrentDay()){
                this.setTvStyle(2, numTv);
                numTv.setEnabled(false);
            }else{
                this.setTvStyle(0, numTv);

                numTv.setEnabled(true);

                // 当前年月日TextView添加监听器
                numTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tapDay = (TextView) v;
                        clearLastSelectedStyle(tapDay); // 清除上次单击事件风格
                        setCenterCalendarTapDay(Integer.parseInt(tapDay.getText().toString()), tapDay);
                    }
                });

                // 如果此天数恰好等于选中的天数，则设置此天的背景色
                if (selectedDay == realCurrentMonthday) {
                    // Records the grid position of the preselected day so that the first tap can
                    // clear its highlight.
                    selectXiaoYa = (currentMonthday / 7);
                    selectIndex = currentMonthday % 7;
                    this.setTvStyle(1, numTv);
                }
            }

        }

        // 当前月份显示的最后一天
        int lastDayMax = firstWeekOfMonth + currentMonDays;
        // 剩余的天数
        int leftDays = 42 - lastDayMax;
        // leftDays of 14 or more is capped at 13, so the row where next-month days start, 5 -
        // leftDays / 7, is never below 4.
        if (leftDays >= 14) {
            leftDays = 13;
        }

        // 下个月的天数需要从下个月的第一排开始，占用掉的行数
        int preRowsOcuupied = (leftDays / 7);
        // Picks the row holding the first next-month day. With firstWeekOfMonth 3 and 30 days,
        // lastDayMax is 33, leftDays is 9 and the row is 4.
        preRowsOcuupied = 5 - preRowsOcuupied;
        // 下个月排版的第一天，对应下个月的号数
        int nextMonDay = 1;

        // 重新排版月面板，首先移动第一排最后一天的位置
        xiaoYaCalendarDay = xiaoYaCalendarDays.get(preRowsOcuupied);

        for (int nextDay = lastDayMax; nextDay < 42; nextDay++) {
            int nextDayIndex = 42 - nextDay; // 第二个月面板开始的位置
            // With nextDayIndex = 42 - nextDay, values above 7 map to column 7 - (nextDayIndex -
            // 7) in the current row. For example, nextDay 33 gives index 9 and column 5 of row 4.
            if (nextDayIndex >= 7) {// 说明nextDayIndex还处于下个月份的第一排

                int remainRow = nextDayIndex - 7;
                if (remainRow > 0) {
                    numTv = xiaoYaCalendarDay.resutlCunTv(7 - remainRow);
                } else {
                    // Index exactly 7 means nextDay is 35, the start of the last row, so the row
                    // switches to 5 and the column is 0. Later indices 6..1 map to columns 1..6.
                    xiaoYaCalendarDay = (XiaoYaCalendarDay) calendarLayout
                            .findViewById(this.calendarIds[(nextDay) / 7]);
                    numTv = xiaoYaCalendarDay.resutlCunTv(7 - nextDayIndex);
                }

            } else {
                numTv = xiaoYaCalendarDay.resutlCunTv(7 - nextDayIndex);
            }

            numTv.setText(nextMonDay + "");
            this.setTvStyle(2, numTv);
            numTv.setEnabled(false);

            nextMonDay++;
        }
    }

    // 设置通过tap事件选择的天所对应的背景色
    public void setCenterCalendarTapDay(int tapDay, TextView tapDayTv) {
        selectedDay = tapDay;
        // Splits the tag written in resetCalendarView, such as "2-4", into row and column, so
        // clearLastSelectedStyle can find this cell later.
        String[] split = tapDayTv.getTag().toString().split("-");
        selectXiaoYa = Integer.valueOf(split[0]);
        selectIndex = Integer.valueOf(split[1]);
        this.setTvStyle(1, tapDayTv);

    }

    // 清除上次选择的天的样式
    public void clearLastSelectedStyle(TextView textView) {
        // Nothing is cleared while no cell is recorded (-1); the cell at the stored row and column
        // is reset to the normal style.
        if (-1 != selectXiaoYa) {
            XiaoYaCalendarDay xiaoYaCalendarDay = xiaoYaCalendarDays
                    .get(selectXiaoYa);
            TextView numTv = xiaoYaCalendarDay.resutlCunTv(selectIndex);
            this.setTvStyle(0, numTv);
        }
    }

    // 针对不同的tv设置不同的风格
    // type 0为正常样式，type为1 当前日期样式，type为2上个月与下个月的样式是一致的
    private void setTvStyle(int type, TextView numTv) {
        // Type 2 is applied to previous-month cells, next-month cells and future days of the
        // current month.
        switch (type) {
            case 0:
                numTv.setTextColor(DefaultConfig.TV_NORMAL_COLOR);
                numTv.setBackgroundResource(R.color.white);
                break;
            case 1:
                numTv.setTextColor(0xffffffff);
                numTv.setBackgroundResource(R.drawable.cirlce_calendar_blue);
                break;
            case 2:
                numTv.setTextColor(this.getContext().getResources()
                        .getColor(R.color.light_gray));
                numTv.setBackgroundResource(R.color.white);
                break;

            default:
                break;
        }
    }

    // 设置布局面板显示的年和月份，以及重新设置点击的天，然后刷新界面
    public void setYearMonthDay(int year, int month, int day) {
        centerYear = year;
        centerMonth = month;
        setSelectedDay(day);
    }
    /**
     * Clearing the stored position before the redraw stops a stale cell from being restyled; the
     * redraw records the new position if the day is enabled.
     */
    public void setSelectedDay(int day) {
        selectedDay = day;
        selectXiaoYa = -1;
        selectIndex = -1;
        resetPreAndNextMonth();
        resetCalendarView();
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public OnPreOrNextMonthTapListener getOnPreOrNextMonthTapListener() {
        return onPreOrNextMonthTapListener;
    }

    public void setOnPreOrNextMonthTapListener(
            OnPreOrNextMonthTapListener onPreOrNextMonthTapListener) {
        this.onPreOrNextMonthTapListener = onPreOrNextMonthTapListener;
    }

    /**
     * An interface allows external modules to use the tapping event on the
     * previous month or next month days.
     *
     */
    public static interface OnPreOrNextMonthTapListener {

        public void preMonthDayTap(int preMonthDay);

        public void nextMonthDayTap(int nextMonthDay);
    }

}
