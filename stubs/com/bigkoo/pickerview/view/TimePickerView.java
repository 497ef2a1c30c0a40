// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView): one wheel per field switched
// on by setType (year, month, day, hours, minutes, seconds), within the range given; submit hands the date on.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        final String[] labels = {pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds};
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            final String label = labels[i] == null ? "" : labels[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value < 10 ? "0" + value : String.valueOf(value)) + label;
                }
            });
            wheel.setOnValueChangedListener(changed);
            wheel.setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheelsContainer.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        wheels[1].setMinValue(1);
        wheels[1].setMaxValue(12);
        wheels[2].setMinValue(1);
        wheels[3].setMaxValue(23);
        wheels[4].setMaxValue(59);
        wheels[5].setMaxValue(59);
        wheels[0].setMinValue(pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900);
        wheels[0].setMaxValue(pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : 2100);
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(pickerOptions.cyclic);
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
        if (pickerOptions.textContentTitle != null) {
            setTitleText(pickerOptions.textContentTitle);
        }
    }

    /** Moves the wheels to this date. */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        clampToRange();
        writeWheels();
    }

    private void writeWheels() {
        wheels[2].setMaxValue(current.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) {
            int v = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setValue(v);
        }
    }

    /** Takes the date from the wheels, keeping the day inside the chosen month and the date inside the range. */
    private void readWheels() {
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, wheels[0].getValue());
        current.set(Calendar.MONTH, wheels[1].getValue() - 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        current.set(Calendar.MINUTE, wheels[4].getValue());
        current.set(Calendar.SECOND, wheels[5].getValue());
        current.set(Calendar.MILLISECOND, 0);
        clampToRange();
        writeWheels();
    }

    /**
     * The library limits the month and day wheels to the allowed values in the first and last year
     * and month of the range. This stub always offers 1-12 and the full month, then snaps back
     * here. For example, with the range starting 2020-03-10, turning the month to February 2020
     * resets the whole date to 2020-03-10.
     */
    private void clampToRange() {
        Calendar start = mPickerOptions.startDate, end = mPickerOptions.endDate;
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(new Date(current.getTimeInMillis()), contentContainer);
        }
    }
}
