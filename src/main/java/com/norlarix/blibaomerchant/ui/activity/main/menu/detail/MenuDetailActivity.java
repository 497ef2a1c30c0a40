/*
 * Shows one menu, passed as a GoodsGroupList in the "menu" intent extra, along with the machines
 * it sells on, and lets the user edit or delete it. initView fills the header fields from the
 * extra straight away and then asks MenuDetailPresenter for the machine list. The presenter's
 * results arrive in the three *Success methods. Editing opens AddMenuActivity for a result, and a
 * RESULT_OK return reloads the menu, which in turn reloads its machines. Deleting goes through a
 * confirm dialog, then posts a REFRESH_MENU event and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.activity.main.menu.SpaceItemDecoration;
import com.norlarix.blibaomerchant.ui.activity.main.menu.add.AddMenuActivity;
import com.norlarix.blibaomerchant.ui.activity.main.menu.add.MenuMachineAdapter;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.MenuMachineBean;
import com.norlarix.blibaomerchant.ui.goods.widget.FlowLayoutManager;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MenuDetailActivity extends MVPActivity<MenuDetailPresenter> implements MenuDetailContract.View {

    @BindView(R.id.title_bar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.tv_menu_name)
    TextView mTvMenuName;
    @BindView(R.id.tv_menu_type)
    TextView mTvMenuType;
    @BindView(R.id.tv_menu_date)
    TextView mTvMenuDate;
    @BindView(R.id.tv_menu_week)
    TextView mTvMenuWeek;
    @BindView(R.id.tv_menu_time)
    TextView mTvMenuTime;
    @BindView(R.id.tv_menu_belong)
    TextView mTvMenuBelong;
    @BindView(R.id.tv_menu_state)
    TextView mTvMenuState;
    @BindView(R.id.rv_machine)
    RecyclerView mRvMachine;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R.id.tv_machine_number)
    TextView mTvMachineNumber;

    /**
     * The adapter and this activity hold the same list object, and each machine load also stores
     * it into mGroupList. Clearing it therefore empties all three at once.
     */
    private MenuMachineAdapter mMenuMachineAdapter;
    private List<MachineBean.ListBean> mMachineList = new ArrayList<>();
    private boolean isGroupCreate;//是否是集团模板创建的

    /**
     * The menu currently shown. It is replaced by the reloaded object after an edit, and it is
     * what gets sent to AddMenuActivity as the "menu" extra.
     */
    private GoodsGroupList mGroupList;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_menu_detail);
    }

    @Override
    protected void initView() {
        // Precondition: the caller must put a GoodsGroupList under "menu", because it is
        // dereferenced at once with no null check.
        mGroupList = (GoodsGroupList) getIntent().getSerializableExtra("menu");
        // A menu with store_id 0 or is_default 1 is read-only here: the right title action is
        // hidden and the bottom button only closes the screen.
        if (mGroupList.getStore_id() == 0 || mGroupList.getIs_default() == 1) {
            isGroupCreate = true;
            mTitleBar.tvRight.setVisibility(View.GONE);
            mTvEdit.setText("返回");
        } else {
            isGroupCreate = false;
            mTitleBar.tvRight.setVisibility(View.VISIBLE);
            mTitleBar.tvRight.setText("删除");
            mTvEdit.setText("编辑");
        }

        mMenuMachineAdapter = new MenuMachineAdapter(this, mMachineList, 1);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Machines are laid out by FlowLayoutManager with SpaceItemDecoration(50) between items.
        // Nested scrolling is turned off so the RecyclerView does not take part in nested
        // scrolling with its parent.
        mRvMachine.addItemDecoration(new SpaceItemDecoration(50));
        mRvMachine.setLayoutManager(flowLayoutManager);
        mRvMachine.setAdapter(mMenuMachineAdapter);
        mRvMachine.setNestedScrollingEnabled(false);

        // The header comes from the extra alone; the machine request needs only the menu id.
        setBaseInfo();

        presenter.findMachineListByGroupId(mGroupList.getId());


    }

    @Override
    protected MenuDetailPresenter createPresenter() {
        return new MenuDetailPresenter(this);
    }

    @OnClick({R.id.tv_edit, R.id.tv_title_bar_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_edit:
                // In read-only mode the button reads "返回" and just closes the screen. Otherwise it
                // opens the editor with request code 100, and onActivityResult handles the return.
                if (isGroupCreate) {
                    finish();
                } else {
                    Intent intent = new Intent(this, AddMenuActivity.class);
                    intent.putExtra("menu", mGroupList);
                    openActivityForResult(intent, 100);
                }
                break;
            // The right title action is shown only for editable menus, but if clicked in read-only
            // mode it still just finishes.
            case R.id.tv_title_bar_right:
                if (isGroupCreate) {
                    finish();
                } else {
                    ConfirmDialog deleteDialog = ConfirmDialog.newInstance().setTitle("确定删除菜谱吗？");
                    deleteDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the request starts. The outcome
                            // arrives either in deleteGoodsGroupSuccess or in the base onFailure.
                            deleteDialog.dismiss();
                            presenter.deleteGoodsGroup(mGroupList.getId());
                        }
                    });
                    deleteDialog.show(getSupportFragmentManager(),"confirm");
                }
                break;
                default:
                    break;
        }
    }

    /**
     * Joins the types' group_name values with "/", so types A and B give "A/B". The date shows the
     * permanent text for the fixed end date and "start-end" otherwise. Times keep only their first
     * five characters. Status 0 and 1 map to their own labels, and any other value maps to the
     * third.
     */
    private void setBaseInfo() {
        mTvMenuName.setText(mGroupList.getGoods_group_name());
        List<GoodsGroupList.GroupTypeListBean> types = mGroupList.getGroup_type_list();
        String typeName = "";
        for (int i = 0; i < types.size(); i++) {
            if (i == types.size() - 1) {
                typeName = typeName + types.get(i).getGroup_name();
            } else {
                typeName = typeName + types.get(i).getGroup_name() + "/";
            }
        }
        mTvMenuType.setText(typeName);
        if ("2999-01-01".equals(mGroupList.getEnd_date())) {
            mTvMenuDate.setText("永久有效");
        } else {
            mTvMenuDate.setText(mGroupList.getStart_date() + "-" + mGroupList.getEnd_date());
        }
        mTvMenuWeek.setText("每" + mGroupList.getWeekName() + "的");
        mTvMenuTime.setText(mGroupList.getStart_time().substring(0, 5) + "~" + mGroupList.getEnd_time().substring(0, 5));
        mTvMenuBelong.setText(mGroupList.getStore_id() == 0 ? "集团模板" : "店铺自建");
        mTvMenuState.setText(mGroupList.getStatus() == 0 ? "启用" : (mGroupList.getStatus() == 1 ? "停用" : "生效中"));
    }

    @Override
    public void findGoodsGroupByIdSuccess(GoodsGroupList groupList) {
        // Runs after an edit returns. The presenter then fetches machines for this group, and that
        // result lands in findMachineListByGroupIdSuccess.
        mGroupList = groupList;
        setBaseInfo();
    }

    @Override
    public void deleteGoodsGroupSuccess() {
        ToastUtil.showShort("删除成功");
        // Posts an empty payload with the tag "REFRESH_MENU", so any subscriber registered for
        // that tag can refresh before this screen closes.
        EventBus.getDefault().post("","REFRESH_MENU");
        finish();
    }

    @Override
    public void findMachineListByGroupIdSuccess(List<MenuMachineBean> machineList) {
        // Each MenuMachineBean is copied into a MachineBean.ListBean that keeps only id, is_valild
        // and name. A null or empty result shows a count of 0.
        mMachineList.clear();
        if (machineList != null && machineList.size() > 0) {
            for (MenuMachineBean bean : machineList) {
                MachineBean.ListBean mBean = new MachineBean.ListBean();
                mBean.setId(bean.getId());
                mBean.setIs_valild(bean.getIs_valild());
                mBean.setName(bean.getName());
                mMachineList.add(mBean);
            }
            mTvMachineNumber.setText("售卖机器(" + machineList.size() + "台)");
        } else {
            mTvMachineNumber.setText("售卖机器(0台)");
        }

        // Keeps the machine list on the menu, so the object later handed to the editor carries it.
        mGroupList.setMachine_list(mMachineList);

        mMenuMachineAdapter.setmObjects(mMachineList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK with any request code triggers a reload by id; any other result code leaves
        // the screen unchanged.
        if (resultCode == RESULT_OK) {
            presenter.findGoodsGroupById(mGroupList.getId());
        }
    }
}
