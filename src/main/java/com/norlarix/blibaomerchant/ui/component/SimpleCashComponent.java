/*
 * Supplies the guide overlay with the cash_layer_frends layout, placed with anchor 2, fit position
 * 16 and no x offset.
 */
package com.norlarix.blibaomerchant.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.guideview.Component;

public class SimpleCashComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout root must be a LinearLayout for this cast; a null parent leaves attaching to
        // the caller.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.cash_layer_frends, null);
        return ll;
    }

    @Override
    public int getAnchor() {
        return 2;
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
        // Negative, unlike the other components here, so the view shifts the opposite way along y.
        return -10;
    }

}
