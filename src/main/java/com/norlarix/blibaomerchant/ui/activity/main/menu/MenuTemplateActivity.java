/*
 * Lists a merchant's menu templates with filters, and lets the user enable, disable, edit,
 * copy-refresh or delete each one. When the "isExist" extra is false, an empty layout offers a
 * button that asks the presenter to create a system group, and success switches to the list. Each
 * filter control writes one condition field and then re-queries. getCondition turns the set fields
 * into request parameters for presenter.findPageGoodsGroupList, and findPageGoodsGroupListSuccess
 * swaps the list into the adapter. Row actions go through mSelectPosition to the presenter, and
 * each success callback re-runs the query with the same conditions.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.activity.main.menu.add.AddMenuActivity;
import com.norlarix.blibaomerchant.ui.activity.main.menu.add.AddMenuConflictDialog;
import com.norlarix.blibaomerchant.ui.activity.main.menu.batch.BatchManagerMenuActivity;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.view.DrawableCenterTextView;
import com.norlarix.blibaomerchant.ui.view.DropDownDialog;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SelectTimePickerDialog;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the presenter's view callbacks and as the action sheet's item listener; onClick(int,
 * String) handles sheet items, while onClick(View) handles the bound buttons.
 */
public class MenuTemplateActivity extends MVPActivity<MenuTemplatePresenter> implements MenuTemplateContract.MenuView, ActionSheetDialog.OnSheetItemClickListener {
    @BindView(R.id.empty_view)
    EmptyHintView mEmptyView;
    @BindView(R.id.tv_create)
    TextView mTvCreate;
    @BindView(R.id.tv_creating)
    TextView mTvCreating;
    @BindView(R.id.iv_batch)
    ImageView mIvBatch;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.iv_add_menu)
    ImageView mIvAddMenu;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_group)
    TextView mTvGroup;
    @BindView(R.id.check_box)
    CheckBox mCheckBox;
    @BindView(R.id.ll_select_type)
    LinearLayout mLlSelectType;
    @BindView(R.id.title_bar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.search)
    XSearchView mSearch;
    @BindView(R.id.ll_menu)
    RelativeLayout mLlMenu;
    @BindView(R.id.ll_condition)
    LinearLayout mLlCondition;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tip_view)
    EmptyHintView mTipView;
    @BindView(R.id.tv_time)
    DrawableCenterTextView mTvTime;
    @BindView(R.id.tv_menu_type)
    DrawableCenterTextView mTvMenuType;
    @BindView(R.id.tv_menu_state)
    DrawableCenterTextView mTvMenuState;
    @BindView(R.id.tv_machine)
    DrawableCenterTextView mTvMachine;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Only created in findPageGoodsGroup, so the list callbacks that call refresh assume that
     * method has already run.
     */
    protected MenuTemplateAdapter mAdapter;
    /**
     * Replaced as a whole by each successful query rather than edited, so positions stored in
     * mSelectPosition refer to the list shown at the time of the tap.
     */
    protected List<GoodsGroupList> mGoodsGroupList = new ArrayList<>();
    protected ActionSheetDialog mSheetDialog;
    private DropDownDialog mDropDownDialog;
    private MenuTypeView mMenuTypeView;
    private MenuStatusView mMenuStatusView;
    private MenuMachineView mMenuMachineView;
    private List<MachineBean.ListBean> mMachineList = new ArrayList<>();
    private SelectTimePickerDialog mTimePickerDialog;
    /**
     * Row index set by the adapter callbacks just before a status toggle or the action sheet; -1
     * until a row is touched.
     */
    protected int mSelectPosition = -1;

    protected List<Integer> mConditionMenuType;
    /**
     * -1 means no status filter; the status dropdown stores 0 for its "已启用" choice and 1 for its
     * "已停用" choice.
     */
    protected int mConditionMenuStatus = -1;
    /**
     * Null or empty means no machine filter; getCondition skips both cases.
     */
    protected List<Integer> mConditionMachineIds = null;
    protected String mConditionStartDate;
    protected String mConditionEndDate;
    protected XSearchHelper mXSearchHelper;
    protected String mConditionGroupName;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_menu_template);

    }

    @Override
    protected void initView() {
        // Registration makes the tagged @Subscriber methods below receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mTipView.setVisibility(View.GONE);
        // An existing template set shows the list and queries it; otherwise only the empty layout
        // with the create button is visible.
        if (intent.getBooleanExtra("isExist", false)) {
            findPageGoodsGroup();
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            mLlMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Also called after a system group is created, so it switches the layout itself and builds a
     * fresh adapter each time before loading both the list and the machine list.
     */
    private void findPageGoodsGroup() {
        mLlEmpty.setVisibility(View.GONE);
        mLlMenu.setVisibility(View.VISIBLE);
        mAdapter = new MenuTemplateAdapter(this, mGoodsGroupList);
        mAdapter.setOnMenuClickListener(new MenuTemplateAdapter.OnMenuClickListener() {
            @Override
            public void updateMenuStatus(GoodsGroupList goodsGroupList, int position) {
                // Toggles the row's status: a row with status 1 is sent 0, and any other status is
                // sent 1.
                mSelectPosition = position;
                List<Integer> id = new ArrayList<>();
                id.add(mGoodsGroupList.get(mSelectPosition).getId());
                presenter.batchUpdateGoodsGroup(id, (mGoodsGroupList.get(mSelectPosition).getStatus() == 1 ? 0 : 1));
            }

            @Override
            public void operateMore(int position) {
                mSelectPosition = position;
                showSheetDialog();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        presenter.findPageGoodsGroupList(getCondition());
        presenter.findMachineList(this);
    }

    /**
     * The dialog is built once and reused, but its items are rebuilt on every call because they
     * depend on the selected row's status.
     */
    protected void showSheetDialog() {
        if (mSheetDialog == null) {
            mSheetDialog = new ActionSheetDialog(this).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        }
        List<ActionSheetDialog.SheetItem> list = new ArrayList<>();
        list.clear();

        ActionSheetDialog.SheetItem edit = new ActionSheetDialog.SheetItem("编辑", ActionSheetDialog.SheetItemColor.Blue,this);
        ActionSheetDialog.SheetItem pause = new ActionSheetDialog.SheetItem("停用", ActionSheetDialog.SheetItemColor.Blue,this);
        ActionSheetDialog.SheetItem startUse = new ActionSheetDialog.SheetItem("启用", ActionSheetDialog.SheetItemColor.Blue,this);
        ActionSheetDialog.SheetItem delete = new ActionSheetDialog.SheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,this);
        // Status 1 is treated as disabled throughout this class, so that row is offered "启用"; any
        // other status is offered "停用".
        if (mGoodsGroupList.get(mSelectPosition).getStatus() == 1) {
            list.add(edit);
            list.add(startUse);
            list.add(delete);
        } else {
            list.add(edit);
            list.add(pause);
            list.add(delete);
        }
        mSheetDialog.addSheetItemList(list);
        mSheetDialog.show();
    }

    /**
     * Reloads with the current filters so a copied menu appears without resetting them.
     */
    @Subscriber(tag = "COPY_MENU_SUCCESS")
    public void copyMenuSuccess(String from) {
        presenter.findPageGoodsGroupList(getCondition());
    }

    /**
     * Same reload as the copy event, used by other screens to ask for a refresh.
     */
    @Subscriber(tag = "REFRESH_MENU")
    public void refreshMenu(String from) {
        presenter.findPageGoodsGroupList(getCondition());
    }

    @Override
    protected MenuTemplatePresenter createPresenter() {
        return new MenuTemplatePresenter(this);
    }


    /**
     * Routes the buttons and filter headers; filter headers only change a condition field and
     * re-query through getCondition.
     */
    @OnClick({R.id.iv_back, R.id.tv_create, R.id.iv_batch, R.id.iv_add_menu, R.id.tv_time,
            R.id.tv_menu_type, R.id.tv_menu_state, R.id.check_box, R.id.iv_search,
            R.id.tv_machine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_create:
                // Slides the overlay in from one full width to the left over 2000 ms; the create
                // request is sent only in onAnimationEnd, so it starts after the animation
                // finishes.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mTvCreating, "translationX", -mTvCreating.getWidth(), 0);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        presenter.createSystemGroup(MenuTemplateActivity.this);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.setDuration(2 * 1000);
                animator.start();
                // The label and overlay colour change at once, while the request waits for the
                // animation.
                mTvCreate.setText("创建中...");
                mTvCreating.setBackgroundColor(0x66FFFFFF);
                break;
            case R.id.iv_batch:
                openActivity(BatchManagerMenuActivity.class);
                break;
            case R.id.iv_add_menu:
                openActivity(AddMenuActivity.class);
                break;
            // initDropDownDialog has already cleared the body and shown the dialog; the type view
            // is built once and re-added on each open.
            case R.id.tv_menu_type:
                initDropDownDialog(view);
                if (mMenuTypeView == null) {
                    mMenuTypeView = new MenuTypeView(mDropDownDialog.getContext(), new MenuTypeView.OnMenuTypeViewListener() {
                        @Override
                        public void select(List<Integer> ids, String value) {
                            mDropDownDialog.dismiss();
                            // A null or empty selection clears both the filter and the label back
                            // to the placeholder.
                            if (ids == null|| ids.size() == 0) {
                                mTvMenuType.setText("菜谱类型");
                                mConditionMenuType = null;
                            } else {
                                mTvMenuType.setText(value);
                                mConditionMenuType = ids;
                            }
                            presenter.findPageGoodsGroupList(getCondition());
                        }
                    });
                }
                // Restores the current filter into the reused view so it reflects what the list is
                // filtered by.
                mMenuTypeView.setSelect(mConditionMenuType);
                mDropDownDialog.bodyLayout.addView(mMenuTypeView);
                break;
            case R.id.tv_menu_state:
                initDropDownDialog(view);
                String[] datas = new String[]{"全部", "已启用", "已停用"};
                if (mMenuStatusView == null) {
                    mMenuStatusView = new MenuStatusView(mDropDownDialog.getContext(), datas, new DropDownDialog.SelectorListener() {
                        @Override
                        public void getSelectorData(String s, Object o) {
                            mDropDownDialog.dismiss();
                            // The position is mapped to a status code: 0 ("全部") gives -1 (no
                            // filter), 1 gives 0, and 2 gives 1; choosing "已停用" therefore sends
                            // status 1.
                            int index = (int) o;
                            if (index == 0) {
                                mConditionMenuStatus = -1;
                            } else if (index == 1) {
                                mConditionMenuStatus = 0;
                            } else {
                                mConditionMenuStatus = 1;
                            }
                            mTvMenuState.setText(index == 0 ? "菜谱状态" : (index == 1 ? "启用" : "停用"));
                            presenter.findPageGoodsGroupList(getCondition());
                        }
                    });
                }
                mDropDownDialog.bodyLayout.addView(mMenuStatusView);
                break;
            case R.id.tv_time:
                // The picker and its listeners are created once; confirm stores both dates, and
                // the "清空" cancel resets them to empty strings, which getCondition leaves out.
                if (mTimePickerDialog == null) {
                    mTimePickerDialog = new SelectTimePickerDialog();
                    mTimePickerDialog.setConfirmListener(new SelectTimePickerDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String from, String to) {
                            mTvTime.setText(MessageFormat.format("{0} ~ {1}", from, to));
                            mConditionStartDate = from;
                            mConditionEndDate = to;
                            presenter.findPageGoodsGroupList(getCondition());
                        }
                    });
                    mTimePickerDialog.setCancelListener(new SelectTimePickerDialog.OnCancelListener() {
                        @Override
                        public void cancel() {
                            mTvTime.setText("生效开始时间 ~ 生效结束时间");
                            mConditionStartDate = "";
                            mConditionEndDate = "";
                            presenter.findPageGoodsGroupList(getCondition());
                        }
                    });
                    mTimePickerDialog.setTvCancel("清空")
                            .setHasTimeLimit(false);
                }
                // While the label still holds the "生效" placeholder nothing is preset; otherwise a
                // label "A ~ B" splits into A and B and preloads the picker with that range.
                String time = mTvTime.getText().toString();
                if (!time.contains("生效")) {
                    String[] split = time.split(" ~ ");
                    // Only a two-part label is accepted, so a label with a missing side does not
                    // preset the picker.
                    if (split.length == 2) {
                        mTimePickerDialog.setStartTimeAndEndTime(split[0], split[1]);
                    }
                }
                mTimePickerDialog.show(getSupportFragmentManager(), "timePicker");
                break;
            case R.id.tv_machine:
                initDropDownDialog(view);
                if (mMenuMachineView == null) {
                    mMenuMachineView = new MenuMachineView(mDropDownDialog.getContext(), new DropDownDialog.SelectorListener() {
                        @Override
                        public void getSelectorData(String s, Object obj) {
                            mDropDownDialog.dismiss();
                            // obj is the label text chosen in the machine view; an empty label or
                            // "全部" clears the filter, while any other label takes the ids from
                            // getSelectCode.
                            if (!TextUtils.isEmpty(String.valueOf(obj)) && !"全部".equals(String.valueOf(obj))) {
                                mTvMachine.setText(String.valueOf(obj));
                                mConditionMachineIds = mMenuMachineView.getSelectCode();
                            } else {
                                mTvMachine.setText("售卖机器");
                                mConditionMachineIds = null;
                            }
                            presenter.findPageGoodsGroupList(getCondition());
                        }
                    });
                    // Machine names and ids are read when this view is first built, and again
                    // when the machine list arrives in findMachineListSuccess.
                    mMenuMachineView.bindView(getMachineData());
                }
                // With the placeholder label showing, no machine filter is active, so every entry
                // is shown as checked.
                if ("售卖机器".equals(mTvMachine.getText())) {
                    mMenuMachineView.checkAllSelectView();
                }
                mDropDownDialog.bodyLayout.addView(mMenuMachineView);
                break;
            // Toggling the box only re-queries; getCondition reads its checked state.
            case R.id.check_box:
                presenter.findPageGoodsGroupList(getCondition());
                break;
            case R.id.iv_search:
                openActivity(MenuSearchActivity.class);
                break;
        }
    }

    private void initDropDownDialog(View view) {
        if (mDropDownDialog == null) {
            // Anchored to the condition bar and created once; dismissing it from any path clears
            // the header highlights.
            mDropDownDialog = new DropDownDialog(mLlCondition.getContext(), mLlCondition, 0);
            mDropDownDialog.setDialogListener(new DropDownDialog.OnDialogListener() {
                @Override
                public void onDialogDismiss() {
                    cancelTopViewSelect();
                }
            });
        }
        // Clearing the body first keeps only one filter view inside the shared dialog, because
        // each case adds its own view afterwards.
        mDropDownDialog.bodyLayout.removeAllViews();
        updateStatus(view);
    }

    /**
     * Clears all three highlights before marking the tapped header, so exactly one header appears
     * selected while the dialog is open.
     */
    private void updateStatus(View view) {
        cancelTopViewSelect();
        view.setSelected(true);
        mDropDownDialog.show();
    }

    private void cancelTopViewSelect() {
        mTvMenuType.setSelected(false);
        mTvMenuState.setSelected(false);
        mTvMachine.setSelected(false);
    }

    /**
     * Copies names and ids from mMachineList into parallel arrays by index; a null list gives
     * empty arrays and therefore an empty selection list.
     */
    private List<MutiSelectedAdapter.ISelect> getMachineData() {
        String[] names;
        int[] ids;
        if (mMachineList != null) {
            names = new String[mMachineList.size()];
            ids = new int[mMachineList.size()];
            for (int i = 0; i < mMachineList.size(); i++) {
                names[i] = mMachineList.get(i).getName();
                ids[i] = mMachineList.get(i).getId();
            }
        } else {
            names = new String[0];
            ids = new int[0];
        }
        return getSpecData(names, ids);
    }

    /**
     * Pairs each name with the id at the same index; the ids array must be at least as long as the
     * names array, which getMachineData guarantees by sizing both from one list.
     */
    private List<MutiSelectedAdapter.ISelect> getSpecData(String[] machineTypes, int[] ids) {
        List<MutiSelectedAdapter.ISelect> list = new ArrayList<>(machineTypes.length);
        for (int i = 0, j = machineTypes.length; i < j; i++) {
            list.add(new MutiSelectedAdapter.AbstractSelect(machineTypes[i], ids[i]));
        }
        return list;
    }


    /**
     * Converts the tapped sheet label into an action code (0 edit, 1 disable, 2 enable, 3 delete),
     * and an unknown label maps to -1 and does nothing; the row comes from mSelectPosition.
     */
    @Override
    public void onClick(int i, String s) {
        GoodsGroupList goodsGroupList = mGoodsGroupList.get(mSelectPosition);
        int action;
        switch (s) {
            case "编辑":
                action = 0;
                break;
            case "启用":
                action = 2;
                break;
            case "停用":
                action = 1;
                break;
            case "删除":
                action = 3;
                break;
            default:
                action = -1;
                break;
        }
        switch (action) {
            case 0:
                Intent intent = new Intent(this, AddMenuActivity.class);
                intent.putExtra("menu", goodsGroupList);
                startActivity(intent);
                break;
            case 1:
                // Only offered for rows whose status is not 1, so on confirm the toggle sends 1
                // and disables the menu.
                ConfirmDialog updateDialog = ConfirmDialog.newInstance().setTitle("确定停用\"" + goodsGroupList.getGoods_group_name() + "\"吗？")
                        .setContent("停用后此菜谱将不售卖，请谨慎操作");
                updateDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        List<Integer> id = new ArrayList<>();
                        id.add(goodsGroupList.getId());
                        presenter.batchUpdateGoodsGroup(id, (goodsGroupList.getStatus() == 1 ? 0 : 1));
                    }
                });
                updateDialog.show(getSupportFragmentManager(), "confirm");
                break;
            case 2:
                //启用
                List<Integer> id = new ArrayList<>();
                id.add(goodsGroupList.getId());
                presenter.batchUpdateGoodsGroup(id, (goodsGroupList.getStatus() == 1 ? 0 : 1));
                break;
            case 3:
                // Deletion is allowed only for disabled rows (status 1); an enabled row gets a
                // single-button notice asking the user to disable it first.
                if (goodsGroupList.getStatus() == 1) {
                    ConfirmDialog deleteDialog = ConfirmDialog.newInstance().setTitle("确定删除\""+goodsGroupList.getGoods_group_name()+"\"吗？");
                    deleteDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                            // Uses the goodsGroupList captured when the dialog opened, since a
                            // refresh may replace mGoodsGroupList meanwhile.
                            presenter.deleteGoodsGroup(goodsGroupList.getId());
                        }
                    });
                    deleteDialog.show(getSupportFragmentManager(), "confirm");
                } else {
                    ConfirmDialog tipDialog = ConfirmDialog.newInstance()
                            .setTitle("\""+goodsGroupList.getGoods_group_name()+"\"正在启用中,不能删除,请先停用")
                            .setConfirm("知道了").hideCancel();
                    tipDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show(getSupportFragmentManager(), "confirm");
                }
                break;
        }
    }


    /**
     * Adds a key only for filters that are set, so an unfiltered screen sends an empty map.
     */
    protected Map<String, Object> getCondition() {
        Map<String, Object> maps = new ParamsMap<>();
        if (!TextUtils.isEmpty(mConditionStartDate)) {
            // Dates are widened to whole days: a start of D is sent as "D 00:00:00" and an end of
            // D as "D 23:59:59", so the end day is included.
            maps.put("start_date_time", mConditionStartDate + " " + "00:00:00");
        }
        if (!TextUtils.isEmpty(mConditionEndDate)) {
            maps.put("end_date_time", mConditionEndDate + " " + "23:59:59");
        }
        if (mConditionMenuType != null) {
            maps.put("group_types", mConditionMenuType);
        }
        if (mConditionMenuStatus != -1) {
            maps.put("status", mConditionMenuStatus);
        }
        if (mConditionMachineIds != null && mConditionMachineIds.size() > 0) {
            maps.put("machine_ids", mConditionMachineIds);
        }
        // When checked, the list is limited with group_creator set to 1.
        if (mCheckBox.isChecked()) {
            maps.put("group_creator", 1);
        }
        // Adds a partial name match only when a group name is set.
        if(!TextUtils.isEmpty(mConditionGroupName)){
            maps.put("goods_group_name_like",mConditionGroupName);
        }
        return maps;
    }


    @Override
    public void findPageGoodsGroupListSuccess(List<GoodsGroupList> groupLists) {
        // The empty hint follows the result size, and the new list replaces the old one so later
        // position lookups use the same data the adapter shows.
        mEmptyView.setVisibility(groupLists.size() == 0 ? View.VISIBLE : View.GONE);
        mGoodsGroupList = groupLists;
        mAdapter.refresh(mGoodsGroupList);
    }

    @Override
    public void deleteGoodsGroupSuccess() {
        ToastUtil.showShort("删除成功");
        presenter.findPageGoodsGroupList(getCondition());
    }

    @Override
    public void createSystemGroupSuccess() {
        ToastUtil.showShort("创建成功");
        findPageGoodsGroup();
    }

    @Override
    public void batchUpdateGoodsGroupSuccess(int status) {
        // status is the value that was sent: 1 means the menu was disabled and 0 means it was
        // enabled, which matches the toggle rule above.
        ToastUtil.showShort(status == 1 ? "停用成功" : "启用成功");
        presenter.findPageGoodsGroupList(getCondition());
    }

    @Override
    public void batchUpdateGoodsGroupConflict(List<GoodsMenuConflictInfo.GoodsGroupListBean> goodsGroupList) {
        new AddMenuConflictDialog(this, goodsGroupList)
                .setTitle("菜谱生效日期和以下菜谱冲突，不能启用")
                .setBottom("知道了")
                .show();
    }

    @Override
    public void findMachineListSuccess(List<MachineBean.ListBean> machineBeans) {
        // Stored here. The machine dropdown picks it up when it is built, or is rebound now if it
        // already exists.
        this.mMachineList = machineBeans;
        if (mMenuMachineView != null) {
            mMenuMachineView.bindView(getMachineData());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no tagged event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
