/*
 * Edits a merchant store's profile that arrives as a HostStoreInfo in the "result" intent extra.
 * initView fills the form from that record and asks the presenter for the industry type tree. When
 * the presenter hands the tree back through setTypeDefinedList, the activity builds the
 * three-level industry lists and also parses the bundled province.json into three-level address
 * lists. The two pickers read those lists and overwrite the shared type id and region code fields,
 * which start out as the record's own values. On save, click validates the form and passes a field
 * map to the presenter's update call; the presenter drives loading, messages and finishing through
 * the view methods.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.HostStoreInfo;
import com.norlarix.blibaomerchant.entity.ProvinceBean;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.StoreManageContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter.StoreManagePresenter;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.HiddenAnimUtils;
import com.norlarix.blibaomerchant.utils.StatusBarUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the StoreManageContract view for StoreManagePresenter, which calls back into the view
 * methods below.
 */
public class CompileStoreActivity extends MVPActivity<StoreManagePresenter> implements StoreManageContract.View {

    @BindView(R.id.status_bar_fix)
    View statusView;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_industry)
    TextView tvShopIndustry;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.et_shop_site)
    EditText etShopSite;
    @BindView(R.id.tv_shop_account)
    TextView tvShopAccount;
    @BindView(R.id.et_shop_phone_number)
    EditText etShopPhoneNumber;
    @BindView(R.id.et_shop_linkman)
    EditText etShopLinkman;
    @BindView(R.id.et_shop_phone)
    EditText etShopPhone;
    @BindView(R.id.et_shop_legal)
    EditText etShopLegal;
    @BindView(R.id.et_shop_legal_phone)
    EditText etShopLegalPhone;
    @BindView(R.id.ll_shop_other)
    LinearLayout llShopOther;
    @BindView(R.id.ll_shop_unfold)
    LinearLayout llShopUnfold;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    /**
     * Text snapshots taken from the form when save is pressed.
     */
    private String shopName, shopAffirmPassword, shopIndustry, shopAddress, shopSite, shopAccount, shopPassword;

    /**
     * Industry picker, built on first use and reused on later clicks.
     */
    private OptionsPickerView pvOptions;
    /**
     * Top level of the industry tree; options2Items and options3Items are parallel to it, so index
     * i in all three lists refers to the same top-level type.
     */
    private List<TypeDefined> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Store record from the intent; its ids and username are copied into the save request.
     */
    private HostStoreInfo result;
    /**
     * typeId is the deepest chosen industry id and is sent as type_id; the region codes are sent
     * as area, city and province codes. All four start from the record and are replaced by picker
     * selections.
     */
    private String typeId, areaCode, cityCode, provinceCode;

    /**
     * typeId3, typeId2 and typeId1 hold the third-level, second-level and top-level industry ids;
     * typeId3 is sent only when it is non-empty.
     */
    private String typeId3;
    private String typeId2;
    private String typeId1;
    /**
     * Address picker, built on first use like pvOptions.
     */
    private OptionsPickerView pickerView;
    /**
     * Address tree parsed from province.json; provinces2Items and provinces3Items are parallel to
     * it by province index.
     */
    private List<ProvinceBean> provinces1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> provinces2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> provinces3Items = new ArrayList<>();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_compile_store);
    }

    @Override
    protected void initView() {
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setLayoutParams(statusView, this);

        dialog = DialogLoadingUtils.createDialogWithText(this, "加载中...");

        // Without a record the method stops here, so the form stays empty and no type request is
        // made, which also leaves both pickers without data.
        result = (HostStoreInfo) getIntent().getSerializableExtra("result");
        if (result == null) {
            return;
        }
        initData();
    }

    private void initData() {

        // This only starts the request; the lists arrive later through setTypeDefinedList.
        presenter.findTypeDefined();
        etShopName.setText(result.nick);
        // Joins the stored industry names with "/" and no trailing separator, e.g.
        // ["Food","Bakery"] gives "Food/Bakery"; an empty list leaves the field empty.
        StringBuilder buffer = new StringBuilder();
        List<String> typeNameList = result.type_name_list;
        for (int m = 0; m < typeNameList.size(); m++) {
            if (m == typeNameList.size() - 1) {
                buffer.append(typeNameList.get(m));
            } else {
                buffer.append(typeNameList.get(m) + "/");
            }
        }
        tvShopIndustry.setText(buffer.toString());

        // If any of the three region names is missing, a placeholder is shown instead; this is
        // non-empty text, so the save check on this field still passes.
        if (TextUtils.isEmpty(result.province_name) || TextUtils.isEmpty(result.city_name)
                || TextUtils.isEmpty(result.area_name)) {
            tvShopAddress.setText("您还没有填写商家地址～");
        } else {
            // Here the names are run together without separators, whereas the address picker joins
            // them with "/".
            tvShopAddress.setText(result.province_name + result.city_name + result.area_name);
        }
        etShopSite.setText(result.address);
        tvShopAccount.setText(result.username);
        etShopPhoneNumber.setText(result.phone);
        etShopLinkman.setText(result.contact);
        etShopPhone.setText(result.contact_phone);
        etShopLegal.setText(result.corporation);
        etShopLegalPhone.setText(result.corporation_phone);

        // Seeding from the record means a save that skips both pickers resends the stored codes
        // and type id.
        provinceCode = result.province_code;
        cityCode = result.city_code;
        areaCode = result.area_code;
        typeId = result.type_id;
        // The list comes deepest level first. With two ids, the first goes to typeId2 and the
        // second to typeId1. With three, they go to typeId3, typeId2 and typeId1. Any other size
        // leaves all three null until the picker is used.
        if (result.type_id_list.size() == 2) {
            typeId2 = result.type_id_list.get(0);
            typeId1 = result.type_id_list.get(1);
        } else if (result.type_id_list.size() == 3) {
            typeId3 = result.type_id_list.get(0);
            typeId2 = result.type_id_list.get(1);
            typeId1 = result.type_id_list.get(2);
        }
    }

    /**
     * Both dialog methods check the current state first, so a repeated show or hide does nothing.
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
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected StoreManagePresenter createPresenter() {
        return new StoreManagePresenter(this);
    }

    /**
     * Called by the presenter with the top-level industry types; this is also the only place where
     * the address data is loaded.
     */
    @Override
    public void setTypeDefinedList(List<TypeDefined> options1Items) {
        this.options1Items = options1Items;

        // For each top-level type, appends its second-level names and its per-second-level
        // third-level names, keeping the three lists index-aligned.
        for (int i = 0; i < options1Items.size(); i++) {// 遍历父类item
            TypeDefined saleOrderMenu = options1Items.get(i);// 父类item
            ArrayList<String> items = saleOrderMenu.getCitys();// 该父类下的子类

            options2Items.add(items);

            ArrayList<ArrayList<String>> items3 = saleOrderMenu.getCounty();// 该子类下的才有的
            options3Items.add(items3);
        }

        // Because address loading sits here, the address picker stays unusable until the type list
        // has come back.
        String json = getJson(this, "province.json");//获取assets目录下的json文件数据
        provinces1Items = JSON.parseArray(json, ProvinceBean.class);
        for (int i = 0; i < provinces1Items.size(); i++) {// 遍历父类item
            ProvinceBean saleOrderMenu = provinces1Items.get(i);// 父类item
            ArrayList<String> items = saleOrderMenu.getCitys();// 该父类下的子类
            provinces2Items.add(items);

            ArrayList<ArrayList<String>> items3 = saleOrderMenu.getCounty();// 该子类下的才有的
            provinces3Items.add(items3);
        }

    }

    /**
     * Reads a whole asset file as text. Lines are concatenated without their line breaks, which is
     * harmless for JSON. On IOException the stack trace is printed and whatever was read so far,
     * possibly an empty string, is returned. Try-with-resources closes the reader on both paths.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the industry picker once with the current lists, then only shows it on later calls.
     */
    private void showPickerView() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).type_name +
                            "/" + options2Items.get(options1).get(options2) + (TextUtils.isEmpty(
                            options3Items.get(options1).get(options2).get(options3))
                            ? "" : "/" +
                            options3Items.get(options1).get(options2).get(options3));

                    // An empty third-level name is treated as "no third level", both in the text
                    // above and in the id choice below.
                    String name3 = options3Items.get(options1).get(options2).get(options3);

                    // Ids come from type_defined_list at the same positions used for the names.
                    // For example, selection (1, 0, 2) takes top-level type 1, its child 0 and
                    // that child's child 2, and typeId then points to the deepest level that has a
                    // name.
                    typeId1 = options1Items.get(options1).type_id;
                    typeId2 = options1Items.get(options1).type_defined_list.get(options2).type_id;
                    // With no third level, typeId3 becomes "" so the save step leaves type_id3 out
                    // of the request.
                    if (TextUtils.isEmpty(name3)) {
                        typeId3 = "";
                        typeId = typeId2;
                    } else {
                        typeId3 = options1Items.get(options1).type_defined_list.get(options2).
                                type_defined_list.get(options3).type_id;
                        typeId = typeId3;
                    }
                    tvShopIndustry.setText(tx);
                }
            })
                    .setTitleText("选择行业")
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(17)
                    .setLineSpacingMultiplier(2.3f)
                    .setTitleSize(17)
                    .isRestoreItem(false)
                    .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }

    /**
     * Same build-once pattern as showPickerView, for province, city and area.
     */
    private void showCityPickerView() {
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String name1 = provinces1Items.get(options1).getName();
                    String name2 = provinces2Items.get(options1).get(options2);
                    String name3 = provinces3Items.get(options1).get(options2).get(options3);
                    // All three codes are replaced on every selection, read through getChildren at
                    // the chosen positions; the area code is taken even when the area name is
                    // empty.
                    provinceCode = provinces1Items.get(options1).getCode();
                    cityCode = provinces1Items.get(options1).getChildren().get(options2).getCode();
                    areaCode = provinces1Items.get(options1).getChildren().get(options2)
                            .getChildren().get(options3).getCode();
                    // The text is "province/city/area", dropping the last part when the area name
                    // is empty.
                    tvShopAddress.setText(name1 + "/" + name2 + (TextUtils.isEmpty(name3)
                            ? "" : "/" + name3));
                }
            })
                    .setTitleText("选择地址")
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(17)
                    .setLineSpacingMultiplier(2.3f)
                    .setTitleSize(17)
                    .isRestoreItem(false)
                    .build();
            pickerView.setPicker(provinces1Items, provinces2Items, provinces3Items);
        }
        pickerView.show();
    }

    @OnClick({R.id.ll_shop_unfold, R.id.tv_shop_industry,
            R.id.tv_shop_address,R.id.tv_save_shop})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_unfold:
                // Measuring with UNSPECIFIED specs gives the section's natural height whatever its
                // current size, so the animation knows how far to expand.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                llShopOther.measure(w, h);
                int height = llShopOther.getMeasuredHeight();

                // HiddenAnimUtils receives the height in dp, converted from the measured pixels.
                int height1 = DipPxUtils.px2dip(CompileStoreActivity.this, height);
                HiddenAnimUtils newInstance = HiddenAnimUtils.newInstance(CompileStoreActivity.this,
                        llShopOther, ivDown, height1,tvMore,llShopUnfold);
                newInstance.toggle();
                break;
            case R.id.tv_save_shop:
                // The checks run in this order and stop at the first empty field with a toast;
                // industry and address text are checked without trimming, unlike name and site.
                if (TextUtils.isEmpty(etShopName.getText().toString().trim())) {
                    showMessage("请输入店铺名称");
                    return;
                }

                if (TextUtils.isEmpty(tvShopIndustry.getText().toString())) {
                    showMessage("请输入所属行业");
                    return;
                }

                if (TextUtils.isEmpty(tvShopAddress.getText().toString())) {
                    showMessage("请输入商家地址");
                    return;
                }

                if (TextUtils.isEmpty(etShopSite.getText().toString().trim())) {
                    showMessage("请输入详细地址");
                    return;
                }


                shopName = etShopName.getText().toString().trim();
                shopIndustry = tvShopIndustry.getText().toString().trim();
                shopAddress = tvShopAddress.getText().toString().trim();
                shopSite = etShopSite.getText().toString().trim();
                shopAccount = tvShopAccount.getText().toString().trim();

                // The request mixes form text with ids held in fields; username, parent_id and id
                // come from the record, not from the form.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type_id", typeId);
                map.put("nick", shopName);
                map.put("address", shopSite);
                map.put("username", result.username);
                map.put("phone", etShopPhoneNumber.getText().toString().trim());
                map.put("area_code", areaCode);
                map.put("city_code", cityCode);
                map.put("province_code", provinceCode);
                map.put("contact", etShopLinkman.getText().toString().trim());
                map.put("contact_phone", etShopPhone.getText().toString().trim());
                map.put("corporation", etShopLegal.getText().toString().trim());
                map.put("corporation_phone", etShopLegalPhone.getText().toString().trim());
                map.put("parent_id", result.parent_id);
                // typeId1 and typeId2 are still null here when the record's type_id_list had
                // neither two nor three entries and the picker was not used; HashMap stores the
                // nulls as values.
                map.put("type_id1", typeId1);
                map.put("type_id2", typeId2);
                // type_id3 is added only when a third level exists, so the key is absent for
                // two-level industries.
                if (!TextUtils.isEmpty(typeId3)) {
                    map.put("type_id3", typeId3);
                }
                map.put("id", result.id);

                presenter.updateShopperBaseInfoById(map);

                break;
            case R.id.tv_shop_industry:
                // Ignores the click until the presenter has delivered a non-empty type list.
                if (options1Items.size() == 0) {
                    return;
                }
                showPickerView();
                break;
            case R.id.tv_shop_address:
                // Stays closed until the address data has been loaded.
                if (provinces1Items.size() == 0) {
                    return;
                }
                showCityPickerView();
                break;
        }
    }
}
