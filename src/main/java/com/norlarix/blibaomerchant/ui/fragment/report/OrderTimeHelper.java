/*
 * Keeps the report's time filter in three TextViews: the time-field label, the preset range label
 * and the visible date range. The range TextView's tag holds that range with start and end
 * minutes, as "yyyy/MM/dd HH:mm - yyyy/MM/dd HH:mm". The presets, the custom picker and setArgs
 * all read or write that one tag. Each picker builds lazily on first use, and every selection
 * calls refresh to tell the listener. setArgs turns the current state into the request's date
 * range and time type.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.IDataChanged;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderRequestBean;
import com.norlarix.blibaomerchant.utils.SelectTimePickerDialog;
import com.norlarix.blibaomerchant.utils.TimeUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderTimeHelper {
    /**
     * Pattern for the displayed dates only; the preset setters add " 00:00" and " 23:59" to build
     * the tag.
     */
    private final String format = "yyyy/MM/dd";
    private TextView tvTimeType;
    private TextView tvTimeBetween;
    private TextView tvTimeName;

    private SelectTimePickerDialog pickerDialog;
    private OptionsPickerView<String> timeNameOption;
    private IDataChanged dataListener;
    private OptionsPickerView<String> timeTypeOption;


    /**
     * The label text is also put in its tag so isShowHexioa can restore it later. setToday runs
     * here so the range tag exists before showTimeBetween or setArgs call getTag().toString().
     */
    public OrderTimeHelper(TextView tvTimeName, TextView tvTimeType, TextView tvTimeBetween) {
        this.tvTimeType = tvTimeType;
        this.tvTimeBetween = tvTimeBetween;
        this.tvTimeName = tvTimeName;
        tvTimeName.setText("下单时间");
        tvTimeName.setTag("下单时间");
        tvTimeType.setText("今天");
        setToday();
    }

    /**
     * When shown, the label is forced to 核销时间 and made unclickable. When hidden, the last chosen
     * name comes back from the tag. setArgs sends "1" for this label, because only 下单时间 maps to
     * "0".
     */
    public void isShowHexioa(boolean isShow) {
        if (isShow) {
            tvTimeName.setText("核销时间");
            tvTimeName.setClickable(false);
        } else {
            Object tag = tvTimeName.getTag();
            if (tag != null) {
                tvTimeName.setText(tag + "");
            }
            tvTimeName.setClickable(true);
        }
    }

    /**
     * Today plus the six days before it, seven calendar days in all. For example, if today is day
     * 10 of the month, the range runs from day 4 to day 10.
     */
    private void setSeven() {
        Calendar c = Calendar.getInstance();
        Date today = c.getTime();
        c.add(Calendar.DAY_OF_MONTH, -6);
        Date sevenday = c.getTime();

        String startDateStr = TimeUtils.dateFormat(sevenday, format);
        String endDateStr = TimeUtils.dateFormat(today, format);
        String tvTime = MessageFormat.format("{0} - {1}", startDateStr, endDateStr);
        tvTimeBetween.setText(tvTime);
        // The tag spans from the start day's first minute to the end day's last minute; setArgs
        // later adds the seconds.
        tvTimeBetween.setTag(MessageFormat.format("{0} - {1}",
                startDateStr + " 00:00", endDateStr + " 23:59"));
    }

    /**
     * Start and end are the same day, so the range covers 00:00 to 23:59 today.
     */
    private void setToday() {
        Date today = new Date();
        String startDay =TimeUtils.dateFormat(today,format);
        String endDay =TimeUtils.dateFormat(today,format);

        String tvTime = MessageFormat.format("{0} - {1}", startDay, endDay);
        tvTimeBetween.setText(tvTime);
        tvTimeBetween.setTag(MessageFormat.format("{0} - {1}",
                startDay + " 00:00", endDay + " 23:59"));
    }

    private void setYestoday() {
        Calendar c = Calendar.getInstance();
        c.getTime();
        // Steps back one day from now; both ends of the range then use that single day.
        c.add(Calendar.DAY_OF_MONTH, -1);
        Date yestoday = c.getTime();
        String day = TimeUtils.dateFormat(yestoday, format);

        String tvTime = MessageFormat.format("{0} - {1}", day, day);
        tvTimeBetween.setText(tvTime);
        tvTimeBetween.setTag(MessageFormat.format("{0} - {1}",
                day + " 00:00", day + " 23:59"));
    }

    /**
     * 开启
     */
    void showTimeName() {
        getTimeNameOption().show();
    }

    /**
     * 开启
     */
    void showTimeType() {
        getTimeTypeOption().show();
    }

    /**
     * 开启时间选择框
     */
    void showTimeBetween() {
        // Created once and kept, so the listener and format are set only on the first call; later
        // calls just reload the range and show the dialog again.
        if (pickerDialog == null) {
            pickerDialog = new SelectTimePickerDialog();
            pickerDialog.setConfirmListener(new SelectTimePickerDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String start, String end) {

                    // start and end arrive with dashes, as set by setFormat below. The dashes
                    // become slashes, and substring(0, 10) keeps only "yyyy/MM/dd" for display.
                    // The tag keeps the minutes so setArgs can append seconds.
                    String tvTime = MessageFormat.format("{0} - {1}", start.replaceAll("-", "/").substring(0, 10), end.replaceAll("-", "/").substring(0, 10));
                    tvTimeBetween.setText(tvTime);
                    tvTimeBetween.setTag(MessageFormat.format("{0} - {1}", start.replaceAll("-", "/"), end.replaceAll("-", "/")));
                    // A custom range no longer matches any preset, so the type label changes to
                    // 自定义.
                    tvTimeType.setText("自定义");
                    refresh();
                }
            });
            pickerDialog.setFormat("yyyy-MM-dd HH:mm");
        }
        // Seeds the dialog with the current range. Slashes go back to dashes to match the dialog's
        // "yyyy-MM-dd HH:mm" form.
        String string = tvTimeBetween.getTag().toString();
        String[] split = string.split(" - ");
        if (split.length == 2) {
            pickerDialog.setStartTimeAndEndTime(split[0].replaceAll("/", "-"), split[1].replaceAll("/", "-"));
        }

        // The TextView's context must be a FragmentActivity, or this cast throws.
        FragmentActivity activity = (FragmentActivity) tvTimeName.getContext();
        pickerDialog.show(activity.getSupportFragmentManager(), "picker");
    }

    /**
     * 下单日期，支付日期
     */
    public OptionsPickerView<String> getTimeNameOption() {
        // Built on first call. The index passed to the listener selects from this two-item list,
        // so list order fixes which label each row sets.
        if (timeNameOption == null) {
            final List<String> list = new ArrayList<>(2);
            list.add("下单时间");
            list.add("支付时间");
            timeNameOption = new OptionsPickerBuilder(tvTimeType.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String str = list.get(options1);
                    tvTimeName.setText(str);
                    // The tag is kept in step with the text so isShowHexioa(false) restores this
                    // choice.
                    tvTimeName.setTag(str);
                    refresh();
                }
            }).setSubCalSize(15).setTitleSize(15).setContentTextSize(15)
                    .setSubmitText("确定").setCancelText("取消").setTitleBgColor(0xFFFFFFFF).setLineSpacingMultiplier(2.5f).setTextColorCenter(0xff000000).isRestoreItem(false).build();

            timeNameOption.setPicker(list);
        }

        return timeNameOption;
    }


    /**
     * 今天。昨天，近7天
     */
    public OptionsPickerView<String> getTimeTypeOption() {
        if (timeTypeOption == null) {
            final List<String> list = new ArrayList<>(3);
            list.add("今天");
            list.add("昨天");
            list.add("近7天");

            // Indices 0, 1 and 2 map to today, yesterday and the last seven days through
            // setTvTimeBetween; setSelectOptions(0) starts the wheel on 今天.
            timeTypeOption = new OptionsPickerBuilder(tvTimeType.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    tvTimeType.setText(list.get(options1));
                    setTvTimeBetween(options1);
                    refresh();
                }
            }).setSubCalSize(15).setTitleSize(15).setContentTextSize(15)
                    .setSubmitText("确定").setCancelText("取消").setTitleBgColor(0xFFFFFFFF).setLineSpacingMultiplier(2.5f).setTextColorCenter(0xff000000).isRestoreItem(false).setSelectOptions(0).build();

            timeTypeOption.setPicker(list);
        }

        return timeTypeOption;
    }

    /**
     * Any index other than 0 or 1 gives the seven-day range.
     */
    private void setTvTimeBetween(int options1) {
        if (options1 == 0) {
            setToday();
        } else if (options1 == 1) {
            setYestoday();
        } else {
            setSeven();
        }
    }

    /**
     * Example: the tag "2020/01/01 00:00 - 2020/01/07 23:59" splits into two parts. They become
     * start "2020-01-01 00:00:00" and end "2020-01-07 23:59:59". If the tag doesn't split into
     * exactly two parts, the request's dates are left unchanged.
     */
    public void setArgs(OrderRequestBean order) {
        String string = tvTimeBetween.getTag().toString();
        String[] split = string.split(" - ");
        if (split.length == 2) {
            order.setStart_date(split[0].replaceAll("/", "-") + ":00");
            order.setEnd_date(split[1].replaceAll("/", "-") + ":59");
        }
        // Only the exact label 下单时间 gives "0"; 支付时间 and 核销时间 both give "1".
        order.setTime_type("下单时间".equals(tvTimeName.getText().toString()) ? "0" : "1");
    }

    public void setDataListener(IDataChanged dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Does nothing until setDataListener has been called; every picker confirmation ends here.
     */
    public void refresh() {
        if (dataListener != null) {
            dataListener.onDataChanged();
        }
    }
}
