/*
 * Collects the settings for a week picker into one PickerOptions object and builds a
 * SelectWeekView from it. The constructor creates the options and fills in the context and the
 * selection listener. Each setter writes one field, or a related group of fields, and returns the
 * same builder, so calls can be chained. build() hands the accumulated options to the view. No
 * setter checks its argument, and calling a setter twice keeps the last value.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * 周选择器构造器
 */
public class WeekPickerBuilder {
    /**
     * Holds the one options object that every setter writes into and that build() passes on; it is
     * created in the constructor and never replaced.
     */
    private PickerOptions mPickerOptions;

    /**
     * The context and the selection listener can only be supplied here, so every builder starts
     * with both set. Neither value is checked for null.
     */
    public WeekPickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(2);
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * 设置选择器文字居中
     *
     * @param gravity
     * @return
     */
    public WeekPickerBuilder setGravity(int gravity) {
        // Stores the gravity value as given; no range or flag check is made here.
        this.mPickerOptions.textGravity = gravity;
        return this;
    }

    /**
     * 设置取消按钮点击监听
     *
     * @param cancelListener
     * @return
     */
    public WeekPickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        // Stores a single listener, so a second call replaces the first rather than adding to it.
        this.mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    /**
     * 设置选择模式
     *
     * @param type
     * @return
     */
    public WeekPickerBuilder setType(boolean[] type) {
        // The array is stored by reference, so changing its elements after this call changes the
        // options the picker is built from.
        this.mPickerOptions.type = type;
        return this;
    }

    /**
     * 设置确定按钮文字
     *
     * @param textContentConfirm
     * @return
     */
    public WeekPickerBuilder setSubmitText(String textContentConfirm) {
        this.mPickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }


