/*
 * Binds AddAttributeActivity's fields to views found by id under a source view, and forwards
 * clicks on the save button and the business-type row to the activity's onClick. Both listeners
 * are DebouncingOnClickListener, which drops rapid repeat taps. unbind nulls every bound field,
 * detaches both listeners and throws if it is called a second time, so a binding can be released
 * only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.addatribute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

/**
 * Holds the target and the two clickable views so that unbind can undo everything the constructor
 * set.
 */
public class AddAttributeActivity_ViewBinding implements Unbinder {
    private AddAttributeActivity target;

    private View viewBtAddSave;
    private View viewBusinessType;

    public AddAttributeActivity_ViewBinding(AddAttributeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AddAttributeActivity_ViewBinding(final AddAttributeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // description string names the field in that error.
        target.businessTypeTv = Utils.findRequiredViewAsType(source, R.id.business_type_tv, "field 'businessTypeTv'", TextView.class);
        target.staffAddMame = Utils.findRequiredViewAsType(source, R.id.staff_add_name, "field 'staffAddMame'", EditText.class);
        target.addAttributeName = Utils.findRequiredViewAsType(source, R.id.add_attribute_name, "field 'addAttributeName'", EditText.class);
        target.sortCodeTv = Utils.findRequiredViewAsType(source, R.id.sort_code_tv, "field 'sortCodeTv'", EditText.class);
        target.typeValueTv = Utils.findRequiredViewAsType(source, R.id.type_value_tv, "field 'typeValueTv'", EditText.class);
        target.thirdPropTv = Utils.findRequiredViewAsType(source, R.id.third_prop_tv, "field 'thirdPropTv'", EditText.class);
        target.llAddSave = Utils.findRequiredViewAsType(source, R.id.ll_add_save, "field 'llAddSave'", LinearLayout.class);
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
        // One lookup serves both the btnSave field and the click listener, hence the combined
        // description.
        view = Utils.findRequiredView(source, R.id.bt_add_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.bt_add_save, "field 'btnSave'", Button.class);
        // Kept so that unbind can remove the listener after the target field has been cleared.
        viewBtAddSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.viewTypeExt = Utils.findRequiredView(source, R.id.ll_type_ext, "field 'viewTypeExt'");
        target.tvTypeExtName = Utils.findRequiredViewAsType(source, R.id.tv_type_ext, "field 'tvTypeExtName'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");

        // The same view is stored as vType and kept for unbind, and its clicks reach onClick with
        // the business_type_ll id.
        view = Utils.findRequiredView(source, R.id.business_type_ll, "field 'vType' and method 'onClick'");
        target.vType = view;
        viewBusinessType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddAttributeActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.businessTypeTv = null;
        target.staffAddMame = null;
        target.addAttributeName = null;
        target.sortCodeTv = null;
        target.typeValueTv = null;
        target.thirdPropTv = null;
        target.llAddSave = null;
        target.titleBarLayout = null;
        target.btnSave = null;
        target.viewTypeExt = null;
        target.tvTypeExtName = null;
        target.tvUnit = null;
        target.line = null;
        target.vType = null;

        // Listeners are removed through the saved views, because the target's fields are already
        // null at this point.
        viewBtAddSave.setOnClickListener(null);
        viewBtAddSave = null;
        viewBusinessType.setOnClickListener(null);
        viewBusinessType = null;
    }
}
