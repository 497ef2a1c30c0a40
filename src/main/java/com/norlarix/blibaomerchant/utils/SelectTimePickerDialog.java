/*
 * Shows a bottom dialog for choosing a start and an end date, each on its own pager page with a
 * wheel picker and a tab titled with that page's current value. The tab titles hold the working
 * selection: each picker's change listener rewrites its page title, and the confirm click parses
 * both titles back, checks their order and span, and passes them to the OnConfirmListener. The
 * setters are read by init, so they must be called before init runs. An optional "always valid"
 * checkbox disables the pager, shows a shade, and makes confirm report the current time plus a
 * fixed far end.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectTimePickerDialog extends BottomDialog {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.cb_always_valid)
    CheckBox mCbAlwaysValid;
    @BindView(R.id.ll_always_valid)
    LinearLayout mLlAlwaysValid;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @BindView(R.id.view_shade)
    View mViewShade;

    private TimePickerView pvCustomStartTime, pvCustomEndTime;
    private ViewAdapter viewAdapter;
    /**
     * Holds the allowed span minus one. The default 89 allows 90 days, and the error toast prints
     * mTimeSpan + 1.
     */
    private int mTimeSpan = 89;
    /**
     * Used to format and parse every date string, and to decide whether the hour, minute and
     * second wheels appear.
     */
    private String mFormat = "yyyy-MM-dd";//默认日期格式
    //是否需要限制时间跨度
    private boolean hasTimeLimit = true;

    /**
     * Before init these hold the initial values. After a successful confirm they hold the
     * confirmed values that getBeginTime and getEndTime return.
     */
    private String startDate, endDate;

    private boolean showAlwaysValid;
    private boolean checkAlwaysValid;
    private boolean hideCancel;
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;
    private String cancelString;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_date;
    }

    @Override
    public void init() {
        // Both pages are inflated from the same layout; each one becomes the decor view that one
        // picker draws into.
        List<View> views = new ArrayList<>();
        View start = LayoutInflater.from(getContext()).inflate(R.layout.pickerview_custom_start, null);
        View end = LayoutInflater.from(getContext()).inflate(R.layout.pickerview_custom_start, null);
        views.add(start);
        views.add(end);

        // An empty or null initial value falls back to the current time in mFormat, so both tabs
        // start on the same value.
        if (TextUtils.isEmpty(startDate)) {
            startDate = TimeUtils.getTimeStamp(mFormat);
        }
        if (TextUtils.isEmpty(endDate)) {
            endDate = TimeUtils.getTimeStamp(mFormat);
        }

        initCustomStartTimePicker(start, startDate);
        initCustomEndTimePicker(end, endDate);

        // Tab titles start as the initial values. The picker listeners overwrite them, and confirm
        // reads them back, so they must always stay parseable with mFormat.
        List<String> titles = new ArrayList<>();
        titles.add(startDate);
        titles.add(endDate);

        viewAdapter = new ViewAdapter(views, titles);
        viewPager.setAdapter(viewAdapter);
        tabLayout.setupWithViewPager(viewPager);

        if (showAlwaysValid) {
            mLlAlwaysValid.setVisibility(View.VISIBLE);
        } else {
            mLlAlwaysValid.setVisibility(View.GONE);
        }
        // This runs before the listener below is attached, so the shade and the pager are set to
        // match the initial state here.
        mCbAlwaysValid.setChecked(checkAlwaysValid);
        viewPager.setEnabled(!checkAlwaysValid);
        mViewShade.setVisibility(checkAlwaysValid ? View.VISIBLE : View.GONE);
        if (hideCancel) {
            mLlCancel.setVisibility(View.GONE);
        } else {
            mLlCancel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(cancelString)) {
            mTvCancel.setText(cancelString);
        }

        // Toggling the checkbox after init locks or unlocks the pager and shows or hides the
        // shade. It also handles checkAlwaysValid calls made after binding.
        mCbAlwaysValid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewPager.setEnabled(false);
                    mViewShade.setVisibility(View.VISIBLE);
                } else {
                    viewPager.setEnabled(true);
                    mViewShade.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the start picker inside the given page view. Calendar months are zero-based, so
     * (2013, 0, 1) is January 1 and (2030, 11, 31) is December 31; these bound the selectable
     * range.
     */
    private void initCustomStartTimePicker(View view, String initTime) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);
        // Nothing is done here; the selection reaches the dialog only through the change listener,
        // which updates the page title.
        pvCustomStartTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

                // Writes the formatted value into the title of page 0, which is where confirm
                // reads the start value from.
                String s = TimeUtil.date2Time(date, mFormat);
                viewAdapter.setPageTitle(0, s);
            }
        })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, mFormat.contains("HH"), mFormat.contains("mm"), mFormat.contains("ss")})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xffd6d6d6)
                .setDate(TimeUtil.getStrCalendar(initTime, mFormat))
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .setDecorView((ViewGroup) view)
                .build();
        // The picker is shown at build time, so its wheels are already in the page when the dialog
        // opens.
        pvCustomStartTime.show();
    }

    /**
     * Mirrors the start picker, except that changes go to the title of page 1.
     */
    private void initCustomEndTimePicker(View view, String initTime) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);
        pvCustomEndTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        String s = TimeUtil.date2Time(date, mFormat);
                        viewAdapter.setPageTitle(1, s);
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, mFormat.contains("HH"), mFormat.contains("mm"), mFormat.contains("ss")})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xffd6d6d6)
                .setOutSideCancelable(false)
                .setDate(TimeUtil.getStrCalendar(initTime, mFormat))
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) view)
                .build();
        pvCustomEndTime.show();
    }

    /**
     * A single handler for every bound click, dispatched on the view id.
     */
    @OnClick({R.id.tv_custom_start_time, R.id.tv_custom_end_time, R.id.ll_confirm, R.id.ll_cancel,
    R.id.view_shade})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks on the shade do nothing.
            case R.id.view_shade:
                break;
            case R.id.tv_custom_start_time:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_custom_end_time:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_confirm:
                // With "always valid" checked, the wheels are ignored: the start becomes the
                // current time in mFormat and the end a fixed string.
                if (mCbAlwaysValid.isChecked()) {
                    startDate = TimeUtils.getTimeStamp(mFormat);
                    endDate = "2999-01-01";
                    onConfirmListener.onConfirm(startDate, endDate);
                    dismiss();
                } else {
                    // Reads the current selection from the two tab titles rather than from the
                    // pickers.
                    String startTime = viewAdapter.getPageTitle(0).toString();
                    String endTime = viewAdapter.getPageTitle(1).toString();
                    if (TimeUtils.string2Millis(startTime, mFormat) > TimeUtils.string2Millis(endTime, mFormat)) {
                        ToastUtil.showShort(getContext(), "开始时间不能大于结束时间");
                        return;
                    }
                    if (hasTimeLimit) {
                        // Both titles are converted to milliseconds, and the span is taken in
                        // units of one day. With setTimeSpan(30), mTimeSpan is 29, so a 30-day
                        // span is rejected and the toast reads "30".
                        long span = TimeUtil.getTimeSpan(TimeUtils.string2Millis(startTime, mFormat), TimeUtils.string2Millis(endTime, mFormat), 1000 * 60 * 60 * 24);
                        if (span > mTimeSpan) {
                            ToastUtil.showShort(getContext(), "时间跨度超过" + (mTimeSpan + 1) + "天");
                            return;
                        }
                    }
                    // Stored only after validation passes, so the getters never return a rejected
                    // range.
                    startDate = startTime;
                    endDate = endTime;
                    onConfirmListener.onConfirm(startDate, endDate);
                    dismiss();
                }
                break;
            case R.id.ll_cancel:
                // The cancel listener is optional; the dialog is dismissed either way.
                if (null != onCancelListener) {
                    onCancelListener.cancel();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void setOnDismissListener(OnDialogDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            // Reports FLAG, the string "time", to the registered listener after the base class
            // handles dismissal.
            onDismissListener.onDismiss(FLAG);
        }
    }

    public static final String FLAG = "time";

    /**
     * Stores one less than the given day count. For example, 90 becomes 89; 0 becomes -1, which
     * rejects any positive span.
     */
    public SelectTimePickerDialog setTimeSpan(int timeSpan) {
        this.mTimeSpan = timeSpan - 1;
        return this;
    }

    /**
     * Must be set before init, because the pickers' wheel types and the default dates are fixed
     * there.
     */
    public SelectTimePickerDialog setFormat(String format) {
        mFormat = format;
        return this;
    }


    /**
     * 获取开始时间
     *
     * @return
     */
    public String getBeginTime() {
        return startDate;
    }

    /**
     * 获取结束时间
     *
     * @return
     */
    public String getEndTime() {
        return endDate;
    }

    public void setConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * 确定按钮监听
     */
    public interface OnConfirmListener {
        void onConfirm(String startTime, String endTime);
    }

    /**
     * 取消按钮监听
     */
    public interface OnCancelListener {
        void cancel();
    }

    /**
     * The values must parse with mFormat, since init passes them to the pickers and uses them as
     * tab titles.
     */
    public void setStartTimeAndEndTime(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Only takes effect if called before init, which is when the row visibility is set.
     */
    public SelectTimePickerDialog showAlwaysValid() {
        showAlwaysValid = true;
        return this;
    }

    /**
     * Before binding, only the flag is stored for init to apply. After binding, the checkbox is
     * updated directly and its listener adjusts the pager and shade.
     */
    public SelectTimePickerDialog checkAlwaysValid(boolean checkAlwaysValid) {
        this.checkAlwaysValid = checkAlwaysValid;
        if (mCbAlwaysValid != null) {
            mCbAlwaysValid.setChecked(checkAlwaysValid);
        }
        return this;
    }

    public SelectTimePickerDialog hideCancel() {
        hideCancel = true;
        return this;
    }

    public SelectTimePickerDialog setHasTimeLimit(boolean hasTimeLimit) {
        this.hasTimeLimit = hasTimeLimit;
        return this;
    }

    /**
     * An empty or null string leaves the layout's cancel text unchanged.
     */
    public SelectTimePickerDialog setTvCancel(String cancel) {
        cancelString = cancel;
        return this;
    }
}
