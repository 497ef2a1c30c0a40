/*
 * Screen for adding or editing one goods property. It reads the mode and prefill values from the
 * launching Intent and shows the property types loaded by the presenter in a list where one row
 * can be selected. On submit it builds a nested map and passes it to the presenter for upload. The
 * string field type chooses the mode: "2" sets the edit title and edit-mode list handling, while
 * the submit branch tests for "1". The class name and id come first from the Intent and are
 * replaced when a "propertyType" EventBus event arrives from the class picker. On upload success
 * the screen posts a refresh event and closes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.addproperty;

import android.content.Intent;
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
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newclass.NewClassActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddPropertyActivity_V2 extends MVPActivity<AddPropertyPresenter_V2> implements AddPropertyContract_V2.IView, AddProperAdapter.PriceOnClickListener {

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.proper_type_name)
    TextView proper_type_name_tv;
    @BindView(R.id.proper_type_et)
    EditText proper_type_et;
    @BindView(R.id.property_rv)
    RecyclerView property_rv;
    @BindView(R.id.title_right_ll)
    LinearLayout llTitleRight;
    @BindView(R.id.class_type_rl)
    RelativeLayout class_type_rl;
    @BindView(R.id.btn_add_property)
    Button btn_add_property;

    /**
     * Type entries from the server. setGoodsPropTypeList appends to this list, PriceData and the
     * edit-mode prefill overwrite type_value on its entries, and item clicks read ids from it by
     * position.
     */
    private List<GoodsPropType.PromotionTypeListBean> promotionTypeList = new ArrayList<>();
    private AddProperAdapter addProperAdapter;

    /**
     * type is the mode flag from the Intent. typeId is the chosen property type id that submit
     * sends. typeValue is the edit-mode value that is parsed to a double when the list arrives.
     */
    private String type, propertyName, className, classId, propertyId, typeId, typeValue;
    /**
     * Read from the "Postion" extra. The field's own initial value of 0 is passed as the default,
     * so a missing extra gives 0.
     */
    private int postion;
    private PromotionClassListBean promotionClassListBean;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_property__v2);
    }

    @Override
    protected void initView() {
        // This registration pairs with the unregister in onDestroy. Without it the "propertyType"
        // subscriber never receives the class chosen in the picker.
        EventBus.getDefault().register(this);
        llTitleRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        intent.getExtras();
        // Tapping the field makes it focusable, including in touch mode, so the text can be edited
        // after a click.
        proper_type_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proper_type_et.setFocusable(true);
                proper_type_et.setFocusableInTouchMode(true);
            }
        });


        postion = intent.getIntExtra("Postion", postion);
        type = intent.getStringExtra("type");
        className = intent.getStringExtra("className");
        propertyName = intent.getStringExtra("propertyName");
        classId = intent.getStringExtra("classId");
        propertyId = intent.getStringExtra("propertyId");
        typeValue = intent.getStringExtra("typeValue");
        typeId = intent.getStringExtra("typeId");



        // The label is overwritten only when the Intent carried a class name, so otherwise the
        // layout text stays.
        if (!TextUtils.isEmpty(className))
            proper_type_name_tv.setText(className);
        addProperAdapter = new AddProperAdapter(this, promotionTypeList);
        property_rv.setLayoutManager(new LinearLayoutManager(this));
        property_rv.setAdapter(addProperAdapter);
        addProperAdapter.setPriceOnClickListener(this);
        // Edit mode sets the title to "Edit property", fills in the existing name and puts the
        // cursor at the end. For a name "Size", the selection is set to 4. Any other type shows
        // "Add property".
        if (type.equals("2")) {
            tvTitle.setText("编辑属性");
            proper_type_et.setText(propertyName);
            proper_type_et.setSelection(proper_type_et.getText().toString().length());
        } else {
            tvTitle.setText("新增属性");
        }


        // A row tap marks that row, redraws the whole list and stores the row's id in typeId, so
        // the next submit sends the newly chosen type.
        addProperAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                addProperAdapter.setSelection(position);
                addProperAdapter.notifyDataSetChanged();
                typeId = String.valueOf(promotionTypeList.get(position).getId());
            }
        });

    }

    @Override
    protected AddPropertyPresenter_V2 createPresenter() {
        return new AddPropertyPresenter_V2(this);
    }

    /**
     * All three view ids reach this method through the click listeners that the binding class
     * attaches.
     */
    @OnClick({R.id.class_type_rl, R.id.line_back, R.id.btn_add_property})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.btn_add_property:
                Map map = new HashMap();
                Map map1 = new HashMap();
                ArrayList list = new ArrayList();

                // Checks run in order: class first, then the name. Only a null className blocks
                // submit, so an empty class name from the Intent passes.
                if (className == null) {
                    ToastUtil.showShort("请先选择属性分类～");
                    return;
                }

                if (TextUtils.isEmpty(proper_type_et.getText().toString())) {
                    ToastUtil.showShort("请先填写属性名称～");
                    return;
                }

                // Sends the selected row's type_value. That value may be the edit-mode prefill or
                // a value entered through PriceData.
                GoodsPropType.PromotionTypeListBean selectBean = addProperAdapter.getSelectBean();
                // Mode "1" sends a full class payload: operate_type "30001", sort_code "1", and
                // store_ids as a one-element array holding the "shopperId" preference. shopper_id
                // uses "shopperPId". For example, shopperId 7 gives store_ids ["7"].
                if (type.equals("1")) {
                    map1.put("class_id", classId);
                    map1.put("is_valid", "1");
                    map1.put("name", proper_type_et.getText().toString());
                    map1.put("shopper_id", SpUtil.getInt("shopperPId"));
                    map1.put("sort_code", "1");
                    map1.put("type_id", typeId);
                    map1.put("type_value", selectBean.getType_value());

                    list.add(map1);

                    map.put("goods_props", list);
                    map.put("id", classId);
                    map.put("operate_type", "30001");
                    map.put("name", className);
                    map.put("sort_code", "1");
                    map.put("store_ids", new String[]{String.valueOf(SpUtil.getInt("shopperId"))});
                    map.put("shopper_id", SpUtil.getInt("shopperPId"));

                } else {
                    // This shape adds the existing property id and leaves out operate_type, the
                    // class-level sort_code and store_ids.
                    map1.put("class_id", classId);
                    map1.put("id", propertyId);
                    map1.put("is_valid", "1");
                    map1.put("name", proper_type_et.getText().toString());
                    map1.put("shopper_id", SpUtil.getInt("shopperPId"));
                    map1.put("sort_code", "1");
                    map1.put("type_id", typeId);
                    map1.put("type_value", selectBean.getType_value());

                    list.add(map1);

                    map.put("goods_props", list);
                    map.put("id", classId);
                    map.put("name", className);
                    map.put("shopper_id", SpUtil.getInt("shopperPId"));

                }
                // The presenter turns this map into a JSON request body.
                presenter.upLoadGoodsPropType(map);
                break;
            case R.id.class_type_rl:
                // Opens the class picker with type "2" and the current classId. The choice comes
                // back through the "propertyType" event, not an activity result.
                Intent intent = new Intent(this, NewClassActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("classId", classId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Left empty, so the presenter's hideDialog call after an upload has no visible effect.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void addPropertyName() {//点击完成回调
        // The BooleanEvent(true) tagged "addPropertRefresh" is posted before finish, so a
        // subscribed screen can reload its list.
        EventBus.getDefault().post(new BooleanEvent(true), "addPropertRefresh");
        ToastUtil.showShort("添加成功～");
        finish();
    }


    /**
     * A failed type-list load only shows the presenter's toast, because this method is empty and
     * nothing retries.
     */
    @Override
    public void reGetPropType() {
    }

    /**
     * Appends to the list rather than replacing it, so a repeated call would duplicate rows. In
     * edit mode it selects the row whose id equals typeId and sets that row's value from
     * typeValue. For example, typeId "12" with typeValue "8.5" selects the id-12 row with 8.5. In
     * add mode it selects row 0 and takes that row's id. An empty list leaves typeId as the Intent
     * gave it.
     */
    @Override
    public void setGoodsPropTypeList(List<GoodsPropType.PromotionTypeListBean> list) {
        promotionTypeList.addAll(list);
        if (type.equals("2")) {//编辑属性
            for (int index = 0; index < promotionTypeList.size(); index++) {
                if (typeId.equals(String.valueOf(promotionTypeList.get(index).getId()))) {
                    addProperAdapter.setSelection(index);//默认选中属性
                    promotionTypeList.get(index).setType_value(Double.valueOf(typeValue));
                }
            }
        } else {//新增属性
            if (promotionTypeList.size() > 0) {//默认选中属性0
                addProperAdapter.setSelection(0);
                typeId = String.valueOf(promotionTypeList.get(0).getId());
            }
        }
        addProperAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "propertyType")//接收eventbus传来的信息
    public void addProperty(PromotionClassListBean promotionClassListBean) {
        className = promotionClassListBean.getName();
        proper_type_name_tv.setText(className);
        classId = promotionClassListBean.getId();
    }

    @Override
    public void PriceData(int position, double type_value) {
        promotionTypeList.get(position).setType_value(type_value);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
