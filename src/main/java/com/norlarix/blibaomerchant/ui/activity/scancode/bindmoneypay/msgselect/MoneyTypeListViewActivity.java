/*
 * Lets the user choose between a dynamic amount and a fixed amount, highlighting the current
 * choice passed in through the "selection" extra. The two options are built in initEvents together
 * with the adapter. An int posted under "listview_object" is sent back unchanged under
 * "scancodeMoneySetSelect", and the screen then closes. The screen registers on EventBus in
 * initEvents and unregisters in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay.msgselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ScanCodeListViewAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述:金额类型设置
 */

public class MoneyTypeListViewActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    View title_right_ll;
    @BindView(R.id.listView)
    ListView listView;
    private ScanCodeListViewAdapter scanCodeListViewAdapter=null;
    /**
     * Defaults to 0, so the first option is highlighted when no extra is supplied.
     */
    private int index=0;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.scancode_listview);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {

        title_right_ll.setVisibility(View.INVISIBLE);
        Intent intent=getIntent();
        if (intent!=null){
            // The title is only set when an intent is present.
            title_tv.setText("金额设置");
           index=intent.getIntExtra("selection",0);
        }
    }

    @Override
    protected void initEvents() {
        EventBus.getDefault().register(this);
        List<String> stringList=new ArrayList<>();
        // List order defines the values: position 0 is the dynamic amount and position 1 is the
        // fixed amount.
        stringList.add("动态金额");
        stringList.add("固定金额");
        scanCodeListViewAdapter=new ScanCodeListViewAdapter(MoneyTypeListViewActivity.this,stringList,R.layout.scancode_listview_item_layout);
        scanCodeListViewAdapter.setSelection(index);
        listView.setAdapter(scanCodeListViewAdapter);
    }

    @Subscriber(tag = "listview_object")
    public void resultSelect(int value){
        // Only the position is posted, so the receiver must map 0 or 1 back to the option order
        // above.
        EventBus.getDefault().post(value,"scancodeMoneySetSelect");
        closeActivity();
    }

    @OnClick({R.id.line_back})
    public void onClick(View v){
        if (v.getId()==R.id.line_back){
            closeActivity();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MoneyTypeListViewActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MoneyTypeListViewActivity");
        MobclickAgent.onPause(this);
    }
}
