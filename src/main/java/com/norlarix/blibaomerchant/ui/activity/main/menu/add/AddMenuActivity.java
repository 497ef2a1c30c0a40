/*
 * Screen for creating a menu or editing an existing one, built on the MVP base activity with its
 * presenter. It decides between add and edit from the serialized "menu" intent extra. When
 * editing, it fills the views and a MenuRequest from that menu, then asks the presenter for the
 * machine list and ticks the machines the menu already had. Clicks on the type, date and period
 * rows update both the visible label and mMenuRequest, through dialogs or a screen that returns a
 * result. Saving validates the form, completes the request and hands it to the presenter, which
 * reports back through saveGoodsGroupSuccess or saveGoodsConflict.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.activity.main.menu.SpaceItemDecoration;
import com.norlarix.blibaomerchant.ui.goods.widget.FlowLayoutManager;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.ReboundScrollView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.SelectTimePickerDialog;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddMenuActivity extends MVPActivity<AddMenuPresenter> implements AddMenuContract.View {
    @BindView(R.id.title_bar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.tv_menu_type)
    TextView mTvMenuType;
    @BindView(R.id.et_menu_name)
    FilterEditText mEtMenuName;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rb_assigned)
    RadioButton mRbAssigned;
    @BindView(R.id.rg_switch_machine)
    RadioGroup mRgSwitchMachine;
    @BindView(R.id.rv_machine)
    RecyclerView mRvMachine;
    @BindView(R.id.tv_menu_date)
    TextView mTvMenuDate;
    @BindView(R.id.tv_menu_time)
    TextView mTvMenuTime;
    @BindView(R.id.cb_status)
    CheckBox mCbStatus;
    @BindView(R.id.rl_menu_type)
    RelativeLayout mRlMenuType;
    @BindView(R.id.rl_menu_date)
    RelativeLayout mRlMenuDate;
    @BindView(R.id.rl_menu_time)
    RelativeLayout mRlMenuTime;
    @BindView(R.id.slv_content)
    ReboundScrollView mSlvContent;
    @BindView(R.id.ll_save)
    LinearLayout mLlSave;
    @BindView(R.id.ll_machine)
    LinearLayout mLlMachine;

    /**
     * Starts empty and is what the adapter is constructed with; findMachineListSuccess reassigns
     * it only in edit mode, when the edited menu already had machines.
     */
    private List<MachineBean.ListBean> mMachineList = new ArrayList<>();
    private MenuMachineAdapter mMenuMachineAdapter;
    /**
     * Created on the first tap of the date row and reused afterwards, so its confirm listener is
     * attached only once.
     */
    private SelectTimePickerDialog mTimePickerDialog;
    /**
     * Menu passed in for editing; null means add mode, and that is checked again when the machine
     * list arrives.
     */
    private GoodsGroupList mGoodsGroupList;
    /**
     * Collects every field sent on save. The type dialog, the date dialog, the period screen and
     * saveMenu each write their part into it, and the period screen and type dialog are seeded
     * from it.
     */
    private MenuRequest mMenuRequest = new MenuRequest();
    private MenuTypeDialog mMenuTypeDialog;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_menu);
    }

    @Override
    protected void initView() {
        // The extra decides the mode: present means edit, absent means add with all machines
        // selected and the machine grid hidden.
        mGoodsGroupList = (GoodsGroupList) getIntent().getSerializableExtra("menu");
        if (mGoodsGroupList != null) {
            mTitleBar.setTvTitle("编辑菜谱");
            setEditInfo();
        } else {
            mTitleBar.setTvTitle("添加菜谱");
            mRbAll.setChecked(true);
            mRvMachine.setVisibility(View.GONE);
        }

        // The adapter is created after setEditInfo, which only writes views and mMenuRequest, so
        // the previous machine selection is restored later in findMachineListSuccess.
        mMenuMachineAdapter = new MenuMachineAdapter(this, mMachineList, 0);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mRvMachine.addItemDecoration(new SpaceItemDecoration(50));
        mRvMachine.setLayoutManager(flowLayoutManager);
        mRvMachine.setAdapter(mMenuMachineAdapter);
        mRvMachine.setNestedScrollingEnabled(false);

        // Loads machines asynchronously; the reply arrives in findMachineListSuccess.
        presenter.findMachineList();
    }

    /**
     * Copies the edited menu into the views and into mMenuRequest, so saving without touching a
     * row resends the existing values.
     */
    private void setEditInfo() {
        List<Integer> typeList = new ArrayList<>();
        String typeName = "";
        for (GoodsGroupList.GroupTypeListBean bean : mGoodsGroupList.getGroup_type_list()) {
            // Joins group names with a trailing slash, e.g. names A and B give "A/B/", and the
            // last slash is cut off when the label is set.
            typeName += bean.getGroup_name() + "/";
            typeList.add(bean.getGroup_type());
        }

        List<Integer> machineIds = new ArrayList<>();
        if (mGoodsGroupList.getMachine_list() != null) {
            for (MachineBean.ListBean bean : mGoodsGroupList.getMachine_list()) {
                machineIds.add(bean.getId());
            }
        }

        mTvMenuType.setText(typeName.substring(0, typeName.length() - 1));
        mEtMenuName.setText(mGoodsGroupList.getGoods_group_name());

        // A machine_state of 1 means all machines; any other value checks the assigned option and
        // shows the grid.
        if (mGoodsGroupList.getMachine_state() == 1) {
            mRbAll.setChecked(true);
            mRvMachine.setVisibility(View.GONE);
        } else {
            mRbAssigned.setChecked(true);
            mRvMachine.setVisibility(View.VISIBLE);
        }

        // An end date of 2999-01-01 is shown as the "永久有效" label instead of a range; the date
        // picker callback below applies the same rule.
        if ("2999-01-01".equals(mGoodsGroupList.getEnd_date())) {
            mTvMenuDate.setText("永久有效");
        } else {
            mTvMenuDate.setText(mGoodsGroupList.getStart_date() + " ~ " +
                    mGoodsGroupList.getEnd_date());
        }
        // Only the first five characters of each time are shown, e.g. "08:30:00" becomes "08:30".
        mTvMenuTime.setText("每" + mGoodsGroupList.getWeekName() + "的" +
                mGoodsGroupList.getStart_time().substring(0, 5) + " ~ " +
                mGoodsGroupList.getEnd_time().substring(0, 5));
        // The checkbox is the inverse of status: status 1 leaves it unchecked and any other value
        // checks it. saveMenu maps it back, with checked giving 0 and unchecked giving 1.
        mCbStatus.setChecked(mGoodsGroupList.getStatus() == 1 ? false : true);


        mMenuRequest.setGroup_id(mGoodsGroupList.getId());
        mMenuRequest.setGroup_types(typeList);
        mMenuRequest.setGoods_group_name(mGoodsGroupList.getGoods_group_name());
        // When the joined type label is exactly "扫码点餐", machine ids are not copied into the
        // request and the machine section is hidden.
        if ("扫码点餐".equals(mTvMenuType.getText())) {
            mLlMachine.setVisibility(View.GONE);
        } else {
            mMenuRequest.setMachine_ids(machineIds);
            mLlMachine.setVisibility(View.VISIBLE);
        }
        mMenuRequest.setStart_date(mGoodsGroupList.getStart_date());
        mMenuRequest.setEnd_date(mGoodsGroupList.getEnd_date());
        mMenuRequest.setStart_time(mGoodsGroupList.getStart_time());
        mMenuRequest.setEnd_time(mGoodsGroupList.getEnd_time());
        mMenuRequest.setWeek(mGoodsGroupList.getWeek());
        mMenuRequest.setStatus(mGoodsGroupList.getStatus());
    }

    @Override
    protected AddMenuPresenter createPresenter() {
        return new AddMenuPresenter(this);
    }

    @OnClick({R.id.ll_save, R.id.rl_menu_time, R.id.rl_menu_date, R.id.rb_assigned,
            R.id.rb_all, R.id.rl_menu_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_save:
                saveMenu();
                break;
            case R.id.rb_all:
                mRvMachine.setVisibility(View.GONE);
                break;
            case R.id.rb_assigned:
                mRvMachine.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_menu_time:
                // Passes the current period so the period screen opens with it; the result comes
                // back under request code 101 in onActivityResult.
                Intent intent = new Intent(this, MenuPeriodActivity.class);
                intent.putExtra("startTime", mMenuRequest.getStart_time());
                intent.putExtra("endTime", mMenuRequest.getEnd_time());
                intent.putExtra("week", mMenuRequest.getWeek());
                openActivityForResult(intent, 101);
                break;
            case R.id.rl_menu_date:
                if (mTimePickerDialog == null) {
                    mTimePickerDialog = new SelectTimePickerDialog();
                    mTimePickerDialog.setConfirmListener(new SelectTimePickerDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String startDate, String endDate) {
                            if ("2999-01-01".equals(endDate)) {
                                mTvMenuDate.setText("永久有效");
                            } else {
                                mTvMenuDate.setText(MessageFormat.format("{0} ~ {1}", startDate, endDate));
                            }
                            mMenuRequest.setStart_date(startDate);
                            mMenuRequest.setEnd_date(endDate);
                        }
                    });
                    mTimePickerDialog.showAlwaysValid().hideCancel().setHasTimeLimit(false);
                }
                // Seeds the reused dialog from the label text. The "永久有效" label ticks the
                // always-valid option and is blanked, so the split yields one part and no range is
                // set; a label of the form "A ~ B" splits into A and B.
                String time = mTvMenuDate.getText().toString();
                if ("永久有效".equals(time)) {
                    mTimePickerDialog.checkAlwaysValid(true);
                    time = "";
                } else {
                    mTimePickerDialog.checkAlwaysValid(false);
                }
                String[] s = time.split(" ~ ");
                if (s.length == 2) {
                    mTimePickerDialog.setStartTimeAndEndTime(s[0], s[1]);
                }
                mTimePickerDialog.show(getSupportFragmentManager(), "timePicker");
                break;
            case R.id.rl_menu_type:
                if (mMenuTypeDialog == null) {
                    mMenuTypeDialog = new MenuTypeDialog();
                    mMenuTypeDialog.setOnMenuTypeViewConfirmListener(new MenuTypeDialog.OnMenuTypeViewConfirmListener() {
                        @Override
                        public void onConfirm(List<Integer> typeList, String typeName) {
                            mTvMenuType.setText(typeName);
                            mMenuRequest.setGroup_types(typeList);
                            if (typeList != null && typeList.size() > 0) {
                                // type 3 alone needs no machine selection
                                if (typeList.size() == 1 && typeList.get(0) == 3) {
                                    mLlMachine.setVisibility(View.GONE);
                                } else {
                                    mLlMachine.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mLlMachine.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // Reopening the dialog preselects the types currently held in the request.
                mMenuTypeDialog.setType(mMenuRequest.getGroup_types());
                mMenuTypeDialog.show(getSupportFragmentManager(), "MenuTypeView");
                break;
        }
    }

    @Override
    public void findMachineListSuccess(List<MachineBean.ListBean> beanList) {
        // The full list goes to the adapter first. In edit mode all selections are then cleared,
        // and each loaded machine whose id appears in the menu's machine list is marked checked by
        // a nested scan over both lists.
        mMenuMachineAdapter.setmObjects(beanList);

        if (mGoodsGroupList != null && mGoodsGroupList.getMachine_list() != null &&
                mGoodsGroupList.getMachine_list().size() > 0) {
            mMachineList = beanList;

            mMenuMachineAdapter.unSelectAll();
            for (MachineBean.ListBean listBean : beanList) {
                for (MachineBean.ListBean bean : mGoodsGroupList.getMachine_list()) {
                    if (listBean.getId() == bean.getId()) {
                        listBean.setCheck(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void saveGoodsGroupSuccess() {
        ToastUtil.showShort("保存成功");
        // Posts an empty event tagged REFRESH_MENU on the shared bus so subscribers to that tag
        // can reload, and returns RESULT_OK to the caller before closing.
        EventBus.getDefault().post("", "REFRESH_MENU");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void saveGoodsConflict(List<GoodsMenuConflictInfo.GoodsGroupListBean> beanList) {
        // Shows the conflicting menus the presenter supplies in a dialog.
        new AddMenuConflictDialog(this, beanList).show();
    }

    /**
     * Checks the form in a fixed order and stops at the first missing value with a toast. The
     * order is types, name, machines, date, then period; machines are checked only in assigned
     * mode and when the type label is not "扫码点餐".
     */
    private void saveMenu() {
        if (mMenuRequest.getGroup_types() == null || mMenuRequest.getGroup_types().size() == 0) {
            ToastUtil.showShort("请选择菜谱类型");
        } else if (TextUtils.isEmpty(mEtMenuName.getText().toString())) {
            ToastUtil.showShort("请输入菜谱名称");
        } else if (!"扫码点餐".equals(mTvMenuType.getText()) && mRbAssigned.isChecked() &&
                mMenuMachineAdapter.getSelectIds().size() == 0) {
            ToastUtil.showShort("请选择机器");
        } else if (TextUtils.isEmpty(mTvMenuDate.getText().toString())) {
            ToastUtil.showShort("请输入生效日期");
        } else if (TextUtils.isEmpty(mTvMenuTime.getText().toString())) {
            ToastUtil.showShort("请输入生效周期");
        } else {
            mMenuRequest.setGoods_group_name(mEtMenuName.getText().toString());
            // Machine ids are sent as null for the "扫码点餐" label or when all machines is chosen;
            // otherwise they are the adapter's selected ids.
            if ("扫码点餐".equals(mTvMenuType.getText()) || mRbAll.isChecked()) {
                mMenuRequest.setMachine_ids(null);
            } else {
                mMenuRequest.setMachine_ids(mMenuMachineAdapter.getSelectIds());
            }
            mMenuRequest.setStatus(mCbStatus.isChecked() ? 0 : 1);

            presenter.saveGoodsGroup(mMenuRequest);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the period screen's request code is handled; a null intent leaves the label and the
        // request as they were.
        if (requestCode == 101) {
            String stime = "";
            String etime = "";
            if (data != null) {
                stime = data.getStringExtra("startTime");
                etime = data.getStringExtra("endTime");
                String week = data.getStringExtra("week");
                // Builds the same label format as setEditInfo, using the static week-name lookup
                // on the returned week value.
                mTvMenuTime.setText("每" + GoodsGroupList.getWeekName(week) + "的" +
                        stime.substring(0, 5) + " ~ " +
                        etime.substring(0, 5));
                mMenuRequest.setStart_time(stime);
                mMenuRequest.setEnd_time(etime);
                mMenuRequest.setWeek(week);
            }
        }
    }
}
