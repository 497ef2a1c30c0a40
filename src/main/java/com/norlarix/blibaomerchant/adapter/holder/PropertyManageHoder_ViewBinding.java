/*
 * Connects the three public view fields of PropertyManageHoder to views in its row layout and
 * releases them again, following ButterKnife's Unbinder contract. The constructor looks up each id
 * under source and assigns it, and unbind sets them back to null once.
 */
package com.norlarix.blibaomerchant.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PropertyManageHoder_ViewBinding implements Unbinder {
    private PropertyManageHoder target;

    public PropertyManageHoder_ViewBinding(PropertyManageHoder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // class, so the layout must hold all three ids.
        target.tv_property_classify = Utils.findRequiredViewAsType(source, R.id.tv_property_classify, "field 'tv_property_classify'", TextView.class);
        target.tv_property_details = Utils.findRequiredViewAsType(source, R.id.tv_property_details, "field 'tv_property_details'", TextView.class);
        target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        PropertyManageHoder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.tv_property_classify = null;
        target.tv_property_details = null;
        target.rl_add = null;
    }
}
