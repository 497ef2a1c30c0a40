/*
 * Drives the screen that adds, shows or edits a first-level property group and its rows of
 * sub-property values. initView reads the intent extras and picks a mode from "type": "1" adds,
 * "3" shows a read-only detail view, and any other value edits. The presenter fills two lists
 * through callbacks: business types for the row picker, and the stored property for the rows. Save
 * checks the name and every row, then sends the group, its rows and the removed row ids to
 * updateProperty. On success an EventBus event closes this screen and any other registered
 * instance.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.stairattribute;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.StairattributeAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.FindPropTypeBean;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.TypeSelectHelper;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.KeyboardTool;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 一级属性编辑
 */
public class StairattributeActivity extends MVPActivity<StairattributePreseenter> implements StairattributeContract.IView {


    /**
     * Value of the "type" extra for edit mode; the detail screen's edit button relaunches this
     * activity with it.
     */
    public static final String FLAG_TYPE_EDIT = "2";
    /**
     * Value of the "type" extra for detail mode, where fields and switches are read-only and the
     * save button turns into an edit button.
     */
    public static final String FLAG_TYPE_DETIAL = "3";

    @BindView(R.id.attribute_rv)
    RecyclerView attributeRv;

    @BindView(R.id.attribute_grouping_name)
    EditText attributeGroupingName;
    @BindView(R.id.attribute_grouping_sort)
    EditText attributeGroupingSort;
    @BindView(R.id.add_stair_attribute)
    RelativeLayout addStairAttribute;
    @BindView(R.id.ll_attribute_save)
    LinearLayout llAttriButeSave;


    @BindView(R.id.bt_attribute_save)
    Button btnSave;

    @BindView(R.id.check_multiple_choice)
    Switch sCheckd;
    @BindView(R.id.check_must_choice)
    Switch mCheckd;

    @BindView(R.id.rl_radio)
    View vRadio;
    @BindView(R.id.rlSwitchDesc)
    View vDesc;


    @BindView(R.id.include_tv)
    TitleBarLayout titleBarLayout;

    /**
     * Handed to the adapter when it is built, and refilled by findPropertyInfoCallBack when the
     * server returns the stored property.
     */
    private List<FindPropTypeBean.GoodsPropListBean> listBeans = new ArrayList<>();//列表数据
    /**
     * Business types offered by the row picker; the findPropType callback appends to it.
     */
    private List<FindPropTypeInfo> list = new ArrayList<>();//业务类型

    private StairattributeAdapter adapter;

    /**
     * "1" means add, "3" means detail, and anything else (such as "2") means edit.
     */
    private String type;//记录类型
    /**
     * Ids of stored rows removed on this screen, sent as delete_ids on save; unsaved rows have id
     * 0 and are never recorded.
     */
    private List<String> deleteSubs = new ArrayList<>();//删除的子属性

    private OptionsPickerView pvOptions;//选取业务类型
    private ShopDetail detail;//店铺信息

