/*
 * Shows goods property classes in a left list and the properties of the selected class in a right
 * list, and lets the user pick properties across classes for batch operations. The "source" extra
 * picks the mode. With "1" the screen starts in browse mode, and a batch action switches it to
 * selection mode, where isback is false. With "2" it is always in selection mode and starts from a
 * passed-in selection. The presenter's class list arrives in setResultData. Checked items are
 * collected in selectList, which survives switches between classes. The selection then goes to
 * CheckShopActivity with a type code from "1" to "4", or is posted back on the "sendproper"
 * EventBus tag. EventBus events trigger reloads and bring the screen back to browse mode.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.hoststore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.AttributeHostAdapter;
import com.norlarix.blibaomerchant.adapter.PropertyHostAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.AddHostProperty.AddHostPropertyActivity;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.checkshop.CheckShopActivity;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newhostclass.NewHostClassActivity;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ProperManagerHostActivity extends MVPActivity<PropertyManagerHostPresenter> implements LoadingView.OnOperateListener, PropertyManagerHostContract.IView {
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.ll_proper_manager)
    LinearLayout ll_proper_manager;
    @BindView(R.id.ll_check_goods)
    RelativeLayout ll_check_goods;
    @BindView(R.id.btn_operation)
    Button btn_operation;
    @BindView(R.id.tv_check_state)
    TextView tv_check_state;
    @BindView(R.id.bt_check_shop)
    Button bt_check_shop;
    @BindView(R.id.rl_proper_manager_pop)
    LinearLayout rl_proper_manager_pop;
    @BindView(R.id.property_modification)
    TextView property_modification;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.goods_manage_ll)
    LinearLayout llGoodsManage;
    @BindView(R.id.rl_null_data)
    RelativeLayout rl_null_data;
    @BindView(R.id.property_Rv)
    RecyclerView rvProperty;
    @BindView(R.id.commodity_Rv)
    RecyclerView rvCommodity;
    @BindView(R.id.btn_add_property)
    Button btn_add_property;
    @BindView(R.id.title_right_ll)
    LinearLayout llTitleRight;
    private PropertyHostAdapter propertyHostAdapter;
    private AttributeHostAdapter attributeHostAdapter;
    @BindView(R.id.tv_check_goods)
    TextView tv_check_goods;
    /**
     * Holds the properties of the class now shown. attributeHostAdapter is built on this same list
     * object, so it is cleared and refilled in place, never reassigned.
     */
    private List<ProperManagerHostInfo.ListBean.GoodsPropListBean> properList = new ArrayList<>();
    /**
     * Collects the checked properties from all classes. It is added to and removed from as items
     * are toggled, and it is not cleared when the user switches to another class.
     */
    private List<ProperManagerHostInfo.ListBean.GoodsPropListBean> selectList = new ArrayList<>();
    /**
     * Holds all property classes. propertyHostAdapter is built on this list, so it too is refilled
     * in place.
     */
    private List<ProperManagerHostInfo.ListBean> classList = new ArrayList<>();
    private String propertyName;
    private String propertyClassId;
    /**
     * When true, the confirm button acts. change() sets it to true exactly when selectList is
     * non-empty.
     */
    private boolean isClicl;
    private String sourceType;
    /**
     * Is true in browse mode and false in selection mode. It only matters when sourceType is "1".
     */
    private boolean isback = true;
    /**
     * Holds the batch action code set by the popup options and passed to CheckShopActivity. It
     * stays null until one of those options is tapped.
     */
    private String type;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_proper_manager_host);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTitle.setText("属性管理");
        // The "source" extra must be present, because equals is called on sourceType here and in
        // many handlers.
        sourceType = getIntent().getStringExtra("source");
        tv_check_goods.setText("已选0个商品");
        if (sourceType.equals("2")) {
            selectList.clear();
            // In mode "2" the previous selection arrives as a parcelable list and replaces
            // selectList. The confirm button is enabled at once if that list is non-empty.
            selectList = getIntent().getParcelableArrayListExtra("selectList");
            tv_check_goods.setText("已选" + selectList.size() + "个商品");
            change();
            bt_check_shop.setText("确定");
        }
        llTitleRight.setVisibility(View.GONE);
        loadingView.setOnOperateListener(this);
        loadingView.showLoading(1);
        propertyHostAdapter = new PropertyHostAdapter(this, classList);
        rvProperty.setLayoutManager(new LinearLayoutManager(this));
        rvProperty.setAdapter(propertyHostAdapter);
        // Starts loading the classes. The result comes back through setResultData or showMessage.
        presenter.getGoodsPropClass();
        propertyHostAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a class highlights it, refills properList with that class's properties
                // and tags each one with the class id. Any property whose id matches an entry in
                // selectList is marked checked.
                properList.clear();
                propertyHostAdapter.setSelectItem(position);
                List<Integer> positionCheck = new ArrayList<>();
                propertyHostAdapter.notifyDataSetChanged();
                properList.addAll(classList.get(position).getGoods_prop_list());
                for (int i = 0; i < properList.size(); i++) {
                    properList.get(i).setClass_id(classList.get(position).getId());
                    if (selectList != null && selectList.size() > 0) {
                        for (int j = 0; j < selectList.size(); j++) {
                            if (properList.get(i).getId() == selectList.get(j).getId()) {
                                properList.get(i).setCheck(true);
                                positionCheck.add(properList.get(i).getId());
                            }
                        }
                    }
                }
                // positionCheck counts the matches. For example, if a class has 3 properties and
                // all 3 are in selectList, 3 == 3 and the label offers "取消全选" (deselect all); with
                // 2 matches it offers "本组全选" (select this group). An empty class gives 0 == 0, so
                // it also shows "取消全选".
                if (positionCheck.size() == properList.size()) {
                    tv_check_state.setText("取消全选");
                } else {
                    tv_check_state.setText("本组全选");
                }
                // Mode value "1" is stamped on the items only in browse mode of source "1". Every
                // selection state uses "2".
                if (sourceType.equals("1")) {
                    if (isback) {
                        refreshData("1");
                    } else {
                        refreshData("2");
                    }
                } else {
                    refreshData("2");
                }
                // The name and id of the current class are kept for btn_add_property, which passes
                // them to AddHostPropertyActivity.
                propertyName = classList.get(position).getName();
                propertyClassId = String.valueOf(classList.get(position).getId());
                attributeHostAdapter.notifyDataSetChanged();
            }
        });
        attributeHostAdapter = new AttributeHostAdapter(this, properList);
        rvCommodity.setLayoutManager(new LinearLayoutManager(this));
        rvCommodity.setAdapter(attributeHostAdapter);
        attributeHostAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // In browse mode a tap opens AddHostPropertyActivity for editing ("type" "2") with
                // the property id. In selection mode it toggles the check.
                if (sourceType.equals("1")) {
                    if (isback) {
                        Intent intent = new Intent(ProperManagerHostActivity.this, AddHostPropertyActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("id", attributeHostAdapter.getAllData().get(position).getId());
                        startActivity(intent);
                    } else {
                        // A toggle flips the bean's check flag and adds it to or removes it from
                        // selectList. change() then re-enables or disables the confirm button, and
                        // the counter is updated.
                        ProperManagerHostInfo.ListBean.GoodsPropListBean goodsPropListBean = attributeHostAdapter.getAllData().get(position);
                        if (goodsPropListBean.isCheck()) {
                            goodsPropListBean.setCheck(false);
                            selectList.remove(goodsPropListBean);
                        } else {
                            goodsPropListBean.setCheck(true);
                            selectList.add(goodsPropListBean);
                        }
                        change();
                        tv_check_goods.setText("已选" + selectList.size() + "个商品");
                        attributeHostAdapter.notifyItemChanged(position, goodsPropListBean);
                    }
                } else {
                    ProperManagerHostInfo.ListBean.GoodsPropListBean goodsPropListBean = attributeHostAdapter.getAllData().get(position);
                    if (goodsPropListBean.isCheck()) {
                        goodsPropListBean.setCheck(false);
                        selectList.remove(goodsPropListBean);
                    } else {
                        goodsPropListBean.setCheck(true);
                        selectList.add(goodsPropListBean);
                    }
                    change();
                    tv_check_goods.setText("已选" + selectList.size() + "个商品");
                    attributeHostAdapter.notifyItemChanged(position, goodsPropListBean);

                }

            }
        });

    }

    @Override
    protected PropertyManagerHostPresenter createPresenter() {
        return new PropertyManagerHostPresenter(this);
    }

    @OnClick({R.id.bt_check_shop, R.id.property_modification,
             R.id.btn_operation, R.id.batch_putaway_tv, R.id.batch_sold_out_tv,
            R.id.tv_check_state, R.id.btn_operation_two, R.id.allocation_tv, R.id.cancel_allocation_tv, R.id.line_back, R.id.rl_proper_manager_pop, R.id.btn_add_property})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_check_state:
                // The label text itself holds the toggle state. Select-all adds only beans not
                // already in selectList, so it adds no duplicates. Deselect removes only this
                // class's beans and keeps checks made in other classes.
                if (tv_check_state.getText().toString().equals("本组全选")) {
                    tv_check_state.setText("取消全选");
                    for (int i = 0; i < properList.size(); i++) {
                        properList.get(i).setCheck(true);
                        ProperManagerHostInfo.ListBean.GoodsPropListBean goodsPropListBean = properList.get(i);
                        if (!selectList.contains(goodsPropListBean)) {
                            selectList.add(goodsPropListBean);
                        }
                    }
                } else {
                    tv_check_state.setText("本组全选");
                    for (int i = 0; i < properList.size(); i++) {
                        properList.get(i).setCheck(false);
                        ProperManagerHostInfo.ListBean.GoodsPropListBean goodsPropListBean1 = properList.get(i);
                        selectList.remove(goodsPropListBean1);
                    }
                }
                tv_check_goods.setText("已选" + selectList.size() + "个商品");
                attributeHostAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_check_shop:
                // The button does nothing until change() has set isClicl. The inner size check
                // then reports an empty selection.
                if (isClicl) {
                    if (selectList != null && selectList.size() > 0) {
                        if (sourceType.equals("1")) {
                            Intent intent = new Intent(this, CheckShopActivity.class);
                            Bundle bundle = new Bundle();
                            // selectList is an ArrayList, either the initial one or the list from
                            // getParcelableArrayListExtra, so the cast to Serializable holds. The
                            // current type code goes along with it.
                            bundle.putSerializable("GoodsPropList", (Serializable) selectList);
                            intent.putExtras(bundle);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else {
                            // In mode "2" the selection is posted on the "sendproper" tag and the
                            // screen closes.
                            EventBus.getDefault().post(selectList, "sendproper");
                            finish();
                        }
                    } else {
                        ToastUtil.showShort("请选选择属性～");
                    }
                }
                break;
            case R.id.property_modification:
                Intent intentNew = new Intent(this, NewHostClassActivity.class);
                intentNew.putExtra("type", "1");
                startActivity(intentNew);
                break;

            case R.id.btn_add_property:
                Intent intent1 = new Intent(this, AddHostPropertyActivity.class);
                intent1.putExtra("type", "1");
                // propertyName and propertyClassId come from the class last tapped. Before any tap
                // they come from the first class loaded by setResultData, and before any load they
                // are null.
                intent1.putExtra("className", propertyName);
                intent1.putExtra("classId", propertyClassId);
                startActivity(intent1);
                break;
            case R.id.btn_operation:
                rl_proper_manager_pop.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_operation_two:
                rl_proper_manager_pop.setVisibility(View.GONE);
                break;
            // Each of the four batch options switches to selection mode through refresState, then
            // records its code: "1" and "2" for the two shelf actions, "3" for assigning to
            // stores, "4" for cancelling that assignment.
            case R.id.batch_putaway_tv:
                refresState();
                type = "1";
                break;
            case R.id.batch_sold_out_tv:
                refresState();
                type = "2";
                break;
            case R.id.allocation_tv:
                refresState();
                type = "3";
                break;
            case R.id.cancel_allocation_tv:
                refresState();
                type = "4";
                break;
            case R.id.line_back:
                // In selection mode of source "1", back does not leave. It restores the browse
                // layout and the "1" item mode, and selectList and the check flags are kept.
                if (sourceType.equals("1")) {
                    if (isback) {
                        finish();
                    } else {
                        isback = true;
                        property_modification.setVisibility(View.VISIBLE);
                        ll_check_goods.setVisibility(View.GONE);
                        rl_proper_manager_pop.setVisibility(View.VISIBLE);
                        ll_proper_manager.setVisibility(View.VISIBLE);
                        bt_check_shop.setVisibility(View.GONE);
                        refreshData("1");
                    }
                } else {
                    finish();
                }
                break;
            case R.id.rl_proper_manager_pop:
                rl_proper_manager_pop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Enters selection mode. It hides the browse controls and the popup, shows the counter and the
     * confirm button, refreshes the button state and stamps the items with mode "2".
     */
    private void refresState() {
        isback = false;
        property_modification.setVisibility(View.GONE);
        ll_check_goods.setVisibility(View.VISIBLE);
        rl_proper_manager_pop.setVisibility(View.GONE);
        ll_proper_manager.setVisibility(View.GONE);
        bt_check_shop.setVisibility(View.VISIBLE);
        change();
        refreshData("2");
    }

    /**
     * The two background colours show whether the confirm button will act.
     */
    private void change() {
        if (selectList.size() > 0) {
            isClicl = true;
            bt_check_shop.setBackgroundColor(getResources().getColor(R.color.staff_names));
        } else {
            isClicl = false;
            bt_check_shop.setBackgroundColor(getResources().getColor(R.color.area_seat_bg));
        }
    }

    /**
     * The parameter hides the sourceType field. It writes the given mode value into every shown
     * property, then redraws the whole list.
     */
    private void refreshData(String sourceType) {
        for (int i = 0; i < properList.size(); i++) {
            properList.get(i).setSourceType(sourceType);
        }
        attributeHostAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String error) {
        // Shows the error and puts loadingView into state 3, the state that reaches reload()
        // through OnOperateListener.
        ToastUtil.showShort(error);
        loadingView.showLoading(3);
    }

    @Override
    public void setResultData(ProperManagerHostInfo response) {
        // response.getList() must be non-null, since its size is read before anything else. An
        // empty list shows the null-data view.
        if (response != null && response.getList().size() > 0) {
            classList.clear();
            properList.clear();
            loadingView.showLoading(2);
            classList.addAll(response.getList());
            // The first class is shown by default. Its properties fill properList and are tagged
            // with its id.
            properList.addAll(response.getList().get(0).getGoods_prop_list());
            for (int i = 0; i < properList.size(); i++) {
                properList.get(i).setClass_id(classList.get(0).getId());
                // An item is checked if some selectList entry has the same id. The inner loop
                // breaks on the first match. For example, with selection ids {5, 7}, an item with
                // id 7 is set to false against 5 and then to true against 7. When selectList is
                // empty, the check flags are left as they came.
                if (selectList != null && selectList.size() > 0) {
                    for (int j = 0; j < selectList.size(); j++) {
                        if (properList.get(i).getId() == selectList.get(j).getId()) {
                            properList.get(i).setCheck(true);
                            break;
                        } else {
                            properList.get(i).setCheck(false);
                        }
                    }
                }
            }
            rl_null_data.setVisibility(View.GONE);
            llGoodsManage.setVisibility(View.VISIBLE);
            // The layout follows the mode, so a reload in selection mode keeps the selection
            // controls visible.
            if (sourceType.equals("1")) {
                if (isback) {
                    refreshData("1");
                    ll_check_goods.setVisibility(View.GONE);
                    ll_proper_manager.setVisibility(View.VISIBLE);
                    bt_check_shop.setVisibility(View.GONE);
                    property_modification.setVisibility(View.VISIBLE);
                } else {
                    refreshData("2");
                    ll_check_goods.setVisibility(View.VISIBLE);
                    ll_proper_manager.setVisibility(View.GONE);
                    bt_check_shop.setVisibility(View.VISIBLE);
                    property_modification.setVisibility(View.GONE);
                }
            } else {
                refreshData("2");
                ll_check_goods.setVisibility(View.VISIBLE);
                ll_proper_manager.setVisibility(View.GONE);
                bt_check_shop.setVisibility(View.VISIBLE);
                property_modification.setVisibility(View.GONE);
            }
            propertyName = classList.get(0).getName();
            propertyClassId = String.valueOf(classList.get(0).getId());
            // The left list highlights index 0 to match the properties just shown.
            propertyHostAdapter.setSelectItem(0);
            propertyHostAdapter.notifyDataSetChanged();
        } else {
            loadingView.showLoading(2);
            rl_null_data.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sent after a property is added or edited. It shows the loading state and asks the presenter
     * to reload.
     */
    @Subscriber(tag = "addPropertRefresh")
    public void goodsRefresh(BooleanEvent booleanEvent) {
        loadingView.showLoading(1);
        presenter.reLoad();
    }

    /**
     * Sent when classes change. It reloads the classes without switching loadingView to the
     * loading state.
     */
    @Subscriber(tag = "refreshClass")
    public void classRefresh(BooleanEvent booleanEvent) {
        presenter.getGoodsPropClass();
    }

    /**
     * Sent after a batch operation succeeds. It reloads the classes and restores the browse layout
     * with isback true.
     */
    @Subscriber(tag = "succeedResh")
    public void allotSucceed(BooleanEvent booleanEvent) {
        presenter.getGoodsPropClass();
        isback = true;
        ll_check_goods.setVisibility(View.GONE);
        property_modification.setVisibility(View.VISIBLE);
        ll_proper_manager.setVisibility(View.VISIBLE);
        btn_operation.setVisibility(View.VISIBLE);
        bt_check_shop.setVisibility(View.GONE);

    }

    @Override
    public void reload() {
        loadingView.showLoading(1);
        presenter.reLoad();
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in initView, so this activity receives no more events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
