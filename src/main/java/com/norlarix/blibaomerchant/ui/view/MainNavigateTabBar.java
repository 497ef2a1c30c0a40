/*
 * Builds a row of tabs in code and swaps fragments in the hosting activity as the user taps them.
 * addTab adds a tab view and keeps its fragment class and icons, onAttachedToWindow selects the
 * default tab once, and setCurrentSelectedTab updates each tab's icon and colour and adds, shows
 * or hides fragments in one transaction. Fragments are found again by their tag, the tab title, so
 * titles must differ, and a restored fragment with that tag is reused.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of a home screen. Each tab has an icon (normal / selected) and a title, and
 * owns one Fragment class. Selecting a tab shows its fragment (created once, tagged with the
 * title) in the activity's R.id.main_container and hides the others.
 */
public class MainNavigateTabBar extends LinearLayout {

    public static class TabParam {
        public int iconResId;
        public int iconSelectedResId;
        public String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }

    /** Called once for each fragment the bar creates, before it is shown. */
    public interface IFragListener {
        void onFragInit(Fragment frag);
    }

    /**
     * View and data of one tab; its index in tabs is also its position in the bar.
     */
    private static class Tab {
        Class<? extends Fragment> fragmentClass;
        TabParam param;
        ImageView icon;
        TextView title;
    }

    private final List<Tab> tabs = new ArrayList<>();
    private IFragListener fragListener;
    private int defaultSelected = 0;
    private int currentSelected = -1;

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFragListener(IFragListener fragListener) {
        this.fragListener = fragListener;
    }

    public void addTab(Class<? extends Fragment> fragmentClass, TabParam param) {
        final Tab tab = new Tab();
        tab.fragmentClass = fragmentClass;
        tab.param = param;
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 8, 0, 8);
        tab.icon = new ImageView(getContext());
        tab.icon.setImageResource(param.iconResId);
        tab.title = new TextView(getContext());
        tab.title.setText(param.title);
        tab.title.setGravity(Gravity.CENTER);
        view.addView(tab.icon);
        view.addView(tab.title);
        // Taken before the tab is added to the list, so it equals this tab's index in tabs.
        final int index = tabs.size();
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentSelectedTab(index);
            }
        });
        tabs.add(tab);
        // Width 0 with weight 1 gives every tab the same width.
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** The tab shown first, when the bar is attached to its window. */
    public void setDefaultSelectedTab(int index) {
        defaultSelected = index;
    }

    public int getCurrentSelectedTab() {
        return currentSelected;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only while nothing is selected, so reattaching does not reselect; an out-of-range
        // default, say 6 with 4 tabs, falls back to tab 0.
        if (currentSelected < 0 && !tabs.isEmpty()) {
            setCurrentSelectedTab(defaultSelected < tabs.size() ? defaultSelected : 0);
        }
    }

    public void setCurrentSelectedTab(int index) {
        // Out-of-range indexes and the tab already shown are ignored, so a repeat tap does no
        // fragment work.
        if (index < 0 || index >= tabs.size() || index == currentSelected) {
            return;
        }
        // Needs the bar's context to be a FragmentActivity, or the cast throws.
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean selected = i == index;
            tab.icon.setImageResource(selected ? tab.param.iconSelectedResId : tab.param.iconResId);
            tab.title.setTextColor(getResources().getColor(selected ? R.color.blue : R.color.text33));
            Fragment frag = fm.findFragmentByTag(tab.param.title);
            if (selected) {
                if (frag == null) {
                    // Built with the class's no-argument constructor and handed to fragListener
                    // before it is added.
                    frag = Fragment.instantiate(getContext(), tab.fragmentClass.getName());
                    if (fragListener != null) {
                        fragListener.onFragInit(frag);
                    }
                    ft.add(R.id.main_container, frag, tab.param.title);
                } else {
                    ft.show(frag);
                }
                // the tab fragments load lazily when told they are visible
                frag.setUserVisibleHint(true);
            } else if (frag != null) {
                // Hidden, not removed, so the fragment keeps its view and state for the next
                // switch.
                ft.hide(frag);
                frag.setUserVisibleHint(false);
            }
        }
        // Allows a commit after the activity has saved its state; in that case this change can be
        // lost when the activity is restored.
        ft.commitAllowingStateLoss();
        currentSelected = index;
    }
}
