/*
 * Shows a checkable list of operate roles and returns the chosen ones to whoever opened the
 * screen. The presenter loads the roles and calls findOperateRolesCallBack. That callback
 * pre-checks each role whose operate_code appears in the operate_code string list from the
 * launching intent. Tapping a row toggles its check flag and keeps selectList in step. The confirm
 * button posts selectList on EventBus with tag "checkpost" and finishes. A "newstaff" event
 * carrying true reloads the roles; registration happens in initView and unregistration in
 * onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checkpost;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.CheckPostAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.newstaff.NewStaffActivity;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CheckPostActivity extends MVPActivity<CheckPostPresenter> implements CheckPostContract.IView {

    @BindView(R.id.check_post_recyclerView)
   RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;

    private CheckPostAdapter adapter;

    private List<CheckPostBeanInfo> listBeans=new ArrayList<>();
    /**
     * Holds the same instances that are shown in listBeans, in the order they were checked.
     */
    private List<CheckPostBeanInfo>  selectList =new ArrayList<>();
    /**
     * Replaced in initView by the intent extra, which is null when the extra is absent;
     * findOperateRolesCallBack checks for that.
     */
    private List<String>  operateCodeList =new ArrayList<>();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_check_post);
    }

    @Override
    protected void initView() {
        // Registered before any data loads so the "newstaff" subscriber is live for this
        // activity's whole life.
        EventBus.getDefault().register(this);
        title_tv.setText("岗位管理");
        title_right_ll.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.VISIBLE);
        title_right_tv.setVisibility(View.GONE);
        refresh.setImageResource(R.mipmap.icon_add_specification);
        selectList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        operateCodeList= getIntent().getStringArrayListExtra("operate_code");

        // The adapter is built on listBeans itself, so the callback refills that same list in
        // place and then notifies, rather than swapping lists.
        adapter=new CheckPostAdapter(this,listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CheckPostBeanInfo  info=  adapter.getAllData().get(position);
                // Toggles the row: a checked row is unchecked and removed from selectList, and an
                // unchecked row is checked and appended. For example, tapping row 2 twice leaves
                // selectList as it was.
                if (  info.isCheck()){
                    info.setCheck(false);
                    selectList.remove(info);

                }else{
                    info.setCheck(true);
                    selectList.add(info);
                }
                // Passing info as the payload lets the adapter rebind only that row.
                adapter.notifyItemChanged(position,info);
            }
        });
    }


    @Override
    protected CheckPostPresenter createPresenter() {
        return new CheckPostPresenter(this);
    }

    @OnClick({R.id.line_back, R.id.bt_true, R.id.title_right_ll})
    public  void onClick(View view){

        switch (view.getId()){
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.title_right_ll:

                // The role list here refreshes only if a "newstaff" event later reaches
                // checkRefresh.
                openActivity(NewStaffActivity.class);

                break;

            case R.id.bt_true:

                // At least one role must be checked. The list object itself is posted, so
                // "checkpost" subscribers receive this activity's selectList.
                if (selectList!=null && selectList.size()>0){

                    EventBus.getDefault().post(selectList,"checkpost");
                    finish();

                }else{
                    ToastUtil.showShort("您还没有选择岗位");
                }

                break;

        }
    }



    @Override
    public void showLoading() {
        // dialog comes from the base activity; the isShowing checks keep repeated show or hide
        // calls from acting twice.
        if (dialog!=null &&!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {

        if (dialog!=null &&dialog.isShowing() ){
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void findOperateRolesCallBack(List<CheckPostBeanInfo> beanInfos) {
        // Both lists are cleared first, so a reload drops earlier taps and rebuilds the selection
        // only from operateCodeList.
        listBeans.clear();
        selectList.clear();


        if (beanInfos!=null && beanInfos.size()>0  ){

            // pre-select the roles passed in by the caller
            if (operateCodeList!=null && operateCodeList.size()>0) {
                // Compares every role against every incoming code. For example, roles A, B and C
                // with codes [B] leave only B checked and in selectList. A code listed twice adds
                // its role twice.
                for (int i = 0; i < beanInfos.size(); i++) {
                    for (int j = 0; j < operateCodeList.size(); j++) {
                        if(beanInfos.get(i).getOperate_code().equals(operateCodeList.get(j))){
                            beanInfos.get(i).setCheck(true);
                            selectList.add(beanInfos.get(i));
                        }
                    }
                }
            }
        }
        // A null result still leaves both lists cleared, so the screen shows an empty list.
        if (beanInfos!=null) {
            listBeans.addAll(beanInfos);
        }
        adapter.notifyDataSetChanged();
    }


    @Subscriber(tag = "newstaff")
    public  void checkRefresh(boolean isRefresh){
        if(isRefresh){
            presenter.initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the activity is torn down so EventBus stops delivering to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
