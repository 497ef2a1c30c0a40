package com.jn.chart.manager;

import android.content.Context;
import android.widget.TextView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;

/**
 * Same placement as the other markers, but the label is the bare integer value.
 */
public class MyMakerView extends MarkerView {

    private TextView tvContent;

    /**
     * ids must name a TextView inside layoutResource, or refreshContent cannot set its text.
     */
    public MyMakerView(Context context, int layoutResource, int ids) {
        super(context, layoutResource);

        // this markerview only displays a textview
        tvContent = (TextView) findViewById(ids);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The value is truncated with no unit, so 7.8 shows as "7".
        tvContent.setText("" + (int) e.getVal());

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
