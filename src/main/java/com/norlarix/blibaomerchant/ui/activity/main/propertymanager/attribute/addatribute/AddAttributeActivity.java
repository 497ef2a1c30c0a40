/*
 * Screen for adding, viewing and editing one goods property under a category, with its mode chosen
 * by the "type" extra: "2" edits, FLAG_TYPE_DETAIL shows a read-only detail, and anything else
 * adds. initView reads the extras and the cached shop detail, then asks the presenter for business
 * types and, in edit or detail mode, for the property detail, whose callback fills the form. Save
 * builds a nested request map for updateProperty, and delete sends the property id to
 * deletePropForBatch. Which buttons show depends on permission checks combined with shop kind,
 * child-account status and storeId, through conVisible and conVisibleV2.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.addatribute;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.entity.PropertyDetailByIdInfo;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.TypeSelectHelper;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 说明：添加删除
 */
public class AddAttributeActivity extends MVPActivity<AddAttributePresenter> implements AddAttributeContract.IView {

    @BindView(R.id.business_type_tv)
    TextView businessTypeTv;
    @BindView(R.id.staff_add_name)
    EditText staffAddMame;
    @BindView(R.id.add_attribute_name)
    EditText addAttributeName;
    @BindView(R.id.sort_code_tv)
    EditText sortCodeTv;
    @BindView(R.id.type_value_tv)
    EditText typeValueTv;
    @BindView(R.id.third_prop_tv)
    EditText thirdPropTv;
    @BindView(R.id.ll_add_save)
    LinearLayout llAddSave;
    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.bt_add_save)
    Button btnSave;//编辑按钮

    @BindView(R.id.ll_type_ext)
    View viewTypeExt;
    @BindView(R.id.tv_type_ext)
    TextView tvTypeExtName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.business_type_ll)
    View vType;

    /**
     * Built again on every tap of the business-type row, so each picker shows the current contents
     * of listBeans.
     */
    private OptionsPickerView pvOptions;
    private String classId;//类目分类的ID
    /**
     * Set either by the picker selection or by the detail callback, and sent as type_id on save.
     */
    private String typeId;
    /**
     * Screen mode from the intent: "2" is edit, FLAG_TYPE_DETAIL is detail, and any other value,
     * null included, is add.
     */
    private String type;
    private String className;
    private String attributeId;//属性的id
    /**
     * Set only by findPropertyDetailByIdCallBack, and sent as the property id when saving in edit
     * mode.
     */
    private String propertyId;
    /**
     * Business types appended by findPropType; picker indices map straight onto this list.
     */
    private List<FindPropTypeInfo> listBeans = new ArrayList<>();
    private ShopDetail detail;
    private ConfirmDialog deleteDialog;
    public static final String FLAG_TYPE_DETAIL = "3";//详情
    /**
     * Becomes "0" when the extra is missing or empty; "0" restricts chain-shop child accounts and
     * keeps store_id out of the save request.
     */
    private String storeId;

    private TypeSelectHelper selectHelper;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_attribute);
    }


    @Override
    protected void initView() {
        // conVisible and the edit branch call methods on this object directly, so the cache is
        // expected to hold SHOP_DETAIL before this screen opens.
        detail = (ShopDetail) ACacheUtils.getInstance().getObject("SHOP_DETAIL");
        selectHelper = new TypeSelectHelper(viewTypeExt, tvTypeExtName, typeValueTv, tvUnit,line);
        // Registered here and unregistered in onDestroy, so this instance receives the
        // addPropertRefresh event.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        classId = intent.getStringExtra("id");
        className = intent.getStringExtra("name");
        storeId = intent.getStringExtra("store_id");
        if (TextUtils.isEmpty(storeId)) storeId = "0";
        type = intent.getStringExtra("type");
        attributeId = intent.getStringExtra("attributeId");
        // Requested in every mode; the result only feeds the business-type picker.
        presenter.findPropType();
        if ("2".equals(type)) {//编辑属性值点击进来的
            titleBarLayout.tvRight.setVisibility(View.GONE);
            titleBarLayout.setTvTitle("编辑属性值");
            Map<String, Object> parmars = new HashMap<>(4);
            parmars.put("id", attributeId);
            parmars.put("identification", "2");
            presenter.findPropertyDetailById(parmars);

            llAddSave.setVisibility(conVisible(PermissionEnum.M03_002edit.checkPermission(false)) ? View.VISIBLE : View.GONE);
            //非单店的子账号且store_id为0时,限制编辑属性值
            if (!detail.getIsSingleShop() && (storeId.equals("0") && LoginInfo.isChildAccout())) {
                // Chain-shop child account on a store id of "0": most fields lock but the type
                // value stays editable, and the save row is forced visible, overriding the
                // permission result just above.
                setUnEnableProp();
                llAddSave.setVisibility(View.VISIBLE);
            }
        } else if (FLAG_TYPE_DETAIL.equals(type)) {//详情
            titleBarLayout.tvRight.setVisibility((conVisible(PermissionEnum.M03_003del.checkPermission(false)) ? View.VISIBLE : View.GONE));
            titleBarLayout.setTvTitle("属性值详情");
            Map<String, Object> parmars = new HashMap<>(4);
            parmars.put("id", attributeId);
            parmars.put("identification", "2");
            presenter.findPropertyDetailById(parmars);
            // The tag makes onClick reopen this screen in edit mode instead of saving.
            btnSave.setTag(FLAG_TYPE_DETAIL);
            btnSave.setText("编辑");
            setUnEnable();
            llAddSave.setVisibility((conVisible(PermissionEnum.M03_002edit.checkPermission(false)) ? View.VISIBLE : View.GONE));
        } else {
            titleBarLayout.tvRight.setVisibility(View.GONE);
            titleBarLayout.setTvTitle("添加属性");
            staffAddMame.setText(className);
            // In add mode the category name comes from the extra and cannot be changed.
            staffAddMame.setEnabled(false);
            llAddSave.setVisibility((conVisible(PermissionEnum.M03_001add.checkPermission(false)) ? View.VISIBLE : View.GONE));
        }
        // Sends taps on the title bar's right text (delete) through the same onClick switch.
        titleBarLayout.tvRight.setOnClickListener(this::onClick);
    }

    /**
     * Only chain-shop child accounts are restricted: they get false when the shop is not editable
     * and the permission flag is false, and otherwise true only for a non-"0" store id. Example:
     * child account, store id "0", permission granted gives false; any other account gives true
     * whatever the flag.
     */
    private boolean conVisible(boolean hasShowEdit) {
        if (!detail.getIsSingleShop() && LoginInfo.isChildAccout()) {
            if (!detail.getIsCanEdit() && !hasShowEdit) return false;
            return !storeId.equals("0");
        } else return true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setUnEnable() {
        staffAddMame.setEnabled(false);
        addAttributeName.setEnabled(false);
        sortCodeTv.setEnabled(false);
        typeValueTv.setEnabled(false);
        thirdPropTv.setEnabled(false);
        staffAddMame.setHint("无");
        addAttributeName.setHint("无");
        sortCodeTv.setHint("无");
        typeValueTv.setHint("无");
        thirdPropTv.setHint("无");
        businessTypeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        vType.setClickable(false);
    }

    /**
     * Same as setUnEnable except that typeValueTv stays enabled, so only the business type value
     * can be changed.
     */
    private void setUnEnableProp() {
        staffAddMame.setEnabled(false);
        addAttributeName.setEnabled(false);
        sortCodeTv.setEnabled(false);
        thirdPropTv.setEnabled(false);
        staffAddMame.setHint("无");
        addAttributeName.setHint("无");
        sortCodeTv.setHint("无");
        typeValueTv.setHint("无");
        thirdPropTv.setHint("无");
        businessTypeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        vType.setClickable(false);
    }

    @Override
    protected AddAttributePresenter createPresenter() {
        return new AddAttributePresenter(this);
    }


    /**
     * The dialog is created once and reused; confirming sends a one-element property id list and
     * null category ids.
     */
    private void delete() {
        if (deleteDialog == null) {
            deleteDialog = ConfirmDialog.newInstance();
            deleteDialog.setTitle("确定删除吗?");
            deleteDialog.setConfirm("删除");
            deleteDialog.setOnClickListener(v -> {
                deleteDialog.dismiss();
                List<String> list = new ArrayList<>(1);
                list.add(attributeId);
                presenter.deletePropForBatch(null, list);
            });
        }
        deleteDialog.show(getSupportFragmentManager(), "deleteBatch");
    }


    @OnClick({R.id.business_type_ll, R.id.bt_add_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            case R.id.tv_title_bar_right://删除
                delete();
                break;
            case R.id.business_type_ll://选择业务类型
                Utils.hideSoftInputFromWindow(this);
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Skips a selection index beyond the list, for example when findPropType
                        // has not returned any types yet.
                        if (options1 >= listBeans.size()) return;
                        String typeName = listBeans.get(options1).getName();
                        businessTypeTv.setText(typeName);
                        typeId = String.valueOf(listBeans.get(options1).getId());
                        selectHelper.selectTypeName(typeName);
                    }
                }).setTitleText("选择业务类型")
                        .setSubCalSize(15).setTitleSize(15).setContentTextSize(15)
                        .setSubmitText("确定").setCancelText("取消")
                        .setTitleBgColor(Color.WHITE)
                        .setLineSpacingMultiplier(2.5f)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(false)
                        .build();
                pvOptions.setPicker(listBeans);
                pvOptions.show();
                break;
            case R.id.bt_add_save://保存
                // Only detail mode sets a tag, so a null tag means a real save in add or edit
                // mode.
                Object tag = view.getTag();
                if (tag != null) {//这个表示编辑
                    if (FLAG_TYPE_DETAIL.equals(tag)) {
                        // Reuses this screen's intent, so the id, name, store_id and attributeId
                        // extras carry over and only type changes to "2".
                        Intent intent = getIntent();
                        intent.putExtra("type", "2");//编辑属性
                        intent.setClass(this, AddAttributeActivity.class);
                        openActivityByIntent(intent);
                        return;
                    }
                }
                Map<String, Object> parames = new HashMap<>();
                Map<String, Object> propParames = new HashMap<>();
                List<Map<String, Object>> goodsProps = new ArrayList<>();
                String attributeName = addAttributeName.getText().toString().trim();//属性名称
                if (TextUtils.isEmpty(attributeName)) {
                    ToastUtil.showShort("属性名称不能为空～");
                    return;
                }
                // Both checks must pass before any request is built; the business type counts as
                // chosen once its text view is non-empty.
                if (TextUtils.isEmpty(businessTypeTv.getText().toString())) {
                    ToastUtil.showShort("您还没有选择业务类型～");
                    return;
                }
                //如果是编辑，需要传属性的id
                if (type.equals("2")) propParames.put("id", propertyId);
                propParames.put("name", attributeName);
                propParames.put("sort_code", sortCodeTv.getText().toString());
                propParames.put("type_id", typeId);
                // store_id is sent only when positive, so the default "0" leaves it out.
                if (Integer.valueOf(storeId) > 0) {
                    propParames.put("store_id", storeId);
                }
                propParames.put("type_value", typeValueTv.getText().toString());
                propParames.put("third_prop_id", thirdPropTv.getText().toString());

                propParames.put("class_id", classId);
                // The request nests: this property map is the single entry of goods_props, while
                // the outer map carries the category name, the category id and a fixed sort code
                // of "1".
                goodsProps.add(propParames);
                parames.put("goods_props", goodsProps);

                parames.put("name", className);
                //排序默认为1
                parames.put("sort_code", "1");
                parames.put("id", classId);
                presenter.updateProperty(parames);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the loading dialog before showing the server message.
     */
    @Override
    public void onFailure(String errorMsg) {
        hideLoading();
        ToastUtil.showShort(errorMsg);
    }

    /**
     * dialog is the inherited loading dialog; both methods check whether it is showing, so
     * repeated calls have no effect.
     */
    @Override
    public void showLoading() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void findPropType(List<FindPropTypeInfo> listBean) {
        // Appends rather than replaces, and ignores an empty result.
        if (listBean.size() > 0) listBeans.addAll(listBean);
    }

    /**
     * Posted by updatePropertyCallBack; every registered instance finishes, so both the editor and
     * the detail screen it was opened from close.
     */
    @Subscriber(tag = "addPropertRefresh")
    public void addFinish(BooleanEvent event) {
        finish();
    }

    @Override
    public void updatePropertyCallBack() {
        //更新发送事件
        EventBus.getDefault().post(new BooleanEvent(true), "addPropertRefresh");
        ToastUtil.showShort("操作成功～");
    }

    /**
     * Uses only the first goods property in the response to fill the form and to overwrite
     * className, classId and typeId with server values. The local list shadows the listBeans
     * field, so the picker's type list stays untouched.
     */
    @Override
    public void findPropertyDetailByIdCallBack(PropertyDetailByIdInfo listBean) {
        List<PropertyDetailByIdInfo.PropDetailRespToBean.GoodsPropListBean> listBeans = new ArrayList<>();
        if (listBean != null) {
            listBeans.addAll(listBean.getProp_detail_resp_to().getGoods_prop_list());
            staffAddMame.setText(listBeans.get(0).getClass_name());//分类名称
            staffAddMame.setEnabled(false);
            addAttributeName.setText(listBeans.get(0).getName());//属性名称
            thirdPropTv.setText(listBeans.get(0).getThird_prop_id());
            String type_name = listBeans.get(0).getType_name();
            businessTypeTv.setText(type_name);//业务类型
            selectHelper.selectTypeName(type_name);
            typeValueTv.setText(listBeans.get(0).getType_value());//业务类型的值
            sortCodeTv.setText(listBeans.get(0).getSort_code());//排序标识
            typeId = String.valueOf(listBeans.get(0).getType_id());//业务类型Id
            className = listBeans.get(0).getClass_name();
            classId = String.valueOf(listBeans.get(0).getClass_id());//分类的类型的id
            propertyId = String.valueOf(listBeans.get(0).getId());
            //总部子账号的编辑显示
            if (conVisibleV2(PermissionEnum.M03_002edit.checkPermission(false)) && FLAG_TYPE_DETAIL.equals(type)) {
                // In detail mode, with edit permission or an editable shop, the save row appears
                // for store id "0" when the business type is one of the three listed names, even
                // if conVisible hid it.
                if ((Integer.valueOf(storeId) == 0) && (type_name.equals("折扣方案") || type_name.equals("价格增加") || type_name.equals("价格减少"))) {
                    llAddSave.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 店铺可编辑或有编辑权限时返回true
     */
    private boolean conVisibleV2(boolean hasShowEdit) {
        return detail.getIsCanEdit() || hasShowEdit;
    }

    /**
     * Finishes only this screen; unlike save, it posts no refresh event.
     */
    @Override
    public void onDeleteSucess() {
        ToastUtil.showShort("删除成功");
        finish();
    }
}
