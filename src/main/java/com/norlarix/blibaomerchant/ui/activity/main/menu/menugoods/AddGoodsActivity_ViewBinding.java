/*
 * Binds AddGoodsActivity's annotated view fields by id from a root view and sends clicks on the
 * confirm button to its onClick; unbind undoes both. Each binding object serves one activity, and
 * unbind can succeed only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.goods.widget.XGoodsManagerView;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class AddGoodsActivity_ViewBinding implements Unbinder {
    private AddGoodsActivity target;

    private View viewTvSure;

    /**
     * Uses the window's decor view as the root, so the ids are looked up across the whole activity
     * layout.
     */
    public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.managerView = Utils.findRequiredViewAsType(source, R.id.goods_manager_view, "field 'managerView'", XGoodsManagerView.class);
        target.vSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'vSearch'", XSearchView.class);
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
        // One lookup serves both the btnSure field and the click handler; the view is kept in
        // viewTvSure so unbind can remove the listener later.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.tv_sure, "field 'btnSure'", Button.class);
        viewTvSure = view;
        // The debouncing listener drops repeated clicks that arrive before the first has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddGoodsActivity target = this.target;
        // target is nulled just below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.managerView = null;
        target.vSearch = null;
        target.titleBarLayout = null;
        target.btnSure = null;

        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
