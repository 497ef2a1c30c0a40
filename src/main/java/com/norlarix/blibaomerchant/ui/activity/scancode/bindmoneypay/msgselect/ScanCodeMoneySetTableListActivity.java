/*
 * Lets the user pick a table, grouped by area, and returns it through EventBus under
 * "select_table". The controller loads the data for the tableId extra and answers through three
 * callbacks: onSuccess fills the area list, resultSelectTable records which area to expand, and
 * resultTableList builds the adapter from the areas and the grouped tables. A child click combines
 * the table with its area's name into a Table and closes the screen. The screen only posts on the
 * bus and never registers, so onDestroy only detaches the controller.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay.msgselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ScanCodeSelectTableListAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.entity.Table;
import com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay.ScanCodeMoneySetContract;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 描述:金额设置中，餐桌的选择
 */

public class ScanCodeMoneySetTableListActivity extends BaseActivity implements ScanCodeMoneySetContract.IScanCodeMoneySetView {
    @BindView(R.id.expandableListView)
    ExpandableListView listView;
    @BindView(R.id.title_right_ll)
    View title_right_ll;
    @BindView(R.id.title_tv)
    TextView top_right_tv;
    private ScanCodeTableSelectController controller=null;
    /**
     * Group headers for the adapter; group i here must match tableAll.get(i), because a child
     * click reads both with the same group position.
     */
    private List<AreaInfo> list=new ArrayList<>();
    private List<List<AreaInfo>> tableAll=new ArrayList<>();
    /**
     * Area group to expand; -1 leaves every group collapsed.
     */
    private int index=-1;
    @BindView(R.id.loadingdialog)
    LoadingDialog dialog;
    private int tableId;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.scancode_paymentcodelist_layout);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        top_right_tv.setText("桌台选择");
        title_right_ll.setVisibility(View.INVISIBLE);
        Intent intent=getIntent();
        if (intent!=null){
           // -1 is used when no table id was passed, so a missing extra is not mistaken for a real
           // id.
           tableId=intent.getIntExtra("tableId",-1);
        }
        if (controller==null){
            controller=ScanCodeTableSelectController.getInstance(this);
        }
    }

    @Override
    protected void initEvents() {
        initializeData();
        dialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializeData();
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // The table comes from tableAll, while the area name comes from list at the same
                // group position.
                AreaInfo info=tableAll.get(groupPosition).get(childPosition);
                Table table=new Table();
                table.setId(info.getId());
                table.setName(info.getName());
                table.setAreaName(list.get(groupPosition).getName());
                EventBus.getDefault().post(table,"select_table");
                closeActivity();
                // Returning true marks the click as handled.
                return true;
            }
        });
    }


    private void initializeData() {
        if (CheckNetworkUtil.isNetworkAvailable(this)){
            // When offline, no request is sent and the network message is shown through onFailure.
            controller.scanCodeResultAreas(tableId);
        }else{
            onFailure("网络不给力，请检查网络设置~");
        }
    }

    @OnClick({R.id.line_back})
    public void onClick(View v){
        if (v.getId()==R.id.line_back){
            closeActivity();
        }
    }

    @Override
    public void resultTableList(List<List<AreaInfo>> lists) {
        if (lists!=null&&lists.size()>0){
            // Clearing before adding means a retry replaces the tables instead of appending to
            // them.
            tableAll.clear();
            tableAll.addAll(lists);
            // The adapter reads list as it stands, so areas must arrive through onSuccess before
            // this callback for their headers to show.
            ScanCodeSelectTableListAdapter adapter=new ScanCodeSelectTableListAdapter(ScanCodeMoneySetTableListActivity.this,list,tableAll);

               adapter.setTableid(tableId);
            listView.setAdapter(adapter);
            // index only takes effect if resultSelectTable was called before this callback. For
            // example, areaIndex 2 expands the third group.
            if (index!=-1){
                listView.expandGroup(index);
            }
        }else{
            dialog.showLoading(2);
        }
    }

    @Override
    public void resultSelectTable(int areaIndex) {
      // Only stored here; it is applied when resultTableList next builds the adapter.
      index=areaIndex;
    }

    @Override
    public void onSuccess(List<AreaInfo> areaInfos) {
        if (areaInfos!=null&&areaInfos.size()>0) {
            list.clear();
            list.addAll(areaInfos);
        }else{
            dialog.showLoading(2);
            // An empty area list shows the empty state and tells the user to add tables in table
            // management.
            showToastShort("店铺桌台为空,请到桌台管理中添加桌台");
        }
    }

    @Override
    public void onFailure(String msg) {
        showToastShort(msg);
        dialog.showLoading(3);
    }

    @Override
    public void showLoading() {
        dialog.showLoading(0);
    }

    @Override
    public void hideLoading() {
        dialog.showLoading(1);
    }

    @Override
    protected void onDestroy() {
        if(controller!=null){
            controller.detachModel();
            controller=null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ScanCodeMoneySetTableListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ScanCodeMoneySetTableListActivity");
        MobclickAgent.onPause(this);
    }
}
