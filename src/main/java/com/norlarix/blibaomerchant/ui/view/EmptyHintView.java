package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

/**
 * "No data" hint placed over an empty list: an icon above a line of text. Screens only show
 * and hide it.
 */
public class EmptyHintView extends LinearLayout {

    public EmptyHintView(Context context) {
        this(context, null);
    }

    public EmptyHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(R.mipmap.icon_null_data);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setPadding(0, 20, 0, 0);
        addView(image);
        addView(text);
    }
}