    private TypeSelectHelper selectHelper;//包装业务类型

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_stairattribute);
    }

    /**
     * Property id from the intent; with no id, getDataView sends no request.
     */
    private String id;//当前的id
    /**
     * Store id from the intent, "0" when absent; conVisible treats "0" as no store.
     */
    private String storeId;//当前门店id

    @Override
    protected void initView() {
        // The cached shop detail is read by conVisible and conVisibleV2 with no null check, so it
        // must be in the cache before the permission checks below.
        detail = (ShopDetail) ACacheUtils.getInstance().getObject("SHOP_DETAIL");
        // Registers the @Subscriber methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        // Set to true only in detail mode, through setState(false), and then passed to
        // adapter.hideDelete.
        boolean delete = false;//标记是否隐藏删除按钮
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        storeId = intent.getStringExtra("store_id");
        if (TextUtils.isEmpty(storeId)) storeId = "0";
        id = intent.getStringExtra("id");
        int isRadio = intent.getIntExtra("isRadio", 0);
        int isRadioOther = intent.getIntExtra("isRadioOther", 0);
        // A switch starts checked only when its extra is exactly 1, so a missing extra (default 0)
        // leaves it off.
        sCheckd.setChecked(isRadio == 1);
        mCheckd.setChecked(isRadioOther == 1);
        // Business types load in every mode because the row picker in add and edit mode reads
        // them.
        presenter.findPropType();//获取业务数据 不影响显示的数据，先加载掉



        // Add mode shows the save bar by the add rule (conVisibleV2), starts with an empty list
        // and offers the add-row entry instead.
        if ("1".equals(type)) {
            //添加属性
            llAttriButeSave.setVisibility(conVisibleV2(PermissionEnum.M03_001add.checkPermission(false)) ? View.VISIBLE : View.GONE);
            titleBarLayout.tvRight.setVisibility(View.GONE);
            titleBarLayout.setTvTitle("添加属性");
            addStairAttribute.setVisibility(View.VISIBLE);
            attributeRv.setVisibility(View.GONE);
        } else if (FLAG_TYPE_DETIAL.equals(type)) {
            //属性详情
            llAttriButeSave.setVisibility(conVisible(PermissionEnum.M03_002edit.checkPermission(false)) ? View.VISIBLE : View.GONE);
            // Detail mode locks the switches, shows the title-bar right item by the edit rule, and
            // tags the button with "3" so onClick relaunches in edit mode instead of saving.
            sCheckd.setEnabled(false);
            mCheckd.setEnabled(false);
            titleBarLayout.tvRight.setVisibility(conVisible(PermissionEnum.M03_002edit.checkPermission(false)) ? View.VISIBLE : View.GONE);
            titleBarLayout.tvRight.setOnClickListener(this::onClick);
            btnSave.setTag(type);
            btnSave.setText("编辑");
            // Asks for the stored property; the rows arrive later in findPropertyInfoCallBack.
            getDataView();
            titleBarLayout.setTvTitle("属性详情");
            addStairAttribute.setVisibility(View.GONE);
            attributeRv.setVisibility(View.VISIBLE);
            delete = setState(false);
        } else {
            //编辑属性
            llAttriButeSave.setVisibility(conVisible(PermissionEnum.M03_002edit.checkPermission(false)) ? View.VISIBLE : View.GONE);
            titleBarLayout.tvRight.setVisibility(View.GONE);
            getDataView();
            titleBarLayout.setTvTitle("编辑属性");
            addStairAttribute.setVisibility(View.GONE);
            attributeRv.setVisibility(View.VISIBLE);
        }
        // The adapter is built after the mode branch so that hideDelete gets the flag that branch
        // set.
        adapter = new StairattributeAdapter(this, listBeans);
        adapter.hideDelete(delete);
        attributeRv.setLayoutManager(new LinearLayoutManager(this));
        attributeRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // One listener serves all rows and branches on the id of the child view that was
                // clicked.
                switch (view.getId()) {
                    case R.id.business_type_ll:
                        //选择业务类型
                        KeyboardTool.hideKeyboard(StairattributeActivity.this, attributeGroupingName);
                        // A new picker is built on every click, and its callback writes the chosen
                        // type's id, parsed from its string id, and its name into the row at the
                        // captured position.
                        pvOptions = new OptionsPickerBuilder(StairattributeActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Ignores an index past the type list, for example when no types
                                // have arrived and the list is empty.
                                if (options1 >= list.size()) return;
                                adapter.getAllData().get(position).setType_id(Integer.parseInt(list.get(options1).getId()));
                                adapter.getAllData().get(position).setType_name(list.get(options1).getName());
                                adapter.notifyDataSetChanged();
                            }
                        }).setTitleText("选择业务类型")
                                .setSubCalSize(15)
                                .setTitleSize(15)
                                .setContentTextSize(15)
                                .setSubmitText("确定")
                                .setCancelText("取消")
                                .setTitleBgColor(0xffffffff)
                                .setLineSpacingMultiplier(2.5f)
                                .setTextColorCenter(0xff000000)
                                .isRestoreItem(false)
                                .build();
                        pvOptions.setPicker(list);
                        pvOptions.show();
                        break;
                    case R.id.stair_attribute_delete:
                        //删除当前的行
                        ConfirmDialog dialog = ConfirmDialog.newInstance();
                        dialog.setTitle("确定删除吗?");
                        dialog.setConfirm("删除");
                        // After confirmation the row leaves the adapter; if it has a server id
                        // (say 42), "42" is queued for delete_ids, while a new row with id 0 is
                        // only dropped locally.
                        dialog.setOnClickListener(v -> {
                            dialog.dismiss();
                            FindPropTypeBean.GoodsPropListBean bean = listBeans.get(position);
                            adapter.remove(bean);
                            adapter.notifyDataSetChanged();
                            if (bean.getId() != 0) {
                                deleteSubs.add("" + bean.getId());
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "deleteSingle");
                        break;
                    case R.id.add_attr_layout:
                        // Appends a blank row after the last one.
                        adapter.insert(new FindPropTypeBean.GoodsPropListBean(), adapter.getAllData().size());
                        adapter.notifyDataSetChanged();

                        break;
                }

            }
        });
    }

    /**
     * Add rule: the shop allows editing or the user holds the permission.
     */
    private boolean conVisibleV2(boolean hasPermission) {
        return detail.getIsCanEdit() || hasPermission;
    }

    /**
     * Edit rule: for a sub-account on a shop that is not a single shop, it needs the shop edit
     * flag or the permission, and also a store id other than "0"; for a single shop or a main
     * account it always returns true.
     */
    private boolean conVisible(boolean hasPermission) {
        if (!detail.getIsSingleShop() && LoginInfo.isChildAccout()) {
            if (detail.getIsCanEdit() || hasPermission) {
                return !storeId.equals("0");
            } else return false;
        } else {
            return true;
        }
    }


    /**
     * Disables both text fields, sets their hint to "无" and returns the inverse of state, which
     * callers pass on as the hide-delete flag.
     */
    private boolean setState(boolean state) {
        attributeGroupingName.setEnabled(state);
        attributeGroupingName.setHint("无");
        attributeGroupingSort.setEnabled(state);
        attributeGroupingSort.setHint("无");
        return !state;
    }

    /**
     * Sends the property id with identification "1"; the result comes back through
     * findPropertyInfoCallBack.
     */
    private void getDataView() {
        if (TextUtils.isEmpty(id)) return;
        Map<String, Object> param = new HashMap<>(4);
        param.put("id", id);
        param.put("identification", "1");
        presenter.findPropertyInfo(param);
    }

    @Override
    protected StairattributePreseenter createPresenter() {
        return new StairattributePreseenter(this);
    }

    /**
     * Handles the two bound views and also the title-bar right item, which initView routes here.
     */
    @OnClick({R.id.attribute_value_tv, R.id.bt_attribute_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
                //新增属性
            case R.id.attribute_value_tv:
                // Shows the list, appends a blank row to listBeans and hands the list back to the
                // adapter through setmObjects.
                attributeRv.setVisibility(View.VISIBLE);
                listBeans.add(new FindPropTypeBean.GoodsPropListBean());
                //更新
                adapter.setmObjects(listBeans);
                break;
                //提交数据
            case R.id.bt_attribute_save:
                // Re-checks at press time the rights that showed the save bar (add in add mode,
                // edit otherwise). A failed check returns silently.
                if (!("1".equals(type) ? conVisibleV2(PermissionEnum.M03_001add.checkPermission()) : conVisible(PermissionEnum.M03_002edit.checkPermission()))) return;
                //如果是编辑转成其他状态，否则是提交数据
                Object tag = v.getTag();
                // In detail mode the button relaunches this activity with the same extras (id,
                // store_id and switch flags) but type "2"; this screen stays open until a
                // successful save posts addPropertRefresh.
                if (tag != null && FLAG_TYPE_DETIAL.equals(tag)) {
                    //编辑数据
                    Intent intent = getIntent();
                    intent.setClass(this, StairattributeActivity.class);
                    intent.putExtra("type", FLAG_TYPE_EDIT);
                    openActivityByIntent(intent);
                    return;
                }
                // Checks run in this order: the group name is required first, and the list must be
                // non-empty only in add mode, so an edit can save with no rows.
                String attrSort = attributeGroupingSort.getText().toString().trim();
                String attrName = attributeGroupingName.getText().toString().trim();
                //校验数据
                if (TextUtils.isEmpty(attrName)) {
                    ToastUtil.showShort("您还没有先填写属性名称～");
                    return;
                }
                if (adapter.getAllData().size() == 0 && "1".equals(type)) {
                    ToastUtil.showShort("请添加属性值");
                    return;
                }
                //参数检验完毕
                Map<String, Object> map = new HashMap<>();
                // An id of 0 asks the server to create the property; any other id updates the
                // stored one.
                if ("1".equals(type)) {
                    //添加属性的时候需要传递 id = 0
                    map.put("id", 0);
                } else {
                    map.put("id", id);
                }
                map.put("sort_code", attrSort);
                // Each switch is sent as 1 when checked and 0 when not.
                map.put("prop_is_radio", sCheckd.isChecked() ? 1 : 0);
                map.put("is_must_option", mCheckd.isChecked() ? 1 : 0);
                map.put("name", attrName);
                //遍历出子属性
                List<Map<String, Object>> list = new ArrayList<>();
                // Each row needs a name and a business type; the first row that fails shows a
                // toast and stops the save, so nothing is sent.
                for (int i = 0; i < adapter.getAllData().size(); i++) {
                    Map<String, Object> temp = new HashMap<>();
                    if (TextUtils.isEmpty(adapter.getAllData().get(i).getName())) {
                        ToastUtil.showShort("您还没有先填写属性名称～");
                        return;
                    }
                    if (TextUtils.isEmpty(adapter.getAllData().get(i).getType_name())) {
                        ToastUtil.showShort("您还没有选择业务类型～");
                        return;
                    }
                    temp.put("class_id", adapter.getAllData().get(i).getClass_id());
                    temp.put("id", adapter.getAllData().get(i).getId());
                    temp.put("name", adapter.getAllData().get(i).getName());
                    temp.put("sort_code", adapter.getAllData().get(i).getSort_code());
                    temp.put("third_prop_id", adapter.getAllData().get(i).getThird_prop_id());
                    temp.put("is_valid", adapter.getAllData().get(i).getIs_valid());
                    temp.put("sort_code", adapter.getAllData().get(i).getSort_code());
                    temp.put("type_id", adapter.getAllData().get(i).getType_id());
                    temp.put("type_value", adapter.getAllData().get(i).getType_value());
                    list.add(temp);
                }
                // The delete_ids key is added only when at least one stored row was removed.
                if (deleteSubs.size() > 0) {
                    map.put("delete_ids", deleteSubs);
                }
                map.put("goods_props", list);
                presenter.updateProperty(map);

                break;
            // After confirmation, deletes this whole property by its id through the batch delete,
            // passing an empty class-id list.
            case R.id.tv_title_bar_right:
                //删除数据
                ConfirmDialog dialog = ConfirmDialog.newInstance();
                dialog.setTitle("确定删除吗?");
                dialog.setConfirm("删除");
                dialog.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    List<String> ids = new ArrayList<>(1);
                    ids.add(id);
                    presenter.deletePropForBatch(ids, new ArrayList<>(0));
                });
                dialog.show(getSupportFragmentManager(), "deleteSelects");

                break;
        }

    }

    /**
     * 业务类型
     */
    @Override
    public void findPropType(List<FindPropTypeInfo> types) {
        // Appends the received types; an empty result leaves the list unchanged.
        if (types.size() > 0) {
            list.addAll(types);
        }

    }

    /**
     * 属性详情
     */
    @Override
    public void findPropertyInfoCallBack(FindPropTypeBean bena) {
        // A null result is ignored; otherwise it fills the name and sort fields and replaces the
        // rows with the returned list.
        if (bena != null) {
            attributeGroupingName.setText(bena.getName());
            attributeGroupingSort.setText(bena.getSort_code());
            listBeans.clear();
            if (bena.getGoods_prop_list() != null) {
                listBeans.addAll(bena.getGoods_prop_list());
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void updatePropertyCallBack() {

        // Every registered instance subscribed to "addPropertRefresh" finishes, including this one
        // and a detail screen that launched it; in add mode the trimmed new name is also posted
        // under "addPropertRefresh_ADD".
        EventBus.getDefault().post(true, "addPropertRefresh");
        // 发送事件
        if ("1".equals(type)) {
            String attrName = attributeGroupingName.getText().toString().trim();
            EventBus.getDefault().post(attrName, "addPropertRefresh_ADD");
        }

        ToastUtil.showShort("属性新增/修改完成");
        finish();
    }

    /**
     * Closes this screen whenever any instance posts a successful save.
     */
    @Subscriber(tag = "addPropertRefresh")
    public void fixfinished(boolean finished) {
        finish();
    }

    /**
     * Reloads the stored property when another screen posts "deleteSingle".
     */
    @Subscriber(tag = "deleteSingle")
    public void refresh(String finished) {
        getDataView();
    }

    /**
     * 删除属性
     */
    @Override
    public void onDeleteSucess(List<String> success_ids, List<String> ids) {
        // Non-null success ids close the screen. Otherwise, if ids is non-empty, those rows leave
        // the adapter, "deleteSingle" tells other open instances to reload, and this screen
        // closes.
        if (success_ids != null) {
            ToastUtil.showShort("删除成功");
            finish();
        } else {
            if (ids.size() > 0) {
                //去除当前id的属性分组
                adapter.removeIds(ids);
                EventBus.getDefault().post("", "deleteSingle");
                finish();
            }
        }
    }

    /**
     * Hides the loading dialog before showing the error so that a failed request does not leave it
     * on screen.
     */
    @Override
    public void onFailure(String errMsg) {
        hideLoading();
        ToastUtil.showShort(errMsg);
    }

    /**
     * dialog is the inherited loading dialog; it is shown only when it exists and is not already
     * showing.
     */
    @Override
    public void showLoading() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing, so repeated calls are harmless.
     */
    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
