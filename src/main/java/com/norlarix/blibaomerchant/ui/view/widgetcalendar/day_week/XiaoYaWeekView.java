/*
 * Week picker built from a header of year and month labels with previous and next arrows, a frame
 * holding two XiaoYaWeekCalendarView grids, and a year/month picker that replaces the frame when a
 * label is tapped. Navigation first updates centerYear and centerMonth. resetPreAndNextMonth then
 * refreshes the neighbouring months, labels and arrow states, and the new month is rendered into
 * whichever grid is hidden before the two swap with a slide. When the visible grid has a selected
 * week, a month move carries it over through a date from that week, and selectMonth, selectDay and
 * isNextPre can restore it one move later. Browsing is bounded by 2014 and DefaultConfig.MAX_YEAR,
 * and in the last year the arrows stop at DefaultConfig.CURMONTH.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar.day_week;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.config.DefaultConfig;

/**
 * Listens both to its own header taps and to the picker's year and month results.
 */
public class XiaoYaWeekView extends RelativeLayout implements View.OnClickListener,
		XiaoYaSelectYearsMonth.OnSelectYearsOrMonthListener {
	
	/**内框*/
	private FrameLayout calendarLayout;
	/** 当前年 */
	private TextView years_Tv;
	/** 当前月 */
	private TextView month_Tv;
	
	/**上一年点击区域*/
	private View preYear_View;
	/**上一月点击区域*/
	private View preMonth_View;
	/**下一年点击区域*/
	private View nextYear_View;
	/**下一月点击区域*/
	private View nextMonth_View;

    private ImageView years_preBtn;
    private ImageView month_preBtn;
    private ImageView years_nextBtn;
    private ImageView month_nextBtn;

	/** 查询选择年月日控件**/
	private XiaoYaSelectYearsMonth xiaoya_calendar_selectView;
	private LayoutInflater inflater;
	private int centerYear;// 当前年
	private int centerMonth;// 当前月
	/*** 选中**/
	private int selectMonth,selectDay;
	

	/** 上一个月的年*/
	private int preMonthYear;
	/** 上一个月*/
	private int preMonth;

	private int nextMonthYear;// 下个月的年
	private int nextMonth;// 下个月

	/**两个view，做动画切换*/
	private XiaoYaWeekCalendarView xiaoYaCalendarView2_0,xiaoYaCalendarView2_1;

	public XiaoYaWeekView(Context context) {
		super(context);
		initLayout(context);
	}

	public XiaoYaWeekView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initLayout(context);
	}


	private void initLayout(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view=inflater
				.inflate(R.layout.xiaoya_week_view, this);
		
		calendarLayout =(FrameLayout) view.findViewById(R.id.xiaoya_day_frame_view);
		
		
		years_Tv = (TextView) view.findViewById(R.id.xiaoya_day_years_Tv);
		month_Tv = (TextView) view.findViewById(R.id.xiaoya_day_month_Tv);
		years_Tv = (TextView) view.findViewById(R.id.xiaoya_day_years_Tv);
		month_Tv = (TextView) view.findViewById(R.id.xiaoya_day_month_Tv);

		preYear_View = view.findViewById(R.id.xiaoya_day_years_preBtn);
        years_preBtn = (ImageView) view.findViewById(R.id.xiaoya_day_years_preImg);
		nextYear_View = view.findViewById(R.id.xiaoya_day_years_nextBtn);
        years_nextBtn = (ImageView) view.findViewById(R.id.xiaoya_day_years_nextImg);
		preMonth_View = view.findViewById(R.id.xiaoya_day_month_preBtn);
        month_preBtn = (ImageView) view.findViewById(R.id.xiaoya_day_month_preImg);
		nextMonth_View = view.findViewById(R.id.xiaoya_day_month_nextBtn);
		month_nextBtn = (ImageView) view.findViewById(R.id.xiaoya_day_month_nextImg);


		xiaoYaCalendarView2_0=(XiaoYaWeekCalendarView) view.findViewById(R.id.xiaoya_select_xiaoyadayview0);
		xiaoYaCalendarView2_1=(XiaoYaWeekCalendarView) view.findViewById(R.id.xiaoya_select_xiaoyadayview1);
		xiaoya_calendar_selectView=(XiaoYaSelectYearsMonth) view.findViewById(R.id.xiaoya_calendar_selectView);

		preYear_View.setOnClickListener(this);
		nextYear_View.setOnClickListener(this);
		preMonth_View.setOnClickListener(this);
		nextMonth_View.setOnClickListener(this);
		years_Tv.setOnClickListener(this);
		month_Tv.setOnClickListener(this);

		xiaoya_calendar_selectView.setOnSelectYearsOrMonthListener(this);
	}
	
	/**
	 * Entry point: shows grid 0, hides grid 1 and renders the given month, highlighting the week
	 * that holds selectDay within that month. The selectMonth field is not touched here. Returns
	 * this for chaining.
	 */
	public XiaoYaWeekView setSelectDay(int centerYear,int centerMonth,int selectDay) {
		this.centerYear =centerYear;
		this.centerMonth =centerMonth;
		this.selectDay =selectDay;
		xiaoYaCalendarView2_0.setVisibility(View.VISIBLE);
		xiaoYaCalendarView2_1.setVisibility(View.GONE);
		initData();
		return this;
	}

	/**
	 * Neighbours are computed first because that step also sets the labels and arrows. The grid
	 * receives centerMonth as its selected month, so only a day of this month can match.
	 */
	private void initData()
	{
		
		resetPreAndNextMonth();
		xiaoYaCalendarView2_0.setYearMonthDay(centerYear, centerMonth,selectDay, centerMonth);
	}
	
	/**
	 * The order matters: setXiaoYaCalendarView renders the already shifted month, and true makes
	 * the new grid slide right.
	 */
	private void doMoveRight()
	{
		preMonthTaped();
        setXiaoYaCalendarView(true);
	}
	private void doMoveLeft()
	{
		nextMonthTaped();
        setXiaoYaCalendarView(false);
	}

    /**向右true**/
    private void setXiaoYaCalendarView(boolean isright)
    {
        // cur 0 means grid 0 is on screen, so grid 1 is the one to fill. Its old highlight is
        // cleared because a refill that matches no day leaves it as it was.
        int cur=isShowXiaoYaOne();
        // 清空将要显示的view的选中值
        XiaoYaWeekCalendarView showview, hideview;
        if (cur == 0) {
            showview = xiaoYaCalendarView2_1;
            hideview = xiaoYaCalendarView2_0;
            showview.setSelectWeek(-1);
        } else {
            showview = xiaoYaCalendarView2_0;
            hideview = xiaoYaCalendarView2_1;
            showview.setSelectWeek(-1);
        }
        // A selection in the outgoing grid is carried over by one of its dates, cell 0 when moving
        // back and cell 6 when moving forward. Example: going back from March with the week Feb 26
        // to Mar 4 selected reads tag 2 and day 26, so February highlights the row holding 26.
        XiaoYaCalendarDay xyCarenDay = hideview.getSelectWeekXiaoYaCalendarDay();
        if (xyCarenDay != null) {
            int week=0;
            if (isright)
            {
                week=0;
            }
            else
            {
                week = 6;
            }
            TextView select_tv = xyCarenDay.resutlCunTv(week);
            Log.i("zhh_week", select_tv.getTag().toString() + "-----preMonth-->" + select_tv.getText().toString());
            selectMonth = Integer.valueOf(select_tv.getTag().toString());
            selectDay = Integer.valueOf(select_tv.getText().toString());
            showview.setYearMonthDay(centerYear, centerMonth, selectDay, selectMonth);
            // If the new grid has no cell for that date, nothing is highlighted, but this flag
            // lets the next move restore it. From March with Mar 10 to 16 selected, a February
            // grid without a March 10 cell shows no selection. Moving forward again, the empty
            // February grid falls to the branch below and March highlights that week again.
            isNextPre = true;
        } else {
            // 可能上一月或者下一月则选中
            if (isNextPre) {
                showview.setYearMonthDay(centerYear, centerMonth, selectDay, selectMonth);
                isNextPre = false;
            } else {
                // 置空之前的选中值
                showview.setYearMonthDay(centerYear, centerMonth, -1, 0);
            }
        }
        showXiaoYaViewAnimation(cur == 0, isright);
    }
	/**
	 * Set when a carried-over date was applied, and cleared once it is reused or the year changes.
	 * It starts true, but selectMonth is 0 until first assigned, which matches no month.
	 */
	private boolean isNextPre=true;

	@Override
	public void onClick(View v) {
		// Label taps open the picker in month or year mode and hide the grids, while arrow taps
		// move and make sure the grids are shown. The arrows need no bound check here except for
		// years, because resetPreAndNextMonth disables the month arrows at the limits.
		switch (v.getId()) {

		case R.id.xiaoya_day_month_Tv:
			xiaoya_calendar_selectView.setCenterYearOrMonth(false, centerYear, centerMonth);
			setShowDay(false);
			break;
		case R.id.xiaoya_day_month_nextBtn:
			doMoveLeft();
			setShowDay(true);
			break;
		case R.id.xiaoya_day_month_preBtn:
			doMoveRight();
			setShowDay(true);
			break;
		case R.id.xiaoya_day_years_Tv:
			xiaoya_calendar_selectView.setCenterYearOrMonth(true, centerYear, 0);
			setShowDay(false);
			break;
		case R.id.xiaoya_day_years_nextBtn:
			// Stepping into the last year clamps the month to DefaultConfig.CURMONTH; month 12
			// becomes CURMONTH, so the view doesn't land on a later month.
			if(centerYear<DefaultConfig.MAX_YEAR)
			{
				centerYear++;
				if(centerYear==DefaultConfig.MAX_YEAR)
					centerMonth=centerMonth>DefaultConfig.CURMONTH?DefaultConfig.CURMONTH:centerMonth;
				updateYears(false, false);
				setShowDay(true);
			}
			break;
		case R.id.xiaoya_day_years_preBtn:
			// 2014 is the lower bound, the same year in which resetPreAndNextMonth disables the
			// previous-year arrow.
			if(centerYear>2014)
			{
				centerYear--;
				updateYears(false, true);
				setShowDay(true);
			}
			break;

		default:
			break;
		}
	}
	@Override
	public void resultSelectYear(int year) {
		if(centerYear==year)
			return;
		boolean isright=year>centerYear?false:true;
		centerYear=year;
		if(centerYear==DefaultConfig.MAX_YEAR)
			centerMonth=centerMonth>DefaultConfig.CURMONTH?DefaultConfig.CURMONTH:centerMonth;
		updateYears(false, isright);
		setShowDay(true);
	}
	@Override
	public void resultSelectMonth(int month) {
		if(centerMonth==month)
		{
			setShowDay(true);
			return;
		}
		boolean isright=month<centerMonth?true:false;
		centerMonth=month;
		resetPreAndNextMonth();
        setXiaoYaCalendarView(isright);
        setShowDay(true);
	}

	/**
	 * true shows the grids and hides the picker, false does the reverse, so exactly one of them is
	 * visible afterwards.
	 */
	private void setShowDay(boolean showCalendar) {
		if (showCalendar) {
			xiaoya_calendar_selectView.setVisibility(GONE);
			calendarLayout.setVisibility(View.VISIBLE);
		} else {
			xiaoya_calendar_selectView.setVisibility(View.VISIBLE);
			calendarLayout.setVisibility(GONE);
		}
	}
	
	/**
	 * Year change: renders the hidden grid with -1 as both day and month so that no row matches,
	 * then swaps the grids. When isMonth is false, as in every call here, the remembered selection
	 * is dropped and isNextPre is cleared, so a later month move can't restore a week from the
	 * previous year.
	 */
	private void updateYears(boolean isMonth,boolean aninRight)
	{
		resetPreAndNextMonth();

        XiaoYaWeekCalendarView showview;
        int cur=isShowXiaoYaOne();
        // 清空将要显示的view的选中值
        if(cur==0){
            showview=xiaoYaCalendarView2_1;
            showview.setSelectWeek(-1);
        }else{
            showview=xiaoYaCalendarView2_0;
            showview.setSelectWeek(-1);
        }
        showview.setYearMonthDay(centerYear, centerMonth, -1, -1);
		if (!isMonth) {
			selectDay = -1;
			selectMonth = -1;
			isNextPre=false;
		}
        showXiaoYaViewAnimation(cur==0, aninRight);
    }

	/**
	 * 点击前一个月
	 */
	private void preMonthTaped() {
		// preMonth and preMonthYear are read before being recomputed for the new month, so they
		// must come from the last run of resetPreAndNextMonth.
		centerMonth = preMonth;
		centerYear = preMonthYear;
		resetPreAndNextMonth();
	}

	/**
	 * 点击后一个月
	 */
	private void nextMonthTaped() {
		centerMonth = nextMonth;
		centerYear = nextMonthYear;
		resetPreAndNextMonth();
	}
	/**
	 * Besides computing the neighbouring months, this refreshes the labels and the four arrows. In
	 * MAX_YEAR, next-year is off and next-month is off at CURMONTH. In 2014, previous-year is off
	 * and previous-month is off in January. In other years all four are on, and each disabled
	 * arrow shows the _normal image.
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
		years_Tv.setText(centerYear+"");
		month_Tv.setText(centerMonth+"月");
		
		
		if(centerYear==DefaultConfig.MAX_YEAR)
		{
            years_nextBtn.setImageResource(R.mipmap.report_forms_right_normal);
            nextYear_View.setEnabled(false);
            years_preBtn.setImageResource(R.mipmap.report_forms_left);
            preYear_View.setEnabled(true);
            month_preBtn.setImageResource(R.mipmap.report_forms_left);
            preMonth_View.setEnabled(true);

			if(centerMonth==DefaultConfig.CURMONTH)
			{
                month_nextBtn.setImageResource(R.mipmap.report_forms_right_normal);
                nextMonth_View.setEnabled(false);
			}else
            {
                month_nextBtn.setImageResource(R.mipmap.report_forms_right);
                nextMonth_View.setEnabled(true);
            }
		}
		else if(centerYear==2014)
		{
            years_preBtn.setImageResource(R.mipmap.report_forms_left_normal);
            preYear_View.setEnabled(false);
            years_nextBtn.setImageResource(R.mipmap.report_forms_right);
            nextYear_View.setEnabled(true);
            month_nextBtn.setImageResource(R.mipmap.report_forms_right);
            nextMonth_View.setEnabled(true);

			if(centerMonth==1)
			{
                month_preBtn.setImageResource(R.mipmap.report_forms_left_normal);
                preMonth_View.setEnabled(false);
			}else
            {
                month_preBtn.setImageResource(R.mipmap.report_forms_left);
                preMonth_View.setEnabled(true);
            }
		}
		else
		{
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
	
	/**
	 * Returns {startYear, startMonth, startDay, endYear, endMonth, endDay} of the visible grid's
	 * selected week, or all zeros when nothing is selected. Each cell's tag holds its month
	 * number, which is matched against the three months around centerMonth to recover the year; in
	 * a January view, a first cell tagged 12 takes preMonthYear, the year before.
	 */
	public int[] getCenterDay()
	{

        int[] centerdate=new int[6];
        XiaoYaCalendarDay xyCarenDay;
        //没有选中首选中
        int cur=isShowXiaoYaOne();

        if(cur==0)
        {
            xyCarenDay = xiaoYaCalendarView2_0.getSelectWeekXiaoYaCalendarDay();
        }
        else
        {
            xyCarenDay = xiaoYaCalendarView2_1.getSelectWeekXiaoYaCalendarDay();
        }
        // Only the visible view's selection is read; a hidden view may hold a week of another month.
        if(xyCarenDay==null)return centerdate;
        TextView tv0 = xyCarenDay.getTv_num0();
        TextView tv6 = xyCarenDay.getTv_num6();
		int firstDate=Integer.valueOf(tv0.getTag().toString());
		int endDate=Integer.valueOf(tv6.getTag().toString());
        String showDate="",showDate2="";
		// If the first cell's month matches none of the three months, slots 0 and 1 stay 0 while
		// the day is still filled in.
		if(firstDate==preMonth)
		{
			showDate+=preMonthYear+"-"+firstDate;
			centerdate[0]=preMonthYear;
			centerdate[1]=firstDate;
		}
		else if(firstDate==centerMonth)
		{
			showDate+=centerYear+"-"+centerMonth;
			centerdate[0]=centerYear;
			centerdate[1]=centerMonth;
		}
		else if(firstDate==nextMonth)
		{
			showDate+=nextMonthYear+"-"+nextMonth;
			centerdate[0]=nextMonthYear;
			centerdate[1]=nextMonth;
		}
        showDate+=("-"+tv0.getText());
        centerdate[2]=Integer.valueOf(tv0.getText().toString());

		// The week's end is matched only against the current and next months; when neither
		// matches, slots 3 and 4 stay 0.
		if(endDate==centerMonth)
		{
			showDate2+=centerYear+"-"+centerMonth;
			centerdate[3]=centerYear;
			centerdate[4]=centerMonth;
		}
		else if(endDate==nextMonth)
		{
			showDate2+=nextMonthYear+"-"+nextMonth;
			centerdate[3]=nextMonthYear;
			centerdate[4]=nextMonth;
		}
        showDate2+=("-"+tv6.getText());
        centerdate[5]=Integer.valueOf(tv6.getText().toString());

        Log.i("zhh_week", showDate+"-----showDate-->"+showDate2);
		return centerdate;
	}
	/**
	 * Returns 0 when grid 0 is visible and 1 otherwise; visibility alone records which grid is
	 * current.
	 */
	private int isShowXiaoYaOne()
	{
		int cur=0;
		if(xiaoYaCalendarView2_0.getVisibility()==View.VISIBLE)
			cur=0;
		else cur=1;
		return cur;
	}
    /**
     * is2_1 true brings in grid 1 and hides grid 0, and false does the reverse. The incoming grid
     * slides in with DefaultConfig's right or left animation, chosen by isright.
     */
    private void showXiaoYaViewAnimation(boolean is2_1,boolean isright)
    {
        if (is2_1) {
            xiaoYaCalendarView2_0.setVisibility(View.GONE);
            xiaoYaCalendarView2_1.setVisibility(View.VISIBLE);
            xiaoYaCalendarView2_1.setAnimation(isright?DefaultConfig.rightAnimation(getContext()):DefaultConfig.leftAnimation(getContext()));
        } else {
            xiaoYaCalendarView2_1.setVisibility(View.GONE);
            xiaoYaCalendarView2_0.setVisibility(View.VISIBLE);
            xiaoYaCalendarView2_0.setAnimation(isright?DefaultConfig.rightAnimation(getContext()):DefaultConfig.leftAnimation(getContext()));
        }
    }

}
