/*
 * Connects ReturnBorrowOrderActivity's three @BindView fields to their views and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view. The required
 * lookups throw when a view id is missing or the view has the wrong type.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ReturnBorrowOrderActivity_ViewBinding implements Unbinder {
    private ReturnBorrowOrderActivity target;

    public ReturnBorrowOrderActivity_ViewBinding(ReturnBorrowOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReturnBorrowOrderActivity_ViewBinding(ReturnBorrowOrderActivity target, View source) {
        this.target = target;

        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
        target.et = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et'", EditText.class);
    }

    @Override
    public void unbind() {
        ReturnBorrowOrderActivity target = this.target;
        // A second unbind fails fast, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.title_right_ll = null;
        target.et = null;
    }
}
