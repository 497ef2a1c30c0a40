/*
 * Binds the new-staff form's name input, sex display, title text and right-side title container
 * into NewStaffActivity. Clicks on the back row, the confirm button and the sex row are forwarded
 * to its onClick method. Lookups go through ButterKnife helpers that throw when a required view is
 * missing, and unbind clears the fields and detaches the three listeners, once only.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.newstaff;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class NewStaffActivity_ViewBinding implements Unbinder {
    private NewStaffActivity target;

    private View lineBackView;

    private View btOkStaffView;

    private View staffAddSexLayoutView;

    public NewStaffActivity_ViewBinding(NewStaffActivity target) {
        // Looks views up under the window's decor view, which requires the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public NewStaffActivity_ViewBinding(final NewStaffActivity target, View source) {
        this.target = target;

        View view;
        target.staff_add_name = Utils.findRequiredViewAsType(source, R.id.staff_add_name, "field 'staff_add_name'", EditText.class);
        target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.staff_add_sex = Utils.findRequiredViewAsType(source, R.id.staff_add_sex, "field 'staff_add_sex'", TextView.class);
        // The three clickable views get no activity field; the binding keeps them itself so unbind
        // can remove their listeners.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
        lineBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here lands in the one onClick, which receives the tapped view;
                // the debouncing base class suppresses a rapid second tap.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok_staff, "method 'onClick'");
        btOkStaffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.staff_add_sex_layout, "method 'onClick'");
        staffAddSexLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewStaffActivity target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.staff_add_name = null;
        target.title_right_ll = null;
        target.title_tv = null;
        target.staff_add_sex = null;

        // Removing the listeners drops each one's captured reference to the activity.
        lineBackView.setOnClickListener(null);
        lineBackView = null;
        btOkStaffView.setOnClickListener(null);
        btOkStaffView = null;
        staffAddSexLayoutView.setOnClickListener(null);
        staffAddSexLayoutView = null;
    }
}
