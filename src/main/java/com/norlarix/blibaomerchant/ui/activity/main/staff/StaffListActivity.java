/*
 * Shows a single-choice list of strings passed in the intent and relays the chosen index to the
 * caller over EventBus. The intent supplies title, list, a type flag and a selection index, which
 * together decide which row the adapter marks. An int posted with tag listviewposition is
 * re-posted as listviewpositions and the screen closes. Umeng analytics records page start and end
 * in onResume and onPause.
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
import com.norlarix.blibaomerchant.adapter.StaffCodeListViewAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StaffListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titletv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * When false, selection is read as an inverted 0/1 flag; when true, it is a row index.
     */
    private boolean type;
    /**
     * Raw selection extra, 0 when absent.
     */
    private int isStand;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.selsect_listview);
    }

    /**
     * 初始化标题栏和列表
     */
    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        titletv.setText(title);
        title_right_ll.setVisibility(View.INVISIBLE);

        // Registered before the list is built so resultPosition can receive picks; onDestroy
        // balances it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getBooleanExtra("type", false);
            isStand = intent.getIntExtra("selection", 0);
        }

        ArrayList<String> list = intent.getStringArrayListExtra("list");
        if (list != null && list.size() > 0) {
            StaffCodeListViewAdapter adapter = new StaffCodeListViewAdapter(this, list, R.layout.staff_listview_item_layout);
            // Worked mapping: type false with selection 0 marks row 1 and any other selection
            // marks row 0; type true with selection 2 marks row 2.
            if (!type) {
                if (isStand == 0) {
                    adapter.setSelection(1);
                } else {
                    adapter.setSelection(0);
                }
            } else {
                adapter.setSelection(isStand);
            }
            listView.setAdapter(adapter);
        } else {
            // With no rows the list gets no adapter, and the user sees only the toast.
            showToastShort("返回数据为空!");
        }
    }

    @Override
    protected void initEvents() {
    }


    @Subscriber(tag = "listviewposition")
    public void resultPosition(int position) {
        // The outgoing tag differs from the incoming one, so this screen never receives its own
        // re-post; callers listen on listviewpositions.
        EventBus.getDefault().post(position, "listviewpositions");
        closeActivity();
    }

    @OnClick(R.id.line_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register in initBeforeData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 统计页面onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // The page name is a fixed string, reported in pairs with onPageEnd in onPause.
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
