/*
 * Lets the user mark up to three date ranges in which a goods item cannot be used, or choose no
 * limit instead. Each range is a row of two date texts, and whether a row is shown is the only
 * record of whether that range exists. The "time" extra fills the rows at start, and the click
 * handler shows and hides rows. setDate writes a picked date into a row. On save, no limit posts
 * an empty list. Otherwise resultDates reads the rows, checks order and overlap with the three
 * compare helpers, and posts the ranges through EventBus before closing.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.UnavailablePeriodsInfo;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 商品不可用时间段
 */
public class GoodsUnusablePeriodsActivity extends BaseActivity {
    @BindView(R.id.cb_no_limit)
    CheckBox cbNoLimit;
    @BindView(R.id.cb_scheduled_date)
    CheckBox cbScheduledDate;
    @BindView(R.id.ll_item_time1)
    LinearLayout llItemTime1;
    @BindView(R.id.ll_item_time2)
    LinearLayout llItemTime2;
    @BindView(R.id.ll_item_time3)
    LinearLayout llItemTime3;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_start_time1)
    TextView tvStartTime1;
    @BindView(R.id.tv_end_time1)
    TextView tvEndTime1;
    @BindView(R.id.tv_start_time2)
    TextView tvStartTime2;
    @BindView(R.id.tv_end_time2)
    TextView tvEndTime2;
    @BindView(R.id.tv_start_time3)
    TextView tvStartTime3;
    @BindView(R.id.tv_end_time3)
    TextView tvEndTime3;

    private boolean selectScheduledDate;
    private boolean selectNoLimit;
    /**
     * Replaced on every setDate call. The picker listener reads this field rather than a local, so
     * it writes into whichever Calendar the latest call stored.
     */
    private Calendar calendar;
    /**
     * Uses the same yyyy-MM-dd pattern the compare helpers parse with, so dates picked here always
     * parse back during validation.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DatePickerDialog datePickerDialog;
    /**
     * Replaced by the intent extra in initBeforeData, rebuilt by resultDates, and used as the
     * payload of the posted event.
     */
    private List<UnavailablePeriodsInfo> infos = new ArrayList<>();
    /**
     * startDates and endDates are parallel lists: index i in both holds one range, in row order 1,
     * 2, 3, counting only the rows that take part.
     */
    List<String> startDates = new ArrayList<>();
    List<String> endDates = new ArrayList<>();


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_unusable_timeslot);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        infos.clear();
        // The "time" extra must be a List of UnavailablePeriodsInfo. Entries 0 to 2 fill rows 1 to
        // 3, and any further entries are not shown.
        infos = (List<UnavailablePeriodsInfo>) getIntent().getSerializableExtra("time");
        // A non-empty list selects scheduled-date mode and shows row 1, and an empty list selects
        // no limit. For example, two entries show rows 1 and 2 and leave row 3 hidden.
        if (infos.size() > 0) {
            llItemTime1.setVisibility(View.VISIBLE);
            tvStartTime1.setText(infos.get(0).getStart_day());
            tvEndTime1.setText(infos.get(0).getEnd_day());
            cbScheduledDate.setChecked(true);
            cbNoLimit.setChecked(false);
            // The checked box gets the staff_press image and the other gets staff_normal, the same
            // pairing the click handler applies.
            cbNoLimit.setBackgroundResource(R.mipmap.staff_normal);
            cbScheduledDate.setBackgroundResource(R.mipmap.staff_press);
        } else {
            cbScheduledDate.setChecked(false);
            cbNoLimit.setChecked(true);
            cbScheduledDate.setBackgroundResource(R.mipmap.staff_normal);
            cbNoLimit.setBackgroundResource(R.mipmap.staff_press);
        }
        if (infos.size() > 1) {

            llItemTime2.setVisibility(View.VISIBLE);
            tvStartTime2.setText(infos.get(1).getStart_day());
            tvEndTime2.setText(infos.get(1).getEnd_day());
        }
        if (infos.size() > 2) {
            llItemTime3.setVisibility(View.VISIBLE);
            tvStartTime3.setText(infos.get(2).getStart_day());
            tvEndTime3.setText(infos.get(2).getEnd_day());
        }


    }

    @OnClick({R.id.cb_scheduled_date, R.id.cb_no_limit, R.id.line_back, R.id.ll_scheduled_date, R.id.ll_no_limit, R.id.title_right_ll, R.id.tv_start_time1, R.id.tv_end_time1, R.id.tv_start_time2, R.id.tv_end_time2, R.id.tv_start_time3, R.id.tv_end_time3, R.id.ll_add_time, R.id.ll_remove_view2, R.id.ll_remove_view3})
    public void click(View v) {
        switch (v.getId()) {
            // Choosing scheduled date shows row 1 only if it is hidden, filled with
            // DateUtil.getInTheDay(). Rows already shown keep their dates.
            case R.id.cb_scheduled_date:
            case R.id.ll_scheduled_date:
                cbNoLimit.setChecked(false);
                cbScheduledDate.setChecked(true);
                cbNoLimit.setBackgroundResource(R.mipmap.staff_normal);
                cbScheduledDate.setBackgroundResource(R.mipmap.staff_press);
                if (llItemTime1.getVisibility() == View.GONE) {
                    llItemTime1.setVisibility(View.VISIBLE);
                    tvStartTime1.setText(DateUtil.getInTheDay());
                    tvEndTime1.setText(DateUtil.getInTheDay());
                }
                break;
            // No limit hides all three rows, so a later scheduled-date or add click brings row 1
            // back with fresh default dates.
            case R.id.cb_no_limit:
            case R.id.ll_no_limit:
                cbNoLimit.setChecked(true);
                cbScheduledDate.setChecked(false);
                cbScheduledDate.setBackgroundResource(R.mipmap.staff_normal);
                cbNoLimit.setBackgroundResource(R.mipmap.staff_press);
                llItemTime1.setVisibility(View.GONE);
                llItemTime2.setVisibility(View.GONE);

                llItemTime3.setVisibility(View.GONE);
                break;
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.tv_start_time1:
                setDate(tvStartTime1);
                break;
            case R.id.tv_end_time1:
                setDate(tvEndTime1);
                break;
            case R.id.tv_start_time2:
                setDate(tvStartTime2);
                break;
            case R.id.tv_end_time2:
                setDate(tvEndTime2);
                break;
            case R.id.tv_start_time3:
                setDate(tvStartTime3);
                break;
            case R.id.tv_end_time3:
                setDate(tvEndTime3);
                break;
            // Add shows the first hidden row, checking rows 1, 2 and 3 in order. When all three
            // are visible it does nothing, which caps the list at three ranges. It does not change
            // the check boxes.
            case R.id.ll_add_time:
                if (llItemTime1.getVisibility() == View.GONE) {
                    llItemTime1.setVisibility(View.VISIBLE);
                    tvStartTime1.setText(DateUtil.getInTheDay());
                    tvEndTime1.setText(DateUtil.getInTheDay());
                } else if (llItemTime2.getVisibility() == View.GONE) {
                    llItemTime2.setVisibility(View.VISIBLE);
                    tvStartTime2.setText(DateUtil.getInTheDay());
                    tvEndTime2.setText(DateUtil.getInTheDay());
                } else if (llItemTime3.getVisibility() == View.GONE) {
                    llItemTime3.setVisibility(View.VISIBLE);
                    tvStartTime3.setText(DateUtil.getInTheDay());
                    tvEndTime3.setText(DateUtil.getInTheDay());
                }

                break;
            // Only rows 2 and 3 can be removed here. Row 1 is hidden only by choosing no limit.
            case R.id.ll_remove_view2:
                if (llItemTime2.getVisibility() == View.VISIBLE) {
                    llItemTime2.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_remove_view3:
                if (llItemTime3.getVisibility() == View.VISIBLE) {
                    llItemTime3.setVisibility(View.GONE);
                }
                break;
            case R.id.title_right_ll:
                // In no-limit mode the cleared list is posted with code 4 under the tag
                // "goodsItem", the same code and tag as a saved range list. The receiver therefore
                // gets an empty list.
                if (cbNoLimit.isChecked()) {
                    closeActivity();
                    infos.clear();
                    //EventBus通知不可用时间段
                    EventBus.getDefault().post(new DataEvent(4, infos), "goodsItem");
                    return;
                }
                resultDates();
                break;
        }
    }

    /**
     * 选择日期
     *
     * @param textView
     */
    private void setDate(final TextView textView) {
        // A fresh Calendar on each call makes the picker open on the current date, not on the date
        // shown in the text.
        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, the same as Calendar.set, so the month passes
                // through unchanged.
                calendar.set(year, month, dayOfMonth);
                textView.setText(GoodsUnusablePeriodsActivity.this.simpleDateFormat.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        /**
         * 不准选择今天之前的日期
         */
        try {
            // Sets the minimum to the current time so earlier days cannot be picked. Any exception
            // is swallowed so the dialog still shows.
            datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
        } catch (Exception e) {

        }

        datePickerDialog.show();
    }


    /**
     * 规则------开始日期不能晚于结束日期
     * 判断各日期段是否重叠
     */
    private void resultDates() {
        // Clears all three lists so that repeated saves do not pile up entries from earlier
        // attempts.
        startDates.clear();
        endDates.clear();
        infos.clear();
        // Row 1 is always read, whatever its visibility. Rows 2 and 3 are read only while visible.
        startDates.add(tvStartTime1.getText().toString());
        endDates.add(tvEndTime1.getText().toString());
        if (llItemTime2.getVisibility() == View.VISIBLE) {
            startDates.add(tvStartTime2.getText().toString());
            endDates.add(tvEndTime2.getText().toString());
        }
        if (llItemTime3.getVisibility() == View.VISIBLE) {
            startDates.add(tvStartTime3.getText().toString());
            endDates.add(tvEndTime3.getText().toString());
        }
        boolean acceptDate = true;
        // A range fails if its start is after its end. Otherwise, each of its endpoints is tested
        // against every other range, inclusive at both ends. Days 1–5 and 5–9 fail, because day 5
        // lies inside 1–9's second range, while 1–3 and 4–6 pass. Because every pair is tested
        // both ways, a range lying wholly inside another is caught when the inner one is i. No
        // early exit occurs: the loops always run to the end.
        for (int i = 0; i < startDates.size(); i++) {
            String startDate = startDates.get(i);
            String endDate = endDates.get(i);
            if (resultDeate(startDate, endDate)) {
                acceptDate = false;
            } else {
                for (int j = 0; j < startDates.size(); j++) {
                    String startDate1 = startDates.get(j);
                    String endDate1 = endDates.get(j);
                    if (i != j) {
                        if ((resultDeate2(startDate, startDate1) && resultDeate3(startDate, endDate1)) || (resultDeate2(endDate, startDate1) && resultDeate3(endDate, endDate1))) {
                            acceptDate = false;
                        }
                    }
                }
            }
        }

        // Builds the result from the row texts and skips any row with an empty start or end. Row 1
        // needs only non-empty texts, while rows 2 and 3 must also be visible.
        if (!TextUtils.isEmpty(tvStartTime1.getText().toString()) && !TextUtils.isEmpty(tvEndTime1.getText().toString())) {
            UnavailablePeriodsInfo info1 = new UnavailablePeriodsInfo();
            info1.setStart_day(tvStartTime1.getText().toString());
            info1.setEnd_day(tvEndTime1.getText().toString());
            infos.add(info1);
        }
        if (!TextUtils.isEmpty(tvStartTime2.getText().toString()) && !TextUtils.isEmpty(tvEndTime2.getText().toString()) && llItemTime2.getVisibility() == View.VISIBLE) {
            UnavailablePeriodsInfo info2 = new UnavailablePeriodsInfo();
            info2.setStart_day(tvStartTime2.getText().toString());
            info2.setEnd_day(tvEndTime2.getText().toString());
            infos.add(info2);

        }
        if (!TextUtils.isEmpty(tvStartTime3.getText().toString()) && !TextUtils.isEmpty(tvEndTime3.getText().toString()) && llItemTime3.getVisibility() == View.VISIBLE) {
            UnavailablePeriodsInfo info3 = new UnavailablePeriodsInfo();
            info3.setStart_day(tvStartTime3.getText().toString());
            info3.setEnd_day(tvEndTime3.getText().toString());
            infos.add(info3);
        }
        // On failure the activity stays open and infos keeps the rebuilt list. A later save
        // rebuilds it from the start.
        if (acceptDate) {
            //EventBus通知不可用时间段
            EventBus.getDefault().post(new DataEvent(4, infos), "goodsItem");
            closeActivity();
        } else {
            ToastUtil.showShort(this, "日期重复");
        }
    }

    /**
     * 1 > 2
     */
    private boolean resultDeate(String startDate, String endDate) {
        // Returns true only when the start is strictly after the end. A ParseException returns
        // false, so text that cannot be parsed counts as correctly ordered.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = format.parse(startDate);
            Date date2 = format.parse(endDate);
            return date1.after(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 1 >= 2
     */
    private boolean resultDeate2(String startDate, String endDate) {
        // True when the first date is on or after the second. Equal dates satisfy both this helper
        // and resultDeate3, which is why a shared boundary day counts as overlap. Parse failure
        // returns false.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = format.parse(startDate);
            Date date2 = format.parse(endDate);
            return date1.getTime() >= date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 1 <= 2
     */
    private boolean resultDeate3(String startDate, String endDate) {
        // True when the first date is on or before the second. Parse failure returns false, so a
        // boundary test involving text that cannot be parsed never fails the check.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = format.parse(startDate);
            Date date2 = format.parse(endDate);
            return date1.getTime() <= date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
