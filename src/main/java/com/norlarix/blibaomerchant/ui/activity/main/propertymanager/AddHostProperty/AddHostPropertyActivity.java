/*
 * Creates or edits one product property within a property class and submits it through the
 * presenter. initView reads the intent extras and builds a fixed two-row type list shown by
 * AddProperAdapter. When type is "2" it also asks the presenter for the property's details, which
 * come back through findPropertyDetailById to fill the form and the store list. The class can also
 * arrive through the "propertyType" event subscriber, and prices typed into rows come back through
 * PriceData. The add button builds a request map from classId, typeId and the selected row's
 * value. On success, updatePropertyCallBack posts "addPropertRefresh" and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.AddHostProperty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.AddProperAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsPropType;
import com.norlarix.blibaomerchant.entity.PromotionClassListBean;
import com.norlarix.blibaomerchant.entity.PropertyDetailByIdInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.checkshop.CheckShopActivity;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newhostclass.NewHostClassActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddHostPropertyActivity extends MVPActivity<AddHostPropertyPresenter> implements AddHostPropertyContract.IView, AddProperAdapter.PriceOnClickListener {
    @BindView(R.id.proper_type_name)
    TextView proper_type_name_tv;//属性分类
    @BindView(R.id.title_right_ll)
    LinearLayout llTitleRight;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.allocation_type_name)
    TextView allocation_type_name;
    @BindView(R.id.proper_type_et)
    EditText proper_type_et;//属性名称输入

    @BindView(R.id.property_rv)
    RecyclerView property_rv;//类型列表
    @BindView(R.id.btn_add_property)
    Button btn_add_property;//新增属性
    @BindView(R.id.class_type_rl)
    RelativeLayout class_type_rl;//分类点击
    @BindView(R.id.allocation_type_rl)
    RelativeLayout allocation_type_rl; //分配门店

    /**
     * Intent mode. "2" loads an existing property and sets the edit title. In click, "1" builds a
     * request with operate_type, and every other value builds one that carries propertyId.
     */
    private String type;
    private String className;
    /**
     * classId and className may come from the intent, the "propertyType" event, or the loaded
     * details; whichever arrives last wins.
     */
    private String classId;
    /**
     * String form of the selected type row's id, sent as type_id.
     */
    private String typeId;
    private String typeValue;
    /**
     * Defaults to 0 when the intent has no "id" extra.
     */
    private int propertyId;
    private AddProperAdapter addProperAdapter;
    /**
     * Exactly two rows built in initView: index 0 has id 1 and index 1 has id 5.
     * findPropertyDetailById relies on this order.
     */
    private List<GoodsPropType.PromotionTypeListBean> promotionTypeList = new ArrayList<>();
    /**
     * Store list from the loaded details. It is only cleared and refilled, never reassigned, and
     * it feeds the CheckShopActivity launch.
     */
    private List<PropertyDetailByIdInfo.FindPropRelStoreRespTolistBean> list = new ArrayList<>();


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_host_property);
    }

    @Override
    protected void initView() {
        // Registration is paired with unregister in onDestroy so the subscriber stops receiving
        // events once the screen is gone.
        EventBus.getDefault().register(this);
        llTitleRight.setVisibility(View.GONE);
        proper_type_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proper_type_et.setFocusable(true);
                proper_type_et.setFocusableInTouchMode(true);
            }
        });
        type = getIntent().getStringExtra("type");
        className = getIntent().getStringExtra("className");
        if (!TextUtils.isEmpty(className)) {
            proper_type_name_tv.setText(className);
        }
        classId = getIntent().getStringExtra("classId");
        propertyId = getIntent().getIntExtra("id", 0);
        addProperAdapter = new AddProperAdapter(this, promotionTypeList);
        property_rv.setLayoutManager(new LinearLayoutManager(this));
        property_rv.setAdapter(addProperAdapter);
        addProperAdapter.setPriceOnClickListener(this);
        addProperAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selection and typeId change together. For example, tapping row 1 highlights it
                // and sets typeId to "5".
                addProperAdapter.setSelection(position);
                addProperAdapter.notifyDataSetChanged();
                typeId = String.valueOf(promotionTypeList.get(position).getId());

            }
        });
        //属性类型写死
        for (int i = 0; i < 2; i++) {
            GoodsPropType.PromotionTypeListBean promotionTypeListBean = new GoodsPropType.PromotionTypeListBean();
            if (i == 0) {
                promotionTypeListBean.setName("价格增加");
                promotionTypeListBean.setId(1);
                promotionTypeListBean.setType_value(0.0);
            } else {
                promotionTypeListBean.setName("其他");
                promotionTypeListBean.setId(5);
                promotionTypeListBean.setType_value(0.0);
            }
            promotionTypeList.add(promotionTypeListBean);
            addProperAdapter.notifyDataSetChanged();
        }
        // The edit path requests details with identification "2". The row selection is set later,
        // once the reply arrives.
        if (type.equals("2")) {
            tvTitle.setText("编辑属性");
            //获取属性详情及分配门店
            Map<String, Object> map = new HashMap<>();
            map.put("id", propertyId);
            map.put("identification", "2");
            presenter.findPropertyDetailById(map);
        } else {
            allocation_type_rl.setVisibility(View.GONE);
            tvTitle.setText("新增属性");
            // New mode preselects row 0, which gives typeId "1". The size check always passes here
            // because two rows were just added.
            if (promotionTypeList.size() > 0) {
                addProperAdapter.setSelection(0);
                typeId = String.valueOf(promotionTypeList.get(0).getId());
            }
        }

    }

    @Override
    protected AddHostPropertyPresenter createPresenter() {
        return new AddHostPropertyPresenter(this);
    }

    @OnClick({R.id.line_back, R.id.btn_add_property, R.id.class_type_rl, R.id.allocation_type_rl})
    public void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.class_type_rl://属性分类
                intent = new Intent(this, NewHostClassActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("classId", classId);
                startActivity(intent);
                break;
            case R.id.btn_add_property://新增属性

                Map<String, Object> datas = new HashMap<>();
                Map<String, Object> mapProp = new HashMap<>();
                List<Map<String, Object>> propList = new ArrayList<>();
                // Checks run before any request is built: a class must be known (className not
                // null) and a name must be entered.
                if (className == null) {
                    ToastUtil.showShort("请先选择属性分类～");
                    return;
                }
                if (TextUtils.isEmpty(proper_type_et.getText().toString())) {
                    ToastUtil.showShort("请先填写属性名称～");
                    return;
                }
                // The selected row's type_value is sent as the property's value. PriceData writes
                // typed prices into the same promotionTypeList entries.
                GoodsPropType.PromotionTypeListBean selectBean = addProperAdapter.getSelectBean();
                // The "1" branch sends operate_type "30001" and a sort code without a property id.
                // The other branch sends the property's id inside the prop map and no
                // operate_type.
                if (type.equals("1")) {
                    mapProp.put("class_id", classId);
                    mapProp.put("is_valid", "1");
                    mapProp.put("name", proper_type_et.getText().toString());
                    // The shopper id comes from the stored preference "shopperPId".
                    mapProp.put("shopper_id", SpUtil.getInt("shopperPId"));
                    mapProp.put("sort_code", "1");
                    mapProp.put("type_id", typeId);
                    mapProp.put("type_value", selectBean.getType_value());
                    propList.add(mapProp);
                    datas.put("goods_props", propList);
                    datas.put("id", classId);//当前属性分类id
                    datas.put("operate_type", "30001");//操作类型
                    datas.put("name", className);
                    datas.put("sort_code", "1");
                    datas.put("shopper_id", SpUtil.getInt("shopperPId"));
                } else {
                    mapProp.put("class_id", classId);
                    mapProp.put("id", propertyId);
                    mapProp.put("is_valid", "1");
                    mapProp.put("name", proper_type_et.getText().toString());
                    mapProp.put("shopper_id", SpUtil.getInt("shopperPId"));
                    mapProp.put("sort_code", "1");
                    mapProp.put("type_id", typeId);
                    mapProp.put("type_value", selectBean.getType_value());
                    propList.add(mapProp);
                    datas.put("goods_props", propList);
                    datas.put("id", classId);//当前属性分类id
                    datas.put("name", className);
                    datas.put("shopper_id", SpUtil.getInt("shopperPId"));
                }
                // Both branches submit through updateProperty; a success is reported in
                // updatePropertyCallBack.
                presenter.updateProperty(datas);
                break;
            case R.id.allocation_type_rl://属性分配门店
                // Opens the store list only after the details returned at least one store. In new
                // mode this row is hidden.
                if (list != null && list.size() > 0) {
                    intent = new Intent(this, CheckShopActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast works because list is always the ArrayList created at the field.
                    // Its elements must also be serializable for the Bundle.
                    bundle.putSerializable("StoreRespList", (Serializable) list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void reGetPropType() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void updatePropertyCallBack() {
        // Posts the refresh event with tag "addPropertRefresh" before closing. The same success
        // toast is shown in both modes.
        EventBus.getDefault().post(new BooleanEvent(true), "addPropertRefresh");
        ToastUtil.showShort("新增属性成功～");
        finish();
    }

    @Override
    public void findPropertyDetailById(PropertyDetailByIdInfo propertyDetailByIdInfo) {
        // Replaces the store list and shows its size, e.g. 3 stores shows "3家店铺", and 0 stores
        // shows the no-stores text.
        list.clear();
        list.addAll(propertyDetailByIdInfo.getFind_prop_rel_store_resp_tolist());
        if (propertyDetailByIdInfo.getFind_prop_rel_store_resp_tolist().size() <= 0) {
            allocation_type_name.setText("您还没有分配店铺");
        } else {
            allocation_type_name.setText(propertyDetailByIdInfo.getFind_prop_rel_store_resp_tolist().size() + "家店铺");
        }
        List<PropertyDetailByIdInfo.PropDetailRespToBean.GoodsPropListBean> goodsPropList = new ArrayList<>();
        // Only the first entry of goods_prop_list fills the form, overwriting the class, type and
        // name that came from the intent.
        goodsPropList = propertyDetailByIdInfo.getProp_detail_resp_to().getGoods_prop_list();
        if (goodsPropList != null && goodsPropList.size() > 0) {
            classId = String.valueOf(propertyDetailByIdInfo.getProp_detail_resp_to().getGoods_prop_list().get(0).getClass_id());
            typeId = String.valueOf(propertyDetailByIdInfo.getProp_detail_resp_to().getGoods_prop_list().get(0).getType_id());
            className = propertyDetailByIdInfo.getProp_detail_resp_to().getGoods_prop_list().get(0).getClass_name();
            proper_type_name_tv.setText(className);
            proper_type_et.setText(propertyDetailByIdInfo.getProp_detail_resp_to().getGoods_prop_list().get(0).getName());
            typeValue = propertyDetailByIdInfo.getProp_detail_resp_to().getGoods_prop_list().get(0).getType_value();
            // Maps the type id back to a row: "1" selects row 0, and any other id selects row 1.
            // The stored value is parsed into that row so it is both shown and sent again on save.
            if (typeId.equals("1")) {
                addProperAdapter.setSelection(0);
                promotionTypeList.get(0).setType_value(Double.valueOf(typeValue));
            } else {
                addProperAdapter.setSelection(1);
                promotionTypeList.get(1).setType_value(Double.valueOf(typeValue));
            }
            addProperAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Takes the class chosen elsewhere and updates the label, className and classId used by the
     * save request.
     */
    @Subscriber(tag = "propertyType")
    public void addProperty(PromotionClassListBean listBean) {
        className = listBean.getName();
        proper_type_name_tv.setText(className);
        classId = listBean.getId();
    }

    /**
     * Adapter callback for a typed price: stores it on the row at that position, where the save
     * reads it.
     */
    @Override
    public void PriceData(int position, double priceValue) {
        promotionTypeList.get(position).setType_value(priceValue);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
