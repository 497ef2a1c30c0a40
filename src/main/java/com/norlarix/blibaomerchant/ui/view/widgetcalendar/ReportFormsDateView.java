/*
 * A horizontal report header that shows a chosen day, week, month or custom range, with back and
 * forward arrows, a tappable date that opens a calendar dialog, and a menu for choosing the type.
 * The shared state is year/month/day plus type and size. Arrow clicks, dialog results and type
 * changes all rewrite those fields, then pass through setDate_tv or resetPreAndNextWeek. Those two
 * methods redraw the text, switch the arrows at the range edges and hand a start/end pair to
 * resultTime, which reports it to OnSelectDateListener. setBule must run before any click or type
 * change, because it inflates the layout that fills every view field.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PopupAdapter;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ManageTypePopup;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.config.DefaultConfig;
import com.norlarix.blibaomerchant.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 易报表头部的view
 */

public class ReportFormsDateView extends LinearLayout implements View.OnClickListener,
        ReprotFormsCalendarDialog.OnSelectOkListener, AdapterView.OnItemClickListener {

    /**
     * Created on the first tap of the type area and reused after that; also dismissed from
     * onItemClick.
     */
    private ManageTypePopup typePopup=null;
    /**
     * Stays null until popupWindowInitialize first runs, so onItemClick depends on the menu having
     * been opened.
     */
    private PopupAdapter pa=null;
    private ImageView leftimg, rightimg;
    private TextView date_tv, type_tv;//type_tv 选择类型
    /**
     * Also used as the index into DefaultConfig.CALENDAR_TYPE and CALENDARDATE_TYPE.
     */
    private int type=0;//0按日  1表示按周 2表示按月  3表示版自选时间
    /**
     * The month is 1-based: stepping wraps at 0 and 13. In week mode these fields hold the last
     * day of the shown week.
     */
    private int year, month, day;
    /**
     * Chooses between the two header layouts and between the two arrow icon sets.
     */
    private boolean isBule=false;
    private View left_View, right_View;
    private LayoutInflater inflater;
    /**
     * 0 shows the full date with the type menu, 1 shows month-day and hides the menu, and 2 shows
     * the full date and hides the menu.
     */
    private int size=0;//日期的显示格式

    /**
     * When set, a week range picked in the dialog is drawn at 10sp.
     */
    private boolean isKa;
    //返回选择的时间的ArrayList
    private OnSelectDateListener onSelectDateListener;

    private OnCustomListener onCustomListener;
    private OnResetCustomListener onResetCustomListener;
    private OnOpenCustomListener onOpenCustomListener;

    public ReportFormsDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public ReportFormsDateView(Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        // Only prepared here; nothing is inflated until setBule calls addLayout.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Defaults the date to today, so a view built without setTime starts on the current day.
        initData();
    }

    /**
     * Required step: it builds the child views. Each call rebuilds them and reattaches the click
     * handlers.
     */
    public ReportFormsDateView setBule(boolean isBule, int size) {
        this.isBule=isBule;
        this.size=size;
        addLayout();
        return this;
    }

    private void initData(){
        year= DateUtil.getCurrentYear();
        month=DateUtil.getCurrentMonth();
        day=DateUtil.getCurrentDay();
    }

    /**
     * Only stores the date; it shows only once addLayout or a later redraw runs, so call it before
     * setBule.
     */
    public ReportFormsDateView setTime(int year,int month,int day){
        this.year=year;
        this.month=month;
        this.day=day;
        return this;
    }

    private void addLayout() {
        // Clears any earlier inflated layout, so repeated setBule calls do not stack headers.
        removeAllViews();
        // Inflated without a parent and added at the end, so it takes this LinearLayout's default
        // child params.
        LinearLayout li=(LinearLayout)inflater.inflate(isBule ? R.layout.xiaoya_reportforms_date_view : R.layout.xiaoya_reportforms_date_view1, null);
        date_tv=(TextView)li.findViewById(R.id.report_forms_date_tv);
        type_tv=(TextView)li.findViewById(R.id.report_forms_date_typeTv);
        leftimg=(ImageView)li.findViewById(R.id.report_forms_date_leftimg);
        rightimg=(ImageView)li.findViewById(R.id.report_forms_date_rightimg);
        left_View=li.findViewById(R.id.report_forms_date_left);
        right_View=li.findViewById(R.id.report_forms_date_right);
        LinearLayout type_ll=(LinearLayout)li.findViewById(R.id.report_forms_date_type);
        left_View.setOnClickListener(this);
        right_View.setOnClickListener(this);
        type_ll.setOnClickListener(this);
        date_tv.setOnClickListener(this);

        // Zero-padding example: month 3, day 5 becomes "03-05"; with size 0 the year is put in
        // front. Any size other than 0 to 2 keeps the layout's own text.
        if (size == 0) {
            date_tv.setText(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
        } else if (size == 1) {
            date_tv.setText((month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
            type_ll.setVisibility(View.GONE);
        } else if (size == 2) {
            date_tv.setText(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
            type_ll.setVisibility(View.GONE);
        }
        // At the first day of 2014 the back arrow is disabled. In the MAX_YEAR/CURMONTH month, on
        // or after today's day, the forward arrow is disabled. Otherwise both are enabled.
        if (year == 2014 && month == 1 && day == 1) {
            setPreClickEnabled(false);
        } else {
            if (year == DefaultConfig.MAX_YEAR && month == DefaultConfig. CURMONTH && day >= DateUtil.getCurrentDay()) {
                setNexClickEnabled(false);
            } else {
                setPreClickEnabled(true);
                setNexClickEnabled(true);
            }
        }
        addView(li);

    }


    /**
     * Each setter returns this so the setup can be chained.
     */
    public ReportFormsDateView setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener=onSelectDateListener;
        return this;
    }

    public ReportFormsDateView setOnCustomListener(OnCustomListener onCustomListener){
        this.onCustomListener=onCustomListener;
        return this;
    }

    public ReportFormsDateView setOnResetCustomListener(OnResetCustomListener onResetCustomListener){
        this.onResetCustomListener=onResetCustomListener;
        return this;
    }

    public ReportFormsDateView setOnOpenCustomListener(OnOpenCustomListener onOpenCustomListener){
        this.onOpenCustomListener=onOpenCustomListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the arrows step the date, the date text opens the picker, and the
        // type area opens the type menu.
        switch (v.getId()) {
            case R.id.report_forms_date_left:
                leftOrRightClick(true);
                break;
            case R.id.report_forms_date_right:
                leftOrRightClick(false);
                break;
            case R.id.report_forms_date_tv:
                showDialog(type);
                break;
            case R.id.report_forms_date_type:
                popupWindowInitialize(v);
                break;
            default:
                break;
        }
    }

    /**
     * Clamps the day before redrawing. In 2014 it goes back to 1. In the MAX_YEAR/CURMONTH month,
     * a day past today is pulled back to today. setSelectInitDate then redraws and reports the new
     * range.
     */
    public void setType(int type) {
        this.type=type;
        if (year == 2014) {
            day=1;
        } else {
            if (year == DefaultConfig.MAX_YEAR&&month == DefaultConfig. CURMONTH && day > DateUtil.getCurrentDay()) {
                this.day=DateUtil.getCurrentDay();
            }
        }
        setSelectInitDate();
    }

    /**
     * @param type 0表示按日,1表示按周,2表示按月,3表示按自定义
     */
    private void showDialog(int type) {

        // Custom mode opens no dialog and leaves the choice to onOpenCustomListener. If none is
        // set, the tap does nothing.
        if (type == 3) {
            if (onOpenCustomListener!=null){
                onOpenCustomListener.onOpen();
            }
        } else {
            // The dialog is seeded with the current fields and titled "本" plus the type name. Its
            // answer comes back through resultTime or resultWeekTime.
            ReprotFormsCalendarDialog.getInstance(getContext())
                    .setDefaultDate(year, month, day)
                    .create(type).setTitle("本" + DefaultConfig.CALENDAR_TYPE[type]).setOnSelectOkListener
                    (this).show();
        }

    }

    @Override
    public void resultWeekTime(int[] times) {
        // times holds the start year, month and day at 0 to 2 and the end at 3 to 5. Only the end
        // is kept in the fields, matching how resetPreAndNextWeek stores weeks.
        this.year=times[3];
        this.month=times[4];
        this.day=times[5];
        if (year == 2014 && month == 1 && day == 3) {
            setPreClickEnabled(false);
        } else {
            if (year == DefaultConfig. MAX_YEAR && month == DefaultConfig. CURMONTH && day >= DateUtil.getCurrentDay()) {
                setNexClickEnabled(false);
            } else {
                setNexClickEnabled(true);
                setPreClickEnabled(true);
            }
        }

        // The start is built straight from the array, and the end from the fields just set, both
        // as zero-padded yyyy-MM-dd.
        String st=times[0] + "-" + (times[1] < 10 ? "0" + times[1] : times[1]) + "-"
                + (times[2] < 10 ? "0" + times[2] : times[2]);
        String end=year + "-" + (month < 10 ? "0" + month : month) + "-"
                + (day < 10 ? "0" + day : day);
        Log.i("zhh_week",st+"--"+end);
        if (isKa){
            date_tv.setText(st + "至" + end);
            date_tv.setTextSize(10);
        }else{
            date_tv.setText(st + "至" + end);
        }

        // The report label still comes from the type field, not from the -1 passed here.
        resultTime(st, end,-1);
    }

    /**
     * Handles a day or month picked in the dialog. setDate_tv then redraws it and sends the range
     * to the listener.
     */
    @Override
    public void resultTime(int year, int month, int day) {
        this.year=year;
        this.month=month;
        this.day=day;
        setDate_tv();
        Log.i("zhh_time",year+"-"+month+"-"+day);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Highlights the chosen row in the menu.
        pa.setSelectedPosition(position);
        // Custom mode hides both arrows. The other types bring them back and tell
        // onResetCustomListener that custom mode was left.
        if (position == 3) {
            left_View.setVisibility(View.GONE);
            right_View.setVisibility(View.GONE);
            type_tv.setText(DefaultConfig.CALENDAR_TYPE[position]);
        } else {
            left_View.setVisibility(View.VISIBLE);
            right_View.setVisibility(View.VISIBLE);
            type_tv.setText("按" + DefaultConfig.CALENDAR_TYPE[position]);
            if (onResetCustomListener!=null){
                onResetCustomListener.onReset();
            }
        }
        pa.notifyDataSetChanged();
        // Resets to today before setType, so each newly chosen type starts from the current date.
        year= DateUtil.getCurrentYear();
        month=DateUtil.getCurrentMonth();
        day=DateUtil.getCurrentDay();
        setType(position);
        typePopup.dismiss();
    }

    private void setSelectInitDate(){
        // For a week, resetPreAndNextWeek(0) works out the week that holds the current date and
        // reports it. For custom, only onCustomListener is told and nothing is reported here.
        if (1 == type) {
            date_tv.setTextSize(13);
            resetPreAndNextWeek(0);
            left_View.setVisibility(View.VISIBLE);
            right_View.setVisibility(View.VISIBLE);
        } else if (3 == type) {
            if (onCustomListener!=null){
                onCustomListener.onCustom();
            }
            left_View.setVisibility(View.GONE);
            right_View.setVisibility(View.GONE);
        } else {
            left_View.setVisibility(View.VISIBLE);
            right_View.setVisibility(View.VISIBLE);
            date_tv.setTextSize(16);
            // Month mode pins the day to 1, so the reported start is the first of the month and
            // later month steps keep it there.
            if (2 == type) {
                this.day=1;
            }
            setDate_tv();
            Log.i("zhh_initDate", "---------------" + date_tv.getText());
        }
    }

    /**
     * Custom mode (3) matches no case. Its arrows are hidden anyway.
     */
    private void leftOrRightClick(boolean isPre) {
        switch (type) {
            case 0:// 按日
                resetPreAndNextDay(isPre);
                break;
            case 1:// 按周
                resetPreAndNextWeek(isPre ? -1 : 1);
                break;
            case 2:// 按月
                resetPreAndNextMonth(isPre);
                break;
        }

    }

    /**
     * Steps one day with month and year wrap. Example: going back from day 1 of month 1 gives
     * month 12 of the previous year, with the day set from DateUtil.getDaysInMonth. No bound is
     * checked here; the arrow switching in setDate_tv stops stepping past the edges.
     */
    private void resetPreAndNextDay(boolean isPre) {
        if (isPre) {
            if (1 == day) {
                month--;
                if (month == 0) {
                    year--;
                    month=12;
                }
                day=DateUtil.getDaysInMonth(year, month);
            } else {
                day--;
            }
        } else {
            if (DateUtil.getDaysInMonth(year, month) == day) {
                month++;
                if (month == 13) {
                    year++;
                    month=1;
                }
                day=1;
            } else {
                day++;
            }
        }
        setDate_tv();
    }

    /**
     * Leaves the day as it is. Example: going forward from month 12 gives month 1 of the next
     * year.
     */
    private void resetPreAndNextMonth(boolean isPre) {
        if (isPre) {
            month--;
            if (month == 0) {
                month=12;
                year--;
            }
        } else {
            month++;
            if (month == 13) {
                month=1;
                year++;
            }
        }
        setDate_tv();
    }

    /**
     * 设置周
     *
     * @param number 0表示当前周，-1表示上一周，1表示下一周
     */
    private void resetPreAndNextWeek(int number) {
        // The fields are formatted as yyyy-MM-dd and parsed by DateUtil.getStrDate. A number of 0
        // uses the current-week helpers; any other number shifts by that many weeks.
        String startDate=null, endDate=null;
        String datestr=year + "-" + (month < 10 ? "0" + month : month) + "-"
                + (day < 10 ? "0" + day : day);
        Date d=DateUtil.getStrDate(datestr);
        if (number == 0) {
            startDate=DateUtil.getWeekFirst(d);
        } else {
            startDate=DateUtil.getWeekFirst(d, number);

        }
        if (number == 0) {
            endDate=DateUtil.getWeekSaturDay(d);
        } else {
            endDate=DateUtil.getWeekLast(d, number);
        }
        Log.i("zhh_week",startDate+"---"+endDate);
        // The end date is split on '-' and stored back in the fields, so the next step starts from
        // the last day of the week now shown.
        String[] endDateStrings=endDate.split("-");
        year=Integer.valueOf(endDateStrings[0]);
        month=Integer.valueOf(endDateStrings[1]);
        day=Integer.valueOf(endDateStrings[2]);
        if (year == 2014 && month == 1 && day == 3) {
            setPreClickEnabled(false);
        } else {
            if (year == DefaultConfig. MAX_YEAR && month == DefaultConfig. CURMONTH && day >= DateUtil.getCurrentDay()) {
                setNexClickEnabled(false);
            } else {
                setNexClickEnabled(true);
                setPreClickEnabled(true);
            }
        }
        // Shown as "start至end", as in resultWeekTime.
        date_tv.setText(startDate + "至" + endDate);
        resultTime(startDate, endDate,-1);

    }

    /**
     * Redraws the text for the current type, switches the arrows at the edges, and reports the
     * range. datestr1 is the year/month prefix, chosen by size.
     */
    private void setDate_tv() {
        String datestr1=null;
        if (size == 0) {
            datestr1=year + "-" + (month < 10 ? "0" + month : month);
        } else if (size == 1) {
            datestr1=(month < 10 ? "0" + month : month) + "";
        } else if (size == 2) {
            datestr1=year + "-" + (month < 10 ? "0" + month : month) + "";
        }

        if (0 == type) {
            if (year == 2014 && month == 1 && day == 1) {
                setPreClickEnabled(false);
            } else {
                if (year == DefaultConfig. MAX_YEAR && month == DefaultConfig. CURMONTH && day >= DateUtil.getCurrentDay()) {
                    setNexClickEnabled(false);
                } else {
                    setPreClickEnabled(true);
                    setNexClickEnabled(true);
                }
            }
            date_tv.setText(datestr1 + "-"
                    + (day < 10 ? "0" + day : day));
        } else if (2 == type) {
            if (year == 2014 && month == 1) {
                setPreClickEnabled(false);
            } else {
                if (year == DefaultConfig. MAX_YEAR&& month == DefaultConfig. CURMONTH) {
                    setNexClickEnabled(false);
                } else {
                    setPreClickEnabled(true);
                    setNexClickEnabled(true);
                }
            }
            date_tv.setText(datestr1);
        } else if (3 == type) {
            date_tv.setText(year + "-" + (month < 10 ? "0" + month : month) + "-"
                    + (day < 10 ? "0" + day : day));
        }
        // The reported start is always the current fields as yyyy-MM-dd.
        String datestr=year + "-" + (month < 10 ? "0" + month : month) + "-"
                + (day < 10 ? "0" + day : day);
        String datestr2=year + "-" + (month < 10 ? "0" + month : month) + "-";
        String end=null;
        //0表示按日返回当天，3表示自选，其余按月返回到当月最后一天，如果为当前月则到今天
        if (type == 0) {
            end=datestr2 + (day < 10 ? "0" + day : day);
        } else if (type == 3) {
            datestr=year + "-" + (month < 10 ? "0" + month : month) + "-"
                    + (day < 10 ? "0" + day : day);
            end=year + "-" + (month < 10 ? "0" + month : month) + "-"
                    + (day < 10 ? "0" + day : day);
        } else {
            if (year == DefaultConfig. MAX_YEAR&& month == DefaultConfig. CURMONTH) {
                int toDay=DateUtil.getCurrentDay();
                end=datestr2 + (toDay < 10 ? "0" + toDay : toDay);
            } else {
                end=datestr2 + DateUtil.getDaysInMonth(year, month);
            }
        }
        // type is passed as the third argument; the label sent on comes from the type field.
        resultTime(datestr, end, type);
    }


    /**
     * Enabled shows left1 or left0 depending on isBule. Disabled shows left_normal in both styles.
     */
    private void setPreClickEnabled(boolean isBuleEnabled) {
        left_View.setEnabled(isBuleEnabled);
        leftimg.setImageResource(isBuleEnabled ? (isBule ? R.mipmap.reportforms_view_left1 : R.mipmap.reportforms_view_left0) :
                isBule ? R.mipmap.reportforms_view_left_normal : R.mipmap.reportforms_view_left_normal);
    }

    /**
     * Unlike the back arrow, the disabled forward icon also depends on isBule.
     */
    private void setNexClickEnabled(boolean isBuleEnabled) {
        right_View.setEnabled(isBuleEnabled);
        rightimg.setImageResource(isBuleEnabled ? (isBule ? R.mipmap.reportforms_view_right1 : R.mipmap.reportforms_view_right0) :
                isBule ? R.mipmap.reportforms_view_right_normal1 : R.mipmap.reportforms_view_right_normal);
    }

    public void setKa(boolean isKa){
        this.isKa=isKa;
    }

    public interface OnSelectDateListener {
        public void resultTime(List<String> times,String type);
    }

    public static interface OnCustomListener{
        public void onCustom();
    }
    public static interface OnResetCustomListener{
        public void onReset();
    }
    public static interface OnOpenCustomListener{
        public void onOpen();
    }

    /**
     * Always reports a list of exactly two strings: the start at 00:00:00 and the end at 23:59:59.
     * The label is CALENDARDATE_TYPE for the current type field.
     */
    private void resultTime(String start, String end, int days) {
        List<String> timeList=new ArrayList<String>();
        timeList.add(start + " 00:00:00");
        timeList.add(end + " 23:59:59");
        if (onSelectDateListener!=null){
            onSelectDateListener.resultTime(timeList,DefaultConfig.CALENDARDATE_TYPE[type]);
        }
    }

    /**
     * Builds the menu once. The row order matches the type codes 0 to 3, so a row's position can
     * be passed straight to setType. The first build highlights row 0 whatever the current type
     * is.
     */
    private void popupWindowInitialize(final View view) {
        if(typePopup == null) {
            typePopup = ManageTypePopup.getInstance(getContext());
            typePopup.setListOnItemListener(ReportFormsDateView.this);
            List<String> list = new ArrayList<String>();
            list.add("按日");
            list.add("按周");
            list.add("按月");
            list.add("自选");
            pa = new PopupAdapter(list, getContext());
            pa.setSelectedPosition(0);
            typePopup.addListViewData(pa);
            typePopup.isVisibility(View.VISIBLE);
        }
        typePopup.showPopupWindow(view);
    }

}
