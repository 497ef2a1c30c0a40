/*
 * Lets the user add a property to a property class by picking a type from a grid, entering a name
 * and an amount, and saving. initView reads the existing properties, the class, a sort code and
 * the available types from the intent. The text watcher corrects the amount field and enables save
 * only when all three fields are filled. Saving rejects a name already in the list, builds a
 * request map with the new property nested under goods_prop, and passes it to the presenter. When
 * addPropertyName is called, the new entry is posted on the EventBus under the tag "dataBean" and
 * the screen closes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.addproperty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ChoosePropertyTypeAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;
import com.norlarix.blibaomerchant.entity.GoodsPropType;
import com.norlarix.blibaomerchant.entity.PromotionDetailEntity;
import com.norlarix.blibaomerchant.entity.SerializableMap;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.simple.eventbus.EventBus;

public class AddPropertyActivity extends MVPActivity<AddPropertyPresenter_V2> implements TextWatcher,AddPropertyContract_V2.IView{

    @BindView(R.id.tv_property_type)
    TextView tv_property_type;

    @BindView(R.id.et_property_name)
    EditText et_property_name;

    @BindView(R.id.et_discount)
    EditText et_discount;

    @BindView(R.id.tv_save)
    Button tv_save;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.gv_goodsProp_type)
    GridView gv_goodsProp_type;
    private ChoosePropertyTypeAdapter adapter;
    /**
     * Index of the chosen type in listPromotionType; it stays -1 until a grid item is clicked.
     */
    private int clickPotion=-1;
    private List<GoodsPropType.PromotionTypeListBean> listPromotionType;

    /**
     * Sort code handed in by the caller, or -1 when the extra is absent.
     */
    private int sortCode;
    private List<PromotionDetailEntity.PromotionListBean> data;
    private SerializableMap serializableMap;
    private GoodsPropClass.PromotionClassListBean promotionClassList=null;
    /**
     * mapChild and map are reused across saves and cleared before each new request is built.
     */
    private Map<String, Object> mapChild = new HashMap<>();
    private Map map=new HashMap();

    /**
     * The property being saved, kept until addPropertyName posts it.
     */
    private PromotionDetailEntity.PromotionListBean bean;

    @Override
    protected AddPropertyPresenter_V2 createPresenter() {
        return new AddPropertyPresenter_V2(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_property);
    }

    @Override
    protected void initView() {
        // Watching all three fields lets afterTextChanged re-check the save button whenever any
        // one of them changes.
        tv_property_type.addTextChangedListener(this);
        et_property_name.addTextChangedListener(this);
        et_discount.addTextChangedListener(this);

        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        // Both the save handler and the grid read these values directly, so the caller must supply
        // "list", "promotionClassList" and "typeBeans".
        data = (List<PromotionDetailEntity.PromotionListBean>) bundle.getSerializable("list");
        sortCode = intent.getIntExtra("sortCode",-1);
        serializableMap = (SerializableMap) bundle.getSerializable("map");
        promotionClassList = (GoodsPropClass.PromotionClassListBean) intent.getSerializableExtra("promotionClassList");
        listPromotionType = (List<GoodsPropType.PromotionTypeListBean>) intent.getSerializableExtra("typeBeans");

        title_tv.setText("新增属性");
        adapter=new ChoosePropertyTypeAdapter(this,listPromotionType);
        gv_goodsProp_type.setAdapter(adapter);
        gv_goodsProp_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // In this class the type text is set only here, so a non-empty type field means
                // clickPotion points at a valid entry when save runs.
                clickPotion=position;
                tv_property_type.setText(listPromotionType.get(position).getName());
                adapter.setSelectedPotion(position);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.line_back,R.id.tv_save})
    public void click(View view) {
        switch (view.getId()){
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_save:

                // Collects the existing names, so a new name equal to any of them after trimming
                // is refused before any request is made.
                List list=new ArrayList();
                for (int i = 0; i < data.size(); i++) {
                        list.add(data.get(i).getName());
                }
                if (list.contains(et_property_name.getText().toString().trim())) {
                    ToastUtil.showShort("该属性名称已存在，请重新填写~");
                    return;
                }
                bean = new PromotionDetailEntity.PromotionListBean();
                mapChild.clear();
                // autoid is one past the current count; for example, 3 existing properties give 4.
                mapChild.put("autoid", data.size()+1);
                mapChild.put("class_id", promotionClassList.getId());
                mapChild.put("class_name", promotionClassList.getName());
                mapChild.put("count", 0);
                // A random UUID in lower case with its hyphens removed, which leaves 32 hex
                // digits, identifies the new property.
                mapChild.put("guid", UUID.randomUUID().toString().toLowerCase().replaceAll("-",""));
                mapChild.put("isHeader", 0);
                mapChild.put("is_top", 1);
                mapChild.put("name", et_property_name.getText().toString().trim());
                mapChild.put("prop_is_radio", 0);
                mapChild.put("showBottomLine", 0);
                // Without a sort code the new entry gets 0; otherwise it goes one after the given
                // code, so 5 becomes 6.
                if (sortCode == -1) {
                    mapChild.put("sort_code", 0);
                } else {
                    mapChild.put("sort_code", sortCode+1);
                }
                mapChild.put("type_id", listPromotionType.get(clickPotion).getId());
                mapChild.put("type_name", tv_property_type.getText().toString().trim());
                mapChild.put("type_value", et_discount.getText().toString().trim());

                map.clear();
                map.put("cid",promotionClassList.getId());

                // The class guid is sent when present and an empty string otherwise, so the key is
                // always in the request.
                if (!TextUtils.isEmpty(promotionClassList.getGuid())) {
                    map.put("guid",promotionClassList.getGuid());
                } else {
                    map.put("guid","");
                }
                map.put("goods_prop",mapChild);

                // The bean copies the name, sort code and class id from the request, so "dataBean"
                // listeners get the same values that were sent.
                bean.setName((String) mapChild.get("name"));
                bean.setSort_code((Integer) mapChild.get("sort_code"));
                bean.setClass_id(promotionClassList.getId());
                // The progress dialog is shown before the map is handed to the presenter.
                showDialog();
                presenter.upLoadGoodsPropType(map);

                break;
        }
    }

    @Override
    public void reGetPropType() {

    }

    @Override
    public void setGoodsPropTypeList(List<GoodsPropType.PromotionTypeListBean> beans) {

    }
    @Override
    public void showDialog(){
        // dialog is inherited and may be null; the isShowing checks keep repeated calls from
        // showing or dismissing it twice.
        if (dialog!=null)
            if (!dialog.isShowing())dialog.show();
    }

    @Override
    public void hideDialog(){
        if (dialog!=null)
            if (dialog.isShowing())dialog.dismiss();
    }

    @Override
    public void addPropertyName() {
        // Posts the saved bean under the tag "dataBean" for subscribers registered on that tag,
        // then closes the screen.
        EventBus.getDefault().post(bean,  "dataBean");
        ToastUtil.showShort("添加属性成功！");
        closeActivity();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only edits to the amount field are corrected: the check requires that field to have
        // focus and the name field not to.
        if (et_discount.hasFocus()&&!et_property_name.hasFocus()) {
            //判断输入的小数点后面两位是否超过两位
            if (charSequence.toString().contains(".")) {
                // Keeps at most two digits after the point. For "12.345" the point is at index 2
                // and 6-1-2=3 digits follow, so the text becomes "12.34" and the cursor moves to
                // the end.
                if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                    et_discount.setText(charSequence);
                    et_discount.setSelection(charSequence.length());
                }
            }
            //如果只输入了小数点，则开头补0
            if (charSequence.toString().trim().substring(0).equals(".")) {
                // A lone "." becomes "0.", with the cursor placed after the point.
                charSequence = "0" + charSequence;
                et_discount.setText(charSequence);
                et_discount.setSelection(2);
            }

            // A leading zero must be followed by a point, so "05" is cut back to "0" while "0.5"
            // passes.
            if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    et_discount.setText(charSequence.subSequence(0, 1));
                    et_discount.setSelection(1);
                    return;
                }
            }

            // Reads the field again so the corrections above are included. For example, "1500"
            // shows the toast and is cut to its first three characters, "150".
            if(!TextUtils.isEmpty(et_discount.getText().toString())&&Double.parseDouble(et_discount.getText().toString())>1000) {
                ToastUtil.showShort("金额不能超过1000！");
                et_discount.setText(charSequence.subSequence(0, 3));
                et_discount.setSelection(et_discount.getText().length());
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Save is enabled only when type, name and amount are all non-empty after trimming, so
        // whitespace alone counts as empty.
        if(!TextUtils.isEmpty(tv_property_type.getText().toString().trim())&&!TextUtils.isEmpty(et_property_name.getText().toString().trim())
                &&!TextUtils.isEmpty(et_discount.getText().toString().trim())){
            tv_save.setEnabled(true);
        }else{
            tv_save.setEnabled(false);
        }
    }
}
