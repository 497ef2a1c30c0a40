/*
 * Connects the member filter screen's layout to fields of MemberFilterActivity and sends clicks
 * from seven clickable views to its single click(View) handler. The constructor looks up each view
 * by id in a source view tree, stores it in the activity, and attaches listeners. unbind() later
 * clears those fields and listeners so the views and the activity stop referencing each other.
 * unbind() may run only once per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.main.member;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

/**
 * MemberFilterActivity筛选界面的视图绑定
 */
public class MemberFilterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind(), and that null also marks the binding as
     * already cleared.
     */
    private MemberFilterActivity target;

    /**
     * Keeps each clickable view so unbind() can remove its listener; the activity has no field for
     * these views.
     */
    private View viewLineBack;
    private View viewSave;
    private View viewReset;
    private View viewCreatedStart;
    private View viewCreatedEnd;
    private View viewArrivalStart;
    private View viewArrivalEnd;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set or
     * the required lookups fail.
     */
    public MemberFilterActivity_ViewBinding(MemberFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberFilterActivity_ViewBinding(final MemberFilterActivity target,
            View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception if the id is absent or of another type; the
        // quoted text names the field in that message.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv,
                "field 'title_tv'",
                TextView.class);
        target.title_right_ll = Utils.findRequiredViewAsType(source,
                R.id.title_right_ll,
                "field 'title_right_ll'", LinearLayout.class);
        target.price_from = Utils
                .findRequiredViewAsType(source, R.id.price_from,
                        "field 'price_from'",
                        EditText.class);
        target.price_to = Utils.findRequiredViewAsType(source, R.id.price_to,
                "field 'price_to'",
                EditText.class);
        target.arrivalStart = Utils.findRequiredViewAsType(source,
                R.id.arrivalStart,
                "field 'arrivalStart'", TextView.class);
        target.arrivalEnd = Utils.findRequiredViewAsType(source,
                R.id.arrivalEnd,
                "field 'arrivalEnd'", TextView.class);
        target.orderPricesStart = Utils
                .findRequiredViewAsType(source, R.id.orderPricesStart,
                        "field 'orderPricesStart'",
                        EditText.class);
        target.orderPricesEnd = Utils.findRequiredViewAsType(source,
                R.id.orderPricesEnd,
                "field 'orderPricesEnd'", EditText.class);
        target.orderPricesCountsStart = Utils.findRequiredViewAsType(source,
                R.id.orderPricesCountsStart,
                "field 'orderPricesCountsStart'", EditText.class);
        target.orderPricesCountsEnd = Utils.findRequiredViewAsType(source,
                R.id.orderPricesCountsEnd,
                "field 'orderPricesCountsEnd'", EditText.class);
        // createdStart and createdEnd are only display fields; the clickable rows that hold them
        // are bound separately below.
        target.createdStart = Utils.findRequiredViewAsType(source,
                R.id.createdStart,
                "field 'createdStart'", TextView.class);
        target.createdEnd = Utils.findRequiredViewAsType(source,
                R.id.createdEnd, "field 'createdEnd'",
                TextView.class);
        // Every one of the seven listeners calls the same target.click, so the activity tells them
        // apart by v.getId(); a new clickable id must also be handled there.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        viewLineBack = view;
        // The debouncing listener in ButterKnife guards against rapid repeated taps firing the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'click'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'click'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The surrounding rows (the _ll ids) receive the taps for the date range, not the text
        // views inside them.
        view = Utils.findRequiredView(source, R.id.createdStart_ll,
                "method 'click'");
        viewCreatedStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.createdEnd_ll,
                "method 'click'");
        viewCreatedEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.arrivalStart_ll,
                "method 'click'");
        viewArrivalStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.arrivalEnd_ll,
                "method 'click'");
        viewArrivalEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before any other work, so a second
        // unbind() call throws instead of running again.
        MemberFilterActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views after the bindings are
        // released.
        target.title_tv = null;
        target.title_right_ll = null;
        target.price_from = null;
        target.price_to = null;
        target.arrivalStart = null;
        target.arrivalEnd = null;
        target.orderPricesStart = null;
        target.orderPricesEnd = null;
        target.orderPricesCountsStart = null;
        target.orderPricesCountsEnd = null;
        target.createdStart = null;
        target.createdEnd = null;

        // Removing each listener drops the anonymous class, which holds a reference to the
        // activity, and then the stored view is released.
        viewLineBack.setOnClickListener(null);
        viewLineBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewCreatedStart.setOnClickListener(null);
        viewCreatedStart = null;
        viewCreatedEnd.setOnClickListener(null);
        viewCreatedEnd = null;
        viewArrivalStart.setOnClickListener(null);
        viewArrivalStart = null;
        viewArrivalEnd.setOnClickListener(null);
        viewArrivalEnd = null;
    }
}
