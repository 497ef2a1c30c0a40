/*
 * Looks up the two views of a MenuStatusView by id and stores them in its fields; unbind clears
 * them again.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class MenuStatusView_ViewBinding implements Unbinder {
    private MenuStatusView target;

    public MenuStatusView_ViewBinding(MenuStatusView target) {
        // A view binds against itself, so the target is also the root that is searched.
        this(target, target);
    }

    public MenuStatusView_ViewBinding(MenuStatusView target, View source) {
        this.target = target;

        // Throws an IllegalStateException naming the field if the id is missing or the view has
        // another type.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.select_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MenuStatusView target = this.target;
        // Unbind works once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomLayout = null;
        target.recyclerView = null;
    }
}
