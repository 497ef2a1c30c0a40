// Stand-in for PullLayout (com.pelveto.pulllayout.PullLayout): the pull-to-refresh / pull-to-load layout the
// list screens use; see BasePullLayout.
package com.pelveto.pulllayout;

import android.content.Context;
import android.util.AttributeSet;

import com.pelveto.pulllayout.base.BasePullLayout;

public class PullLayout extends BasePullLayout {

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts a refresh once the layout is laid out, as if pulled down. */
    public void autoRefreshOnCreate() {
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }
}
