/*
 * Connects AddMenuActivity's fields to views in its layout and routes clicks to its onClick
 * method. The constructor looks up each required view by id in the source view and casts it to the
 * field's type. For the two radio buttons, the three setting rows and the save area, it also keeps
 * the view and installs a debouncing click listener that calls target.onClick. unbind reverses all
 * of this: it clears every bound field, removes the six listeners and drops the target, so it can
 * succeed only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.ReboundScrollView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class AddMenuActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private AddMenuActivity target;

    /**
     * Clickable views are kept so that unbind can remove their listeners.
     */
    private View rbAllView;
    private View rbAssignedView;
    private View rlMenuTypeView;
    private View rlMenuDateView;
    private View rlMenuTimeView;
    private View llSaveView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    public AddMenuActivity_ViewBinding(AddMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddMenuActivity_ViewBinding(final AddMenuActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'",
                TitleBarLayout.class);
        target.mTvMenuType = Utils.findRequiredViewAsType(source, R.id.tv_menu_type,
                "field 'mTvMenuType'", TextView.class);
        target.mEtMenuName = Utils.findRequiredViewAsType(source, R.id.et_menu_name,
                "field 'mEtMenuName'", FilterEditText.class);
        // Lookup and cast are separate steps here because the untyped view is also stored and
        // given a listener.
        View view1 = Utils.findRequiredView(source, R.id.rb_all, "field 'mRbAll' and method 'onClick'");
        target.mRbAll = Utils.castView(view1, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
        rbAllView = view1;
        // The debouncing listener ignores repeated clicks arriving in quick succession, then calls
        // onClick, which dispatches on the view id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rb_assigned, "field 'mRbAssigned' and method 'onClick'");
        target.mRbAssigned = Utils.castView(view2, R.id.rb_assigned, "field 'mRbAssigned'",
                RadioButton.class);
        rbAssignedView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views need no listener, so a typed lookup is enough; a missing id fails here with
        // the quoted field name in the message.
        target.mRgSwitchMachine = Utils.findRequiredViewAsType(source, R.id.rg_switch_machine,
                "field 'mRgSwitchMachine'", RadioGroup.class);
        target.mRvMachine = Utils.findRequiredViewAsType(source, R.id.rv_machine, "field 'mRvMachine'",
                RecyclerView.class);
        target.mTvMenuDate = Utils.findRequiredViewAsType(source, R.id.tv_menu_date,
                "field 'mTvMenuDate'", TextView.class);
        target.mTvMenuTime = Utils.findRequiredViewAsType(source, R.id.tv_menu_time,
                "field 'mTvMenuTime'", TextView.class);
        target.mCbStatus = Utils.findRequiredViewAsType(source, R.id.cb_status, "field 'mCbStatus'",
                CheckBox.class);
        View view3 = Utils.findRequiredView(source, R.id.rl_menu_type, "field 'mRlMenuType' and " +
                "method 'onClick'");
        target.mRlMenuType = Utils.castView(view3, R.id.rl_menu_type, "field 'mRlMenuType'",
                RelativeLayout.class);
        rlMenuTypeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rl_menu_date, "field 'mRlMenuDate' and " +
                "method 'onClick'");
        target.mRlMenuDate = Utils.castView(view4, R.id.rl_menu_date, "field 'mRlMenuDate'",
                RelativeLayout.class);
        rlMenuDateView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rl_menu_time, "field 'mRlMenuTime' and " +
                "method 'onClick'");
        target.mRlMenuTime = Utils.castView(view5, R.id.rl_menu_time, "field 'mRlMenuTime'",
                RelativeLayout.class);
        rlMenuTimeView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSlvContent = Utils.findRequiredViewAsType(source, R.id.slv_content, "field " +
                "'mSlvContent'", ReboundScrollView.class);
        View view6 = Utils.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method " +
                "'onClick'");
        target.mLlSave = Utils.castView(view6, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
        llSaveView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlMachine = Utils.findRequiredViewAsType(source, R.id.ll_machine, "field 'mLlMachine'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddMenuActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's view references; any later use of them finds
        // null.
        target.mTitleBar = null;
        target.mTvMenuType = null;
        target.mEtMenuName = null;
        target.mRbAll = null;
        target.mRbAssigned = null;
        target.mRgSwitchMachine = null;
        target.mRvMachine = null;
        target.mTvMenuDate = null;
        target.mTvMenuTime = null;
        target.mCbStatus = null;
        target.mRlMenuType = null;
        target.mRlMenuDate = null;
        target.mRlMenuTime = null;
        target.mSlvContent = null;
        target.mLlSave = null;
        target.mLlMachine = null;

        // Listeners are removed before the saved views are dropped, so the views no longer call
        // back into the activity.
        rbAllView.setOnClickListener(null);
        rbAllView = null;
        rbAssignedView.setOnClickListener(null);
        rbAssignedView = null;
        rlMenuTypeView.setOnClickListener(null);
        rlMenuTypeView = null;
        rlMenuDateView.setOnClickListener(null);
        rlMenuDateView = null;
        rlMenuTimeView.setOnClickListener(null);
        rlMenuTimeView = null;
        llSaveView.setOnClickListener(null);
        llSaveView = null;
    }
}
