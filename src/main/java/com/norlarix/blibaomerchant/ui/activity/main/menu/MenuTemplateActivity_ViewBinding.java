/*
 * Connects a MenuTemplateActivity to its layout. The constructor finds each required view by id,
 * casts it to its field's type and stores it on the activity. For ten clickable views it also
 * installs a listener that forwards taps to the activity's single onClick method. Those clickable
 * views are kept in this object's own fields so unbind can detach their listeners. Binding must
 * finish before the activity uses any bound field. Unbind may run once, and afterwards every bound
 * field on the activity is null.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.DrawableCenterTextView;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class MenuTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MenuTemplateActivity target;

    /**
     * Clickable views are kept here only so unbind can remove the listeners set on them.
     */
    private View tvCreateView;
    private View ivBackView;
    private View ivBatchView;
    private View ivSearchView;
    private View tvTimeView;
    private View tvMenuTypeView;
    private View tvMenuStateView;
    private View tvMachineView;
    private View checkBoxView;

    private View ivAddMenuView;

    public MenuTemplateActivity_ViewBinding(MenuTemplateActivity target) {
        // An activity binds against its window's decor view, so the content layout must already be
        // set or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous click listener captures it.
     */
    public MenuTemplateActivity_ViewBinding(final MenuTemplateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent or the view has another type, so a layout mismatch surfaces at bind time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarLayout.class);
        View view;
        // For clickable views the lookup and the cast are split so the raw View can be kept for
        // unbind and given a listener. The description names both the field and onClick for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_create, "field 'mTvCreate' and method 'onClick'");
        target.mTvCreate = Utils.castView(view, R.id.tv_create, "field 'mTvCreate'", TextView.class);
        tvCreateView = view;
        // DebouncingOnClickListener filters taps repeated in quick succession, then doClick hands
        // the view to onClick, where the view id decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvCreating = Utils.findRequiredViewAsType(source, R.id.tv_creating, "field 'mTvCreating'", TextView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");

        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_batch, "field 'mIvBatch' and method 'onClick'");

        target.mIvBatch = Utils.castView(view, R.id.iv_batch, "field 'mIvBatch'", ImageView.class);
        ivBatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");

        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        // The time, menu type, menu state and machine views all route to the same onClick, so
        // their ids are what that method must tell apart.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");

        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", DrawableCenterTextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_menu_type, "field 'mTvMenuType' and method 'onClick'");

        target.mTvMenuType = Utils.castView(view, R.id.tv_menu_type, "field 'mTvMenuType'", DrawableCenterTextView.class);
        tvMenuTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_menu_state, "field 'mTvMenuState' and method 'onClick'");

        target.mTvMenuState = Utils.castView(view, R.id.tv_menu_state, "field 'mTvMenuState'", DrawableCenterTextView.class);
        tvMenuStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_machine, "field 'mTvMachine' and method 'onClick'");

        target.mTvMachine = Utils.castView(view, R.id.tv_machine, "field 'mTvMachine'", DrawableCenterTextView.class);
        tvMachineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The check box also routes through onClick; the widget flips its own checked state before
        // the listener runs.
        view = Utils.findRequiredView(source, R.id.check_box, "field 'mCheckBox' and method 'onClick'");

        target.mCheckBox = Utils.castView(view, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
        checkBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", TextView.class);
        target.mLlSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'mLlSelectType'", LinearLayout.class);
        // mRecyclerView and the plain views below get no click binding; only their fields are set.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_menu, "field 'mIvAddMenu' and method 'onClick'");

        target.mIvAddMenu = Utils.castView(view, R.id.iv_add_menu, "field 'mIvAddMenu'", ImageView.class);
        ivAddMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", RelativeLayout.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mLlCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'mLlCondition'", LinearLayout.class);
        // mSearch, mEmptyView and mTipView are the views MenuSearchActivity shows and hides.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", XSearchView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyHintView.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", EmptyHintView.class);
    }

    @Override
    public void unbind() {
        MenuTemplateActivity target = this.target;
        // A second unbind throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 24 activity fields set in the constructor are cleared, dropping the activity's
        // references to its views.
        target.mTitleBar = null;
        target.mTvCreate = null;
        target.mTvCreating = null;
        target.mLlEmpty = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvBatch = null;
        target.mIvSearch = null;
        target.mRlTitle = null;
        target.mTvTime = null;
        target.mTvMenuType = null;
        target.mTvMenuState = null;
        target.mTvMachine = null;
        target.mCheckBox = null;
        target.mTvGroup = null;
        target.mLlSelectType = null;
        target.mRecyclerView = null;
        target.mIvAddMenu = null;
        target.mLlMenu = null;
        target.mLlRoot = null;
        target.mLlCondition = null;
        target.mSearch = null;
        target.mEmptyView = null;
        target.mTipView = null;

        // Each listener captured the activity, so removing it breaks the path from a still-living
        // view back to the activity. A tap after unbind then does nothing.
        tvCreateView.setOnClickListener(null);
        tvCreateView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivBatchView.setOnClickListener(null);
        ivBatchView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvMenuTypeView.setOnClickListener(null);
        tvMenuTypeView = null;
        tvMenuStateView.setOnClickListener(null);
        tvMenuStateView = null;
        tvMachineView.setOnClickListener(null);
        tvMachineView = null;
        checkBoxView.setOnClickListener(null);
        checkBoxView = null;
        ivAddMenuView.setOnClickListener(null);
        ivAddMenuView = null;
    }
}
