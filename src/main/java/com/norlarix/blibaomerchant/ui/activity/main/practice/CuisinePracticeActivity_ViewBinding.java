/*
 * Connects CuisinePracticeActivity's annotated fields to views in its layout and sends clicks on
 * seven of them to the activity's single onClick method. The one-argument constructor uses the
 * window's decor view as the root for lookups. The two-argument constructor assigns each field and
 * keeps every clickable view in a field of its own. unbind later clears the activity fields,
 * removes each listener and drops those references, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class CuisinePracticeActivity_ViewBinding implements Unbinder {
    private CuisinePracticeActivity target;

    /**
     * These seven fields exist only so that unbind can reach the clicked views and detach their
     * listeners.
     */
    private View viewBackImg;
    private View viewAllCheckTv;
    private View viewAllCheckImg;
    private View viewLlDelete;
    private View viewSearchImg;
    private View viewAddPracticeImg;
    private View viewTvClose;

    public CuisinePracticeActivity_ViewBinding(CuisinePracticeActivity target) {
        // The decor view contains the content layout, so every id set by setContentView can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public CuisinePracticeActivity_ViewBinding(final CuisinePracticeActivity target, View source) {
        this.target = target;

        View view;
        // recyclerView, ll_no_data and titleTv are plain fields with no click handler. Lookup
        // throws if an id is absent or has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.specification_recycleView, "field 'recyclerView'", RecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
        // castView checks the view found for back_img against ImageView and reports the field name
        // if the type does not match.
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        viewBackImg = view;
        // Every listener forwards to the same target.onClick, which tells the sources apart by
        // view id. The debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_check_tv, "field 'allCheckTv' and method 'onClick'");
        // all_check_tv is the select-all label whose text the activity reads as toggle state.
        target.allCheckTv = Utils.castView(view, R.id.all_check_tv, "field 'allCheckTv'", TextView.class);
        viewAllCheckTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onClick'");
        target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
        viewSearchImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_check_img, "field 'allCheckImg' and method 'onClick'");
        target.allCheckImg = Utils.castView(view, R.id.all_check_img, "field 'allCheckImg'", ImageView.class);
        viewAllCheckImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        viewTvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_delete is the batch delete bar.
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
        target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        viewLlDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_practice_img, "field 'addPracticeImg' and method 'onClick'");
        target.addPracticeImg = Utils.castView(view, R.id.add_practice_img, "field 'addPracticeImg'", ImageView.class);
        viewAddPracticeImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CuisinePracticeActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbinding.
        target.recyclerView = null;
        target.ll_no_data = null;
        target.backImg = null;
        target.allCheckTv = null;
        target.titleTv = null;
        target.searchImg = null;
        target.allCheckImg = null;
        target.tvClose = null;
        target.llDelete = null;
        target.addPracticeImg = null;

        // Each clickable view has its listener removed, so the views no longer hold the activity
        // through the forwarding listeners.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewAllCheckTv.setOnClickListener(null);
        viewAllCheckTv = null;
        viewSearchImg.setOnClickListener(null);
        viewSearchImg = null;
        viewAllCheckImg.setOnClickListener(null);
        viewAllCheckImg = null;
        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
        viewLlDelete.setOnClickListener(null);
        viewLlDelete = null;
        viewAddPracticeImg.setOnClickListener(null);
        viewAddPracticeImg = null;
    }
}
