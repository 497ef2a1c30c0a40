package com.jn.chart.manager;

import android.content.Context;
import android.widget.TextView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;

/**
 * Chart marker that shows the highlighted value as an amount in yuan, centered above the point.
 */
public class FloatMakerView extends MarkerView {

    private TextView tvContent;

    public FloatMakerView(Context context, int layoutResource, int ids) {
        super(context, layoutResource);

        // this markerview only displays a textview
        tvContent = (TextView) findViewById(ids);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The raw float is followed by the yuan sign, so 12.5 shows as "12.5元".
        tvContent.setText(e.getVal()+"元");
    }

    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    /**
     * The extra 10 pixels keep the marker clear of the highlighted point.
     */
    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -(getHeight()+10);
    }
}
