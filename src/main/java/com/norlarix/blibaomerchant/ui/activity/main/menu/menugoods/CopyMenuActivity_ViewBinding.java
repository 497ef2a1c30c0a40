/*
 * Binds CopyMenuActivity's views for Butter Knife: it looks up four views in the decor view or a
 * given root and assigns the activity's fields. Clicks on tv_copy_to and tv_start_copy are routed
 * to the activity's onClick through debouncing listeners. unbind nulls the fields and detaches
 * both listeners, and a second call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class CopyMenuActivity_ViewBinding implements Unbinder {
    private CopyMenuActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View viewCopyTo;
    private View viewStartCopy;

    public CopyMenuActivity_ViewBinding(CopyMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CopyMenuActivity_ViewBinding(final CopyMenuActivity target, View source) {
        this.target = target;

        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_menu_from, "field 'tvFrom'", TextView.class);
        View view;
        // tv_copy_to is both a bound field and a click target, so it is found once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.tv_copy_to, "field 'tvTo' and method 'onClick'");
        target.tvTo = Utils.castView(view, R.id.tv_copy_to, "field 'tvTo'", TextView.class);
        viewCopyTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbAdd = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_start_copy, "method 'onClick'");
        viewStartCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CopyMenuActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFrom = null;
        target.tvTo = null;
        target.rbAll = null;
        target.rbAdd = null;

        viewCopyTo.setOnClickListener(null);
        viewCopyTo = null;
        viewStartCopy.setOnClickListener(null);
        viewStartCopy = null;
    }
}
