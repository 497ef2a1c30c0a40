/*
 * Binds SelectShopActivity's views and click handlers for ButterKnife and releases them in unbind.
 * The constructor finds each required view under the given root, which is the window decor view
 * for the one-argument form, and stores it in the activity's fields. tv_have_selected, btn_sure,
 * btn_organization and btn_place are wired to the activity's onClick through
 * DebouncingOnClickListener. Those four views are also kept here, so unbind can detach their
 * listeners after nulling the activity's fields.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class SelectShopActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private SelectShopActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View tvSelectedView;
    private View btnSureView;
    private View btnOrganizationView;
    private View btnPlaceView;

    public SelectShopActivity_ViewBinding(SelectShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectShopActivity_ViewBinding(final SelectShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and its message names the
        // field and method.
        view = Utils.findRequiredView(source, R.id.tv_have_selected, "field 'tvSelected' and method 'onClick'");
        // castView checks that the view really is a TextView before assigning it.
        target.tvSelected = Utils.castView(view, R.id.tv_have_selected, "field 'tvSelected'", TextView.class);
        tvSelectedView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap on btn_sure does not post the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views go to the same onClick, which switches on the view id.
                target.onClick(v);
            }
        });
        // The title bar and the list get no listeners here, so only their fields are bound.
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_organization, "field 'btnOrganization' and method 'onClick'");
        target.btnOrganization = Utils.castView(view, R.id.btn_organization, "field 'btnOrganization'", Button.class);
        btnOrganizationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_place, "field 'btnPlace' and method 'onClick'");
        target.btnPlace = Utils.castView(view, R.id.btn_place, "field 'btnPlace'", Button.class);
        btnPlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llTop is used only as a plain View, so it is not cast.
        target.llTop = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        // The stub is inflated later by the search helper in the activity.
        target.vsSearch = Utils.findRequiredViewAsType(source, R.id.vs_search, "field 'vsSearch'", ViewStub.class);
    }

    @Override
    public void unbind() {
        SelectShopActivity target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views of its window.
        target.tvSelected = null;
        target.titleBarLayout = null;
        target.recyclerView = null;
        target.btnSure = null;
        target.btnOrganization = null;
        target.btnPlace = null;
        target.llTop = null;
        target.vsSearch = null;

        // Listeners are removed before the saved views are dropped, so those views no longer hold
        // listeners that reference the activity.
        tvSelectedView.setOnClickListener(null);
        tvSelectedView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        btnOrganizationView.setOnClickListener(null);
        btnOrganizationView = null;
        btnPlaceView.setOnClickListener(null);
        btnPlaceView = null;
    }
}
