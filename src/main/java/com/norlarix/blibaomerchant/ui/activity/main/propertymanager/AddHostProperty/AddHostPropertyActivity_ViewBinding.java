/*
 * Binds an AddHostPropertyActivity to the views of its layout. The constructor looks up each
 * required view by id in a root view and stores it in a field of the activity. It gives four of
 * those views a debouncing click listener that forwards to the activity's click method, which
 * tells them apart by the view it is passed. unbind must run exactly once after binding: it nulls
 * the activity's view fields and removes the listeners, so the activity is no longer held by the
 * view tree through them.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.AddHostProperty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AddHostPropertyActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private AddHostPropertyActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove the listener from each one.
     * line_back is held only here, since the activity has no field for it.
     */
    private View classTypeRlView;
    private View btnAddPropertyView;
    private View allocationTypeRlView;
    private View lineBackView;

    public AddHostPropertyActivity_ViewBinding(AddHostPropertyActivity target) {
        // Uses the window's decor view as the root, so every id is searched for in the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public AddHostPropertyActivity_ViewBinding(final AddHostPropertyActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the quoted field if the id is missing or
        // the view has another type, rather than leaving the field null.
        target.proper_type_name_tv = Utils.findRequiredViewAsType(source, R.id.proper_type_name, "field 'proper_type_name_tv'", TextView.class);
        target.proper_type_et = Utils.findRequiredViewAsType(source, R.id.proper_type_et, "field 'proper_type_et'", EditText.class);
        target.property_rv = Utils.findRequiredViewAsType(source, R.id.property_rv, "field 'property_rv'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.class_type_rl, "field 'class_type_rl' and method 'click'");
        target.class_type_rl = Utils.castView(view, R.id.class_type_rl, "field 'class_type_rl'", RelativeLayout.class);
        classTypeRlView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'llTitleRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_property, "field 'btn_add_property' and method 'click'");
        target.btn_add_property = Utils.castView(view, R.id.btn_add_property, "field 'btn_add_property'", Button.class);
        btnAddPropertyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.allocation_type_rl, "field 'allocation_type_rl' and method 'click'");
        target.allocation_type_rl = Utils.castView(view, R.id.allocation_type_rl, "field 'allocation_type_rl'", RelativeLayout.class);
        allocationTypeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.allocation_type_name = Utils.findRequiredViewAsType(source, R.id.allocation_type_name, "field 'allocation_type_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        lineBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddHostPropertyActivity target = this.target;
        // A second call fails here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.proper_type_name_tv = null;
        target.proper_type_et = null;
        target.property_rv = null;
        target.tvTitle = null;
        target.class_type_rl = null;
        target.llTitleRight = null;
        target.btn_add_property = null;
        target.allocation_type_rl = null;
        target.allocation_type_name = null;

        // The listeners are removed as well as the references, because each anonymous listener
        // holds the activity and would otherwise keep it reachable from the views.
        classTypeRlView.setOnClickListener(null);
        classTypeRlView = null;
        btnAddPropertyView.setOnClickListener(null);
        btnAddPropertyView = null;
        allocationTypeRlView.setOnClickListener(null);
        allocationTypeRlView = null;
        lineBackView.setOnClickListener(null);
        lineBackView = null;
    }
}
