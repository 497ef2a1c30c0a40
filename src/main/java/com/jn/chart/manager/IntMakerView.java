package com.jn.chart.manager;

import android.content.Context;
import android.widget.TextView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;

/**
 * Chart marker that shows the highlighted value as a whole count.
 */
public class IntMakerView extends MarkerView {
    private TextView tvContent;

    public IntMakerView(Context context, int layoutResource, int ids) {
        super(context, layoutResource);
        // this markerview only displays a textview
        tvContent = (TextView) findViewById(ids);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates toward zero, so 3.9 shows as "3单".
        tvContent.setText((int) e.getVal() + "单");
    }

    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -(getHeight() + 10);
    }
}
