/*
 * Shows the current shop's machines that are not yet bound, and returns the one the user picks
 * through EventBus. initEvents registers on the bus and asks the model for the list, using the
 * shop id from SpUtil. onSuccess fills the list and the adapter, and highlights the machine whose
 * id matches the machineId extra. An int posted under "listview_object" is taken as a row
 * position; the machine at that position is posted under "scancodeMoneySetSelect" and the screen
 * closes. onDestroy unregisters from the bus and detaches the model.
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
import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.MachineIdsInfo;
import com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay.ScanCodeMoneySetModelImp;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述:选择未绑定的机器号
 */

public class MonePayMachineIdsActivity extends BaseActivity implements BaseView<List<MachineIdsInfo.MachinesInfo>> {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    View title_right_ll;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.loadingdialog)
    LoadingDialog dialog;
    private ScanCodeListViewAdapter scanCodeListViewAdapter=null;
    private ScanCodeMoneySetModelImp controller=null;
    private String machineId;
    /**
     * Position of the machine that matches the machineId extra; -1 means no match, and that value
     * is passed on to the adapter's selection.
     */
    private int index=-1;
    /**
     * Backs resultSelect: a posted position is used as an index into this list, so it must line up
     * with the rows shown.
     */
    private List<MachineIdsInfo.MachinesInfo> list=new ArrayList<>();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.scancode_listview);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("机器号选择");
        title_right_ll.setVisibility(View.INVISIBLE);
        Intent intent=getIntent();
        if (intent!=null){
          // Kept as a string and compared against each machine id turned into a string.
          machineId=intent.getStringExtra("machineId");
        }
    }

    @Override
    protected void initEvents() {
        EventBus.getDefault().register(this);
        initializeData();
        // The dialog's click listener reruns the same load, so a retry goes through the same
        // network check.
        dialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializeData();
            }
        });
    }

    @Subscriber(tag = "listview_object")
    public void resultSelect(int value){
           // The whole machine object is posted rather than the position, so the receiver gets
           // both its id and its name.
           EventBus.getDefault().post(list.get(value),"scancodeMoneySetSelect");
           closeActivity();
    }


    private void initializeData() {
        // Created once and then reused by every retry.
        if (controller==null) controller=ScanCodeMoneySetModelImp.getInstance(this);
        // When offline, no request is sent and the failure path shows the network message.
        if (CheckNetworkUtil.isNetworkAvailable(this)){
            controller.scanCodeResultNotBoundMachine(SpUtil.getInt("shopperId"));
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
    public void onSuccess(List<MachineIdsInfo.MachinesInfo> list) {
       if (list!=null&&list.size()>0){
            this.list.addAll(list);
           // changeDatas runs as an argument here, so index is already set when setSelection reads
           // it on the next line.
           scanCodeListViewAdapter=new ScanCodeListViewAdapter(this,changeDatas(list),R.layout.scancode_listview_item_layout);
           scanCodeListViewAdapter.setSelection(index);
           listView.setAdapter(scanCodeListViewAdapter);
           hideLoading();
       }else{
           // No machines shows the dialog's empty state 2, which is distinct from the failure
           // state 3 set in onFailure.
           dialog.showLoading(2);
       }
    }

    public List<String> changeDatas(List<MachineIdsInfo.MachinesInfo> list){
        List<String> datas=new ArrayList<>();
        for (int y=0;y<list.size();y++){
            MachineIdsInfo.MachinesInfo machinesInfo=list.get(y);
            datas.add(machinesInfo.getMachineName());
            // The id is compared as a string, and the last match wins. Example: extra "102" with
            // ids 101 and 102 sets index to 1.
            if (String.valueOf(machinesInfo.getMachineId()).equals(machineId)){
                index=y;
            }
        }
        return datas;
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
        // Unregistering here stops later "listview_object" posts from reaching a closed screen.
        EventBus.getDefault().unregister(this);

        if(controller!=null){
            controller.detachModel();
            controller=null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MonePayMachineIdsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MonePayMachineIdsActivity");
        MobclickAgent.onPause(this);
    }
}
