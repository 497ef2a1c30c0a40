/*
 * Shows a sub-store's profile and lets the user edit single fields in place, each edit writing
 * back the whole profile. The presenter fetches the detail and the industry tree.
 * setShopperDetailCallBack caches the detail in result and fills the views. Each picker, time
 * dialog or photo upload changes one field of result, then calls updateShopperDetail, which sends
 * every listed field from result. Text fields go to EditInfoMsgActivity instead, and onResume
 * re-fetches the detail so the screen is refreshed when the user comes back.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo;

import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.ui.category.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.ui.component.XPhotoHelper;
import com.norlarix.blibaomerchant.ui.mine.activity.EditInfoMsgActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SubStoreInfoActivity extends MVPActivity<SubStoreInfoPresenter> implements SubStoreInfoContract.View, PopupWindow.OnDismissListener {
    @BindView(R.id.store_logo)
    RoundedImageView ivStoreLogo;
    @BindView(R.id.group_name_tv)
    TextView tvGroupName;
    @BindView(R.id.store_name_tv)
    TextView tvStoreName;
    @BindView(R.id.store_id_tv)
    TextView tvStoreId;
    @BindView(R.id.store_code_tv)
    TextView tvStoreCode;
    @BindView(R.id.store_trade_tv)
    TextView tvStoreTrade;
    @BindView(R.id.store_type_tv)
    TextView tvStoreType;
    @BindView(R.id.contract_tv)
    TextView tvContract;
    @BindView(R.id.contract_phone_tv)
    TextView tvContractPhone;
    @BindView(R.id.contract_local_phone_tv)
    TextView tvContractLocalPhone;
    @BindView(R.id.location_store_tv)
    TextView tvLocationStore;
    @BindView(R.id.store_openTime_from_tv)
    TextView tvOpenTime;
    @BindView(R.id.store_openTime_to_tv)
    TextView tvCloseTime;
    /**
     * Cached store detail that every edit changes and resends; it stays null until the first
     * detail callback arrives, so edit handlers check it before use.
     */
    FindShopperBaseInfoById result = null;
    @BindView(R.id.store_average_tv)
    TextView tvStoreAverage;
    /**
     * Read when a time dialog opens so the dialog starts at the current hour and minute.
     */
    private Calendar c;
    /**
     * Server path of the most recently uploaded logo, stored into result as min_logo.
     */
    private String imgUrl = "";
    private XPhotoHelper photoHelper;
    private OptionsPickerView pvOptions;
    private OptionsPickerView typePicker;
    // 行业数据
    private List<TypeDefined> options1Items = new ArrayList<>();
    /**
     * Kept index-parallel with options1Items: entry i holds the second-level and third-level names
     * of top-level entry i, as the three-column picker needs.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    // 3挡id
    private String typeId;
    private String typeId1;
    private String typeId2;
    private String typeId3;

    /**
     * Labels for the store-type picker, built once on first use; index 0 maps to shop_type 1 and
     * index 1 to shop_type 0.
     */
    private ArrayList<String> pickDatas;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_sub_store_info);
    }

    @Override
    protected void initView() {
        // An empty parameter map is passed to request the detail, so the store is not chosen here
        // by any id.
        HashMap<String, Object> map = new HashMap<>();
        presenter.getSubStoreDetail(map);
        // Loads the industry tree, which fills the picker lists through setTypeDefinedList.
        presenter.findTypeDefined();
    }

    @Override
    protected SubStoreInfoPresenter createPresenter() {
        return new SubStoreInfoPresenter(this);
    }

    @Override
    public void setShopperDetailCallBack(FindShopperBaseInfoById result) {
        this.result = result;
        tvStoreName.setText(result.getNick());
        if (!TextUtils.isEmpty(result.getMin_logo())) {
            Glide.with(this).load("http://img.shopimages.example/" + result.getMin_logo()).into(ivStoreLogo);
        }
        tvGroupName.setText(result.getParent_nick());
        // The store id and code come from shared preferences, not from the fetched detail.
        tvStoreId.setText(SpUtil.getInt("shopperId") + "");
        tvStoreCode.setText(SpUtil.getString("shop_code") + "");

        // Needs at least two names and shows them in reverse order, for example ["Coffee", "Food"]
        // becomes "Food/Coffee".
        if (result.getType_name_list() != null && result.getType_name_list().size() > 1) {
            tvStoreTrade.setText(result.getType_name_list().get(1) + "/" + result.getType_name_list().get(0));
        }

        // Any shop_type other than 0 or 1 leaves the type text unchanged.
        switch (result.getShop_type()) {
            case 0:
                tvStoreType.setText("加盟");
                break;
            case 1:
                tvStoreType.setText("直营");
                break;
        }
        tvContract.setText(result.getContact());
        tvContractPhone.setText(result.getContact_phone());
        tvContractLocalPhone.setText(result.getTelephone());

        tvLocationStore.setText(result.getProvince_name() + result.getCity_name() + result.getArea_name() + result.getAddress());
        String business_time = result.getBusiness_time();
        // Only an exact 11-character value is split, for example "09:00~22:00" gives "09:00" and
        // "22:00"; any other value leaves both time views untouched.
        if (business_time != null && !TextUtils.isEmpty(business_time) && business_time.length() == 11) {
            tvOpenTime.setText(business_time.substring(0, 5));//营业开始时间
            tvCloseTime.setText(business_time.substring(6, 11));//营业结束时间
        }

        tvStoreAverage.setText(result.getPerson_consume());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again after initView, so the detail is reloaded each time the activity returns to
        // the foreground, for example after the editing screen opened by editValue closes.
        HashMap<String, Object> map = new HashMap<>();
        presenter.getSubStoreDetail(map);
    }

    @Override
    public void updateSuccessCallBack() {

    }

    @Override
    public void setTypeDefinedList(List<TypeDefined> typeDefinedList) {
        // The incoming list replaces options1Items, but the nested lists are appended to so that
        // their indices line up with it.
        options1Items = typeDefinedList;
        for (TypeDefined detail : options1Items) {
            options2Items.add(detail.getCitys());
            options3Items.add(detail.getThird());
        }
    }

    @OnClick({R.id.ll_store_logo, R.id.ll_store_name, R.id.store_code_copy, R.id.store_id_copy, R.id.ll_store_trade,
            R.id.ll_store_type, R.id.ll_store_mean_price, R.id.ll_contract, R.id.ll_contract_phone, R.id.ll_contract_local_phone,
            R.id.ll_location_store, R.id.store_openTime_from_tv, R.id.store_openTime_to_tv, R.id.rl_store_custom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_store_logo:
                selectPhoto();
                break;
            case R.id.store_id_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvStoreId.getText().toString());
                ToastUtil.showShort("已复制到剪贴板");
                break;
            case R.id.store_code_copy:
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setText(tvStoreCode.getText().toString());
                ToastUtil.showShort("已复制到剪贴板");
                break;
            case R.id.ll_store_name:
                editValue("0");
                break;
            case R.id.ll_store_trade:
                // Does nothing until the industry tree has loaded, because the picker copies its
                // data only when it is first built.
                if (options1Items.size() == 0) {
                    return;
                }
                showPickerView();
                break;
            case R.id.ll_store_type:
                showPickView();
                break;
            case R.id.ll_contract:
                editValue("7");
                break;
            case R.id.ll_contract_phone:
                editValue("8");
                break;
            case R.id.ll_contract_local_phone:
                editValue("9");
                break;
            case R.id.ll_location_store:
                editValue("11");
                break;
            case R.id.store_openTime_from_tv:
                c = Calendar.getInstance();
                new TimePickerDialog(this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker,
                                                  int hourOfDay, int minute) {
                                // Pads the hour and minute to two digits, for example 9:05 becomes
                                // "09:05", so the combined business time keeps the 11-character
                                // form that setShopperDetailCallBack parses.
                                String hourString = hourOfDay + "";
                                if (hourOfDay < 10)
                                    hourString = "0" + hourOfDay;
                                String minuteString = minute + "";
                                if (minute < 10)
                                    minuteString = "0" + minute;
                                if (result == null) return;
                                tvOpenTime.setText(hourString + ":" + minuteString);
                                //修改营业时间
                                result.setBusiness_time(tvOpenTime.getText().toString() + "~" + tvCloseTime.getText().toString());
                                updateShopperDetail();
                            }
                        }
                        , c.get(Calendar.HOUR_OF_DAY)
                        , c.get(Calendar.MINUTE), true).show();
                break;
            case R.id.store_openTime_to_tv:
                c = Calendar.getInstance();
                new TimePickerDialog(SubStoreInfoActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker,
                                                  int hourOfDay, int minute) {
                                // The same padding as for the start time, applied here to the end
                                // time.
                                String hourString = hourOfDay + "";
                                if (hourOfDay < 10)
                                    hourString = "0" + hourOfDay;
                                String minuteString = minute + "";
                                if (minute < 10)
                                    minuteString = "0" + minute;
                                if (result == null) return;
                                tvCloseTime.setText(hourString + ":" + minuteString);
                                //修改营业时间
                                result.setBusiness_time(tvOpenTime.getText().toString() + "~" + tvCloseTime.getText().toString());
                                updateShopperDetail();
                            }
                        }
                        , c.get(Calendar.HOUR_OF_DAY)
                        , c.get(Calendar.MINUTE), true).show();
                break;
            case R.id.rl_store_custom:
                editValue("12");
                break;
        }
    }

    /**
     * Builds the store-type picker once and reuses it; a choice changes shop_type in result and
     * saves at once.
     */
    private void showPickView() {
        if (typePicker == null) {
            typePicker = OptionsPickerUtil.getBaseBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
//返回的分别是三个级别的选中位置
                    String str = pickDatas.get(options1);
                    if (result == null) return;
                    tvStoreType.setText(str);
                    // Maps the picked label back to the numeric type, the reverse of the switch in
                    // setShopperDetailCallBack.
                    if ("直营".equals(str)) {
                        result.setShop_type(1);
                    } else if ("加盟".equals(str)) {
                        result.setShop_type(0);
                    }
                    updateShopperDetail();
                }
            }).setTitleText("选择店铺类型")
                    .setSubmitText(getString(R.string.confirm))
                    .setCancelText(getString(R.string.cancel))
                    .build();
        }
        if (pickDatas == null) {
            pickDatas = new ArrayList<>();
            pickDatas.add("直营");
            pickDatas.add("加盟");
        }
        typePicker.setPicker(pickDatas);
        typePicker.show();

    }

    @Override
    public void onDismiss() {

    }

    /**
     * Builds the three-level industry picker on first use and binds the lists loaded by
     * setTypeDefinedList at that moment; later opens reuse the same picker and data.
     */
    private void showPickerView() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx1 = options1Items.get(options1).type_name;
                    String tx2 = options2Items.get(options1).get(option2);
                    String tx3 = options3Items.get(options1).get(option2).get(options3);
                    // A "————" third-level entry counts as no third level.
                    if ("————".equals(tx3)) {
                        tx3 = "";
                    }
                    typeId1 = options1Items.get(options1).type_id;
                    typeId2 = options1Items.get(options1).type_defined_list.get(option2).type_id;
                    // With no real third level, the second-level id becomes the effective type_id
                    // and type_id3 is cleared; otherwise the third-level id is used, for example
                    // picking Food/Coffee/"————" gives "Food/Coffee" and type_id equal to
                    // type_id2.
                    if (TextUtils.isEmpty(tx3)) {
                        typeId3 = "";
                        typeId = typeId2;
                    } else {
                        typeId3 = options1Items.get(options1).type_defined_list.get(option2).type_defined_list.get(options3).type_id;
                        typeId = typeId3;
                    }

                    String tx = tx1
                            + "/" + tx2
                            + (TextUtils.isEmpty(tx3) ? "" : ("/" + tx3));
                    tvStoreTrade.setText(tx);
                    result.setType_id(typeId);
                    result.setType_id1(typeId1);
                    result.setType_id2(typeId2);
                    result.setType_id3(typeId3);
                    updateShopperDetail();
                }
            }).setTitleText("选择行业")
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
     * Opens the photo helper, whose upload callback sets the new logo and saves it.
     */
    private void selectPhoto() {
        getPhotoHelper().show();
    }

    /**
     * Created lazily so that onActivityResult and selectPhoto share one helper instance that keeps
     * its pending state.
     */
    public XPhotoHelper getPhotoHelper() {
        if (photoHelper == null) {
            photoHelper = new XPhotoHelper(this) {
                @Override
                protected void onPictureCallback(File file) {
                    //let it load net image
                }

                @Override
                protected void onNetPictureCallback(UploadPicturesInfo netUrl) {
                    // Skips the update when the logo view is no longer bound.
                    if (null != ivStoreLogo) {
                        imgUrl = netUrl.getImage_url_local();
                        Glide.with(SubStoreInfoActivity.this).load("http://img.shopimages.example/" + imgUrl).into(ivStoreLogo);
                        result.setMin_logo(imgUrl);
                        updateShopperDetail();
                    }
                }
            };
        }
        return photoHelper;
    }

    /**
     * Builds a full update from the current result, so every single-field edit resends all of
     * these fields; it must run only after result is set.
     */
    private void updateShopperDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", result.getId());
        map.put("shop_type", result.getShop_type());
        map.put("nick", result.getNick());
        map.put("min_logo", result.getMin_logo());
        map.put("username", result.getUsername());
        map.put("contact_phone", result.getContact_phone());
        map.put("telephone", result.getTelephone());
        map.put("contact", result.getContact());
        map.put("type_id", result.getType_id());
        map.put("province_code", result.getProvince_code());
        map.put("city_code", result.getCity_code());
        map.put("area_code", result.getArea_code());
        map.put("address", result.getAddress());
        map.put("type_id1", result.getType_id1());
        map.put("type_id2", result.getType_id2());
        map.put("person_consume", result.getPerson_consume());
        map.put("corporation", result.getCorporation());
        map.put("corporation_phone", result.getCorporation_phone());
        map.put("business_time", result.getBusiness_time());
        presenter.updateShopperDetail(map);
    }

    /**
     * Opens the shared editing screen with the serialized detail and an item code that chooses the
     * field to edit; it does nothing before the detail has loaded.
     */
    private void editValue(String item) {
        if (result != null) {
            Intent intent = new Intent(this, EditInfoMsgActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", result);
            intent.putExtras(bundle);
            intent.putExtra("item", item);
            startActivity(intent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the photo helper, which handles picture picking and capture
        // returns.
        getPhotoHelper().onActivityResult(requestCode, resultCode, data);
    }
}
