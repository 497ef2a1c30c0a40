/*
 * Lets the user choose a date range and a set of sub-shops for statistics and returns them in a
 * StatisticsSelectBean. The bean may arrive as the "data" extra. Its full timestamps are kept in
 * startTime and endTime, while the text views show only the date part. Shop choice is delegated to
 * SelectSubShopActivity and read back in onActivityResult, and dates come from one shared picker
 * whose target end depends on isStart. The select button copies the fields into the bean and
 * finishes with result code 2035.
 */
package com.norlarix.blibaomerchant.ui.hoststore.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.hoststore.bean.StatisticsSelectBean;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.StatusBarUtils;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.TimeUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class StatisticsSelectorActivity extends MVPActivity {
    @BindView(R.id.title_bar)
    TitleBarLayout titleLayout;
    @BindView(R.id.start_time_tv)
    TextView startTv;
    @BindView(R.id.end_time_tv)
    TextView endTv;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    TimePickerView pickerView;

    //店铺id列表
    private String shopIds;
    private String shopNames;
    private String startTime;
    private String endTime;
    public static final int REQUEST_CODE = 2033;
    public static final int REQUEST_RESULT_CODE = 2035;
    /**
     * Set just before the picker opens; the picker's listener reads it on each selection, so one
     * picker instance serves both start and end.
     */
    private boolean isStart;
    /**
     * Either the instance passed in by the caller or a new one; it is filled in and sent back on
     * select.
     */
    private StatisticsSelectBean dataBean;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_statistics_selecttor);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(this, Color.WHITE);
        dataBean = (StatisticsSelectBean) getIntent().getSerializableExtra("data");
        if (dataBean == null) {
            dataBean = new StatisticsSelectBean();
            initData();
        } else {
            // Stored times end in " 00:00:00" and " 23:59:59"; stripping those suffixes leaves
            // just the date for display.
            startTv.setText(dataBean.startTime.replace(" 00:00:00", ""));
            endTv.setText(dataBean.endTime.replace(" 23:59:59", ""));
            // An empty id string means no shop filter, shown as 全部.
            if (!TextUtils.isEmpty(dataBean.shopIds)) {
                shopTv.setText(dataBean.shopNames);
                shopIds = dataBean.shopIds;
                shopNames = dataBean.shopNames;
            } else {
                shopTv.setText("全部");
            }
            startTime = dataBean.startTime;
            endTime = dataBean.endTime;
        }

        titleLayout.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar right button restores the defaults set by initData.
                initData();
            }
        });
    }


    /**
     * Resets both dates to the TimeUtils day bounds and clears the shop filter. shopNames is left
     * as is, but select blanks it whenever shopIds is empty.
     */
    private void initData() {
        //默认数据
        startTv.setText(TimeUtil.getTimeStamp3());
        endTv.setText(TimeUtil.getTimeStamp3());
        startTime = TimeUtils.dateFormat(TimeUtils.getDayBegin());
        endTime = TimeUtils.dateFormat(TimeUtils.getDayEnd());
        shopTv.setText("全部");
        shopIds = "";
    }

    @OnClick({R.id.shop_layout, R.id.select_tv, R.id.start_layout, R.id.end_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.shop_layout:
                Intent intent = new Intent(this, SelectSubShopActivity.class);
                // Current ids are passed so the shop list opens with them already ticked.
                if (!TextUtils.isEmpty(shopIds))
                    intent.putExtra("shop_ids", shopIds);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.start_layout:
                isStart = true;
                showTimePick();
                break;
            case R.id.end_layout:
                isStart = false;
                showTimePick();
                break;
            case R.id.select_tv://选定
                dataBean.startTime = startTime;
                dataBean.endTime = endTime;
                // Empty ids mean all shops, so both ids and names are blanked rather than carrying
                // stale names.
                if (!TextUtils.isEmpty(shopIds)) {
                    dataBean.shopIds = shopIds;
                    dataBean.shopNames = shopNames;
                } else {
                    dataBean.shopIds = "";
                    dataBean.shopNames = "";
                }
                Intent intent1 = new Intent();
                intent1.putExtra("data", dataBean);
                setResult(REQUEST_RESULT_CODE, intent1);
                finish();
                break;
            case R.id.tv_title_bar_right:
                initData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a back press returns a cancelled result rather than 2034, so the
        // previous shop choice stays.
        if (requestCode == REQUEST_CODE && resultCode == SelectSubShopActivity.REQUEST_RESULT_CODE) {
            if (data != null) {
                shopIds = data.getStringExtra("shop_ids");
                shopNames = data.getStringExtra("shop_names");
                // Empty ids show 全部 regardless of the names returned.
                shopTv.setText(TextUtils.isEmpty(shopIds) ? "全部" : shopNames);
            }
        }
    }

    private void showTimePick() {
        // The picker is built once and reused; setType shows only the year, month and day columns.
        if (pickerView == null) {
            pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (isStart) {
                        // The stored start is the chosen day's start time and the stored end is
                        // its end time, while the labels show the date from dateToString.
                        startTime = TimeUtils.dateFormat(TimeUtils.getDayStartTime(date));
                        startTv.setText(TimeUtils.dateToString(date));
                    } else {
                        endTime = TimeUtils.dateFormat(TimeUtils.getDayEndTime(date));
                        endTv.setText(TimeUtils.dateToString(date));
                    }
                    //判断时间跨度是否超过31天
                    long dayTime = TimeUtil.getTimeSpan(DateUtil.string2Millis(startTime, "yyyy-MM-dd HH"), DateUtil.string2Millis(endTime, "yyyy-MM-dd HH"), 86400000);
                    // More than 30 day units resets both ends to the defaults, not only the end
                    // just picked.
                    if(dayTime>30){
                        ToastUtil.showShort("时间跨度超过31天");
                        //默认数据
                        startTv.setText(TimeUtil.getTimeStamp3());
                        endTv.setText(TimeUtil.getTimeStamp3());
                        startTime = TimeUtils.dateFormat(TimeUtils.getDayBegin());
                        endTime = TimeUtils.dateFormat(TimeUtils.getDayEnd());
                    }
                }
            })
                    .setTitleText("选择日期")
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleColor(0xff333333)
                    .setCancelColor(0xff333333)
                    .setSubCalSize(14)
                    .setTitleSize(15)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
        }

        // The picker opens on whichever end is being edited; if that string fails to parse, the
        // stack trace is printed and the picker keeps its previous date.
        String time = isStart ? startTime : endTime;
        Calendar calendar = Calendar.getInstance();//获取日历
        try {
            calendar.setTime(TimeUtils.StringToDate(time));
            pickerView.setDate(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pickerView.show();
    }


    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, so all logic for this screen stays in the activity.
        return null;
    }
}
