/*
 * Assigns the activity's view fields and routes clicks on title_right_ll and line_back to its
 * click method. The two clickable views are kept so unbind can remove their listeners after it
 * nulls the fields.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.singleandclassifystatistic;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SingleAndClassifyStatisticsActivity_ViewBinding implements Unbinder {
    private SingleAndClassifyStatisticsActivity target;

    private View lineBackView;
    private View titleRightView;

    public SingleAndClassifyStatisticsActivity_ViewBinding(SingleAndClassifyStatisticsActivity target) {
        // Searches from the window's decor view, covering the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SingleAndClassifyStatisticsActivity_ViewBinding(final SingleAndClassifyStatisticsActivity target, View source) {
        this.target = target;

        target.fixTabBar = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'fixTabBar'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // One lookup serves both the title_right_ll field and its click handler.
        View view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll' and method 'click'");
        target.title_right_ll = Utils.castView(view, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
        titleRightView = view;
        // Butter Knife's DebouncingOnClickListener drops a rapid repeat click before it reaches
        // target.click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        // line_back has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        lineBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        SingleAndClassifyStatisticsActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fixTabBar = null;
        target.tabLayout = null;
        target.title_tv = null;
        target.title_right_ll = null;
        target.viewPager = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        lineBackView.setOnClickListener(null);
        lineBackView = null;
    }
}
