/*
 * Screen for creating or editing one group inside a set meal: its name, single or multiple choice,
 * the minimum and maximum portions, and the goods in the group. The list of all groups and an
 * optional `position` arrive in the Intent. A non-null `position` means editing that entry. Goods
 * lists come in over EventBus on the `goods_group_choose_data` and `goods_group_edit_data` tags.
 * Saving or deleting posts the rebuilt group list on `goods_group_add_data` and finishes. The
 * switch and `groupSaveBean`'s state are kept in step: 0 means multiple choice and 1 means single.
 * EventBus registration in `initView` is paired with unregistering and `PropertiesHelper.release`
 * in `onDestroy`.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.goods.bean.GroupChooseBeaan;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.GoodsPropertiesView;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesHelper;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ShowMsgDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddSetMealGroupActivity extends MVPActivity {
    @BindView(R.id.goods_group_pro_view)
    GoodsPropertiesView goodsGroupPropertiesView;
    @BindView(R.id.is_multiple_choice)
    Switch multipleSwitch;
    @BindView(R.id.goods_group_name_et)
    FilterEditText groupName;
    @BindView(R.id.et_fen_min)
    EditText etMinFen;
    @BindView(R.id.et_fen_max)
    EditText etMaxFen;
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    /**
     * Obtained per activity in `initPropertiesViews` and released in `onDestroy`. It must exist
     * before `updateGoodState` runs.
     */
    private PropertiesHelper properHelper;
    /**
     * All groups passed in by the caller, or null when there is no `dataList` extra. `delete`
     * removes from this list directly.
     */
    private List<GroupChooseBeaan> groupChooseBeanList;
    /**
     * Index of the edited group as a string, parsed with `Integer.parseInt` wherever it is used.
     */
    private String position;
    private GroupChooseBeaan groupChooseBeaan; //点击条目项
    private GroupChooseBeaan groupSaveBean; //传送数据
    /**
     * A single list instance whose contents are replaced with clear/addAll. The same reference is
     * handed to `properHelper` and stored into `groupSaveBean` on save.
     */
    private List<GroupChooseBeaan.SuitGroupGoodsBean> suitGroupList = new ArrayList<>();
    /**
     * Created on first use in `delete` and reused afterwards.
     */
    private ConfirmDialog deleteDialog;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_goods_group);
    }

    @Override
    protected void initView() {
        // Registration must come before any goods list is posted, or the `@Subscriber` methods
        // below would not receive it.
        EventBus.getDefault().register(this);
        // Must run before the edit branch, because `updateGoodState` there uses `properHelper`.
        initPropertiesViews();
        Intent intent = getIntent();
        groupSaveBean = new GroupChooseBeaan();
        groupChooseBeanList = (List<GroupChooseBeaan>) intent.getSerializableExtra("dataList");
        position = intent.getStringExtra("position");
        // Edit mode needs both extras. For example, position "2" selects the third group in the
        // list.
        if (groupChooseBeanList != null && position != null) {
            groupChooseBeaan = groupChooseBeanList.get((Integer.parseInt(position)));
        }
        if (groupChooseBeaan != null) {  //执行编辑分组序列
            // Carries the edited group's index over, so the saved bean replaces it in the same
            // slot of the ordering data.
            groupSaveBean.setIndex(groupChooseBeaan.getIndex());
            groupName.setText(groupChooseBeaan.getName());
            etMinFen.setText(groupChooseBeaan.getStart_number() + "");
            etMaxFen.setText(groupChooseBeaan.getEnd_number() + "");
            // These `setChecked` calls run before the listener is attached below, so they don't
            // trigger its reset of the minimum to "1" or "0".
            if (groupChooseBeaan.getState() == 0) {
                multipleSwitch.setChecked(true);
                etMinFen.setEnabled(true);
            } else {
                multipleSwitch.setChecked(false);
                // Single choice always shows a minimum of 0, overriding the stored start number.
                etMinFen.setText("0");
                groupSaveBean.setState(1);
                etMinFen.setEnabled(false);
            }
            // Each good copies the group's choice mode before being put into `suitGroupList`.
            for (GroupChooseBeaan.SuitGroupGoodsBean bean : groupChooseBeaan.getSuit_group_goods()) {
                bean.setState(groupChooseBeaan.getState());
            }
            suitGroupList.clear();
            suitGroupList.addAll(groupChooseBeaan.getSuit_group_goods());
            updateGoodState();
        } else { //点击新增分组序列
            multipleSwitch.setChecked(false);  //默认为单选
            groupSaveBean.setState(1);
            etMinFen.setText("0");  //默认可点份数为0
            etMinFen.setEnabled(false);
            // A new group has no list entry yet, so the right-hand delete action is hidden.
            titleBar.tvRight.setVisibility(View.GONE);
        }
        titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete();
            }
        });
        // Each toggle overwrites the minimum: "1" with the field enabled for multiple choice, or
        // "0" with it disabled for single. Any typed minimum is lost.
        multipleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {  //多选
                    groupSaveBean.setState(0);
                    etMinFen.setText("1");
                    etMinFen.setEnabled(true);
                } else { //单选
                    groupSaveBean.setState(1);
                    etMinFen.setText("0");
                    etMinFen.setEnabled(false);
                }
                updateGoodState();
            }
        });
    }

    /**
     * Sets every good's state to match the switch (0 for multiple, 1 for single), then rebinds the
     * goods view with the current list.
     */
    private void updateGoodState() {
        if (suitGroupList != null) {
            for (GroupChooseBeaan.SuitGroupGoodsBean bean : suitGroupList) {   //单选为1, 多选为0
                bean.setState(multipleSwitch.isChecked() ? 0 : 1);
            }
        }
        properHelper.bindGroupGoodsViewClick(goodsGroupPropertiesView, suitGroupList, 4);
    }

    private void initPropertiesViews() {
        properHelper = PropertiesHelper.getInstance(this);
        properHelper.addMealGoodsViewClick(goodsGroupPropertiesView);
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and returns without
     * posting anything.
     */
    @OnClick(R.id.ll_save)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                if (TextUtils.isEmpty(groupName.getText().toString())) {
                    ToastUtil.showShort("分组名不能为空");
                    return;
                }
                // In multiple choice the minimum must be present and at least 1.
                if (groupSaveBean.getState() == 0 && (TextUtils.isEmpty(etMinFen.getText().toString()) || Integer.parseInt(etMinFen.getText().toString()) < 1)) { //多选状态
                    ToastUtil.showShort("可点份数不能小于1");
                    return;
                }
                // The maximum must be present and not below the minimum. For example, min 2 with
                // max 1 is rejected.
                if (TextUtils.isEmpty(etMaxFen.getText().toString()) || Integer.parseInt(etMaxFen.getText().toString()) < Integer.parseInt(etMinFen.getText().toString())) {
                    ToastUtil.showShort("可点份数设置不合理");
                    return;
                }
                if (suitGroupList.size() == 0) {
                    ToastUtil.showShort("请选择套餐组内商品");
                    return;
                }
                // `empty` stays true only when no good has `is_check` equal to 1.
                boolean empty = true;
                for (GroupChooseBeaan.SuitGroupGoodsBean bean : suitGroupList) {
                    if (bean.getIs_check() == 1) {
                        empty = false;
                        break;
                    }
                }
                int max = Integer.parseInt(etMaxFen.getText().toString());
                // This check applies only in multiple choice with no checked good. If the group
                // has fewer goods than the maximum, a dialog replaces the save. For example, 2
                // goods with max 3 gives the title "组内商品个数不能小于3".
                if (empty && groupSaveBean.getState() == 0 && suitGroupList.size() < max) { //多选状态
                    //弹窗
                    showMsgDialog(max, suitGroupList.size());
                    return;
                }
                groupSaveBean.setName(groupName.getText().toString());
                groupSaveBean.setStart_number(Integer.parseInt(etMinFen.getText().toString()));
                groupSaveBean.setEnd_number(Integer.parseInt(etMaxFen.getText().toString()));
                groupSaveBean.setGoods_count(suitGroupList.size());
                // Stores the live `suitGroupList` reference rather than a copy.
                groupSaveBean.setSuit_group_goods(suitGroupList);
                // The saved group goes first, followed by the other groups. When editing, the
                // entry being edited is dropped and replaced by it; all other entries are kept.
                List<GroupChooseBeaan> dataList = new ArrayList<>();
                dataList.add(groupSaveBean);
                if (groupChooseBeanList != null) {
                    for (GroupChooseBeaan bean : groupChooseBeanList) {
                        // Compares by identity, so only the exact edited object is skipped. When
                        // adding, `groupChooseBeaan` is null and every entry is kept.
                        if (bean != groupChooseBeaan) {
                            dataList.add(bean);
                        }
                    }
                }
                EventBus.getDefault().post(dataList, "goods_group_add_data");
                finish();
                break;
        }
    }

    /**
     * Replaces the goods with the chosen ones, then reapplies the switch's choice mode to each of
     * them.
     */
    @Subscriber(tag = "goods_group_choose_data")
    private void getChooseGoods(List<GroupChooseBeaan.SuitGroupGoodsBean> list) {
        Log.e("TAG", "---eventBus------");
        suitGroupList.clear();
        suitGroupList.addAll(list);
        updateGoodState();
    }

    /**
     * Unlike `getChooseGoods`, this rebinds without `updateGoodState`, so the goods keep the state
     * they arrived with.
     */
    @Subscriber(tag = "goods_group_edit_data")
    private void editGoods(List<GroupChooseBeaan.SuitGroupGoodsBean> list) { //点击编辑商品
        suitGroupList.clear();
        suitGroupList.addAll(list);
        properHelper.bindGroupGoodsViewClick(goodsGroupPropertiesView, suitGroupList, 4);
    }

    /**
     * `max` goes into the title and `listSize` into both upper bounds of the suggested range in
     * the content text.
     */
    private void showMsgDialog(int max, int listSize) {
        ShowMsgDialog showMsgDialog = ShowMsgDialog.newInstance();
        showMsgDialog.setTitle("组内商品个数不能小于" + max);
        showMsgDialog.setContent("您可以:" + "\n" + "1.继续添加商品或者设置商品可复选;" + "\n" +
                "2.调整条件值1≤最小值≤" + listSize + "最小值≤最大值≤" + listSize);
        showMsgDialog.show(getSupportFragmentManager(), "showMsg");
    }
    /**
     * On confirm, the entry at `position` is removed from the caller's list. The list is posted on
     * the same tag as a save, then the dialog and activity close.
     */
    private void delete() {
        if (deleteDialog == null) {
            deleteDialog = ConfirmDialog.newInstance();
            deleteDialog.setTitle("确定删除吗?");
            deleteDialog.setConfirm("删除");
            deleteDialog.setOnClickListener(view -> {
                // `Integer.parseInt` returns a primitive int, so this calls `List.remove(int)` and
                // removes by index, not by object.
                groupChooseBeanList.remove(Integer.parseInt(position));
                EventBus.getDefault().post(groupChooseBeanList, "goods_group_add_data");
                deleteDialog.dismiss();
                finish();
            });
        }
        deleteDialog.show(getSupportFragmentManager(), "deleteArea");
    }

    /**
     * No presenter is used; all logic stays in the activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    protected void onDestroy() {
        // Unregistering here balances the registration in `initView`. Releasing the helper drops
        // this activity's `PropertiesHelper` instance.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PropertiesHelper.release(this);
    }
}
