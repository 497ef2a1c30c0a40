/*
 * Shows the main store's profile and lets the user change it. The store id and code come from
 * SpUtil, and everything else comes from the presenter. initView requests the shop details and the
 * industry tree. setShopperDetail keeps the returned object in result and fills the views.
 * setTypeDefinedList lays the industry tree out as three index-aligned lists for the picker. Text
 * fields are edited in EditInfoMsgActivity, which gets result and an item code. The logo and
 * industry are changed here, written into result, and then the whole profile is sent by
 * updateShopperDetail.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hoststoreInfo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.ProvinceBean;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.ui.component.XPhotoHelper;
import com.norlarix.blibaomerchant.ui.mine.activity.EditInfoMsgActivity;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主店铺信息
 */
public class StoreHostInfoActivity extends MVPActivity<StoreHostInfoPresenter> implements StoreHostInfoContract.View {

    @BindView(R.id.store_id_tv)
    TextView tvStoreId;
    @BindView(R.id.store_code_tv)
    TextView tvStoreCode;
    @BindView(R.id.tv_group_name)
    FilterEditText tv_group_name;//集团名称
    @BindView(R.id.tv_group_trade)
    TextView tv_group_trade;//所属行业
    @BindView(R.id.group_contract_phone_tv)
    TextView group_contract_phone_tv;//联系人手机号
    @BindView(R.id.group_contract_tv)
    TextView group_contract_tv;//联系人姓名
    @BindView(R.id.group_address_tv)
    TextView group_address_tv;
    @BindView(R.id.telephone_group_tv)
    TextView telephone_group_tv;//固定电话
    @BindView(R.id.group_logo)
    RoundedImageView groupLogo;//店铺logo

