package com.norlarix.blibaomerchant.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One overlay of a guide: its view, where it sits against the highlighted target (anchor and fit
 * position codes) and its offset.
 */
public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
