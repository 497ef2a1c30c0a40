/*
 * Lists the merchant's machines, lets the user search them by name and makes a tapped machine the
 * current one. The list comes from the presenter through findMachineListCallBack into machineList
 * and the adapter. A tap passes the machine to the host activity, stores its id and name, and
 * posts refresh events. It then stops the background service and restarts the app's main screen.
 */
package com.norlarix.blibaomerchant.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.app.SuperApplication;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.service.BlibaoService;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.machine.SelectMachineAdapter;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.SubStoreMachineContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.presenter.SubStoreMachinePresenter;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SubStoreMachineFragment extends MVPFragment<SubStoreMachinePresenter> implements SubStoreMachineContract.View {

    @BindView(R.id.rv_sub_store_machine)
    RecyclerView rvSubStoreMachine;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search_close)
    LinearLayout llSearchClose;
    private SelectMachineAdapter adapter;
    /**
     * Replaced on each findMachineListCallBack. The click handler reads it by position, so it must
     * match what the adapter shows.
     */
    private List<MachineBean.ListBean> machineList;
    /**
     * Used as the name for the first request, the same empty value the clear button sends.
     */
    private String machineName = "";
    private ChoosedMachineListener dataListener;
    private long machineId;//机器ID
    private int storeId;//机构Id
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ChoosedMachineListener, otherwise this cast throws when
        // the fragment is attached.
        dataListener = (ChoosedMachineListener) getActivity();
    }

    @Override
    protected SubStoreMachinePresenter createPresenter() {
        return new SubStoreMachinePresenter(this);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_sub_store_machine;
    }

    @Override
    protected void initView() {
        rvSubStoreMachine.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The machineId saved by an earlier tap marks the current machine's row.
        adapter = new SelectMachineAdapter(getActivity(), machineList, SpUtil.getLong("machineId"));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setSelectIndex(position);
                // The host is told before the restart below closes all activities.
                dataListener.chooseMachineData(machineList.get(position));
                machineId = adapter.getSelectMachine().getId();
                // The saved id is what a later initView passes to the adapter as the preselected
                // machine. machinename and STORE_CHANGE_FLAG are the same keys StoreFragment
                // clears and sets when it switches stores.
                SpUtil.putLong("machineId", machineId);
                SpUtil.putString("machinename", adapter.getSelectMachine().getName());
                SpUtil.putBoolean("STORE_CHANGE_FLAG", true);
                ACacheUtils.getInstance().saveObject("machines", adapter.getSelectMachine());
                // One event is posted per tag, so subscribers registered for alias, configuration
                // or main_order are each told that the machine changed.
                EventBus.getDefault().post(new BooleanEvent(true), "alias");
                EventBus.getDefault().post(new BooleanEvent(true), "configuration");
                EventBus.getDefault().post(new BooleanEvent(true), "main_order");

                // Stops the background service and closes every activity. It then opens the
                // host-store main screen for parent_shop users or the home page for everyone else,
                // recording the choice in parent_shop.
                getContext().stopService(new Intent(getContext(), BlibaoService.class));
                SuperApplication.finishAllActivity();
            // user_type comes from the cached login info, so that cache entry must already exist.
            if(((LoginInfo) ACacheUtils.getInstance().getObject("login_info")).getUser_type().equals("parent_shop")){
                Intent mainIntent = new Intent(getActivity() , HostStoreMainActivity.class);
                getActivity().startActivity(mainIntent);
                SpUtil.putBoolean("parent_shop",true);
            }else{
                Intent mainIntent = new Intent(getActivity() , HomePageActivity.class);
                getActivity().startActivity(mainIntent);
                SpUtil.putBoolean("parent_shop",false);
            }
            }
        });
        rvSubStoreMachine.setAdapter(adapter);
        // The request is sent after the adapter is attached, so the callback has an adapter to
        // fill.
        presenter.findMachineList(machineName);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows only while the field has text.
                if ("".equals(charSequence.toString())) {
                    llSearchClose.setVisibility(View.GONE);
                } else {
                    llSearchClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”、
                    // A search action on an empty field is consumed without sending a request.
                    if (!TextUtils.isEmpty(textView.getText().toString())) {
                        hideKeyboard();
                        presenter.findMachineList(textView.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        llSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                // Clears the field and reloads the full list with an empty name.
                presenter.findMachineList("");
            }
        });
        // The screen starts with no focus on the search field.
        etSearch.clearFocus();
    }

    @Override
    public void showLoading() {
        if (dialog != null){
        dialog.show();}
    }

    @Override
    public void hideLoading() {
        if (dialog != null){
        dialog.hide();}
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void findMachineListCallBack(MachineBean machineBean) {
        machineList = machineBean.getList();
        // The adapter is filled from the same bean as machineList, which the click handler indexes
        // by position.
        adapter.setmObjects(machineBean.getList());

    }


    /**
     * Implemented by the host activity to receive the tapped machine.
     */
    public interface ChoosedMachineListener {
        void chooseMachineData(MachineBean.ListBean choosedMachineBean);
    }

}
