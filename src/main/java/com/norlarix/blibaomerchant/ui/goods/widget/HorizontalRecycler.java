/*
 * RecyclerView that installs a horizontal LinearLayoutManager in every constructor, so it scrolls
 * sideways with no further setup. A caller may still replace that manager afterwards, as
 * GoodsTabView does when it toggles layouts.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class HorizontalRecycler extends RecyclerView {


    public HorizontalRecycler(Context context) {
        super(context);
        init();
    }

    public HorizontalRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(layoutManager);
    }
}
