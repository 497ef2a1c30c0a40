/*
 * Adapts a list of WeekBean values to wheel items, one item per bean, showing its toString() text.
 * Item views are reused when the wheel passes one in and inflated otherwise. Part of each label is
 * then restyled through StringUtils.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.WheelYearWeekTime;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.util.List;

public class WeekWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * A null list is treated as empty by getItemsCount, so every index is out of range and both
     * item methods return null.
     */
    private  List<WheelYearWeekTime.WeekBean> list;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public WeekWheelAdapter(Context context,List<WheelYearWeekTime.WeekBean> weekBeans) {
        super(context);
        this.list=weekBeans;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indices outside 0..count-1 yield null instead of throwing.
        if (index >= 0 && index < getItemsCount()) {
            return list.get(index).toString();
        }
        return null;
    }



    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                convertView = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(convertView, itemTextResourceId);
            if (textView != null) {
                CharSequence text = list.get(index).toString();
                String str=(String) text;
                // The styled span runs from just after the first "周" to the end of the text. For
                // "ab周cd", indexOf gives 2, so the span is 3..5. Without a "周", indexOf is -1 and
                // the span starts at 0, covering the whole string.
                StringUtils.setTextColor(textView, str.indexOf("周")+1, str.length(), context.getResources().getColor(R.color.text99), (String) text,0.8f);
                // Fixed sizing and two-line layout are applied only when itemResourceId is -1.
                if (itemResourceId == -1) {
                    configureTextView(textView);
                }
            }

            return convertView;
        }
        return null;
    }


    @Override
    protected void configureTextView(TextView view) {
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 3, 0, 3);
        view.setTextSize(16);
        view.setLines(2);
    }


    @Override
    public int getItemsCount() {
        return list==null?0:list.size();
    }
}
