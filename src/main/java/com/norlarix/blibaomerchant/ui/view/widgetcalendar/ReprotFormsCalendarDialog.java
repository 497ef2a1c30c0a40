/*
 * Shows a bottom-anchored, full-screen calendar dialog where the user picks a day, a week or a
 * month, and reports the choice through OnSelectOkListener. Callers chain getInstance,
 * setDefaultDate, create(type), setTitle and setOnSelectOkListener before show. create builds the
 * inner Builder, which inflates the layout, sets it as content and adds the picker for the type.
 * So the date must be set before create, and the title after it. The OK button returns the
 * picker's selection, while tapping the date text returns today, the current week or the current
 * month from DateUtil.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.day_week.XiaoYaDayView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.day_week.XiaoYaWeekView;
import com.norlarix.blibaomerchant.utils.DateUtil;

/**
 * Function: 日历对话框
 * <p>
 */
public class ReprotFormsCalendarDialog extends Dialog {
    /**
     * Always this dialog, set by both constructors; the inner Builder and the click listeners
     * reach the dialog through it.
     */
    private Dialog mDialog;
    private Context mContext;
    /**
     * Builder binds this to the same view id as the title, so setTitle changes the text of the
     * view whose tap runs resultSelectDate.
     */
    private TextView mDateButton;
    private TextView mOkButton;

    // 初始化日期参数
    private int year;
    /**
     * Default selection handed to the picker; month is 1-based, since TimeWheel maps it to wheel
     * item month - 1.
     */
    private int month;
    private int day;

    private Builder mBuilder;     //构造器对象

    // 类型参数
    private final int DAY_TYPE = 0;
    private final int WEEK_TYPE = 1;
    private final int MOTHON_TYPE = 2;
    /**
     * Set by create to DAY_TYPE, WEEK_TYPE or MOTHON_TYPE (0, 1, 2), the same literals
     * resultSelectDate switches on; any other value leaves the content empty and the OK button
     * with no listener.
     */
    private int DAY_WEEK_MOTHON_TYPE;

    private OnSelectOkListener onSelectOkListener;

    public ReprotFormsCalendarDialog(Context context) {
        super(context);
        mContext = context;
        mDialog = this;
    }

    public ReprotFormsCalendarDialog(Context context, int style) {
        super(context, style);
        mDialog = this;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stretches the window over the whole screen and pins it to the bottom; Builder makes the
        // top area above the content dismiss the dialog.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    /**
     * 创建实例
     *
     * @param context
     * @return
     */
    public static ReprotFormsCalendarDialog getInstance(Context context) {
        // Uses R.style.transcutestyle, whereas the one-argument constructor would use the default
        // dialog theme.
        ReprotFormsCalendarDialog dialog = new ReprotFormsCalendarDialog(context, R.style.transcutestyle);
        return dialog;
    }

    /**
     * dialog初始化日期
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    public ReprotFormsCalendarDialog setDefaultDate(int year, int month, int day) {
        // Only stores the values; create reads them when it builds the picker, so calling this
        // after create does not change the shown selection.
        this.year = year;
        this.month = month;
        this.day = day;
        return this;
    }


    /**
     * dialog构造器
     *
     * @param type
     * @return
     */
    public ReprotFormsCalendarDialog create(int type) {
        // Each call builds a new Builder, which re-inflates the layout and replaces the content
        // view and the OK-button listener.
        DAY_WEEK_MOTHON_TYPE = type;
        initBuilder();
        return this;
    }

    private void initBuilder() {
        mBuilder = new Builder();
    }

    /**
     * dialog标题
     *
     * @param title
     * @return
     */
    public ReprotFormsCalendarDialog setTitle(String title) {
        // Before create there is no Builder, so the title is silently dropped.
        if (mBuilder != null) {
            mBuilder.setTitle(title);
        }
        return this;
    }

    public ReprotFormsCalendarDialog setOnSelectOkListener(OnSelectOkListener onSelectOkListener) {
        this.onSelectOkListener = onSelectOkListener;
        return this;
    }

    /**
     * Handles a tap on the date text: it ignores the pickers and reports a value based on the
     * current date. Type 0 reports today, type 1 the current week and type 2 the first day of the
     * current month.
     */
    private void resultSelectDate(int type) {
        switch (type) {
            case 0:
                if (onSelectOkListener != null) {
                    onSelectOkListener.resultTime(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay());
                }
                break;
            case 1:
                // Joins the week's first day and Saturday with "-" and splits the result again; it
                // needs at least six numeric pieces, since fewer throw
                // ArrayIndexOutOfBoundsException and a non-numeric piece throws
                // NumberFormatException before the listener runs.
                String date = DateUtil.getWeekFirst(null) + "-" + DateUtil.getWeekSaturDay(null);
                String[] split = date.split("-");
                int[] weekDate = new int[6];
                weekDate[0] = Integer.valueOf(split[0]);
                weekDate[1] = Integer.valueOf(split[1]);
                weekDate[2] = Integer.valueOf(split[2]);
                weekDate[3] = Integer.valueOf(split[3]);
                weekDate[4] = Integer.valueOf(split[4]);
                weekDate[5] = Integer.valueOf(split[5]);
                if (onSelectOkListener != null) {
                    onSelectOkListener.resultWeekTime(weekDate);
                }
                break;
            case 2:
                if (onSelectOkListener != null) {
                    onSelectOkListener.resultTime(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), 1);
                }
                break;
        }
        // Runs for every type, including unknown ones and when no listener is set.
        mDialog.dismiss();
    }

