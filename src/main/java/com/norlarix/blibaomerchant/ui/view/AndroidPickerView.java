/*
 * A compound Android view for picking a reporting date range. It has a mode chip that opens a
 * popup list (by day, by week, by month, custom) and one or two date fields that open wheel
 * pickers from the bigkoo pickerview library. The `select` field holds the current mode and is
 * shared by both handlers. onItemClick switches modes and resets the field texts, while onClick
 * picks the wheel layout and turns the chosen date into a range. Each accepted choice is reported
 * as a start string, an end string and the mode to the registered OnPickerViewDateTypeListener, if
 * one is set.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PopupAdapter;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ManageTypePopup;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AndroidPickerView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    LinearLayout llDateType;
    TextView tvUntil;
    private ImageView ivArrow;
    private TextView tvDateStart;
    private TextView tvDateEnd;
    private TextView tvDateType;
    /**
     * Current mode index, equal to the popup list position: 0 day, 1 week, 2 month, 3 custom hour
     * range. It starts at 0, which is why initView shows today's date in the start field.
     */
    private int select = 0;
    private Context context;
    private OnPickerViewDateTypeListener onSelectDateListener;
    /**
     * Both popup members stay null until the first tap on the mode chip. onItemClick only runs as
     * the popup's list listener, so pa is already set by then.
     */
    private ManageTypePopup typePopup;
    private PopupAdapter pa;

    public AndroidPickerView(Context context) {
        super(context);
        initView(context);
    }

    public AndroidPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AndroidPickerView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors share this setup. The layout is inflated with a null root, so its
     * root layout params are dropped; they are supplied explicitly when the view is added at the
     * end.
     */
    private void initView(Context context){
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.android_pickerview, null);
        llDateType = (LinearLayout) view.findViewById(R.id.ll_date_type);
        tvUntil = (TextView) view.findViewById(R.id.tv_until);
        tvDateStart = (TextView) view.findViewById(R.id.tv_date_start);
        tvDateEnd = (TextView) view.findViewById(R.id.tv_date_end);
        tvDateType = (TextView) view.findViewById(R.id.tv_date_type);
        ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        tvDateStart.setOnClickListener(this);
        tvDateEnd.setOnClickListener(this);
        llDateType.setOnClickListener(this);
        setData();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT));
    }

    private void setData(){
        // Shows today for the default day mode, matching select = 0.
        tvDateStart.setText(DateUtil.getInTheDay());
    }

    @Override
    public void onClick(View v) {
        // The picker bounds are rebuilt on every click. Calendar months are zero-based, so month 0
        // is January and the start bound is the first day of the year 2013 at 00:00. The end bound
        // is today at 23:59, so future days cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013,0,1,0,0);
        System.out.println(endDate.get(Calendar.HOUR_OF_DAY));
        System.out.println(endDate.get(Calendar.MINUTE));
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE),23,59);
       switch (v.getId()){
           case R.id.ll_date_type:
               popupWindowInitialize(v);
               break;
           case R.id.tv_date_start:
               // Day and week modes share a year-month-day wheel. Day mode reports the chosen day
               // from 00:00:00 to 23:59:59. Week mode fills the end field from
               // TimeUtil.getOldDate(start, 6) whether or not a listener is set, then reports
               // start through end.
               if (select == 0 || select == 1){
                   TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
                       @Override
                       public void onTimeSelect(Date date, View v) {//选中事件回调
                           tvDateStart.setText(TimeUtil.date2Time(date, "yyyy-MM-dd"));
                           if (onSelectDateListener != null && select == 0){
                               onSelectDateListener.resultTime(tvDateStart.getText().toString() + " 00:00:00", TimeUtil.date2Time(date, "yyyy-MM-dd") + " 23:59:59", select);
                           }else if (select == 1){
                               tvDateEnd.setText(TimeUtil.getOldDate(tvDateStart.getText().toString(),6));
                               if (onSelectDateListener != null) {
                                   onSelectDateListener.resultTime(tvDateStart.getText().toString() + " 00:00:00", tvDateEnd.getText().toString() + " 23:59:59", select);
                               }
                           }
                       }
                   });

                   timePickerBuilder.setTitleText("选择开始日期");//标题文字
                   timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});//显示年月日
                   timePickerBuilder.setTitleColor(0xff333333);//标题文字颜色
                   timePickerBuilder.setCancelColor(0xff333333);//取消按钮文字颜色
                   timePickerBuilder.setSubCalSize(14);
                   timePickerBuilder.setTitleSize(12);//标题文字大小
                   // Seeds the wheel from the current start text, so reopening the picker starts
                   // at the last choice.
                   timePickerBuilder.setDate(TimeUtil.getStrCalendar(tvDateStart.getText().toString()));//如果不设置的话，默认是系统时间*
                   timePickerBuilder.setRangDate(startDate,endDate);//起始终止年月日设定
                   timePickerBuilder.setLineSpacingMultiplier(2f);
                   TimePickerView timePickerView = timePickerBuilder.build();
                   timePickerView.show();
               }else if (select == 2) {
                   TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
                       @Override
                       public void onTimeSelect(Date date, View v) {//选中事件回调
                           tvDateStart.setText(TimeUtil.date2Time(date, "yyyy-MM"));
                           if (onSelectDateListener != null) {
                               String startTime = tvDateStart.getText().toString()+"-01 00:00:00";

                               // Splitting the "yyyy-MM" text on "-" gives year and month. A month
                               // such as "07" parses to the int 7.
                               String year = tvDateStart.getText().toString().split("-")[0];
                               String month = tvDateStart.getText().toString().split("-")[1];
                               String lastDayOfMonth = DateUtil.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));

                               String endTime = lastDayOfMonth+" 23:59:59";
                               onSelectDateListener.resultTime(startTime, endTime, select);
                           }
                       }
                   });

                   timePickerBuilder.setTitleText("选择开始日期");//标题文字
                   timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                   timePickerBuilder.setTitleColor(0xff333333);//标题文字颜色
                   timePickerBuilder.setCancelColor(0xff333333);//取消按钮文字颜色
                   timePickerBuilder.setSubCalSize(14);
                   timePickerBuilder.setTitleSize(12);//标题文字大小
                   timePickerBuilder.setDate(TimeUtil.getStrCalendar(tvDateStart.getText().toString(),"yyyy-MM"));//如果不设置的话，默认是系统时间*
                   timePickerBuilder.setRangDate(startDate, endDate);//起始终止年月日设定
                   timePickerBuilder.setLineSpacingMultiplier(2f);
                   TimePickerView timePickerView = timePickerBuilder.build();
                   timePickerView.show();
               }else if (select == 3) {
                   TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
                       @Override
                       public void onTimeSelect(Date date, View v) {//选中事件回调
                           String startTime = TimeUtil.date2Time(date, "yyyy-MM-dd HH时");
                           String endTime = tvDateEnd.getText().toString();
                           if (DateUtil.string2Millis(startTime,"yyyy-MM-dd HH") > DateUtil.string2Millis(endTime, "yyyy-MM-dd HH")){
                               ToastUtil.showShort("开始时间不能大于结束时间");
                               return;
                           }
                           // The unit passed is 1000 * 3600 * 24 = 86,400,000 ms, so the span is
                           // counted in days. The limit is checked against 30 even though the
                           // toast text speaks of 31 days.
                           long timeSpan = TimeUtil.getTimeSpan(DateUtil.string2Millis(startTime,"yyyy-MM-dd HH"), DateUtil.string2Millis(endTime,"yyyy-MM-dd HH"), 1000 * 3600 * 24);
                           if (timeSpan > 30){
                               ToastUtil.showShort("时间跨度超过31天");
                               return;
                           }
                           tvDateStart.setText(startTime);
                           if (onSelectDateListener != null) {
                               // Splitting at 时 keeps "yyyy-MM-dd HH". Appending ":00:00" to the
                               // start and ":59:59" to the end makes the end hour inclusive. For
                               // example, a start hour of 09 and an end hour of 17 give "…
                               // 09:00:00" and "… 17:59:59".
                               onSelectDateListener.resultTime(tvDateStart.getText().toString().split("时")[0] + ":00:00", tvDateEnd.getText().toString().split("时")[0] + ":59:59", select);
                           }
                       }
                   });

                   timePickerBuilder.setTitleText("选择开始日期");//标题文字
                   timePickerBuilder.setType(new boolean[]{true, true, true, true, false, false});
                   timePickerBuilder.setTitleColor(0xff333333);//标题文字颜色
                   timePickerBuilder.setCancelColor(0xff333333);//取消按钮文字颜色
                   timePickerBuilder.setSubCalSize(14);
                   timePickerBuilder.setTitleSize(12);//标题文字大小
                   // The 时 suffix is stripped so the text matches the "yyyy-MM-dd HH" pattern used
                   // to rebuild the Calendar.
                   timePickerBuilder.setDate(TimeUtil.getStrCalendar(tvDateStart.getText().toString().split("时")[0], "yyyy-MM-dd HH"));//如果不设置的话，默认是系统时间*
                   timePickerBuilder.setRangDate(startDate, endDate);//起始终止年月日设定
                   timePickerBuilder.setLineSpacingMultiplier(2f);
                   TimePickerView timePickerView = timePickerBuilder.build();
                   timePickerView.show();
               }
               break;
           case R.id.tv_date_end:
               // Only custom mode lets the end field be picked directly. Week mode derives the end
               // from the start, and day and month modes hide the end field.
               if (select == 3){
                   TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
                       @Override
                       public void onTimeSelect(Date date, View v) {//选中事件回调
                           // These checks mirror the start picker's checks, but test the newly
                           // chosen end against the current start. The same 30-day-unit span limit
                           // applies.
                           String startTime = tvDateStart.getText().toString();
                           String endTime = TimeUtil.date2Time(date, "yyyy-MM-dd HH时");
                           if (DateUtil.string2Millis(startTime,"yyyy-MM-dd HH") > DateUtil.string2Millis(endTime, "yyyy-MM-dd HH")){
                               ToastUtil.showShort("结束时间不能小于开始时间");
                               return;
                           }
                           long timeSpan = TimeUtil.getTimeSpan(DateUtil.string2Millis(startTime,"yyyy-MM-dd HH"), DateUtil.string2Millis(endTime,"yyyy-MM-dd HH"), 1000 * 3600 * 24);
                           if (timeSpan > 30){
                               ToastUtil.showShort("时间跨度超过31天");
                               return;
                           }
                           tvDateEnd.setText(endTime);
                           if (onSelectDateListener != null) {
                               onSelectDateListener.resultTime(tvDateStart.getText().toString().split("时")[0] + ":00:00", tvDateEnd.getText().toString().split("时")[0] + ":59:59", select);
                           }
                       }
                   });

                   timePickerBuilder.setTitleText("选择结束日期");//标题文字
                   timePickerBuilder.setType(new boolean[]{true, true, true, true, false, false});
                   timePickerBuilder.setTitleColor(0xff333333);//标题文字颜色
                   timePickerBuilder.setCancelColor(0xff333333);//取消按钮文字颜色
                   timePickerBuilder.setSubCalSize(14);
                   timePickerBuilder.setTitleSize(12);//标题文字大小
                   timePickerBuilder.setRangDate(startDate, endDate);
                   // Seeds the wheel from the current end text with its 时 suffix removed.
                   timePickerBuilder.setDate(TimeUtil.getStrCalendar(tvDateEnd.getText().toString().split("时")[0], "yyyy-MM-dd HH"));//如果不设置的话，默认是系统时间*
                   timePickerBuilder.setLineSpacingMultiplier(2f);
                   TimePickerView timePickerView = timePickerBuilder.build();
                   timePickerView.show();
               }
               break;
       }

    }

    /**
     * Builds the popup once, with the four mode labels in the same order as the select codes, and
     * highlights position 0. Later calls reuse it and only show it anchored to the tapped chip.
     */
    private void popupWindowInitialize(View view){
        if (typePopup == null) {
            typePopup = ManageTypePopup.getInstance(getContext());
            typePopup.setListOnItemListener(this);
            List<String> datas = new ArrayList<String>();
            datas.add("按日");
            datas.add("按周");
            datas.add("按月");
            datas.add("自选");
            pa = new PopupAdapter(datas, getContext());
            pa.setSelectedPosition(0);
            typePopup.addListViewData(pa);
            typePopup.isVisibility(View.VISIBLE);
        }
        // Runs on every call, including the first, after lazy setup.
        typePopup.showPopupWindow(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight moves before the reselect check. Picking the current mode again just
        // closes the popup, with no callback and no field reset.
        pa.setSelectedPosition(position);
        switch (position){
            case 0:
                if (select == position){
                    typePopup.dismiss();
                    return;
                }else{
                    select = position;
                }
                // Day mode hides the end field and its separator, resets the start to today, and
                // reports today 00:00:00 to 23:59:59.
                tvUntil.setVisibility(View.GONE);
                tvDateEnd.setVisibility(View.GONE);
                tvDateType.setText((String) pa.getItem(position));
                tvDateStart.setText(DateUtil.getInTheDay());
                tvDateStart.setTextSize(16);
                typePopup.dismiss();
                if (onSelectDateListener != null){
                    onSelectDateListener.resultTime(tvDateStart.getText().toString() + " 00:00:00", DateUtil.getInTheDay() + " 23:59:59", select);
                }
                break;
            case 1:
                if (select == position){
                    typePopup.dismiss();
                    return;
                }else{
                    select = position;
                }
                // Week mode shows the end field and separator. The start is the date part of
                // DateUtil.getWeekFirst(), taken before its first space, and the end is today.
                tvUntil.setVisibility(View.VISIBLE);
                tvDateEnd.setVisibility(View.VISIBLE);
                tvDateType.setText((String) pa.getItem(position));
                tvDateStart.setText(DateUtil.getWeekFirst().split(" ")[0]);
                tvDateEnd.setText(DateUtil.getInTheDay());
                tvDateStart.setTextSize(16);
                tvDateEnd.setTextSize(16);
                typePopup.dismiss();
                if (onSelectDateListener != null){
                    onSelectDateListener.resultTime(tvDateStart.getText().toString() + " 00:00:00", tvDateEnd.getText().toString() + " 23:59:59", select);
                }
                break;
            case 2:
                if (select == position){
                    typePopup.dismiss();
                    return;
                }else{
                    select = position;
                }
                // Month mode hides the end field. The start shows the month text from
                // DateUtil.getTimeOfMonthStart(). The reported end is the last day of the current
                // year and month, from DateUtil.getYear and DateUtil.getMonth.
                tvUntil.setVisibility(View.GONE);
                tvDateEnd.setVisibility(View.GONE);
                tvDateType.setText((String) pa.getItem(position));
                tvDateStart.setText(DateUtil.getTimeOfMonthStart());
                tvDateStart.setTextSize(16);
                typePopup.dismiss();
                if (onSelectDateListener != null){
                    // "-01 00:00:00" turns the month text into the first moment of that month.
                    onSelectDateListener.resultTime(tvDateStart.getText().toString() + "-01 00:00:00", DateUtil.getLastDayOfMonth(DateUtil.getYear(), DateUtil.getMonth()) + " 23:59:59", select);
                }
                break;
            case 3:
                if (select == position){
                    typePopup.dismiss();
                    return;
                }else{
                    select = position;
                }
                // Custom mode defaults to the month-start text plus the current day at hour 00
                // through the current hour. Both texts carry the 时 suffix that the custom pickers
                // expect.
                tvUntil.setVisibility(View.VISIBLE);
                tvDateEnd.setVisibility(View.VISIBLE);
                tvDateType.setText((String) pa.getItem(position));
                tvDateStart.setText(DateUtil.getTimeOfMonthStart() + "-" + DateUtil.getCurrentDay() + " " + "00时");
                // Custom texts are longer, so they use size 14 instead of 16.
                tvDateStart.setTextSize(14);
                tvDateEnd.setText(TimeUtil.getTimeStamp("yyyy-MM-dd HH") + "时");
                tvDateEnd.setTextSize(14);
                typePopup.dismiss();
                if (onSelectDateListener != null){
                    // This uses the same 时-stripping conversion as the custom pickers, so the
                    // start is "… 00:00:00" and the end is the current hour ending at ":59:59".
                    onSelectDateListener.resultTime(tvDateStart.getText().toString().split("时")[0] + ":00:00", tvDateEnd.getText().toString().split("时")[0] + ":59:59", select);
                }
                break;
        }
    }

    /**
     * Restyles the chip, both date fields and the separator with blue text and a shared background
     * drawable, and swaps the arrow icon.
     */
    public void setBule(){
        tvDateStart.setBackgroundResource(R.drawable.xiaoya_reportforms1);
        tvDateStart.setTextColor(context.getResources().getColor(R.color.blue));
        llDateType.setBackgroundResource(R.drawable.xiaoya_reportforms1);
        tvDateType.setTextColor(context.getResources().getColor(R.color.blue));
        tvDateEnd.setBackgroundResource(R.drawable.xiaoya_reportforms1);
        tvDateEnd.setTextColor(context.getResources().getColor(R.color.blue));
        tvUntil.setTextColor(context.getResources().getColor(R.color.blue));
        ivArrow.setImageResource(R.mipmap.report_forms_dow0);
    }

    /**
     * Replaces any earlier listener. Passing null stops callbacks, because every call site checks
     * for null first.
     */
    public void setOnSelectDateListener(OnPickerViewDateTypeListener OnSelectDateListener){
        this.onSelectDateListener = OnSelectDateListener;
    }

    /**
     * Receives the range each time a mode is switched or a picker choice is accepted. Start and
     * end are the field texts with a time of day appended, and select tells which mode built them.
     */
    public interface OnPickerViewDateTypeListener {

        void resultTime(String startTime, String endTime, int select);
    }
}
