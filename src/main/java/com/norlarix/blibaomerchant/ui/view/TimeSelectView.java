/*
 * A date-range chooser with four presets in a single-select list; the last preset opens a two-date
 * picker. Choosing one of the first three presets computes startDate and endDate as formatted
 * strings. Choosing the custom row shows the custom panel and opens SelectTimePickerDialog, whose
 * confirm writes both dates and labels the panel. Confirm reports start, SPEC and end joined into
 * one string under specFlag or FLAG. setActivity must be called before the picker can appear, and
 * that activity must be a FragmentActivity.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.utils.SelectTimePickerDialog;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeSelectView extends LinearLayout {
    public static final String FLAG = "time";
    private DropDownDialog.SelectorListener listener;
    /**
     * Gives access to a fragment manager for the picker; showTimeBetween does nothing while this
     * is null.
     */
    private Activity act;
    public MutiSelectedAdapter adapter;
    private SelectTimePickerDialog pickerDialog;


    /**
     * Both dates stay null until a preset or the picker sets them.
     */
    private String startDate;
    private String endDate;
    private String specFlag;

    public static final String SPEC = " ~ ";
    /**
     * Static, so setFormat on one instance changes the pattern for every TimeSelectView, including
     * preset dates computed later. A picker that already exists keeps the format it was given when
     * it was created.
     */
    public static String format = "yyyy-MM-dd";


    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_custom)
    View vCustom;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;


    public TimeSelectView(Context context, DropDownDialog.SelectorListener listener) {
        super(context);
        this.listener = listener;
        setConvertView();
    }

    public TimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setConvertView();
    }

    public TimeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setConvertView();
    }

    private void setConvertView() {
        inflate(getContext(), R.layout.view_selector_body_layout_time, this);
        ButterKnife.bind(this);
        // The custom panel starts hidden and is shown only while the custom row is selected.
        vCustom.setVisibility(GONE);
    }

    public void setSpecFlag(String specFlag) {
        this.specFlag = specFlag;
    }

    public void setFormat(String format) {
        TimeSelectView.format = format;
    }

    @OnClick({R.id.ll_custom, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_custom:
                showTimeBetween();
                break;
            case R.id.btn_confirm:
                // The reported string is the two date strings joined by SPEC, start first.
                if (listener != null)
                    listener.getSelectorData((specFlag == null ? FLAG : specFlag), startDate + SPEC + endDate);
                break;
        }
    }

    public void setActivity(Activity activity) {
        this.act = activity;
    }


    /**
     * Creates the dialog once and reuses it. Each show seeds it with the current range, so
     * reopening starts from the last choice. The cast requires act to be a FragmentActivity.
     */
    void showTimeBetween() {
        if (act == null) return;

        if (pickerDialog == null) {
            pickerDialog = new SelectTimePickerDialog();
            pickerDialog.setFormat(format);
            pickerDialog.setConfirmListener(new SelectTimePickerDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String startTime, String endTime) {
                    startDate = startTime;
                    endDate = endTime;
                    setCustomTime(startTime, endTime);
                }
            });
        }

        pickerDialog.setStartTimeAndEndTime(startDate, endDate);
        pickerDialog.show(((FragmentActivity) act).getSupportFragmentManager(), "picker");
    }

    /**
     * The span passed starts at 4, just past the four-character heading, and runs to the end of
     * the text, so it covers the newline and the date.
     */
    private void setCustomTime(String startDate, String endDate) {
        String t1 = "开始时间\n" + startDate;
        String t2 = "结束时间\n" + endDate;

        int textColor = getResources().getColor(R.color.text66);
        StringUtils.setTextColor(tvStart, 4, t1.length(), textColor, t1, 4 / 3f);
        StringUtils.setTextColor(tvEnd, 4, t2.length(), textColor, t2, 4 / 3f);
    }


    /**
     * time selects the initial preset and fills its dates: 0 is today, 1 is yesterday, 2 is the
     * last 31 days, and 3 is custom with no dates computed. Each item is built with its index.
     */
    public void bindNormalView(int time) {
        setValue(time);

        String[] arg = {"今天", "昨天", "近三十一天", "自定义"};
        List<MutiSelectedAdapter.ISelect> list = new ArrayList<>(arg.length);
        for (int i = 0, length = arg.length; i < length; i++) {
            MutiSelectedAdapter.ISelect iSelect = new MutiSelectedAdapter.AbstractSelect(arg[i], i);
            if (time == i)
                iSelect.setSelected(true);
            list.add(iSelect);
        }
        bindView(list);
    }

    public void bindView(final List<MutiSelectedAdapter.ISelect> list) {
        this.adapter = new MutiSelectedAdapter(getContext(), list);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setSingleSelect(position);
                // Position 3 is the custom row: the panel is shown and the picker opened.
                // Positions 0 to 2 hide the panel and overwrite the range.
                vCustom.setVisibility(position == 3 ? VISIBLE : GONE);

                setValue(position);
                if (position == 3) {
                    showTimeBetween();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Any other type, such as 3, leaves startDate and endDate unchanged, so a custom range stays
     * until the picker confirms a new one.
     */
    private void setValue(int type) {
        if (type == 0) {
            setToday();
        } else if (type == 1) {
            setYesToday();
        } else if (type == 2) {
            setMonth();
        }
    }

    /**
     * The range ends today and starts 31 calendar days earlier through Calendar.add. For example,
     * on day 40 of a year the start is day 9.
     */
    private void setMonth() {
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();

        calendar.add(Calendar.DATE, -31);
        Date monthDate = calendar.getTime();
        startDate = TimeUtils.dateFormat(monthDate, format);
        endDate = TimeUtils.dateFormat(today, format);
    }

    /**
     * Both ends are yesterday, so the range covers a single day.
     */
    private void setYesToday() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();

        calendar.add(Calendar.DATE, -1);
        Date yesDate = calendar.getTime();
        startDate = TimeUtils.dateFormat(yesDate, format);
        endDate = TimeUtils.dateFormat(yesDate, format);
    }

    /**
     * Both ends are today's date in format.
     */
    private void setToday() {
        Date today = new Date();
        startDate = TimeUtils.dateFormat(today, format);
        endDate = TimeUtils.dateFormat(today, format);
    }

    /**
     * Replaces the adapter's items; bindView or bindNormalView must have run first.
     */
    public void refresh(List<MutiSelectedAdapter.ISelect> list) {
        adapter.setmObjects(list);
    }

    /**
     * Returns null until a bind call has created the adapter.
     */
    public List<Object> getSelectCode() {
        if (adapter == null) return null;
        return adapter.getSelectCodes();
    }
}
