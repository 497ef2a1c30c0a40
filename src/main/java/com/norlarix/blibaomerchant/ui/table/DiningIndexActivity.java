/*
 * Hosts the dining index screen on the MVP base activity. It sets the activity_dining_index
 * layout, gets its title bar and recycler view from ButterKnife bindings, and supplies a
 * DiningIndexPresenter. initView sends taps on the title bar's more and print icons to a single
 * onClick, which switches on the view id.
 */
package com.norlarix.blibaomerchant.ui.table;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.table.mvp.DiningIndexPresenter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class DiningIndexActivity extends MVPActivity<DiningIndexPresenter> {

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_dining_index);
    }

    @Override
    protected void initView() {
        // The method references let both icons share one handler, which tells them apart by view
        // id.
        titleBar.ivMore.setOnClickListener(this::onClick);
        titleBar.ivPrint.setOnClickListener(this::onClick);
    }

    @Override
    protected DiningIndexPresenter createPresenter() {
        return new DiningIndexPresenter();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }
}
