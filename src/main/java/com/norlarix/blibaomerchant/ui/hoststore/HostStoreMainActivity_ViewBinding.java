/*
 * Binds the mainTabBar field of HostStoreMainActivity. The one-argument constructor searches the
 * window's decor view, the other looks up R.id.mainTabBar in the given view, and unbind clears the
 * field.
 */
package com.norlarix.blibaomerchant.ui.hoststore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.MainNavigateTabBar;

public class HostStoreMainActivity_ViewBinding implements Unbinder {
    private HostStoreMainActivity target;

    public HostStoreMainActivity_ViewBinding(HostStoreMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HostStoreMainActivity_ViewBinding(HostStoreMainActivity target, View source) {
        this.target = target;

        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainNavigateTabBar.class);
    }

    @Override
    public void unbind() {
        HostStoreMainActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTabBar = null;
    }
}
