/*
 * Collects the details needed to create a store and submits them through the presenter. initView
 * reads the account data passed in the intent and fills the province, city and district lists from
 * a bundled JSON asset; the trade hierarchy arrives later through onLoadStoreManagementResult. Two
 * three-level pickers write the chosen labels into tvAddress and tvTrade and keep the matching
 * codes and type ids in fields. createShopper then validates those fields and packs them into the
 * save request. When store details come back, RegisterCompleteActivity is opened for request 102,
 * and its result is passed back to this screen's caller.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.norlarix.blibaomerchant.entity.ShopInfoResp;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.ui.launch.register_v3.presenter.PerfectStoreInfoPresenter;
import com.norlarix.blibaomerchant.ui.launch.register_v3.view.PerfectStoreInfoContract;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 完善门店信息
 */
public class PerfectStoreInfoActivity extends MVPActivity<PerfectStoreInfoPresenter> implements PerfectStoreInfoContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detail_address)
    EditText tvAddressDetails;
    @BindView(R.id.tv_trade)
    TextView tvTrade;

    /**
     * Store account passed in the data extra; createShopper reads its username and parent id, so
     * it must be present before submitting.
     */
    private ShopInfoResp.ShopperBean storeInfo;
    private String password, contact, phone;//密码 // 联系人 // 联系号码

    /**
     * Set only by the address picker callback; createShopper rejects an empty address label before
     * these are used.
     */
    private String provinceCode, cityCode, areaCode;//店铺所在 省 市 区 code
    //省市区选择
    private OptionsPickerView pickerView;
    /**
     * The three address lists are parallel: for province index i, provinces2Items[i] holds its
     * city names and provinces3Items[i] the district names per city, all filled by
     * getProvinceContext.
     */
    private List<ProvinceBean> provinces1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> provinces2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> provinces3Items = new ArrayList<>();

    // 一二三级行业选择
    private OptionsPickerView pvOptions;
    /**
     * Trade lists with the same parallel layout as the address lists, filled in
     * onLoadStoreManagementResult.
     */
    private List<TypeDefined> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String typeId1, typeId2, typeId3;//1、2、3级联动中选择时的typeId
    /**
     * Holds either typeId2 or typeId3, depending on whether the picked third level has a label.
     */
    private String typeId;//最终选择行业的id
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_perfect_store_info);
    }

    @Override
    protected void initView() {
        storeInfo = (ShopInfoResp.ShopperBean) getIntent().getSerializableExtra("data");
        password = getIntent().getStringExtra("password");
        contact = getIntent().getStringExtra("contact");
        phone = getIntent().getStringExtra("phone");
        getProvinceContext();
    }

    @Override
    protected PerfectStoreInfoPresenter createPresenter() {
        return new PerfectStoreInfoPresenter(this);
    }


    @OnClick({R.id.ll_address, R.id.ll_trade, R.id.btn_create_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // With no provinces loaded the picker would have nothing to show, so the tap is
                // ignored.
                if (provinces1Items.size() == 0)
                    return;
                showCityPickerView();
                break;
            case R.id.ll_trade:
                showPickerView();
                break;
            case R.id.btn_create_store:
                createShopper();
                break;
        }
    }

    private void showCityPickerView() {
        // Built once on the first tap and reused, so later taps only show it again.
        if (pickerView == null) {
            // 条件选择器初始化
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String province = provinces1Items.get(options1).getName();
                    String city = provinces2Items.get(options1).get(options2);
                    String area = provinces3Items.get(options1).get(options2).get(options3);
                    // Codes are read through getChildren() at the same indexes as the name lists,
                    // which relies on getCitys and getCounty listing children in the same order as
                    // getChildren.
                    provinceCode = provinces1Items.get(options1).getCode();
                    cityCode = provinces1Items.get(options1).getChildren().get(options2).getCode();
                    areaCode = provinces1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getCode();
                    // An empty district label is dropped: picks P, C and an empty district give
                    // P-C, while district D gives P-C-D.
                    tvAddress.setText(province + "-" + city + (TextUtils.isEmpty(area) ? "" : ("-" + area)));
                }
            }).setTitleText("选择地址")
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(17)
                    .setLineSpacingMultiplier(2.3f)
                    .setTitleSize(17)
                    .isRestoreItem(false)
                    .build();
            pickerView.setPicker(provinces1Items, provinces2Items, provinces3Items);//三级选择器
        }
        pickerView.show();
    }

    /**
     * 获取省市区 联动json
     */
    private void getProvinceContext() {
        // Each province adds one entry to both lower-level lists, which keeps the three lists
        // aligned by index.
        provinces1Items = JSON.parseArray(getJson(this, "province.json"), ProvinceBean.class);
        for (ProvinceBean province : provinces1Items) {
            provinces2Items.add(province.getCitys());
            provinces3Items.add(province.getCounty());
        }
    }

    /**
     * Reads an asset as text by joining its lines with no separator, which is enough for JSON. On
     * an IOException the stack trace is printed and whatever was read so far, possibly nothing, is
     * returned. The finally block closes the reader even when a read fails.
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            try {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } finally {
                bf.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 选择行业
     */
    private void showPickerView() {
        // Built on the first tap; if trade data has not arrived yet it gets the current, possibly
        // empty, lists, and onLoadStoreManagementResult refreshes it later.
        if (pvOptions == null) {
            // 条件选择器初始化
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String t1 = options1Items.get(options1).type_name;
                    String t2 = options2Items.get(options1).get(options2);
                    String t3 = options3Items.get(options1).get(options2).get(options3);
                    // typeId1 and typeId2 always come from the selection; typeId3 is cleared when
                    // the third level has no label, so an id from an earlier pick is not
                    // submitted.
                    typeId1 = options1Items.get(options1).type_id;
                    typeId2 = options1Items.get(options1).type_defined_list.get(options2).type_id;
                    if (TextUtils.isEmpty(t3)) {//如果选择的第三级没有内容，直接取二级id为最终行业id
                        typeId3 = "";
                        typeId = typeId2;
                    } else {//如果三级有内容，取三级的id为最终行业id
                        typeId3 = options1Items.get(options1).type_defined_list.get(options2).type_defined_list.get(options3).type_id;
                        typeId = typeId3;
                    }
                    // Example: picks Food, Drinks and an empty third label give the text
                    // Food/Drinks, and typeId equals typeId2.
                    tvTrade.setText(t1 + "/" + t2 + (TextUtils.isEmpty(t3) ? "" : "/" + t3));
                }
            }).setTitleText("选择行业")
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(17)
                    .setLineSpacingMultiplier(2.3f)
                    .setTitleSize(17)
                    .isRestoreItem(false)
                    .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            // Preselects the picker from the current trade text split on slashes. The first part
            // is matched against first-level names and the second against the names within that
            // entry; later parts are ignored, and an unmatched part leaves index 0. For A/B/C, op2
            // becomes A's index and op3 becomes B's index within A. This runs only when the picker
            // is first built.
            if (tvTrade != null) {
                String text = tvTrade.getText().toString();
                String[] temp = text.split("/");
                int op2 = 0, op3 = 0;
                for (int i = 0; i < temp.length; i++) {
                    if (i == 0) {
                        for (int j = 0; j < options1Items.size(); j++) {
                            if (temp[0].equals(options1Items.get(j).type_name)) {
                                op2 = j;
                                break;
                            }
                        }
                    } else if (i == 1) {
                        ArrayList<String> tempArray = options2Items.get(op2);
                        for (int j = 0; j < tempArray.size(); j++) {
                            if (temp[i].equals(tempArray.get(j))) {
                                op3 = j;
                                break;
                            }
                        }
                    }

                }
                pvOptions.setSelectOptions(op2, op3);
            }
        }
        pvOptions.show();
    }

    /**
     * 创建店铺
     */
    private void createShopper() {
        // Checks run in form order and stop at the first empty field with a toast, so nothing is
        // sent until name, region, detail address and trade are all filled.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入店铺名称！");
            return;
        }
        String address = tvAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShort("请选择店铺所在省市区！");
            return;
        }
        String addressDetail = tvAddressDetails.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtil.showShort("请输入店铺详细地址！");
            return;
        }
        String trade = tvTrade.getText().toString().trim();
        if (TextUtils.isEmpty(trade)) {
            ToastUtil.showShort("请选择所属行业！");
            return;
        }

        // typeId is the deepest picked level; contact and phone also fill the contact-phone and
        // corporation entries.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type_id", typeId);//行业id
        params.put("nick", name);//店铺名称
        params.put("address", addressDetail);//店铺详细地址
        params.put("username", storeInfo.getUsername());//店铺登录名
        params.put("phone", phone);//联系号码
        params.put("password", password);//密码

        params.put("province_code", provinceCode);
        params.put("city_code", cityCode);
        params.put("area_code", areaCode);

        params.put("contact", contact);
        params.put("contact_phone", phone);
        params.put("corporation", contact);//法人
        params.put("corporation_phone", phone);

        params.put("parent_id", storeInfo.getParentId());//父id

        params.put("type_id1", typeId1);//一级行业
        params.put("type_id2", typeId2);//二级行业
        // type_id3 is left out of the request entirely when the pick ended at the second level.
        if(!TextUtils.isEmpty(typeId3)){
            params.put("type_id3", typeId3);//三级行业
        }

        presenter.saveShopper(params);
    }

    /**
     * 加载行业数据
     *
     * @param tradeList
     */
    @Override
    public void onLoadStoreManagementResult(List<TypeDefined> tradeList) {
        // The list is taken as given, and each trade adds one entry to each lower list, in the
        // same way getProvinceContext fills the address lists.
        options1Items = tradeList;
        for (TypeDefined defined : options1Items) {
            options2Items.add(defined.getCitys());
            options3Items.add(defined.getCounty());
        }
        // A picker already built with earlier lists is given the new data; otherwise it picks the
        // lists up when first built.
        if (pvOptions != null) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
    }

    /**
     * 加载门店详情数据
     *
     * @param detailInfo
     */
    @Override
    public void onLoadShopperDetailResult(FindShopperBaseInfoById detailInfo) {
        // Passes the store details and password to the completion screen under request code 102,
        // which onActivityResult checks for.
        Intent intent = new Intent(PerfectStoreInfoActivity.this, RegisterCompleteActivity.class);
        intent.putExtra("data", detailInfo);
        intent.putExtra("password", password);
        openActivityForResult(intent, 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Completion is signalled by a result for request code 102 with non-null data. That data is
        // passed up with RESULT_OK and this screen closes.
        if(requestCode==102&&data!=null){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
