/*
 * Connects UnConfirmFragment's fields to views in an inflated layout and sends clicks on two views
 * to the fragment's click method. The constructor looks up each required view by id and assigns it
 * to a fragment field. It keeps the two clickable views in its own fields so that unbind can later
 * remove their listeners. unbind clears everything and may run only once per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.unconfirm;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.pelveto.pulllayout.PullLayout;

public class UnConfirmFragment_ViewBinding implements Unbinder {
    private UnConfirmFragment target;

    private View viewSearchCancel;
    private View viewOrderSearch;

    /**
     * Each Utils lookup throws when source has no view with that id or the view has the wrong
     * type. The description string only fills that error message.
     */
    public UnConfirmFragment_ViewBinding(final UnConfirmFragment target, View source) {
        this.target = target;

        View view;
        target.search_params = Utils.findRequiredViewAsType(source, R.id.search_params, "field 'search_params'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_cancel, "field 'search_cancel' and method 'click'");
        target.search_cancel = view;
        viewSearchCancel = view;
        // The debouncing listener drops quick repeat clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pullLayout, "field 'pullLayout'", PullLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        // tv_order_search has no fragment field, so viewOrderSearch is the only reference kept,
        // for use in unbind.
        view = Utils.findRequiredView(source, R.id.tv_order_search, "method 'click'");
        viewOrderSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnConfirmFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind call always
        // throws here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_params = null;
        target.search_cancel = null;
        target.pullLayout = null;
        target.listView = null;
        target.loadingView = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
        viewOrderSearch.setOnClickListener(null);
        viewOrderSearch = null;
    }
}
