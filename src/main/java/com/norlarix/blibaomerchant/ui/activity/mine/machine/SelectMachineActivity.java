/*
 * Lets the merchant pick which cash-register machine this device acts as. On start it loads the
 * machine list through the presenter and ticks the previously saved id, and the keyboard search
 * action narrows the list by name. Tapping a row saves the id with SpUtil, caches the chosen
 * machine, posts events to other screens and closes. Leaving by the back arrow or the hardware
 * back key is refused while the saved id is 0.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.machine;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.ParamsUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 收银机设置界面
 */
public class SelectMachineActivity extends MVPActivity<MachinePresenterImpl> implements MachineContract.View {

    /**
     * 标题tv
     */
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * 可用设备
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 收银机提示
     */
    @BindView(R.id.rl_machine_tip)
    RelativeLayout rlMachineTip;

    /**
     * 收银机搜索
     */
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Clear-search button, shown only while the search box holds text.
     */
    @BindView(R.id.ll_search_close)
    LinearLayout llSearchClose;

    /**
     * 选中的收银机id
     */
    private long machineId;

    /**
     * 收银机适配器
     */
    private SelectMachineAdapter adapter;

    /**
     * 收银机列表
     */
    private List<MachineBean.ListBean> machineList;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_cashier_setting_v2);
    }

    @Override
    protected void initView() {
        title_tv.setText(getResources().getString(R.string.my_equipment));
        // A saved id of 0 counts as no machine chosen; the id goes to the adapter so that the
        // matching row is ticked on first display.
        machineId = SpUtil.getLong("machineId");
        dialog = DialogLoadingUtils.createDialogWithText(this, "正在加载...");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // machineList is not filled yet here; rows arrive later when findMachineListCallBack calls
        // setmObjects.
        adapter = new SelectMachineAdapter(this, machineList, machineId);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The index must be set first, because getSelectMachine returns null while the
                // index is -1.
                adapter.setSelectIndex(position);
                machineId = adapter.getSelectMachine().getId();
                SpUtil.putLong("machineId", machineId);
                // The whole chosen machine is cached under "machines", and the three tagged events
                // let subscribers on "alias", "configuration" and "main_order" react to the new
                // machine.
                ACacheUtils.getInstance().saveObject("machines", adapter.getSelectMachine());
                EventBus.getDefault().post(new BooleanEvent(true), "alias");
                EventBus.getDefault().post(new BooleanEvent(true), "configuration");
                EventBus.getDefault().post(new BooleanEvent(true), "main_order");
                hideLoading();
                closeActivity();
            }
        });
        recyclerView.setAdapter(adapter);
        // Initial load with no name filter.
        presenter.findMachineList("");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only toggles the clear button; typing never starts a query, which happens only
                // on the keyboard search action.
                if ("".equals(s.toString())) {
                    llSearchClose.setVisibility(View.GONE);
                } else {
                    llSearchClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        llSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box does not start a query by itself, so the list is reloaded with
                // an empty name explicitly.
                etSearch.setText("");
                presenter.findMachineList("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the box is empty; only non-empty text
                // hides the keyboard and queries.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        hideKeyboard();
                        presenter.findMachineList(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.clearFocus();
    }

    @Override
    protected MachinePresenterImpl createPresenter() {
        return new MachinePresenterImpl(this);
    }

    @OnClick({R.id.line_back, R.id.iv_delete})
    public void click(android.view.View view) {
        // Both bound views arrive here, and the switch tells them apart by id.
        switch (view.getId()) {
            case R.id.line_back:
                // Reads the persisted id rather than the field, so leaving stays blocked until a
                // row tap has saved an id.
                if (SpUtil.getLong("machineId") == 0) {
                    ToastUtil.showShort("请设置收银机器号！");
                } else {
                    closeActivity();
                }
                break;
            case R.id.iv_delete:
                // Only hides the tip banner; nothing is stored.
                rlMachineTip.setVisibility(View.GONE);
                break;
        }
    }


    private void upLoadDetail() {
        showLoading();
        addSubscription(ApiManager.getMachineServiceInstance().uploadMachine(ParamsUtil.getParams()), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String bean) {
            }

            @Override
            protected void onFailure(String msg) {

            }

            // Success and failure are ignored; on finish it posts the same three events as a row
            // tap, then hides the dialog and closes.
            @Override
            protected void onFinish() {
                EventBus.getDefault().post(new BooleanEvent(true), "alias");
                EventBus.getDefault().post(new BooleanEvent(true), "configuration");
                EventBus.getDefault().post(new BooleanEvent(true), "main_order");
                hideLoading();
                closeActivity();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page name is "CashierSettingActivity", and onPause ends that same page so
        // that start and end pair up.
        MobclickAgent.onPageStart("CashierSettingActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CashierSettingActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * 物理按键关闭
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as the back arrow; returning true for the back key stops the system from
        // finishing the activity, and other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SpUtil.getLong("machineId") == 0) {
                ToastUtil.showShort("请设置收银机器号！");
            } else {
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void findMachineListCallBack(MachineBean bean) {
        // Replaces the adapter's rows for both the initial load and every search.
        machineList = bean.getList();
        adapter.setmObjects(bean.getList());
    }

    @Override
    public void saveGoodsMachineCallBack(String string) {

    }

    @Override
    public void onFailure(String result) {
        ToastUtil.showShort(result);
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog is missing or already hidden, as on a row tap where no
        // loading was shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
