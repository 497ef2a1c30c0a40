/*
 * Compound date selector that inflates view_date_select and passes its type and time labels to an
 * anonymous AndroidReportHelper subclass. The helper's resultTime callback is forwarded to
 * whatever listener setOnSelectDateListener last stored. The shorter constructors all chain down
 * to the four-argument one, so init runs exactly once per instance.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

public class AndroidNewPickerView extends LinearLayout {

    private AndroidReportHelper helper;

    private AndroidPickerView.OnPickerViewDateTypeListener onSelectDateListener;

    public AndroidNewPickerView(Context context) {
        this(context, null);
    }

    public AndroidNewPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AndroidNewPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21, and every
     * constructor here goes through it.
     */
    public AndroidNewPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date_select, this);
        TextView tvType = findViewById(R.id.tv_type);
        TextView tvTime = findViewById(R.id.tv_time);
        // The listener is read when each result arrives, so a listener set after construction
        // still receives results, while a null listener means results are dropped.
        helper = new AndroidReportHelper(tvType, tvTime) {
            @Override
            protected void resultTime(String key, String date, int dateDete) {
                if (onSelectDateListener != null) {
                    onSelectDateListener.resultTime(key, date, dateDete);
                }
            }
        };
    }

    /**
     * Reports the helper's isDay state directly.
     */
    public boolean isShow() {
        return helper.isDay();
    }

    public void setOnSelectDateListener(AndroidPickerView.OnPickerViewDateTypeListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

}
