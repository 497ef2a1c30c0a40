package com.norlarix.blibaomerchant.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over ready-made page views, each with a title that can be changed later (a tab strip
 * bound to the pager shows the new title).
 */
public class ViewAdapter extends PagerAdapter {
    private List<View> views;
    private List<String> titles;

    public ViewAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    public void setPageTitle(int position, String title) {
        titles.set(position, title);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
