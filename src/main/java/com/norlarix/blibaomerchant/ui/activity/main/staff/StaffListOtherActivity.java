/*
 * Shows a single-choice list of strings from the intent through StaffCodeListOtherViewAdapter and
 * relays the pick back over EventBus. Unlike StaffListActivity, the selection extra reaches the
 * adapter unchanged and there is no type flag. An int posted with tag listviewotherposition is
 * re-posted as listviewotherpositions and the screen closes. Page start and end go to Umeng
 * analytics under the page name StaffListActivity also uses.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.StaffCodeListOtherViewAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StaffListOtherActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titletv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Row index the adapter marks as selected, from the selection extra, 0 when absent; a value of
     * 3 marks the fourth row.
     */
    private int isLocked;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.selsect_listview);
    }

    @Override
    protected void initEvents() {
    }

    /**
     * 初始化标题栏和列表
     */
    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        titletv.setText(getIntent().getStringExtra("title"));
        title_right_ll.setVisibility(View.INVISIBLE);

        // Registered before the list is built so resultPosition can receive picks; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            isLocked = intent.getIntExtra("selection", 0);

            ArrayList<String> list = intent.getStringArrayListExtra("list");
            // Both the list lookup and the adapter are skipped if the intent is null; an empty or
            // absent list only shows the toast.
            if (list != null && list.size() > 0) {
                StaffCodeListOtherViewAdapter adapter = new StaffCodeListOtherViewAdapter(this, list, R.layout.staff_listview_item_layout);
                adapter.setSelection(isLocked);
                listView.setAdapter(adapter);
            } else {
                showToastShort("返回数据为空!");
            }
        }
    }

    @Subscriber(tag = "listviewotherposition")
    public void resultPosition(int position) {
        // The outgoing tag differs from the incoming one, so this screen never receives its own
        // re-post; callers listen on listviewotherpositions.
        EventBus.getDefault().post(position, "listviewotherpositions");
        closeActivity();
    }

    @OnClick(R.id.line_back)
    public void staffClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 统计页面onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same fixed name.
        MobclickAgent.onPageStart("StaffListActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * 统计页面onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StaffListActivity");
        MobclickAgent.onPause(this);
    }

}
