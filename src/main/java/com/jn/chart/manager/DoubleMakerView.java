package com.jn.chart.manager;

import android.content.Context;
import android.widget.TextView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;

/**
 * 在线图上显示的数据
 */

public class DoubleMakerView extends MarkerView {

    private TextView tvContent;

    public DoubleMakerView(Context context, int layoutResource, int tvId) {
        super(context, layoutResource);
        // tvId must name a view inside layoutResource; if findViewById finds none, tvContent stays
        // null and refreshContent throws.
        tvContent = (TextView) findViewById(tvId);
        // this markerview only displays a textview
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        tvContent.setText("" + e.getVal()); // set the entry-value as the display text

    }

    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    /**
     * The extra 10 px leaves a gap above the point: a 40 px tall marker gets offset -50.
     */
    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -(getHeight() + 10);
    }
}
