/*
 * Edits one field of either a shop record or a staff record; both records arrive as intent extras,
 * and the "item" extra picks the field. checkItem fills the title and the input from the current
 * value. Text watchers then keep the save button's checked state in step with the input. The save
 * click checks for empty input, validates and copies the value into the record, and hands the
 * whole record to the presenter. Item "11" swaps the text box for an address form whose province,
 * city and area picker is loaded from the province.json asset. A successful update closes the
 * screen.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.ProvinceBean;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo.StaffMsgBean;
import com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo.SubStoreInfoContract;
import com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo.SubStoreInfoPresenter;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditInfoMsgActivity extends MVPActivity<SubStoreInfoPresenter>
        implements SubStoreInfoContract.View {
    @BindView(R.id.bt_info_save)
    RadioButton btnInfoSave;
    @BindView(R.id.delect_info_value)
    LinearLayout llDelectInfoCalue;
    @BindView(R.id.tv_choose_province)
    TextView tvChooseProvince;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.et_info_value)
    EditText etInfoValue;
    @BindView(R.id.ll_edit_address)
    LinearLayout llEditAddress;
    @BindView(R.id.rl_edit_context)
    RelativeLayout rlEditContext;
    /**
     * Parallel picker data, filled only for item "11" by getProvinceContext. Entry i of
     * provinces2Items holds the city names of province i, and provinces3Items.get(i).get(j) holds
     * the area names of city j, so all three lists must keep one order.
     */
    private List<ProvinceBean> provinces1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> provinces2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> provinces3Items = new ArrayList<>();
    /**
     * Shop record edited in place. Every item except staff_0 and staff_1 reads and writes it.
     */
    private FindShopperBaseInfoById result;
    private String itemType = "";
    private String content = "";
    /**
     * Staff record, used only by staff_0 and staff_1. updateEmployer needs its roles list to be
     * non-null.
     */
    private StaffMsgBean employInfo;
    /**
     * Created on the first picker open and reused after that, so the option lists are bound only
     * once.
     */
    private OptionsPickerView pickerView;
    /**
     * The codes are set when a picker option is chosen. The names are read from result when the
     * address item loads.
     */
    private String provinceCode, cityCode, areaCode, provinceName, cityName, areaName;
    private String addressContext, address;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_edit_info_item);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing "item" extra leaves itemType null, and checkItem's switch on a null String
        // throws NullPointerException.
        result = (FindShopperBaseInfoById) intent.getSerializableExtra("info");
        employInfo = (StaffMsgBean) intent.getSerializableExtra("employInfo");
        itemType = intent.getStringExtra("item");
        // Runs before the watchers are attached, so its setText calls do not trigger them, and
        // checkItem sets the save state for the initial value itself.
        checkItem(itemType);
        //监听输入框信息变化，设置保存按钮颜色变化
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text marks save as ready and shows the clear control. Emptying the
                // field unchecks save and hides that control again.
                if (editable.length() > 0) {
                    btnInfoSave.setChecked(true);
                    llDelectInfoCalue.setVisibility(View.VISIBLE);
                } else {
                    btnInfoSave.setChecked(false);
                    llDelectInfoCalue.setVisibility(View.GONE);
                }
            }
        };
        etInfoValue.addTextChangedListener(textWatcher);

        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The address form counts as filled only when both the detail text and the region
                // label are non-empty. This check runs only when the detail text changes.
                if (editable.length() > 0
                        && tvChooseProvince.getText().length() > 0) {
                    btnInfoSave.setChecked(true);
                } else {
                    btnInfoSave.setChecked(false);
                }
            }
        };
        etAddressDetail.addTextChangedListener(watcher2);
    }

    /**
     * Maps the item code to a getter and a title. An empty current value gives the add wording,
     * any other value the edit wording. A code that matches no case leaves the title unchanged and
     * content at its previous value.
     */
    private void checkItem(String itemType) {
        switch (itemType) {
            case "0"://商家店铺昵称
                content = result.getNick();
                if (TextUtils.isEmpty(content)) {
                    tvTitle.setText("添加店铺名称");
                } else {
                    tvTitle.setText("修改店铺名称");
                }
                break;
            case "2"://集团名称
                content = result.getParent_nick();
                if (TextUtils.isEmpty(content)) {
                    tvTitle.setText("添加集团名称");
                } else {
                    tvTitle.setText("修改集团名称");
                }
                break;
            case "7"://联系人
                content = result.getContact();
                if (TextUtils.isEmpty(content)) {
                    tvTitle.setText("添加联系人");
                } else {
                    tvTitle.setText("修改联系人");
                }
                break;
            case "8"://联系人电话
                content = result.getContact_phone();
                if (TextUtils.isEmpty(content)) {
                    tvTitle.setText("添加手机号");
                } else {
                    tvTitle.setText("修改手机号");
                }
                break;
            case "9"://固定电话
                content = result.getTelephone();
                if (TextUtils.isEmpty(content)) {
                    tvTitle.setText("添加固定电话");
                    // Only an empty landline gets a hint describing the expected area code plus
                    // number format.
                    etInfoValue.setHint("区号+固话号");
                } else {
                    tvTitle.setText("修改固定电话");
                }
                break;
            // The address has no single text value. It is handled after the switch, and content
            // stays as initialized.
            case "11"://商家地址
                break;
            case "12"://人均消费
                content = result.getPerson_consume();
                if (TextUtils.isEmpty(content)) {
                    tvTitle.setText("添加人均消费");
                } else {
                    tvTitle.setText("修改人均消费");
                }
                break;
            case "staff_0"://员工姓名
                content = employInfo.getName();
                if (TextUtils.isEmpty(content)) {
                    tvTitle.setText("添加员工姓名");
                } else {
                    tvTitle.setText("修改员工姓名");
                }
                break;
            case "staff_1"://身份证
                content = employInfo.getPerson_card();
                if (TextUtils.isEmpty(content)) {
                    tvTitle.setText("添加身份证");
                } else {
                    tvTitle.setText("修改身份证");
                }
                break;
        }
        // The text box always receives content, and the save state follows its length, so an empty
        // start leaves save unchecked and the clear control hidden.
        etInfoValue.setText(content);
        if (etInfoValue.getText().length() > 0) {
            btnInfoSave.setChecked(true);
        } else {
            btnInfoSave.setChecked(false);
            llDelectInfoCalue.setVisibility(View.GONE);
        }
        // For the address item the text row is hidden and the address form shown. The label joins
        // the names with hyphens, so province P, city C and area A give "P-C-A". Only an empty
        // province name yields an empty label.
        if ("11".equals(itemType)) {//处理地址
            //读取地址json
            getProvinceContext();
            llEditAddress.setVisibility(View.VISIBLE);
            rlEditContext.setVisibility(View.GONE);
            provinceName = result.getProvince_name();
            cityName = result.getCity_name();
            areaName = result.getArea_name();
            address = result.getAddress();
            tvTitle.setText("商家地址");
            addressContext = TextUtils.isEmpty(provinceName) ? ""
                    : provinceName + "-" + cityName + "-" + areaName;
            tvChooseProvince.setText(addressContext);
            etAddressDetail.setText(address);
            if (etAddressDetail.getText().length() > 0
                    && tvChooseProvince.getText().length() > 0) {
                btnInfoSave.setChecked(true);
            } else {
                btnInfoSave.setChecked(false);
            }
        }
    }

    @Override
    protected SubStoreInfoPresenter createPresenter() {
        return new SubStoreInfoPresenter(this);
    }

    @OnClick({R.id.delect_info_value, R.id.bt_info_save,
            R.id.back_img, R.id.tv_choose_province})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.delect_info_value:
                etInfoValue.setText("");
                break;
            case R.id.tv_choose_province:
                // The list is empty unless item "11" loaded provinces from the asset, and in that
                // case the picker is not opened at all.
                if (provinces1Items.size() == 0){
                    return;
                }
                showCityPickerView();
                break;
            case R.id.bt_info_save:
                // For item "11" both address parts must be filled, and for every other item the
                // text box must be. Failing this only unchecks save and sends nothing.
                if ("11".equals(itemType) ? etAddressDetail.getText().length() == 0
                        || tvChooseProvince.getText().length() == 0
                        : etInfoValue.getText().length() == 0) {
                    btnInfoSave.setChecked(false);
                    break;
                }
                // A false return means a length check failed and a toast was shown, so no request
                // is made.
                if (updateInfoItem()) {
                    // The two staff codes go to the staff update and every other code to the shop
                    // update.
                    if (!itemType.equals("staff_0") && !itemType.equals("staff_1")) {
                        //客户
                        updateShopperDetail();
                    } else {
                        //员工
                        updateEmployer();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the trimmed input into the record and returns false to stop the save. Only the length
     * is validated: 11 characters for a mobile number, 11 or 12 for a landline and 18 for an ID card.
     */
    public boolean updateInfoItem() {
        // Length checks run on the trimmed text, so a 12-character landline entry padded with
        // spaces still passes the 11-or-12 rule.
        String text = etInfoValue.getText().toString().trim();
        //检测商家信息的修改
        switch (itemType) {
            case "0"://商家店铺昵称
                result.setNick(text);
                break;
            case "2"://集团名称
                result.setParent_nick(text);
                break;
            case "7"://联系人
                result.setContact(text);
                break;
            case "8"://联系人电话
                if (text.length() != 11) {
                    ToastUtil.showShort("请输入11位的手机号码");
                    return false;
                }
                result.setContact_phone(text);
                break;
            case "9"://固定电话
                if (text.length() != 11 && text.length() != 12) {
                    ToastUtil.showShort("请填写正确的11或12位固化号码");
                    return false;
                }
                result.setTelephone(text);
                break;
            // Only the detail text is copied here. The region codes were already written into
            // result when the picker option was chosen.
            case "11"://商家地址
                result.setAddress(etAddressDetail.getText().toString().trim());
                break;
            case "12"://人均消费
                result.setPerson_consume(text);
                break;
            case "staff_0"://员工姓名
                employInfo.setName(text);
                break;
            case "staff_1"://身份证
                if (text.length() != 18) {
                    ToastUtil.showShort("请输入18位的身份证号");
                    return false;
                }
                employInfo.setPerson_card(text);
                break;
        }
        return true;
    }

    private void showCityPickerView() {
        // Built only here, and this method is reached only once provinces1Items is non-empty, so
        // setPicker binds lists that getProvinceContext has already filled.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                // Builds the label from the name lists and drops the area part when the area name
                // is empty. Indices 0,0,0 with an empty area name give "ProvinceName-CityName".
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = provinces1Items.get(options1).getName()
                            + "-" + provinces2Items.get(options1).get(options2)
                            + (TextUtils.isEmpty(provinces3Items.get(options1)
                            .get(options2).get(options3)) ? ""
                            : "-" + provinces3Items.get(options1).get(options2).get(options3) + "")
                            ;
                    // The codes come from the getChildren tree of the province beans rather than
                    // from the name lists. For names and codes to match, the JSON must list
                    // children in the same order as getCitys and getCounty.
                    provinceCode = provinces1Items.get(options1).getCode();
                    cityCode = provinces1Items.get(options1).getChildren().get(options2).getCode();
                    areaCode = provinces1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getCode();
                    tvChooseProvince.setText(tx);
                    // The codes go into result as soon as an option is picked, before save, and
                    // travel with the next update request.
                    result.setProvince_code(provinceCode);
                    result.setCity_code(cityCode);
                    result.setArea_code(areaCode);
                }
            })
                    .setTitleText("选择地址")
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(17)
                    .setLineSpacingMultiplier(2.3f)
                    .setTitleSize(17)
                    .isRestoreItem(false)
                    .build();
            pickerView.setPicker(provinces1Items, provinces2Items, provinces3Items);
        }
        pickerView.show();
    }

    //更新客户信息
    private void updateShopperDetail() {
        // Sends every field of result, not only the edited one, so the new value goes out together
        // with the record's unchanged values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", result.getId());
        params.put("shop_type", result.getShop_type());
        params.put("nick", result.getNick());
        params.put("min_logo", result.getMin_logo());
        params.put("username", result.getUsername());
        params.put("contact_phone", result.getContact_phone());
        params.put("telephone", result.getTelephone());
        params.put("contact", result.getContact());
        params.put("type_id", result.getType_id());
        params.put("province_code", result.getProvince_code());
        params.put("city_code", result.getCity_code());
        params.put("area_code", result.getArea_code());
        params.put("address", result.getAddress());
        params.put("x", result.getX());
        params.put("y", result.getY());
        params.put("type_id1", result.getType_id1());
        params.put("type_id2", result.getType_id2());
        params.put("person_consume", result.getPerson_consume());
        params.put("corporation", result.getCorporation());
        params.put("corporation_phone", result.getCorporation_phone());
        presenter.updateShopperDetail(params);
    }

    public void updateEmployer() {
        // Flattens the staff member's roles into their operate codes, keeping the roles' order.
        List<String> list = new ArrayList<>();
        for (StaffMsgBean.RolesBean rolesBean : employInfo.getRoles()) {
            list.add(rolesBean.getOperate_code());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", employInfo.getName());
        params.put("person_card", employInfo.getPerson_card());
        // user_id is read from SpUtil rather than from employInfo, and type is the fixed value
        // "2".
        params.put("user_id", SpUtil.getInt("user_id"));
        params.put("username", employInfo.getUsername());
        params.put("job_num", employInfo.getJob_num());
        params.put("operate_code", list);
        params.put("sex", employInfo.getSex());
        params.put("type", "2");
        presenter.updateStaffInfo(params);
    }

    private void getProvinceContext() {
        String addressJson = getJson(this, "province.json");
        // Appends each province's city and county lists in the same order as provinces1Items,
        // which keeps the three lists index-aligned for the picker.
        provinces1Items = JSON.parseArray(addressJson, ProvinceBean.class);
        for (ProvinceBean provinceBean : provinces1Items) {
            provinces2Items.add(provinceBean.getCitys());
            provinces3Items.add(provinceBean.getCounty());
        }
    }

    /**
     * Reads a whole asset into one string, joining lines without separators; JSON tolerates this
     * because line breaks there are only whitespace. On IOException the stack trace is printed and
     * whatever was read so far is returned, possibly nothing. The reader is closed in finally
     * either way.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            // InputStreamReader uses the platform default charset, which is UTF-8 on Android.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Contract callbacks this screen has no use for are left empty.
     */
    @Override
    public void setTypeDefinedList(List<TypeDefined> typeDefines) {
    }

    @Override
    public void setShopperDetailCallBack(FindShopperBaseInfoById result) {

    }

    @Override
    public void updateSuccessCallBack() {
        // Closes the screen once the presenter reports that the update succeeded.
        closeActivity();
    }
}
