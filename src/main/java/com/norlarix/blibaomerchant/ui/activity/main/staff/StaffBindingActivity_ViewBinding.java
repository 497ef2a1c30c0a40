/*
 * Connects StaffBindingActivity's annotated fields and its click handler to views in its layout
 * through ButterKnife. The one-argument constructor searches from the window's decor view; the
 * two-argument one looks up each view by id, assigns it to the matching field and, for
 * search_cancel, line_back and tv_cancel, installs a debouncing listener that forwards to click.
 * The three clickable views are kept so unbind can remove their listeners, and unbind also nulls
 * every bound field; it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class StaffBindingActivity_ViewBinding implements Unbinder {
    private StaffBindingActivity target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View viewSearchCancel;
    private View viewTvCancel;
    private View viewLineBack;

    public StaffBindingActivity_ViewBinding(StaffBindingActivity target) {
        // Views are found under the decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public StaffBindingActivity_ViewBinding(final StaffBindingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field from the
        // description, when the id is missing from the layout or the view is of another type.
        target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
        target.searchet = Utils.findRequiredViewAsType(source, R.id.search_params, "field 'searchet'", EditText.class);
        // search_cancel is both a bound field and a click source, so it is found once, then cast
        // to LinearLayout.
        view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'click'");
        target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", LinearLayout.class);
        viewSearchCancel = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // dispatched, so double taps reach click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        // line_back and tv_cancel are click-only; no field receives them.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        viewLineBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        StaffBindingActivity target = this.target;
        // A second unbind fails fast instead of calling into listeners already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titletv = null;
        target.tv = null;
        target.title_right_ll = null;
        target.searchet = null;
        target.searchCancel = null;
        target.ll = null;
        target.listView = null;
        target.iv = null;

        // Removing each listener breaks the reference from that view back to target.
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
        viewLineBack.setOnClickListener(null);
        viewLineBack = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;

    }
}