    /**
     * 创建builder
     */
    private class Builder implements View.OnClickListener {

        private TextView mTitleView;          //标题部分
        private LinearLayout layout_content;  //内容部分

        /**
         * Setting the content view here rather than in onCreate means findViewById on the dialog
         * finds these views right away, before show.
         */
        private Builder() {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.xiaoya_dialog, null);
            mDialog.setContentView(layout);

            // 更新标题文本
            mTitleView = (TextView) mDialog.findViewById(R.id.xiaoya_dialog_date);
            layout_content = (LinearLayout) mDialog.findViewById(R.id.xiaoya_dialog_centent);
            //更新日期
            mDateButton = (TextView) mDialog.findViewById(R.id.xiaoya_dialog_date);
            //更新确定、取消
            mOkButton = (TextView) mDialog.findViewById(R.id.xiaoya_dialog_ok);
            // Cancel and the top area both dismiss without calling the listener.
            mDialog.findViewById(R.id.xiaoya_dialog_cancel).setOnClickListener(this);
            // 上方透明区域也可以dismiss
            mDialog.findViewById(R.id.xiaoya_dialog_topView).setOnClickListener(this);
            // 日期按钮也可以确定
            mDateButton.setOnClickListener(this);
            initView();
        }

        /**
         * Clears earlier content and adds one picker for the type, seeded with year, month and
         * day; each branch replaces the OK button's listener so that it reads back that picker's
         * selection.
         */
        private void initView() {
            layout_content.removeAllViews();
            switch (DAY_WEEK_MOTHON_TYPE) {
                case DAY_TYPE:
                    final XiaoYaDayView xiaoYaDayView = new XiaoYaDayView(mContext, null);
                    xiaoYaDayView.setSelectDay(year, month, day);
                    layout_content.addView(xiaoYaDayView);
                    mOkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener the OK tap does nothing and the dialog stays open;
                            // with one, it dismisses first and then reports the centred day.
                            if (onSelectOkListener != null) {
                                mDialog.dismiss();
                                onSelectOkListener.resultTime(xiaoYaDayView.getCenterYear(), xiaoYaDayView.getCenterMonth(), xiaoYaDayView.getCenterDay());
                            }
                        }
                    });
                    break;
                case WEEK_TYPE:
                    final XiaoYaWeekView xiaoYaWeekView = new XiaoYaWeekView(mContext, null);
                    xiaoYaWeekView.setSelectDay(year, month, day);
                    layout_content.addView(xiaoYaWeekView);
                    mOkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int[] centerDay = xiaoYaWeekView.getCenterDay();
                            // A zero in either of the first two entries makes the tap a no-op, and
                            // the dialog stays open.
                            if (centerDay[0] == 0 || centerDay[1] == 0) {
                                return;
                            }
                            if (onSelectOkListener != null) {
                                mDialog.dismiss();
                                // Only a six-entry array is passed on; otherwise the dialog closes
                                // without a callback.
                                if (centerDay != null && centerDay.length == 6) {
                                    onSelectOkListener.resultWeekTime(centerDay);
                                }
                            }
                        }
                    });
                    break;
                case MOTHON_TYPE:
                    View view = LayoutInflater.from(mContext).inflate(R.layout.xiaoya_month_layout, null);
                    // Month mode uses only year and month; TimeWheel.getCurrentDay always returns
                    // 1, so the listener gets the first day of the chosen month.
                    final TimeWheel mTimeWheel = new TimeWheel(view).setDefaultDate(year, month);
                    layout_content.addView(view);
                    mOkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onSelectOkListener != null) {
                                mDialog.dismiss();
                                onSelectOkListener.resultTime(mTimeWheel.getCurrentYear(), mTimeWheel.getCurrentMonth(), mTimeWheel.getCurrentDay());
                            }
                        }
                    });
                    break;
            }
        }

        public void setTitle(String title) {
            mTitleView.setText(title);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.xiaoya_dialog_cancel:
                    //取消dialog的显示
                    mDialog.dismiss();
                    break;
                // The date text also works as a quick pick: it reports the current day, week or
                // month instead of the picker's selection.
                case R.id.xiaoya_dialog_date:
                    resultSelectDate(DAY_WEEK_MOTHON_TYPE);
                    break;
                case R.id.xiaoya_dialog_topView:
                    //取消dialog的显示
                    mDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    // 选择时间
    public interface OnSelectOkListener {
        /**
         * Used by day and month modes; in month mode day is always 1.
         */
        void resultTime(int year, int month, int day); //月 周 日

        /**
         * Receives a six-entry array, either from the week view's OK button or built by
         * resultSelectDate from the current week.
         */
        void resultWeekTime(int[] year); //周
    }

}
