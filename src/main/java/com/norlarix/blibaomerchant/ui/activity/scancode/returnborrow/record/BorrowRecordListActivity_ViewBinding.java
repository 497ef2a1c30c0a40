/*
 * Finds BorrowRecordListActivity's title, tab strip, pager and three count badges by id with
 * ButterKnife, and sends clicks on the back and title-right views to the activity's click method.
 * unbind reverses this only once: it nulls the fields, removes both listeners and clears target,
 * and a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class BorrowRecordListActivity_ViewBinding implements Unbinder {
    private BorrowRecordListActivity target;

    private View lineBackView;
    private View titleRightView;

    /**
     * Searches from the window's decor view, so the activity's content layout must already be set
     * when this runs.
     */
    public BorrowRecordListActivity_ViewBinding(BorrowRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any id below is missing from source, the lookup throws, and the quoted string names the
     * field or method involved.
     */
    public BorrowRecordListActivity_ViewBinding(final BorrowRecordListActivity target, View source) {
        this.target = target;

        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);

        target.tv_unconfirm = Utils.findRequiredViewAsType(source, R.id.tv_unconfirm, "field 'tv_unconfirm'", TextView.class);
        target.tv_processing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tv_processing'", TextView.class);
        target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);

        // Both clickable views go to the same click(View), which switches on the view id; the
        // debouncing wrapper blocks rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        lineBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        // Kept in titleRightView so that unbind can remove this exact listener later.
        view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'click'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run, and the exception stops a second one.
        BorrowRecordListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title_tv = null;

        target.tabLayout = null;
        target.viewPager = null;

        target.tv_unconfirm = null;
        target.tv_processing = null;
        target.tv_complete = null;

        // Listeners are removed because the views outlive this binding; otherwise a tap would
        // still call click on the activity.
        lineBackView.setOnClickListener(null);
        lineBackView = null;

        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
