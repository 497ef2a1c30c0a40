/*
 * Connects the activity's annotated fields to views looked up by id under a root view, and routes
 * tv_save clicks to the activity's onClick. The one-argument constructor uses the window's decor
 * view as that root. The findRequired lookups throw if an id is missing or the view has the wrong
 * type, so binding fails at once instead of leaving a null field. unbind reverses every assignment
 * and may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class MenuGooodDetailActivity_ViewBinding implements Unbinder {
    private MenuGooodDetailActivity target;

    /**
     * The save view is kept so unbind can detach its listener.
     */
    private View tvSaveView;

    public MenuGooodDetailActivity_ViewBinding(MenuGooodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MenuGooodDetailActivity_ViewBinding(final MenuGooodDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.vSell = Utils.findRequiredView(source, R.id.ll_price_shou, "field 'vSell'");
        target.vMember = Utils.findRequiredView(source, R.id.ll_price_member, "field 'vMember'");
        target.etPriceShou = Utils.findRequiredView(source, R.id.et_price_shou, "field 'etPriceShou'");
        target.etPriceMember = Utils.findRequiredView(source, R.id.et_price_member, "field 'etPriceMember'");
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", FilterEditText.class);
        target.etSort = Utils.findRequiredViewAsType(source, R.id.et_sort, "field 'etSort'", FilterEditText.class);
        target.rvMachine = Utils.findRequiredViewAsType(source, R.id.rv_machine, "field 'rvMachine'", RecyclerView.class);
        target.rgSwitch = Utils.findRequiredViewAsType(source, R.id.rg_switch_machine, "field 'rgSwitch'", RadioGroup.class);
        target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
        target.mRbAssigned = Utils.findRequiredViewAsType(source, R.id.rb_assigned, "field 'mRbAssigned'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSaveView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has finished dispatching, so a quick double tap does not request two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MenuGooodDetailActivity target = this.target;
        // target is cleared right after this check, so a second unbind call fails here instead of
        // working on stale state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarLayout = null;
        target.recyclerView = null;
        target.vSell = null;
        target.vMember = null;
        target.etPriceShou = null;
        target.etPriceMember = null;
        target.etName = null;
        target.etSort = null;
        target.rvMachine = null;
        target.rgSwitch = null;
        // After this, mRbAll is null, which is why findMachineListSuccess checks it before
        // touching the switch.
        target.mRbAll = null;
        target.mRbAssigned = null;

        // Clearing the listener stops late clicks from reaching the activity. It also releases the
        // anonymous listener's reference to target.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
