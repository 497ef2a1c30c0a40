/*
 * Renders one month as a grid of six XiaoYaCalendarDay rows of seven cells, where each row is a
 * week that can be highlighted as the selection. setYearMonthDay stores the month and the chosen
 * day, then derives the neighbouring months. It then fills all 42 cells with the previous month's
 * last days, the month itself and the next month's first days, tagging each TextView with its
 * month number. Rows are enabled or disabled while filling. The highlighted row index lives in
 * selectWeek, set either by the fill when the chosen day is met or by a tap on a row. A refill
 * does not clear selectWeek, so callers reset it with setSelectWeek(-1) beforehand.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar.day_week;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义View：日历
 * 
 */
public class XiaoYaWeekCalendarView extends RelativeLayout implements View.OnClickListener {
	
	private LayoutInflater inflater;
	private int centerYear;// 当前年
	private int centerMonth;// 当前月

	private int preMonthYear;// 上个月的年
	private int preMonth;// 上个月

	private int nextMonthYear;// 下个月的年
	private int nextMonth;// 下个月
	
	/**
	 * Month number of the day to highlight; it is compared only with centerMonth and nextMonth, so
	 * a value such as 0 or -1 matches no cell.
	 */
	private int selectMonth;
	/**
	 * Day number to highlight, matched against the day text of current-month and next-month cells.
	 */
	private int centerDay;
	/** 所有日期 */
	private List<XiaoYaCalendarDay> xiaoYaCalendarDays =new ArrayList<XiaoYaCalendarDay>(); ;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param attrs
	 *            属性集
	 */
	public XiaoYaWeekCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initLayout(inflater.inflate(R.layout.xiaoya_daycalendar_view, this));
	}

	/**
	 * Collects the six rows in calendarIds order, so the list index equals the row number used by
	 * selectWeek and onClick, and routes every row tap here.
	 */
	private void initLayout(View view) {
        for (int i=0;i<calendarIds.length;i++)
        {
            XiaoYaCalendarDay view_days = (XiaoYaCalendarDay)view.findViewById(calendarIds[i]);
            xiaoYaCalendarDays.add(view_days);
            view_days.setOnClickListener(this);
        }
	}

	/**
	 * Wraps month arithmetic across year ends: January's previous month is 12 of the year before,
	 * and December's next month is 1 of the year after.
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
		if (nextMonth == 13) {
			nextMonth = 1;
			nextMonthYear = centerYear + 1;
		}
	}


    /**
     * Index of the highlighted row, 0 to 5, or -1 for none.
     */
    private int selectWeek=-1;
	private void resetCalendarView() {
		int preDaysOfMonth = DateUtil.getDaysInMonth(preMonthYear, preMonth);// 上一个月共有多少天
		int currDaysOfMonth = DateUtil.getDaysInMonth(centerYear, centerMonth);
		int firstDay = DateUtil.getFirstdayWeekOfMonth(centerYear, centerMonth);
		
		XiaoYaCalendarDay v1 =  xiaoYaCalendarDays.get(0);
		// The first firstDay cells of row 0 hold the previous month's last days; with
		// preDaysOfMonth 31 and firstDay 3 they read 29, 30 and 31.
		for (int i = 0; i < firstDay; i++) {
			TextView view = v1.resutlCunTv(i);
			view.setTag(preMonth);
			view.setText(""
					+ (preDaysOfMonth - firstDay + 1 + i));				
			setTvStyle(1,view);
		}
		Log.i("zhh_calendar", centerYear+"---------"+centerMonth+"---------"+centerDay+"----"+selectMonth+"--->>"+selectWeek);
		int curr=0;
		for (int i = firstDay; i < firstDay + currDaysOfMonth; i++) {
			int currDay=i + 1 - firstDay;
			curr=0;
			// Only in the month that contains today, days after today get style 2, which
			// setTvStyle paints light gray like neighbouring-month days; curr also decides whether
			// a row is enabled.
			if(centerYear==DateUtil.getCurrentYear()&&centerMonth==DateUtil.getCurrentMonth()&&currDay>DateUtil.getCurrentDay())
				curr=1;
			
			TextView view;// 当月的天
			// Cells 0 to 6 stay in row 0, which is already held in v1. From cell 7 on, each column
			// 0 switches to row i/7 and enables it unless that row's first day is after today, so
			// a week starting in the future can't be tapped.
			if (7 > i){
				view = v1.resutlCunTv(i);
			}else{
				int column = i%7;
				if(column==0)
				{
					v1 =  xiaoYaCalendarDays.get(i/7);//显示第几行
					if(curr==1)
						v1.setEnabled(false);
					else 
						v1.setEnabled(true);
				}
				
				
				view = v1.resutlCunTv(column);
			}
			view.setTag(centerMonth);
			view.setText(""
					+ currDay);	
			setTvStyle(curr==1?2:0,view);
			// Highlights the row holding the chosen day; day 10 with firstDay 3 sits at cell 12,
			// which is row 1.
			if(selectMonth==centerMonth &&centerDay==currDay)
			{
				setSelectWeek(i/7);
			}
		}

		// restDays is at most 14, as with 28 days starting at column 0. Capping it at 13 keeps the
		// start row at 4, because 14/7 would point at row 3. Example: firstDay 3 and 30 days fill
		// 33 cells, restDays is 9, so the next month starts in row 5-1=4.
		int restDays = 42 - (firstDay + currDaysOfMonth);
		// 下个月日期开始所在的行
		XiaoYaCalendarDay v2 = xiaoYaCalendarDays.get(5 - (restDays >= 14 ? 13 : restDays) / 7);
		for (int i = firstDay + currDaysOfMonth,j=1; i < 42; i++,j++) {
			// num counts the cells left, this one included. Continuing the example, i 33 and 34
			// give num 9 and 8, so qw is 2 and 1 and the columns are 5 and 6 of row 4. i 35 gives
			// num 7, which moves to row 5 at column 0. Smaller num values fill columns 1 to 6 of
			// that row.
			int num=42-i;
			TextView view = null;
			if(num>=7)
			{
				int qw=num-7;
				if(qw>0)
				{
					curr=7-qw;
					// curr 0 means qw is 7, so this row's first cell already belongs to the next
					// month and the whole row is disabled.
					if(curr==0)
						v2.setEnabled(false);
					view = v2.resutlCunTv(curr);
					Log.i("zhh_app3", "7-(num-7)------"+curr);
				}
				else
				{
					v2 =  xiaoYaCalendarDays.get(i/7);
					view = v2.resutlCunTv(7-num);
					// A row that starts with next-month days is disabled, so it cannot be tapped.
					v2.setEnabled(false);
				}
			}
			else
			{
				view = v2.resutlCunTv(7-num);
			}
			
			view.setText(""
					+ j);
			setTvStyle(1,view);
			
			if(selectMonth==nextMonth &&centerDay==j)
			{
				setSelectWeek(i/7);
			}
			view.setTag(nextMonth);
		}
	}

	/**
	 * Type 0 paints black; any other type, used for neighbouring-month days and future days alike,
	 * paints light gray.
	 */
	private void setTvStyle(int type,TextView view)
	{
		if(type==0)
		{
			view.setTextColor(Color.BLACK);
		}
		else
		{
			view.setTextColor(getContext().getResources().getColor(R.color.light_gray));
		}
	}
	/**
	 * The order matters: resetCalendarView reads the neighbouring months that resetPreAndNextMonth
	 * derives.
	 */
	public void setYearMonthDay(int year, int month,int day,int selectMonth) {
		centerYear = year;
		centerMonth = month;
		this.selectMonth=selectMonth;
		centerDay=day;
		resetPreAndNextMonth();
		resetCalendarView();
	}
	
	/**
	 * Returns the highlighted row, or null when selectWeek is -1; callers read the tags and texts
	 * of its cells to learn the week's dates.
	 */
	public XiaoYaCalendarDay getSelectWeekXiaoYaCalendarDay() {
		Log.i("zhh_selectWeek", "------>>>"+selectWeek);
		if(selectWeek==-1)
    	{
			return null;
    	}
		return xiaoYaCalendarDays.get(selectWeek);
	}
	
	/**
	 * Row ids in top-to-bottom order. Instance initializers run before the constructor body, so
	 * this array is filled by the time initLayout reads it.
	 */
	private final int[] calendarIds = { R.id.xiaoya_calendar_weekday0,
		R.id.xiaoya_calendar_weekday1,
		R.id.xiaoya_calendar_weekday2,
		R.id.xiaoya_calendar_weekday3,
		R.id.xiaoya_calendar_weekday4,
		R.id.xiaoya_calendar_weekday5};

    @Override
	public void onClick(View v) {
		// Maps a tapped row to its index. Disabled views don't deliver clicks, so only enabled
		// weeks can be picked here.
		switch (v.getId()) {
        case R.id.xiaoya_calendar_weekday0:
            setSelectWeek(0);
            break;
        case R.id.xiaoya_calendar_weekday1:
            setSelectWeek(1);
            break;
        case R.id.xiaoya_calendar_weekday2:
            setSelectWeek(2);
            break;
        case R.id.xiaoya_calendar_weekday3:
            setSelectWeek(3);
            break;
        case R.id.xiaoya_calendar_weekday4:
            setSelectWeek(4);
            break;
        case R.id.xiaoya_calendar_weekday5:
            setSelectWeek(5);
            break;

		default:
			break;
		}
	}

	public int getPreMonthYear() {
		return preMonthYear;
	}
	public int getNextMonthYear() {
		return nextMonthYear;
	}
    /**
     * Stores the index and repaints every row, the chosen one blue and the rest white; an index
     * outside 0 to 5, such as -1, leaves all of them white.
     */
    public void setSelectWeek(int week)
    {
        selectWeek=week;
        for (int i=0;i<xiaoYaCalendarDays.size();i++) {
            XiaoYaCalendarDay xiaoyaDay =  xiaoYaCalendarDays.get(i);
            if (week==i) {
                xiaoyaDay.setBackgroundResource(R.color.blue_v2);
            } else {
                xiaoyaDay.setBackgroundResource(R.color.white);
            }
        }
    }

    private void setSelectDayColors(boolean isok){
        for (int i = 0; i <6 ; i++) {

        }
    }
}
