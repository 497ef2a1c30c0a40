/*
 * Lets the user pick a daily start time, an end time and the weekdays a menu applies to, then
 * returns them as startTime, endTime and week extras with RESULT_OK. initEvents reads existing
 * values from the launching intent, embeds two hour-minute wheel pickers in the layout and fills a
 * seven-row weekday list. Wheel changes write mStartDate and mEndDate directly. The confirm tap
 * checks these dates and the weekday checks before building the result, and cancel finishes
 * without setting one.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.TimeUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 菜單生效周期
 */
public class MenuPeriodActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.rv_week)
    RecyclerView mRvWeek;

    private TimePickerView mStartTimePickerView;
    private TimePickerView mEndTimePickerView;
    /**
     * Times are kept in full date-time form so TimeUtils and TimeUtil can parse them; only hours
     * and minutes matter here.
     */
    private String mFormat = "yyyy-MM-dd HH:mm:ss";
    private String mStartTime;
    private String mEndTime;
    private Date mStartDate;
    private Date mEndDate;
    private MenuWeekAdapter mMenuWeekAdapter;
    /**
     * Holds comma-separated 1-based weekday numbers in the Monday-first order of mData; when
     * empty, initWeek checks every day.
     */
    private String mWeek = "";
    private List<MenuWeekAdapter.WeekBean> mData = new ArrayList<>();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_menu_period);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {
        // 获取数据
        Intent intent = getIntent();
        String startTime = intent.getStringExtra("startTime");
        String endTime = intent.getStringExtra("endTime");
        String week = intent.getStringExtra("week");
        // Incoming times are bare clock values, so a fixed calendar date is prefixed to make them
        // parse with mFormat. When no value is passed, a TimeUtils timestamp in mFormat is used.
        if (TextUtils.isEmpty(startTime)) {
            mStartTime = TimeUtils.getTimeStamp(mFormat);
        } else {
            mStartTime = "2020-7-25 " + startTime;
        }

        if (TextUtils.isEmpty(endTime)) {
            mEndTime = TimeUtils.getTimeStamp(mFormat);
        } else {
            mEndTime = "2020-7-25 " + endTime;
        }

        // If parsing fails, the stack trace is printed and the Date field that failed keeps its
        // previous value.
        try {
            mStartDate = TimeUtils.StringToDate(mStartTime);
            mEndDate = TimeUtils.StringToDate(mEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The incoming week is taken only when an end time was passed; otherwise mWeek stays empty
        // and every day gets selected.
        if (!TextUtils.isEmpty(endTime)) {
            mWeek = week;
        }

        // The pickers are built only after mStartTime and mEndTime are set, because their setDate
        // calls read them.
        initStartTime();
        initEndTime();

        // Row order fixes the weekday numbering: position 0 is day 1 and position 6 is day 7.
        mData.add(new MenuWeekAdapter.WeekBean("星期一"));
        mData.add(new MenuWeekAdapter.WeekBean("星期二"));
        mData.add(new MenuWeekAdapter.WeekBean("星期三"));
        mData.add(new MenuWeekAdapter.WeekBean("星期四"));
        mData.add(new MenuWeekAdapter.WeekBean("星期五"));
        mData.add(new MenuWeekAdapter.WeekBean("星期六"));
        mData.add(new MenuWeekAdapter.WeekBean("星期日"));
        mMenuWeekAdapter = new MenuWeekAdapter(this, mData);
        mMenuWeekAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggles the tapped day in mData and redraws only that row.
                mData.get(position).setCheck(!mData.get(position).isCheck()); // 状态取反
                mMenuWeekAdapter.notifyItemChanged(position);
            }
        });
        mRvWeek.setLayoutManager(new LinearLayoutManager(this));
        mRvWeek.setAdapter(mMenuWeekAdapter);

        // initWeek must run after the adapter exists, because it calls selectAll and setmObjects
        // on it.
        initWeek();
    }

    private void initStartTime() {
        // The select callback is empty because the wheel-change listener keeps mStartDate current,
        // and confirm reads that field.
        mStartTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_menu_time, new CustomListener() {// 自定义布局view
                    @Override
                    public void customLayout(View v) {
                        // 自定义布局中的控件初始化
                        TextView colon = (TextView) v.findViewById(R.id.colon1);
                        // Makes colon1 in the custom layout visible; setType below shows only the
                        // hour and minute wheels.
                        colon.setVisibility(View.VISIBLE);
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // 获取滚轮选择的内容
                        mStartDate = date;
                    }
                })
                .setContentTextSize(21)//设置滚轮文字大小
                .setType(new boolean[]{false, false, false, true, true, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.8f) // 设置间距
                .setTextXOffset(0, 0, 0, 40, 0, -40) // 设置文字的水平偏移
                .isCenterLabel(false)
                .setDividerColor(0xffd6d6d6) //设置分割线颜色
                .setTextColorCenter(0xff333333) //设置选中项文字颜色
                .setTextColorOut(0xff888888) //设置没选中项文字颜色
                .isCyclic(true)// 是否循环滚动
                .setDate(TimeUtil.getStrCalendar(mStartTime, mFormat))
                .setOutSideCancelable(false)// 点击外部不dismiss
                .setDecorView(mLlStartTime)// 非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();

        // Shown as soon as it is built, so the wheel is visible when the screen opens.
        mStartTimePickerView.show();
    }

    private void initEndTime() {
        // Mirrors initStartTime for the end time, writing mEndDate and embedding the picker in
        // mLlEndTime.
        mEndTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_menu_time, new CustomListener() {// 自定义布局view
                    @Override
                    public void customLayout(View v) {
                        // 自定义布局中的控件初始化
                        TextView colon = (TextView) v.findViewById(R.id.colon1);
                        colon.setVisibility(View.VISIBLE);
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // 获取滚轮选择的内容
                        mEndDate = date;
                    }
                })
                .setContentTextSize(21)//设置滚轮文字大小
                .setType(new boolean[]{false, false, false, true, true, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.8f) // 设置间距
                .setTextXOffset(0, 0, 0, 40, 0, -40) // 设置文字的水平偏移
                .isCenterLabel(false)
                .setDividerColor(0xffd6d6d6) //设置分割线颜色
                .setTextColorCenter(0xff333333) //设置选中项文字颜色
                .setTextColorOut(0xff888888) //设置没选中项文字颜色
                .isCyclic(true)// 是否循环滚动
                .setDate(TimeUtil.getStrCalendar(mEndTime, mFormat))
                .setOutSideCancelable(false)// 点击外部不dismiss
                .setDecorView(mLlEndTime)// 非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();

        mEndTimePickerView.show();
    }

    /**
     * For a stored week of "1,3,5", split gives three parts and rows 0, 2 and 4 are checked; the
     * other rows are left as constructed.
     */
    private void initWeek() {
        if (TextUtils.isEmpty(mWeek)) { // 星期没数据，全选
            mMenuWeekAdapter.selectAll();
        } else {
            String[] split = mWeek.trim().split(",");
            if (split.length > 0) {
                for (String s : split) {
                    int checkDay = Integer.valueOf(s);
                    mData.get(checkDay - 1).setCheck(true);
                }
            }
        }
        // Hands the updated mData to the adapter after the flags change.
        mMenuWeekAdapter.setmObjects(mData);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Date.compareTo returns 1 only when the start is later than the end, so equal
                // times pass.
                if (mStartDate.compareTo(mEndDate) == 1) {
                    ToastUtil.showShort("结束时间不允许小于开始时间");
                } else if (TextUtils.isEmpty(mMenuWeekAdapter.getChecked())) {
                    ToastUtil.showShort("请至少选择一个生效周期");
                } else {
                    Intent intent = new Intent();
                    // mFormat puts HH:mm at characters 11 to 16. For a time part of 08:30:45, the
                    // start becomes 08:30:00 and the end 08:30:59, so the end covers its whole
                    // minute.
                    intent.putExtra("startTime", TimeUtil.date2Time(mStartDate, mFormat).substring(11, 16) + ":00");
                    intent.putExtra("endTime", TimeUtil.date2Time(mEndDate, mFormat).substring(11, 16) + ":59");
                    intent.putExtra("week", mMenuWeekAdapter.getChecked());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }
}