    /**
     * Only records the flag; how a dialog is shown is decided by the view that receives the
     * options.
     */
    public WeekPickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * 设置取消按钮文字
     *
     * @param textContentCancel
     * @return
     */
    public WeekPickerBuilder setCancelText(String textContentCancel) {
        this.mPickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    /**
     * 设置标题文字
     *
     * @param textContentTitle
     * @return
     */
    public WeekPickerBuilder setTitleText(String textContentTitle) {
        this.mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }


    /**
     * 设置确定按钮文字颜色
     *
     * @param textColorConfirm
     * @return
     */
    public WeekPickerBuilder setSubmitColor(int textColorConfirm) {
        // Like the other colour setters, the int is stored unchanged, so it is read as a colour
        // value and not as a resource id.
        this.mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    /**
     * 设置取消按钮文字颜色
     *
     * @param textColorCancel
     * @return
     */
    public WeekPickerBuilder setCancelColor(int textColorCancel) {
        this.mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    /**
     * 设置选择器的父容器
     *
     * @param decorView
     * @return
     */
    public WeekPickerBuilder setDecorView(ViewGroup decorView) {
        // Stores the container reference as given; a null value is passed on unchanged.
        this.mPickerOptions.decorView = decorView;
        return this;
    }

    /**
     * 设置滚轮背景颜色
     *
     * @param bgColorWheel
     * @return
     */
    public WeekPickerBuilder setBgColor(int bgColorWheel) {
        this.mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    /**
     * 设置头部 确定、取消背景
     *
     * @param bgColorTitle
     * @return
     */
    public WeekPickerBuilder setTitleBgColor(int bgColorTitle) {
        this.mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    /**
     * 设置标题文字颜色
     *
     * @param textColorTitle
     * @return
     */
    public WeekPickerBuilder setTitleColor(int textColorTitle) {
        this.mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    /**
     * 设置确定、取消按钮文字大小
     *
     * @param textSizeSubmitCancel
     * @return
     */
    public WeekPickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        this.mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    /**
     * 设置标题文字大小
     *
     * @param textSizeTitle
     * @return
     */
    public WeekPickerBuilder setTitleSize(int textSizeTitle) {
        this.mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    /**
     * 设置滚轮文字大小
     *
     * @param textSizeContent
     * @return
     */
    public WeekPickerBuilder setContentTextSize(int textSizeContent) {
        this.mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * 设置默认选中项
     *
     * @param date
     * @return
     */
    public WeekPickerBuilder setDate(Calendar date) {
        // The Calendar is kept by reference, so changing it afterwards changes the initial
        // selection the options carry.
        this.mPickerOptions.date = date;
        return this;
    }

    /**
     * 设置自定义布局
     *
     * @param layoutRes
     * @param listener
     * @return
     */
    public WeekPickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        // The layout resource and its listener are set together, so a custom layout is always
        // paired with the listener passed in the same call.
        this.mPickerOptions.layoutRes = layoutRes;
        this.mPickerOptions.customListener = listener;
        return this;
    }

    /**
     * 设置可以选择的时间范围
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public WeekPickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both bounds are stored as given. Nothing here checks that start comes before end or that
        // either is non-null.
        this.mPickerOptions.startDate = startDate;
        this.mPickerOptions.endDate = endDate;
        return this;
    }


    /**
     * 间距倍数
     *
     * @param lineSpacingMultiplier
     * @return
     */
    public WeekPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * 分割线颜色
     *
     * @param dividerColor
     * @return
     */
    public WeekPickerBuilder setDividerColor(int dividerColor) {
        this.mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    /**
     * 设置分割线的类型
     *
     * @param dividerType
     * @return
     */
    public WeekPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        this.mPickerOptions.dividerType = dividerType;
        return this;
    }

    /**
     * 设置选择器以外区域的颜色
     *
     * @param outSideColor
     * @return
     */
    @Deprecated
    public WeekPickerBuilder setBackgroundId(int outSideColor) {
        // Writes the same outSideColor field as setOutSideColor, so whichever of the two is called
        // last decides the value.
        this.mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    /**
     * 设置选择器以外区域的颜色
     *
     * @param outSideColor
     * @return
     */
    public WeekPickerBuilder setOutSideColor(int outSideColor) {
        this.mPickerOptions.outSideColor = outSideColor;
        return this;
    }


    /**
     * 设置分割线之间的文字的颜色
     *
     * @param textColorCenter
     * @return
     */
    public WeekPickerBuilder setTextColorCenter(int textColorCenter) {
        this.mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 设置分割线以外文字的颜色
     *
     * @param textColorOut
     * @return
     */
    public WeekPickerBuilder setTextColorOut(int textColorOut) {
        this.mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    /**
     * Label 是否只显示中间选中项的
     *
     * @param isCenterLabel
     * @return
     */
    public WeekPickerBuilder isCenterLabel(boolean isCenterLabel) {
        this.mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }


    /**
     * Unlike the selection listener passed to the constructor, this change listener is optional
     * and is set only through this method.
     */
    public WeekPickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener) {
        this.mPickerOptions.timeSelectChangeListener = timeSelectChangeListener;
        return this;
    }

    /**
     * PickerView滚轮卷曲状态 效果滚轮是否是循环滚动
     *
     * @param cyclic true:循环滚动 false:不循环滚动
     * @return
     */
    public WeekPickerBuilder isCyclic(boolean cyclic) {
        // Only sets the cyclic flag; the scrolling behaviour itself lives in the view built from
        // these options.
        this.mPickerOptions.cyclic = cyclic;
        return this;
    }

    /**
     * 点击屏幕以外是否可以取消TimePickerView
     *
     * @param cancelable true:可以取消 false:不可取消
     * @return
     */
    public WeekPickerBuilder setOutSideCancelable(boolean cancelable) {
        // Stores the flag for taps outside the picker; true means such a tap cancels, false means
        // it does not.
        this.mPickerOptions.cancelable = cancelable;
        return this;
    }


    /**
     * 设置是否支持农历
     *
     * @param isLunarCalendar true:支持 false:不支持
     * @return
     */
    public WeekPickerBuilder setLunarCalendar(boolean isLunarCalendar) {
        this.mPickerOptions.isLunarCalendar = isLunarCalendar;
        return this;
    }


    /**
     * 分别设置 年月日时分秒  显示 单位label的内容
     *
     * @param label_year
     * @param label_month
     * @param label_day
     * @param label_hours
     * @param label_minutes
     * @param label_seconds
     * @return
     */
    public WeekPickerBuilder setLabel(String label_year, String label_month, String label_day,
                                      String label_hours, String label_minutes, String label_seconds) {
        // All six labels are overwritten on every call, so changing one label means passing the
        // current values of the other five again.
        this.mPickerOptions.label_year = label_year;
        this.mPickerOptions.label_month = label_month;
        this.mPickerOptions.label_day = label_day;
        this.mPickerOptions.label_hours = label_hours;
        this.mPickerOptions.label_minutes = label_minutes;
        this.mPickerOptions.label_seconds = label_seconds;
        return this;
    }

    /**
     * 分别设置 年月日时分秒  文字的偏移量
     *
     * @param x_offset_year
     * @param x_offset_month
     * @param x_offset_day
     * @param x_offset_hours
     * @param x_offset_minutes
     * @param x_offset_seconds
     * @return
     */
    public WeekPickerBuilder setTextXOffset(int x_offset_year, int x_offset_month, int x_offset_day,
                                            int x_offset_hours, int x_offset_minutes, int x_offset_seconds) {
        // As with setLabel, all six offsets are replaced together, so every value must be supplied
        // even when only one changes.
        this.mPickerOptions.x_offset_year = x_offset_year;
        this.mPickerOptions.x_offset_month = x_offset_month;
        this.mPickerOptions.x_offset_day = x_offset_day;
        this.mPickerOptions.x_offset_hours = x_offset_hours;
        this.mPickerOptions.x_offset_minutes = x_offset_minutes;
        this.mPickerOptions.x_offset_seconds = x_offset_seconds;
        return this;
    }

    /**
     * 构建选择器
     *
     * @return
     */
    public SelectWeekView build() {
        // The builder makes no copy here: the view receives the same PickerOptions instance that
        // the setters wrote to.
        return new SelectWeekView(mPickerOptions);
    }
}
