/*
 * Binds StaffListOtherActivity's list, title text and right-hand title area to views by id with
 * ButterKnife and forwards debounced clicks on line_back to staffClick. The one-argument form
 * searches the window decor view; unbind nulls the fields, removes the back listener and throws if
 * called twice.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class StaffListOtherActivity_ViewBinding implements Unbinder {
    private StaffListOtherActivity target;

    private View viewLineBack;

    public StaffListOtherActivity_ViewBinding(StaffListOtherActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StaffListOtherActivity_ViewBinding(final StaffListOtherActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field when the id is absent or the view has
        // another type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
        target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'staffClick'");
        viewLineBack = view;
        // Ignores a click that arrives before the previous one has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.staffClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StaffListOtherActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.title_right_ll = null;
        target.titletv = null;

        // Detaching the listener drops the view's reference to target.
        viewLineBack.setOnClickListener(null);
        viewLineBack = null;

    }
}
