/*
 * Supplies the guide overlay with the area_manage_layer_frends layout and fixed placement values:
 * anchor 4, fit position 16, no x offset and a y offset of 10.
 */
package com.norlarix.blibaomerchant.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.guideview.Component;

public class SimpleAreaManageComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout root must be a LinearLayout or this cast fails; with a null parent, the
        // caller attaches the view.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.area_manage_layer_frends, null);
        return layout;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
