/*
 * Screen that creates a store under the parent id read from SpUtil. It asks the presenter for
 * industry categories and reads province, city and area data from the bundled province.json asset,
 * and each of these fills a three-level picker. The picker callbacks store the chosen names in the
 * two text views and the chosen ids and codes in fields. The save branch of click validates the
 * form and reads those fields into the map passed to presenter.saveShopper. setTypeDefinedList
 * fills both picker sources, so neither picker opens until it has run with data.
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
import com.norlarix.blibaomerchant.entity.ProvinceBean;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.StoreManageContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter.StoreManagePresenter;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.HiddenAnimUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StatusBarUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddStoreActivity extends MVPActivity<StoreManagePresenter> implements StoreManageContract.View {

    @BindView(R.id.status_bar_fix)
    View statusView;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_site)
    EditText etShopSite;
    @BindView(R.id.et_shop_account)
    EditText etShopAccount;
    @BindView(R.id.et_shop_password)
    EditText etShopPassword;
    @BindView(R.id.et_shop_affirm_password)
    EditText etShopAffirmPassword;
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
    @BindView(R.id.tv_shop_industry)
    TextView tvShopIndustry;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_shop_other)
    LinearLayout llShopOther;
    @BindView(R.id.ll_shop_unfold)
    LinearLayout llShopUnfold;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    /**
     * Built on the first open and reused afterwards: pvOptions for industry, pickerView for
     * address.
     */
    private OptionsPickerView pvOptions, pickerView;
    /**
     * Industry ids from the last picker choice, one per level. typeId holds the deepest non-empty
     * level, which is the third if it exists and otherwise the second. All stay null until the
     * user picks once.
     */
    private String typeId, typeId1, typeId2, typeId3;
    private String shopName, shopIndustry, shopAddress, shopSite,
            shopAccount, shopPassword, shopAffirmPassword;
    /**
     * Parallel levels for the industry picker: entry i of the second and third lists belongs to
     * entry i of options1Items, which is the shape setPicker is given.
     */
    private List<TypeDefined> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Same three-level layout for regions, parsed from the asset in setTypeDefinedList; empty
     * until then, which keeps the address picker closed.
     */
    private List<ProvinceBean> provinces1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> provinces2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> provinces3Items = new ArrayList<>();
    /**
     * Region codes from the last address choice, sent with the save request and null until one is
     * made.
     */
    private String provinceCode, cityCode, areaCode;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_store);
    }

    @Override
    protected void initView() {
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setLayoutParams(statusView, this);

        // dialog is inherited from the base activity; showLoading and hideLoading act on it, so it
        // must exist before initData starts the first request.
        dialog = DialogLoadingUtils.createDialogWithText(AddStoreActivity.this, "加载中...");
        initData();
    }

    private void initData() {
        Map map = new HashMap();
        map.put("page_num", 1);
        map.put("page_size", 10000);
        map.put("shopper_id", SpUtil.getInt("shopperPId"));
        presenter.findTypeDefined();
    }

    @Override
    protected StoreManagePresenter createPresenter() {
        return new StoreManagePresenter(this);
    }

    @Override
    public void showLoading() {
        // Checking isShowing keeps repeated show or hide calls from stacking or dismissing twice.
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
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Keeps the category list as level one and takes levels two and three from each entry's
     * getCitys and getCounty, in list order. It then builds the region levels the same way from
     * province.json, so the address data also waits for this callback.
     */
    @Override
    public void setTypeDefinedList(List<TypeDefined> list) {
        options1Items = list;
        for (TypeDefined t : list) {
            options2Items.add(t.getCitys());
            options3Items.add(t.getCounty());
        }

        provinces1Items = JSON.parseArray(getJson(this, "province.json"), ProvinceBean.class);
        for (ProvinceBean p : provinces1Items) {
            provinces2Items.add(p.getCitys());
            provinces3Items.add(p.getCounty());
        }
    }

    /**
     * 解析json文件
     */
    public String getJson(Context context, String fileName) {
        // readLine strips line breaks and nothing re-adds them, so the JSON arrives as one line.
        // On an IOException the result is whatever was read so far, possibly an empty string. The
        // reader uses the platform default charset.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream on both the success path and the
            // failure path.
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

    private void showPickerView() {
        // The builder runs once. Later taps only call show again, on the same list objects passed
        // to setPicker here.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(AddStoreActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Display text joins the names with slashes and drops an empty third level.
                    // For example, names A, B and an empty third level give "A/B", while A, B and
                    // C give "A/B/C".
                    String tx = options1Items.get(options1).type_name
                            + "/" + options2Items.get(options1).get(options2)
                            + (TextUtils.isEmpty(options3Items.get(options1).get(options2).get(options3)) ? "" : "/" + options3Items.get(options1).get(options2).get(options3));
                    typeId1 = options1Items.get(options1).type_id;
                    // Ids come from type_defined_list while the names come from getCitys and
                    // getCounty, so both must share the same order for the id to match the shown
                    // name.
                    typeId2 = options1Items.get(options1).type_defined_list.get(options2).type_id;
                    // An empty third name means the second level is the leaf. typeId3 is cleared
                    // so the save omits type_id3, and typeId falls back to typeId2.
                    if (TextUtils.isEmpty(options3Items.get(options1).get(options2).get(options3))) {
                        typeId3 = "";
                        typeId = typeId2;
                    } else {
                        typeId3 = options1Items.get(options1).type_defined_list.get(options2).type_defined_list.get(options3).type_id;
                        typeId = typeId3;
                    }
                    tvShopIndustry.setText(tx);
                }
            })
                    .setTitleText("选择行业")//标题
                    .setDividerColor(Color.GRAY)//设置分割线的颜色
                    .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                    .setContentTextSize(17)//设置选项字号大小
                    .setLineSpacingMultiplier(2.3f)//设置两横线上下间距
                    .setTitleSize(17)//设置字号
                    .isRestoreItem(false)
                    .build();

            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }
        pvOptions.show();
    }


    private void showCityPickerView() {
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(AddStoreActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Same joining as the industry text. For example, province P, city C and an
                    // empty area name give "P/C".
                    String tx = provinces1Items.get(options1).getName()
                            + "/" + provinces2Items.get(options1).get(options2)
                            + (TextUtils.isEmpty(provinces3Items.get(options1).get(options2).get(options3)) ? "" : "/" + provinces3Items.get(options1).get(options2).get(options3));//tx 拼接上地区
                    // Codes walk getChildren by the same indices, so the children order must match
                    // the getCitys and getCounty name lists.
                    provinceCode = provinces1Items.get(options1).getCode();
                    cityCode = provinces1Items.get(options1).getChildren().get(options2).getCode();

                    areaCode = provinces1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getCode();

                    tvShopAddress.setText(tx);
                }
            })
                    .setTitleText("选择地址")//标题
                    .setDividerColor(Color.GRAY)//设置分割线的颜色
                    .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                    .setContentTextSize(17)//设置选项字号大小
                    .setLineSpacingMultiplier(2.3f)//设置两横线上下间距
                    .setTitleSize(17)//设置字号
                    .isRestoreItem(false)
                    .build();

            pickerView.setPicker(provinces1Items, provinces2Items, provinces3Items);//三级选择器
        }
        pickerView.show();
    }

    /**
     * Handles taps on the four views bound for click: save, industry, address and the fold toggle.
     */
    @OnClick({R.id.tv_save_shop, R.id.tv_shop_industry, R.id.tv_shop_address, R.id.ll_shop_unfold})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_industry://行业
                //拉取不到数据就返回
                if (options1Items.size()==0){
                    return;
                }
                hideKeyboard();
                showPickerView();
                break;
            case R.id.tv_shop_address://地址
                // provinces1Items becomes null if parseArray yields null, hence the extra null
                // test that the industry branch does not have.
                if (provinces1Items == null || provinces1Items.size()==0){
                    return;
                }
                hideKeyboard();
                showCityPickerView();
                break;
            case R.id.ll_shop_unfold:
                // Measuring with UNSPECIFIED specs gives the block's full content height
                // regardless of its current layout, which the helper needs as the size to animate.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
                llShopOther.measure(widthSpec,heightSpec);
                int height = DipPxUtils.px2dip(this,llShopOther.getMeasuredHeight());
                // A new helper is made on every tap with the freshly measured height and then
                // toggled.
                HiddenAnimUtils hiddenAnimUtils = HiddenAnimUtils.newInstance(this,llShopOther,ivDown,height,tvMore,llShopUnfold);
                hiddenAnimUtils.toggle();
                break;
            case R.id.tv_save_shop:
                // The required fields are checked in this order, and the first empty one shows a
                // toast and stops the save. Emptiness is tested after trimming, so text made only
                // of spaces is rejected.
                if (TextUtils.isEmpty(etShopName.getText().toString().trim())) {
                    showMessage("请输入店铺名称");
                    return;
                }
                // In this class these two texts are only set by the picker callbacks, so these
                // checks test that a choice was made. They are not trimmed because the pickers
                // produce the text.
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
                if (TextUtils.isEmpty(etShopAccount.getText().toString().trim())) {
                    showMessage("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(etShopPassword.getText().toString().trim())) {
                    showMessage("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(etShopAffirmPassword.getText().toString().trim())) {
                    showMessage("请输入确认密码");
                    return;
                }

                // The values are read again after validation because the checks above only tested
                // for emptiness.
                shopName = etShopName.getText().toString().trim();
                shopIndustry = tvShopIndustry.getText().toString().trim();
                shopAddress = tvShopAddress.getText().toString().trim();
                shopSite = etShopSite.getText().toString().trim();
                shopAccount = etShopAccount.getText().toString().trim();
                shopPassword = etShopPassword.getText().toString().trim();
                shopAffirmPassword = etShopAffirmPassword.getText().toString().trim();
                // The comparison is exact after trimming, so "abc " and "abc" count as the same
                // password.
                if (!shopPassword.equals(shopAffirmPassword)) {
                    showMessage("两次输入的密码不一致");
                    return;
                }

                // Keys are the request's parameter names. type_id is the deepest chosen industry
                // level, and the code fields come from the address picker.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type_id", typeId);
                map.put("nick", shopName);
                map.put("address", shopSite);
                map.put("username", shopAccount);
                // The phone and the contact fields below are not checked and may be sent as empty
                // strings.
                map.put("phone", etShopPhoneNumber.getText().toString().trim());
                map.put("password", etShopPassword.getText().toString().trim());
                map.put("area_code", areaCode);
                map.put("city_code", cityCode);
                map.put("province_code", provinceCode);

                map.put("contact", etShopLinkman.getText().toString().trim());
                map.put("contact_phone", etShopPhone.getText().toString().trim());
                map.put("corporation", etShopLegal.getText().toString().trim());
                map.put("corporation_phone", etShopLegalPhone.getText().toString().trim());
                // The parent is read from the "shopperId" key, which is a different key from
                // "shopperPId" used in initData.
                map.put("parent_id", SpUtil.getInt("shopperId"));
                map.put("type_id1", typeId1);
                map.put("type_id2", typeId2);
                // type_id3 is present only when the chosen industry has a non-empty third level.
                if (!TextUtils.isEmpty(typeId3))
                map.put("type_id3", typeId3);
                presenter.saveShopper(map);
                break;
        }
    }
}