    /**
     * Last shop details from the server, null until setShopperDetail runs; editValue and the
     * industry click do nothing while it is null, and every save reads all its fields from here.
     */
    private FindShopperBaseInfoById result;
    private String username;
    /**
     * Created on first use by getPhotoHelper and reused for every later pick and activity result.
     */
    private XPhotoHelper photoHelper;
    private String imgUrl;//图片地址
    /**
     * Index-aligned industry levels: options2Items.get(i) holds the second-level names under
     * options1Items.get(i), and options3Items.get(i).get(j) holds the third-level names under that
     * second-level entry.
     */
    private List<TypeDefined> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Same three-level layout for the province, city and county data read from the province.json
     * asset.
     */
    private List<ProvinceBean> provinces1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> provinces2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> provinces3Items = new ArrayList<>();
    private OptionsPickerView pickerView;
    /**
     * Industry picker, built on its first show and reused afterwards, so its lists and starting
     * selection come from the data present at that first open.
     */
    private OptionsPickerView pvOptions;
    /**
     * Industry id written back to result; it holds the deepest level chosen, which is the
     * third-level id if there is one and otherwise the second-level id.
     */
    private String typeId;
    private String typeId1;
    private String typeId2;
    private String typeId3;
    private String cityCode;
    private String areaCode;
    private String provinceCode;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_store_host_info);
    }

    @Override
    protected void initView() {
        // Concatenating with "" turns the stored int into text; the copy buttons later read these
        // TextViews back.
        tvStoreId.setText(SpUtil.getInt("groupShopID") + "");
        tvStoreCode.setText(SpUtil.getString("groupShopCode") + "");

        // The map is empty, so the request carries only what TokenUtils.parseMap2Body adds on its
        // own.
        presenter.findShopperDetailById(new HashMap<String, Object>());
        presenter.findTypeDefined();//数据获取
    }

    @Override
    protected StoreHostInfoPresenter createPresenter() {
        return new StoreHostInfoPresenter(this);
    }

    @OnClick({R.id.store_id_copy, R.id.store_code_copy, R.id.ll_group_logo, R.id.ll_group_name, R.id.ll_group_trade,
            R.id.ll_group_address, R.id.ll_telephone_group, R.id.ll_group_contract, R.id.ll_group_contract_phone})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_group_logo:
                selectPhoto();
                break;
            case R.id.ll_group_name:
                // The item string tells EditInfoMsgActivity which field to edit; each row passes a
                // different code ("0", "11", "9", "7", "8").
                editValue("0");
                break;
            case R.id.ll_group_trade:
                // The picker needs the industry list to be built and needs result to be written
                // into on selection, so taps are ignored until both have loaded.
                if (options1Items.size() == 0 || result == null) return;
                hideKeyboard();
                showPickerView();
                break;
            case R.id.ll_group_address:
                editValue("11");
                break;
            case R.id.ll_telephone_group:
                editValue("9");
                break;
            case R.id.ll_group_contract:
                editValue("7");
                break;
            case R.id.ll_group_contract_phone:
                editValue("8");
                break;
            case R.id.store_id_copy:
                // Copies the displayed id text, not a fresh value from SpUtil, and confirms with a
                // toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvStoreId.getText().toString());
                ToastUtil.showShort("已复制到剪贴板");
                break;
            case R.id.store_code_copy:
                ClipboardManager copystoreCode = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                copystoreCode.setText(tvStoreCode.getText().toString());
                ToastUtil.showShort("已复制到剪贴板");
                break;
        }
    }

    private void selectPhoto() {
        getPhotoHelper().show();
    }

    /**
     * onPictureCallback shows the chosen local file at once. onNetPictureCallback receives the
     * uploaded image, stores its path as min_logo in result and saves the whole profile.
     */
    public XPhotoHelper getPhotoHelper() {
        if (photoHelper == null) {
            photoHelper = new XPhotoHelper(StoreHostInfoActivity.this) {
                @Override
                protected void onPictureCallback(File file) {
                    if (groupLogo != null) {
                        Glide.with(StoreHostInfoActivity.this).load(file).into(groupLogo);
                    }

                }

                @Override
                protected void onNetPictureCallback(UploadPicturesInfo uploadPicturesInfo) {
                    if (groupLogo != null) {
                        imgUrl = uploadPicturesInfo.getImage_url_local();
                        // result must already be loaded here, because the save that follows builds
                        // its request from every field of result.
                        result.setMin_logo(imgUrl);
                        updateShopperDetail();
                    }
                }
            };
        }
        return photoHelper;
    }

    /**
     * Sends a serialized snapshot of result; changes made in that screen show up here only through
     * the refetch in onResume.
     */
    private void editValue(String item) {
        if (result != null){
            Intent intent = new Intent(this, EditInfoMsgActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", result);
            intent.putExtras(bundle);
            intent.putExtra("item", item);
            startActivity(intent);
        }
    }

    /**
     * Copies the full set of fields from result into the request on every save, so a single
     * changed field (logo or industry) goes out together with the current values of all the
     * others. A successful save makes the presenter close this screen.
     */
    private void updateShopperDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", result.getId());
        param.put("shop_type", result.getShop_type());
        param.put("nick", result.getNick());
        param.put("min_logo", result.getMin_logo());
        param.put("username", result.getUsername());
        param.put("contact_phone", result.getContact_phone());
        param.put("telephone", result.getTelephone());
        param.put("contact", result.getContact());
        param.put("type_id", result.getType_id());
        param.put("province_code", result.getProvince_code());
        param.put("city_code", result.getCity_code());
        param.put("area_code", result.getArea_code());
        param.put("address", result.getAddress());
        param.put("x", result.getX());
        param.put("y", result.getY());
        param.put("type_id1", result.getType_id1());
        param.put("type_id2", result.getType_id2());
        param.put("person_consume", result.getPerson_consume());//人均消费
        param.put("corporation", result.getCorporation());//法人
        param.put("corporation_phone", result.getCorporation_phone());//法人电话
        param.put("business_time", result.getBusiness_time());//营业时间


        presenter.updateShopperBaseInfoById(param);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the details each time the screen returns to the foreground, so values edited
        // in EditInfoMsgActivity are shown.
        presenter.findShopperDetailById(new HashMap<String, Object>());//数据获取
    }

    /********************************************************************************/
    //数据接口回调
    @Override
    public void setTypeDefinedList(List<TypeDefined> typeDefinedList) {
        // Each first-level type appends its second-level names and third-level name lists in
        // iteration order, so a given index refers to the same type in all three lists.
        options1Items = typeDefinedList;
        for (TypeDefined typeDefined : typeDefinedList) {
            ArrayList<String> citys = typeDefined.getCitys();
            options2Items.add(citys);
            ArrayList<ArrayList<String>> counties = typeDefined.getCounty();
            options3Items.add(counties);
        }

        // getJson returns whatever text was read, which is an empty string if the asset cannot be
        // opened.
        String province = getJson(this, "province.json");//获取assets目录下的json文件数据
        List<ProvinceBean> provinces = JSON.parseArray(province, ProvinceBean.class);
        provinces1Items = provinces;
        for (ProvinceBean provinceBean : provinces) {
            ArrayList<String> provincecitys = provinceBean.getCitys();
            provinces2Items.add(provincecitys);
            ArrayList<ArrayList<String>> provincecounties = provinceBean.getCounty();
            provinces3Items.add(provincecounties);
        }
    }

    @Override
    public void setShopperDetail(FindShopperBaseInfoById result) {
        this.result = result;
        this.username = result.getUsername();

        tv_group_name.setText(result.getNick());
        if (!TextUtils.isEmpty(result.getMin_logo())) {
            // min_logo holds a relative path, which is appended to a fixed image host prefix
            // before loading.
            Glide.with(this).load("http://img.shop.example/" + result.getMin_logo()).into(groupLogo);
        }
        areaCode = result.getArea_code();
        cityCode = result.getCity_code();
        provinceCode = result.getProvince_code();
        typeId = result.getType_id();
        typeId1 = result.getType_id1();
        typeId2 = result.getType_id2();
        typeId3 = result.getType_id3();
        // A two-entry id list is stored deepest level first: index 1 is the first-level id and
        // index 0 is the second-level id.
        if (result.getType_id_list() != null && result.getType_id_list().size() == 2) {
            typeId1 = result.getType_id_list().get(1);
            typeId2 = result.getType_id_list().get(0);
        }
        if (result.getType_name_list() != null && result.getType_name_list().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            // Names are also stored deepest first, so the loop runs backwards and joins them with
            // "/"; ["B","A"] becomes "A/B". showPickerView later parses this label.
            for (int i = result.getType_name_list().size() - 1; i >= 0; i--) {
                stringBuffer.append(result.getType_name_list().get(i));
                if (i != 0) {
                    stringBuffer.append("/");
                }
            }
            tv_group_trade.setText(stringBuffer.toString());
        } else {
            tv_group_trade.setText(result.getType_name());
        }
        // The full address is shown only when province, city, area and street are all non-empty;
        // otherwise a placeholder is shown.
        if (TextUtils.isEmpty(result.getAddress()) || TextUtils.isEmpty(result.getProvince_name()) ||
                TextUtils.isEmpty(result.getCity_name()) || TextUtils.isEmpty(result.getArea_name())) {
            group_address_tv.setText("您还没有填写地址");
        } else {
            group_address_tv.setText(result.getProvince_name() + result.getCity_name() + result.getArea_name() + result.getAddress());
        }

        // An empty value leaves the text already in the view, so these three rows are never
        // cleared by a refetch.
        if (!TextUtils.isEmpty(result.getContact_phone())) {
            group_contract_phone_tv.setText(result.getContact_phone());
        }
        if (!TextUtils.isEmpty(result.getTelephone())) {
            telephone_group_tv.setText(result.getTelephone());
        }
        if (!TextUtils.isEmpty(result.getContact())) {
            group_contract_tv.setText(result.getContact());
        }
    }

    /**
     * 从本地读取数据
     * 读取省市区数据
     */
    public String getJson(Context context, String fileName) {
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
     * 选择行业
     */
    private void showPickerView() {// 弹出选择器

        // The picker is built only once; on later taps the block is skipped and the existing
        // picker is shown as it was left.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx1 = options1Items.get(options1).type_name;
                    String tx2 = options2Items.get(options1).get(options2);
                    String tx3 = options3Items.get(options1).get(options2).get(options3);
                    typeId1 = options1Items.get(options1).type_id;
                    typeId2 = options1Items.get(options1).type_defined_list.get(options2).type_id;
                    // An empty third-level name means the second level is the leaf, so typeId
                    // takes typeId2 and typeId3 is cleared. Example: positions (2,0,1) with a
                    // non-empty third name set typeId to the id of entry 1 under entry 0 of the
                    // third first-level type.
                    if (TextUtils.isEmpty(tx3)) {
                        typeId3 = "";
                        typeId = typeId2;
                    } else {
                        typeId3 = options1Items.get(options1).type_defined_list.get(options2).type_defined_list.get(options3).type_id;
                        typeId = typeId3;
                    }
                    result.setType_id(typeId);
                    result.setType_id1(typeId1);
                    result.setType_id2(typeId2);
                    // Rebuilds the label in the same "first/second[/third]" form that
                    // setShopperDetail produces and the preselection below parses.
                    tv_group_trade.setText(tx1 + "/" + tx2 + (TextUtils.isEmpty(tx3) ? "" : "/" + tx3));

                    //设置参数
                    updateShopperDetail();
                }
            }).setTitleText("选择行业")
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(17)
                    .setLineSpacingMultiplier(2.3f)
                    .setTitleSize(17)
                    .isRestoreItem(false)
                    .build();

            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

            if (tv_group_trade != null) {
                // Splits the current label on "/" and matches the first part against the
                // first-level names and the second part against the names under that match. Any
                // part that does not match stays at 0. Example: "A/B" with A at index 3 and B
                // second under A gives setSelectOptions(3,1). An empty label gives (0,0).
                String[] split = tv_group_trade.getText().toString().split("/");
                int x1 = 0;
                int x2 = 0;
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        for (int j = 0; j < options1Items.size(); j++) {
                            if (split[0].equals(options1Items.get(j).type_name)) {
                                x1 = j;
                                break;
                            }
                        }
                    } else if (i == 1) {
                        ArrayList<String> strings = options2Items.get(x1);
                        for (int j = 0; j < strings.size(); j++) {
                            if (split[i].equals(strings.get(j))) {
                                x2 = j;
                                break;
                            }
                        }
                    }
                }
                pvOptions.setSelectOptions(x1, x2);//初始化显示的数据位置,数据源
            }
        }
        pvOptions.show();
    }

    @Override
    public void showLoading() {
        // The dialog comes from the base activity; both checks keep the show and hide calls from
        // the presenter's requests from stacking or dismissing a hidden dialog.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the photo helper, creating it if needed, so camera or
        // gallery results reach it even after the activity is recreated.
        getPhotoHelper().onActivityResult(requestCode, resultCode, data);
    }
}
