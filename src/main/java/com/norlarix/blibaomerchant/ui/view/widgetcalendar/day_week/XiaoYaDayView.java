/*
 * Shows one month of days under a header that holds the year, the month and previous/next buttons
 * for each. The current month is kept in centerYear and centerMonth, and the neighbouring months
 * are derived from them. Two day grids take turns: the hidden one is filled with the new month,
 * then swapped in with a slide animation, so the visible grid is always the one in use. Tapping
 * the year or month text replaces the grid frame with a XiaoYaSelectYearsMonth picker, whose
 * callbacks move the centre and bring the grid back. setSelectDay must run first, because it fills
 * the first grid and sets the header and button state.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar.day_week;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.config.DefaultConfig;
import com.norlarix.blibaomerchant.utils.DateUtil;

/**
 * 日单位 XiaoYa
 */
public class XiaoYaDayView extends RelativeLayout implements View.OnClickListener,
        XiaoYaSelectYearsMonth.OnSelectYearsOrMonthListener {

    private LayoutInflater inflater;
    private LinearLayout calendarTopLayout;
    private FrameLayout calendarLayout;
    /**
     * 中间日期
     */
    private int centerYear;
    private int centerMonth;
    /**
     * Used only by setSelectDay for the first fill; later moves take the day from whichever grid
     * is visible.
     */
    private int selectDay;

    /**
     * Months and years next to the centre month. resetPreAndNextMonth recomputes them after every
     * change to centerYear or centerMonth, and the month buttons step to these values.
     */
    private int preMonth;
    private int nextMonth;
    private int preMonthYear;
    private int nextMonthYear;
    private TextView years_Tv;
    private TextView month_Tv;
    private View preYear_View;
    private View nextYear_View;
    private View preMonth_View;
    private View nextMonth_View;
    private ImageView years_preBtn;
    private ImageView years_nextBtn;
    private ImageView month_preBtn;
    private ImageView month_nextBtn;
    /**
     * Grid 0 or grid 1 is visible at a time, never both after setup; isShowXiaoYaOne tells which
     * by checking grid 0's visibility.
     */
    private XiaoYaDayCalendarView xiaoYaDayCalendarView_0;
    private XiaoYaDayCalendarView xiaoYaDayCalendarView_1;
    private XiaoYaSelectYearsMonth xiaoya_calendar_selectView;

    public XiaoYaDayView(Context context) {
        super(context);
        initLayout(context);
    }

    public XiaoYaDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View xDayView = inflater.inflate(R.layout.xiaoya_day_view, this);

        calendarLayout = (FrameLayout) xDayView.findViewById(R.id.xiaoya_day_frame_view);
        calendarTopLayout = (LinearLayout) xDayView.findViewById(R.id.reportforms_dialog_top_layout);
        /*初始化日期*/
        years_Tv = (TextView) calendarTopLayout.findViewById(R.id.xiaoya_day_years_Tv);
        month_Tv = (TextView) calendarTopLayout.findViewById(R.id.xiaoya_day_month_Tv);
        /*上一年*/
        preYear_View = calendarTopLayout.findViewById(R.id.xiaoya_day_years_preBtn);
        years_preBtn = (ImageView) calendarTopLayout.findViewById(R.id.xiaoya_day_years_preImg);
        /*下一年*/
        nextYear_View = calendarTopLayout.findViewById(R.id.xiaoya_day_years_nextBtn);
        years_nextBtn = (ImageView) calendarTopLayout.findViewById(R.id.xiaoya_day_years_nextImg);
        /*上一月*/
        preMonth_View = calendarTopLayout.findViewById(R.id.xiaoya_day_month_preBtn);
        month_preBtn = (ImageView) calendarTopLayout.findViewById(R.id.xiaoya_day_month_preImg);
        /*下一月*/
        nextMonth_View = calendarTopLayout.findViewById(R.id.xiaoya_day_month_nextBtn);
        month_nextBtn = (ImageView) calendarTopLayout.findViewById(R.id.xiaoya_day_month_nextImg);

        /**
         * 选择日期
         */
        xiaoya_calendar_selectView = (XiaoYaSelectYearsMonth) calendarTopLayout
                .findViewById(R.id.xiaoya_calendar_selectView);
        /**
         * 日期view
         */
        xiaoYaDayCalendarView_0 = (XiaoYaDayCalendarView) xDayView
                .findViewById(R.id.xiaoya_select_xiaoyadayview0);
        xiaoYaDayCalendarView_1 = (XiaoYaDayCalendarView) xDayView
                .findViewById(R.id.xiaoya_select_xiaoyadayview1);

        /**
         * 点击事件
         */
        preYear_View.setOnClickListener(this);
        nextYear_View.setOnClickListener(this);
        preMonth_View.setOnClickListener(this);
        nextMonth_View.setOnClickListener(this);

        /**
         * 日期选择
         */
        years_Tv.setOnClickListener(this);
        month_Tv.setOnClickListener(this);

        // This view receives the year or month chosen in the picker through resultSelectYear and
        // resultSelectMonth.
        xiaoya_calendar_selectView.setOnSelectYearsOrMonthListener(this);
    }

    /**
     * 设置选中的日期
     *
     * @param centerYear  年
     * @param centerMonth 月
     * @param selectDay   日
     */
    public XiaoYaDayView setSelectDay(int centerYear, int centerMonth, int selectDay) {
        this.centerYear = centerYear;
        this.centerMonth = centerMonth;
        this.selectDay = selectDay;

        // Starts from grid 0, so that the next move fills grid 1 and animates it in.
        this.xiaoYaDayCalendarView_0.setVisibility(View.VISIBLE);
        this.xiaoYaDayCalendarView_1.setVisibility(View.GONE);

        /**
         * 初始化
         */
        initData();

        return this;
    }

    private void initData() {
        resetPreAndNextMonth();

        this.xiaoYaDayCalendarView_0.setYearMonthDay(this.centerYear, this.centerMonth,this.selectDay);
    }

    /**
     * 移动
     *
     * @param monthOffset
     */
    private void doMoveRight(int monthOffset) {
        // Moves one month back and slides the new grid in with the right animation; the
        // previous-month button calls this.
        Log.i("zhh_move1", preMonthYear + "-----preMonth-->" + preMonth);
        this.preMonthTaped();
        this.setXiaoYaCalendarView(monthOffset, true);
    }

    /**
     * Moves one month forward and slides the new grid in with the left animation; the next-month
     * button calls this.
     */
    private void doMoveLeft(int monthOffset) {
        Log.i("zhh_move2", nextMonthYear + "-----nextMonth-->" + nextMonth);
        this.nextMonthTaped();
        this.setXiaoYaCalendarView(monthOffset, false);
    }

    /**
     * Loads centerYear and centerMonth into the hidden grid, keeping the day chosen in the visible
     * grid. That day is capped at today's day when the target is DefaultConfig.MAX_YEAR together
     * with CURMONTH. direction only chooses the animation.
     */
    private void setXiaoYaCalendarView(int monthOffset, boolean direction) {
        int isShowViewOne = isShowXiaoYaOne();
        XiaoYaDayCalendarView xiaoYaDayCalendarView;
        if (this.isShowXiaoYaOne() == 0) {
            xiaoYaDayCalendarView = this.xiaoYaDayCalendarView_0;
        } else {
            xiaoYaDayCalendarView = this.xiaoYaDayCalendarView_1;
        }
        int curDay = xiaoYaDayCalendarView.getSelectedDay();
        // Example: if day 28 was selected and DateUtil.getCurrentDay() returns 15, the new grid
        // opens on day 15, so no day after today is selected in the latest month.
        if (centerYear == DefaultConfig.MAX_YEAR && centerMonth == DefaultConfig.CURMONTH) {//当前年份和当前月份
            int curCurrentDay = DateUtil.getCurrentDay();
            curDay = curDay < curCurrentDay ? curDay : curCurrentDay;
        }

        // The grid that was hidden gets the new month. isShowViewOne was read before any
        // visibility change, so this picks the opposite grid.
        if (isShowViewOne == 0) {
            xiaoYaDayCalendarView = this.xiaoYaDayCalendarView_1;
        } else {
            xiaoYaDayCalendarView = this.xiaoYaDayCalendarView_0;
        }
        xiaoYaDayCalendarView.setYearMonthDay(centerYear, centerMonth, curDay);

        // 显示
        this.selectCalendarIsGone();
        this.showXiaoYaViewAnimation(isShowViewOne == 0, direction);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xiaoya_day_years_Tv: {// 年
                // The picker opens in year mode; 0 is passed as the month because year mode draws
                // only years.
                xiaoya_calendar_selectView.setCenterYearOrMonth(true, centerYear, 0);
                this.setShowDay(false);
            }
            break;
            case R.id.xiaoya_day_month_Tv: {// 月
                xiaoya_calendar_selectView.setCenterYearOrMonth(false, centerYear, centerMonth);
                this.setShowDay(false);
            }
            break;
            case R.id.xiaoya_day_month_nextBtn: {// 下一月
                this.doMoveLeft(1);
            }
            break;
            case R.id.xiaoya_day_month_preBtn: {// 上一月
                this.doMoveRight(1);
            }
            break;
            case R.id.xiaoya_day_years_nextBtn: {// 下一年
                // The year cannot go past DefaultConfig.MAX_YEAR. When it reaches that year, the
                // month is capped at CURMONTH so that no month later than that limit is shown.
                if (centerYear < DefaultConfig.MAX_YEAR) {
                    centerYear += 1;
                    if (centerYear == DefaultConfig.MAX_YEAR) {
                        centerMonth = centerMonth > DefaultConfig.CURMONTH ? DefaultConfig.CURMONTH : centerMonth;
                    }
                    Log.i("zhh_move_years", centerYear + "-----nextMonth-->" + centerMonth);
                    this.updateYears(false);
                }
            }
            break;
            case R.id.xiaoya_day_years_preBtn: {// 上一年
                // Year 2014 is the lower bound here, matching the disabled button state that
                // resetPreAndNextMonth sets for that year.
                if (centerYear > 2014) {
                    centerYear -= 1;
                    this.updateYears(true);
                }
            }
            break;
        }
    }

    @Override
    public void resultSelectYear(int selectYear) {
        // Choosing the same year or an earlier one slides in from the right, like going back a
        // month; a later year uses the left animation.
        boolean isBigOrSmall = selectYear <= centerYear;
        centerYear = selectYear;
        // This is the same cap as the next-year button, since a month picked earlier may be past
        // CURMONTH in the latest year.
        if (centerYear == DefaultConfig.MAX_YEAR) {
            centerMonth = centerMonth > DefaultConfig.CURMONTH ? DefaultConfig.CURMONTH : centerMonth;
        }
        this.updateYears(isBigOrSmall);
        this.setShowDay(true);
    }

    @Override
    public void resultSelectMonth(int selectMonth) {
        // Picking the same month or an earlier one counts as moving backwards, which decides the
        // animation.
        boolean isBigOrSmall = selectMonth <= centerMonth;
        centerMonth = selectMonth;
        this.updateYears(isBigOrSmall);
        this.setShowDay(true);
    }

    /**
     * Shows either the day grids (true) or the year/month picker (false), never both.
     */
    private void setShowDay(boolean isShow) {
        if (isShow) {
            this.xiaoya_calendar_selectView.setVisibility(View.GONE);
            this.calendarLayout.setVisibility(View.VISIBLE);
        } else {
            this.xiaoya_calendar_selectView.setVisibility(View.VISIBLE);
            this.calendarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the neighbour months, header and buttons before redrawing the grid, because
     * setXiaoYaCalendarView reads centerYear and centerMonth as they stand.
     */
    private void updateYears(boolean direction) {
        this.resetPreAndNextMonth();
        this.setXiaoYaCalendarView(1, direction);
    }

    //**********************
    //XiaoYa Calendar View
    //***********************
    private void preMonthTaped() {
        // Moves the centre to the neighbour months computed earlier, then recomputes the
        // neighbours of the new centre.
        this.centerMonth = preMonth;
        this.centerYear = preMonthYear;
        this.resetPreAndNextMonth();
    }

    private void nextMonthTaped() {
        this.centerMonth = nextMonth;
        this.centerYear = nextMonthYear;
        this.resetPreAndNextMonth();
    }

    /**
     * Works out the previous and next month with year rollover. Example: centre 1/2020 gives
     * previous 12/2019 and next 2/2020; centre 12/2020 gives next 1/2021. It then updates the
     * header text and enables or dims the buttons.
     */
    private void resetPreAndNextMonth() {
        preMonth = centerMonth - 1;
        preMonthYear = centerYear;
        if (preMonth == 0) {
            preMonth = 12;
            preMonthYear = centerYear - 1;
        }
        nextMonth = centerMonth + 1;
        nextMonthYear = centerYear;
        if (nextMonth == 13) {// 到下一年的一月
            nextMonth = 1;
            nextMonthYear = centerYear + 1;
        }
        years_Tv.setText(centerYear + "");
        month_Tv.setText(centerMonth + "月");
        /**
         * 切换年月焦点变化
         */
        if (centerYear == DefaultConfig.MAX_YEAR) {//当前年
            years_nextBtn.setImageResource(R.mipmap.report_forms_right_normal);
            nextYear_View.setEnabled(false);
            years_preBtn.setImageResource(R.mipmap.report_forms_left);
            preYear_View.setEnabled(true);

            month_preBtn.setImageResource(R.mipmap.report_forms_left);
            preMonth_View.setEnabled(true);

            if (centerMonth == DefaultConfig.CURMONTH) {
                month_nextBtn.setImageResource(R.mipmap.report_forms_right_normal);
                nextMonth_View.setEnabled(false);
            } else {
                month_nextBtn.setImageResource(R.mipmap.report_forms_right);
                nextMonth_View.setEnabled(true);
            }

        } else if (centerYear == 2014) {//最早年份
            years_preBtn.setImageResource(R.mipmap.report_forms_left_normal);
            preYear_View.setEnabled(false);
            years_nextBtn.setImageResource(R.mipmap.report_forms_right);
            nextYear_View.setEnabled(true);

            month_nextBtn.setImageResource(R.mipmap.report_forms_right);
            nextMonth_View.setEnabled(true);

            if (centerMonth == 1) {
                month_preBtn.setImageResource(R.mipmap.report_forms_left_normal);
                preMonth_View.setEnabled(false);
            } else {
                month_preBtn.setImageResource(R.mipmap.report_forms_left);
                preMonth_View.setEnabled(true);
            }

        } else {//其他年份
            years_preBtn.setImageResource(R.mipmap.report_forms_left);
            preYear_View.setEnabled(true);
            years_nextBtn.setImageResource(R.mipmap.report_forms_right);
            nextYear_View.setEnabled(true);

            month_nextBtn.setImageResource(R.mipmap.report_forms_right);
            nextMonth_View.setEnabled(true);
            month_preBtn.setImageResource(R.mipmap.report_forms_left);
            preMonth_View.setEnabled(true);
        }
    }

    public int getCenterYear() {
        return centerYear;
    }

    public int getCenterMonth() {
        return centerMonth;
    }

    /**
     * Reads the day from the grid on screen, because the two grids hold different months after a
     * move.
     */
    public int getCenterDay() {
        XiaoYaDayCalendarView dayCalendarView;
        if (isShowXiaoYaOne() == 0) {
            dayCalendarView = xiaoYaDayCalendarView_0;
        } else {
            dayCalendarView = xiaoYaDayCalendarView_1;
        }
        return dayCalendarView.getSelectedDay();
    }

    /**
     * isShowOne true means grid 0 was on screen, so grid 1 becomes visible; leftOrRight true uses
     * DefaultConfig.rightAnimation.
     */
    private void showXiaoYaViewAnimation(boolean isShowOne, boolean leftOrRight) {
        if (isShowOne) {
            xiaoYaDayCalendarView_0.setVisibility(View.GONE);
            xiaoYaDayCalendarView_1.setVisibility(View.VISIBLE);
            xiaoYaDayCalendarView_1.setAnimation(leftOrRight ? DefaultConfig.rightAnimation(getContext())
                    : DefaultConfig.leftAnimation(getContext()));
        } else {
            xiaoYaDayCalendarView_1.setVisibility(View.GONE);
            xiaoYaDayCalendarView_0.setVisibility(View.VISIBLE);
            xiaoYaDayCalendarView_0.setAnimation(leftOrRight ? DefaultConfig.rightAnimation(getContext())
                    : DefaultConfig.leftAnimation(getContext()));
        }
    }

    /**
     * 还原日历布局
     */
    private void selectCalendarIsGone() {
        if (this.calendarLayout.getVisibility() == View.GONE) {
            this.xiaoya_calendar_selectView.setVisibility(View.GONE);
            this.calendarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否显示第一个日历控件
     *
     * @return 0 为第一个, 1 为第二个
     */
    private int isShowXiaoYaOne() {
        // Returns 1 whenever grid 0 is not VISIBLE, even if grid 1 is hidden too.
        return this.xiaoYaDayCalendarView_0.getVisibility() == View.VISIBLE ? 0 : 1;
    }

}
