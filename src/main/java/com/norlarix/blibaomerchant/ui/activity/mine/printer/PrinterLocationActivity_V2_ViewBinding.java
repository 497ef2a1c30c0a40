/*
 * Connects the annotated fields and the click method of PrinterLocationActivity_V2 to the views in
 * its layout. The constructor finds each required view, casts it to the field's type and, for
 * clickable views, attaches a debouncing listener that forwards to the activity's click method.
 * The four clickable views are kept here so unbind can detach their listeners. unbind clears all
 * of it and may run only once per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.printer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PrinterLocationActivity_V2_ViewBinding implements Unbinder {
    private PrinterLocationActivity_V2 target;

    public PrinterLocationActivity_V2_ViewBinding(PrinterLocationActivity_V2 target) {
        // This form binds against the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PrinterLocationActivity_V2_ViewBinding(PrinterLocationActivity_V2 target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method for the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.checkbox_front_layout, "field 'checkbox_front_layout' and method 'click'");
        target.checkbox_front_layout = Utils.castView(view, R.id.checkbox_front_layout, "field 'checkbox_front_layout'", LinearLayout.class);
        checkboxFrontLayoutView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before passing one on to
        // target.click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_back_layout, "field 'checkbox_back_layout' and method 'click'");
        target.checkbox_back_layout = Utils.castView(view, R.id.checkbox_back_layout, "field 'checkbox_back_layout'", LinearLayout.class);
        checkboxBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The check boxes and title views need no listener, so they are plain typed lookups.
        target.checkbox_front = Utils.findRequiredViewAsType(source, R.id.checkbox_front, "field 'checkbox_front'", CheckBox.class);
        target.checkbox_back = Utils.findRequiredViewAsType(source, R.id.checkbox_back, "field 'checkbox_back'", CheckBox.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
        // line_back and save have no field in the activity; only their listener is attached, and
        // the view is kept so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        lineBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'click'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrinterLocationActivity_V2 target = this.target;
        // A second call finds target already null and throws, so bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkbox_front_layout = null;
        target.checkbox_back_layout = null;
        target.checkbox_front = null;
        target.checkbox_back = null;
        target.title_tv = null;
        target.title_right_ll = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        checkboxFrontLayoutView.setOnClickListener(null);
        checkboxFrontLayoutView = null;
        checkboxBackLayoutView.setOnClickListener(null);
        checkboxBackLayoutView = null;
        lineBackView.setOnClickListener(null);
        lineBackView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }

    /**
     * Set in the constructor and reset to null in unbind.
     */
    private View checkboxFrontLayoutView;
    private View checkboxBackLayoutView;
    private View lineBackView;
    private View saveView;
}
