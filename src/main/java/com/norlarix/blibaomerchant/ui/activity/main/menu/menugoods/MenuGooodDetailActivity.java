/*
 * Edits one menu goods entry and picks which machines it applies to; the entry and its group
 * arrive as Intent extras. initView shows either two single-price views or a per-size list, fills
 * the name and sort fields, and sets listeners that write edits straight back into the bean. It
 * also asks the presenter for machine data. When findMachineListSuccess delivers the machines, it
 * sets their check flags and the all/assigned switch. Saving sends the bean, group id, selected
 * ids and a "0"/"1" flag to the presenter, and callbackOfUpdate posts a refresh event and closes
 * the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.activity.main.menu.SpaceItemDecoration;
import com.norlarix.blibaomerchant.ui.activity.main.menu.add.MenuMachineAdapter;
import com.norlarix.blibaomerchant.ui.goods.widget.FlowLayoutManager;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @description: 编辑商品详情
 */
public class MenuGooodDetailActivity extends MVPActivity<MenuGoodsPresenter> implements MenuGoodsContract.IView {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_price_shou)
    View vSell;
    @BindView(R.id.ll_price_member)
    View vMember;

    @BindView(R.id.et_price_shou)
    View etPriceShou;

    @BindView(R.id.et_price_member)
    View etPriceMember;
    @BindView(R.id.et_name)
    FilterEditText etName;
    @BindView(R.id.et_sort)
    FilterEditText etSort;
    /**
     * The goods being edited. The text listeners change it in place, and this same object goes to
     * updateMenuGoods, so saving sends whatever is currently typed.
     */
    private GoodsMenuBean bean;
    private int groupId;
    @BindView(R.id.rv_machine)
    RecyclerView rvMachine;
    @BindView(R.id.rg_switch_machine)
    RadioGroup rgSwitch;
    private MenuMachineAdapter mMenuMachineAdapter;
    private GoodsGroupList mGoodsGroupList;
    /**
     * The machine adapter is built over this empty list. Later data reaches the adapter through
     * setmObjects, so reassigning this field alone does not change what the adapter holds.
     */
    private List<MachineBean.ListBean> mMachineList = new ArrayList<>();


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_menu_goood_detail);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        bean = (GoodsMenuBean) intent.getSerializableExtra("obj");
        mGoodsGroupList = (GoodsGroupList) intent.getSerializableExtra("group");
        // This requires a "group" extra, because getId is called on it before the bean is checked.
        groupId = mGoodsGroupList.getId();
        // Without a bean there is nothing to edit. The return keeps the rest of the method from
        // dereferencing null.
        if (bean == null) {
            finish();
            return;
        }
        List<GoodsMenuBean.SizeListBean> size_list = bean.getSize_list();
        // A null or empty size list means one price for the whole item, so the sell and member
        // price views are shown. Otherwise those views are hidden and each size gets a row in
        // recyclerView.
        if (size_list == null || size_list.size() == 0) {
            vSell.setVisibility(View.VISIBLE);
            vMember.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            vSell.setVisibility(View.GONE);
            vMember.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            MenuGoodsEditAdapter adapter = new MenuGoodsEditAdapter(this, size_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
        etName.setText(bean.getName());
        etSort.setText(bean.getSort_code() + "");

        presenter.findMachineListByGroupId(groupId);

        etName.setiTextChanged(s -> bean.setName(s));
        // Input that is not a number leaves the previous sort code in the bean. For example,
        // typing "12a" after "12" keeps 12, and clearing the field keeps the last valid value.
        etSort.setiTextChanged(s -> {
            try {
                bean.setSort_code(Integer.parseInt(s));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });

        rgSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only rb_all hides the machine list; any other checked button shows it.
                if (checkedId == R.id.rb_all) {
                    rvMachine.setVisibility(View.GONE);
                } else {
                    rvMachine.setVisibility(View.VISIBLE);
                }
            }
        });

        mMenuMachineAdapter = new MenuMachineAdapter(this, mMachineList, 0);

        FlowLayoutManager layoutManager = new FlowLayoutManager();
        rvMachine.addItemDecoration(new SpaceItemDecoration(50));
        rvMachine.setLayoutManager(layoutManager);
        rvMachine.setAdapter(mMenuMachineAdapter);
        rvMachine.setNestedScrollingEnabled(false);

        // Two machine requests are now outstanding. This code does not control the order in which
        // their results arrive.
        presenter.findMachineList();
        // Starts hidden until findMachineListSuccess sets the switch choice after loading.
        rvMachine.setVisibility(View.GONE);

    }

    @Override
    protected MenuGoodsPresenter createPresenter() {
        return new MenuGoodsPresenter(this);
    }

    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // "0" is sent with an empty id list when "all" is checked. Otherwise "1" is sent
                // with the adapter's checked ids.
                presenter.updateMenuGoods(bean, groupId, getSelectedIds(), mRbAll.isChecked() ? "0" : "1");
                break;
        }

    }

    private List<Integer> getSelectedIds() {
        if (mRbAll.isChecked())
            return new ArrayList<>();
        else
            return mMenuMachineAdapter.getSelectIds();
    }

    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rb_assigned)
    RadioButton mRbAssigned;

    @Override
    public void findMachineListSuccess(List<MachineBean.ListBean> data) {
        // The adapter always receives the new data. The code below only adjusts check flags, and
        // only when the group already lists machines.
        mMenuMachineAdapter.setmObjects(data);
        if (mGoodsGroupList != null && mGoodsGroupList.getMachine_list() != null && mGoodsGroupList.getMachine_list().size() > 0) {
            mMachineList = data;
            // Equal counts are treated as every machine being selected, without comparing ids. For
            // example, a group listing 3 machines with 3 loaded calls selectAll. Otherwise
            // everything is cleared and each loaded machine whose id matches a group machine is
            // checked.
            if (mGoodsGroupList.getMachine_list().size() == data.size()) {
                mMenuMachineAdapter.selectAll();
            } else {
                mMenuMachineAdapter.unSelectAll();

                for (MachineBean.ListBean bean :
                        data) {
                    for (MachineBean.ListBean b1 :
                            mGoodsGroupList.getMachine_list()) {
                        if (bean.getId() == b1.getId()) {
                            bean.setCheck(true);
                            break;
                        }
                    }
                }
            }
        }
        // unbind() nulls the bound views, so a result that arrives after that skips the reset.
        // Otherwise the switch shows "assigned" with the list when the group covers only some of
        // the loaded machines, and "all" with the list hidden in every other case.
        if (mRbAll != null) {
            // For example, a group with 2 of 5 loaded machines selects "assigned" and shows the
            // list. A group with 5 of 5, or with no machines, selects "all".
            boolean some = mGoodsGroupList != null && mGoodsGroupList.getMachine_list() != null
                    && mGoodsGroupList.getMachine_list().size() > 0
                    && mGoodsGroupList.getMachine_list().size() != data.size();
            if (some) {
                mRbAssigned.setChecked(true);
                rvMachine.setVisibility(View.VISIBLE);
            } else {
                mRbAll.setChecked(true);
                rvMachine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void callbackOfUpdate() {
        ToastUtil.showShort("保存成功");
        // The empty payload is posted under the "MenuGoodFresh" tag, so subscribers on that tag
        // can reload before this screen finishes.
        EventBus.getDefault().post("", "MenuGoodFresh");
        finish();
    }
}
