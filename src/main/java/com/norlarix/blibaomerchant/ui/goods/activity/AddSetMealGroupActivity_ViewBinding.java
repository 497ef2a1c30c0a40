/*
 * Connects the set meal group screen's views to its fields and sends clicks on the save area to
 * `OnClick`. The constructor finds each required view under the root and keeps the save view.
 * `unbind` clears the fields and removes that view's listener, and can run only once.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.GoodsPropertiesView;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class AddSetMealGroupActivity_ViewBinding implements Unbinder {
    private AddSetMealGroupActivity target;

    private View viewSave;

    /**
     * With no root given, the window's decor view is used as the root, so every id is looked up in
     * the whole activity window.
     */
    public AddSetMealGroupActivity_ViewBinding(AddSetMealGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddSetMealGroupActivity_ViewBinding(final AddSetMealGroupActivity target, View source) {
        this.target = target;

        View view;
        target.goodsGroupPropertiesView = Utils.findRequiredViewAsType(source, R.id.goods_group_pro_view, "field 'goodsGroupPropertiesView'", GoodsPropertiesView.class);
        target.multipleSwitch = Utils.findRequiredViewAsType(source, R.id.is_multiple_choice, "field 'multipleSwitch'", Switch.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.goods_group_name_et, "field 'groupName'", FilterEditText.class);
        target.etMinFen = Utils.findRequiredViewAsType(source, R.id.et_fen_min, "field 'etMinFen'", EditText.class);
        target.etMaxFen = Utils.findRequiredViewAsType(source, R.id.et_fen_max, "field 'etMaxFen'", EditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        // `ll_save` has no field, only the click handler. The view is kept in `viewSave` so
        // `unbind` can detach it, and the debouncing listener drops quick repeat taps.
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'OnClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddSetMealGroupActivity target = this.target;
        // A second call finds `target` null and throws, because it was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsGroupPropertiesView = null;
        target.multipleSwitch = null;
        target.groupName = null;
        target.etMinFen = null;
        target.etMaxFen = null;
        target.titleBar = null;

        // Detaching the listener ends the link from the view back to the activity.
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
