/*
 * Lets the user edit the rent settings of one borrow record passed in through the launching
 * intent, then returns the edited record over the event bus. initBeforeData copies the record into
 * the views. The three unit selectors open a shared list popup, and onItemClick writes the chosen
 * unit straight into the record. The save handler reads the typed numbers, checks the required
 * ones, and posts the record under the tag "capture_table_refresh" before closing. isSelected (0
 * hourly, 1 daily) and popType are state shared between the click handler and the popup callback.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.borrowmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PopupAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.BorrowRecordUnitRentInfo;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ManageTypePopup;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.EditTextUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BorrowGoodsUnitRentActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.title_right_ll)
    View title_right_ll;


    @BindView(R.id.scancode_borrowgoods_ur_timetv0)
    TextView ur_timetv0;//日 小时

    @BindView(R.id.scancode_borrowgoods_ur_money)
    EditText money_et;

    @BindView(R.id.scancode_borrowgoods_ur_timetv1)
    EditText ur_timetv1;

    @BindView(R.id.scancode_borrowgoods_ur_time1tv)
    TextView ur_time1tv;

    @BindView(R.id.scancode_borrowgoods_ur_timetv2)
    EditText ur_timetv2;

    @BindView(R.id.scancode_borrowgoods_ur_time2tv)
    TextView ur_time2tv;

    @BindView(R.id.scancode_borrowgoods_ur_time2type)
    TextView ur_time2type;

    @BindView(R.id.scancode_borrowgoods_dailyRentCeilingView)
    View dailyRentCeilingView;

    @BindView(R.id.scancode_borrowgoods_dailyRentCeiling)
    EditText dailyRentCeiling;



    /**
     * Rebuilt each time a popup opens so its rows match the selector that was tapped; onItemClick
     * notifies it before dismissing.
     */
    private PopupAdapter pa = null;
    /**
     * Created on the first open and reused afterwards, so the item listener is registered only
     * once.
     */
    private ManageTypePopup typePopup = null;

    /**
     * The record being edited; every edit goes into this same object, and it is the object save
     * posts. It stays null if the intent has no "info" extra, and the setup then leaves the layout
     * defaults.
     */
    private BorrowRecordUnitRentInfo info = null;
    /**
     * Also decides whether the daily ceiling row is shown and which lower-limit units the popup
     * offers.
     */
    private int isSelected = 0;//单位  0 小时  1 天

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.scancode_borrow_goodsunitrent_layout);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("单位租金");
        title_right_ll.setVisibility(View.INVISIBLE);


        Bundle bd = getIntent().getExtras();

        EditTextUtils.setPricePoint(money_et);
        info = bd.getParcelable("info");

        if (info != null) {
            // A true result from DateUtil.resultTime on the stored rent unit is treated as daily
            // rent; anything else is treated as hourly.
            if (DateUtil.resultTime(info.getRent_unit())) {//天
                isSelected = 1;
            } else {//小时
                isSelected = 0;
            }

            ur_timetv0.setText(isSelected == 1 ? "天" : "小时");
            // The note names the unit charged once the lower limit is passed; for example, hourly
            // rent gives "按1小时".
            ur_time2type.setText("(注：超过该时间,按1" + (isSelected == 0 ? "小时" : "天") + "开始计费)");
            money_et.setText(info.getRent_amount());
            // The numbers are concatenated into text before setText, so a pricing of 2.0 shows as
            // "2.0".
            ur_timetv1.setText(info.getPricing() + "");
            // Only these three pricing unit codes are mapped; any other code leaves the label as
            // laid out.
            if ("DAY_YUAN".equals(info.getPricingUnit())) {//计费单位
                ur_time1tv.setText("天");
            } else if ("HOUR_YUAN".equals(info.getPricingUnit())) {
                ur_time1tv.setText("小时");
            } else if ("MINUTE_YUAN".equals(info.getPricingUnit())) {
                ur_time1tv.setText("分钟");
            }
            ur_timetv2.setText(info.getBorrow_time_lower() + "");
            // Only hour and minute codes are mapped here, which matches the options the
            // lower-limit popup can offer.
            if ("HOUR_YUAN".equals(info.getBorrowTimeLowerUnit())) {//时间下限单位
                ur_time2tv.setText("小时");
            } else if ("MINUTE_YUAN".equals(info.getBorrowTimeLowerUnit())) {
                ur_time2tv.setText("分钟");
            }

            // The daily ceiling applies only to hourly rent, so for daily rent its row is hidden
            // and the stored value is not filled in.
            if (isSelected == 0) {//小时
                dailyRentCeiling.setText(info.getDailyRentCeiling() + "");
                dailyRentCeilingView.setVisibility(View.VISIBLE);
            } else {//天
                dailyRentCeilingView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initEvents() {

    }

    /**
     * One handler serves back, the three unit selectors and save, and it dispatches on view id.
     * Each selector sets popType before opening the popup so onItemClick knows which field the
     * chosen row belongs to. The order of each list fixes what a row index means.
     */
    @OnClick(value = {R.id.line_back, R.id.scancode_borrowgoods_ur_time, R.id.scancode_borrowgoods_ur_time1View, R.id.scancode_borrowgoods_ur_time2View, R.id.save})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.line_back:
                closeActivity();
                break;
            case R.id.scancode_borrowgoods_ur_time://单位时间
                popType = 0;
                List<String> dateStringList = new ArrayList<>();
                dateStringList.add("小时");
                dateStringList.add("天");
                popupWindowInitialize(v, dateStringList);
                break;
            case R.id.scancode_borrowgoods_ur_time1View://计费单位
                popType = 1;
                List<String> dateStringList1 = new ArrayList<>();
                dateStringList1.add("分钟");
                dateStringList1.add("小时");
                dateStringList1.add("天");
                popupWindowInitialize(v, dateStringList1);
                break;
            case R.id.scancode_borrowgoods_ur_time2View://时间下限单位
                popType = 2;
                List<String> dateStringList2 = new ArrayList<>();
                dateStringList2.add("分钟");

                // Hours are offered as a lower-limit unit only under daily rent; under hourly
                // rent, minutes are the only choice.
                if (1 == isSelected) {
                    dateStringList2.add("小时");
                }

                popupWindowInitialize(v, dateStringList2);
                break;
            case R.id.save:


                // Rent amount is required. Pricing and lower limit fall back to 0.0 when blank.
                // Text that Double.valueOf cannot parse throws NumberFormatException.
                String stringMoney = money_et.getText().toString();
                if (TextUtils.isEmpty(stringMoney)) {
                    showToastShort("请输入租金~");
                    return;
                }

                info.setRent_amount(stringMoney);
                // Units picked in the popups were already written into info; only the rent unit is
                // rewritten here, from isSelected.
                info.setRent_unit(isSelected == 0 ? "HOUR_YUAN" : "DAY_YUAN");//选择单位时间

                String str = ur_timetv1.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    info.setPricing(0.0);
                } else {
                    info.setPricing(Double.valueOf(str));//计费时间
                }

                String  str2 = ur_timetv2.getText().toString();
                if(TextUtils.isEmpty(str2)){
                    info.setBorrow_time_lower(0.0);
                }else {
                    info.setBorrow_time_lower(Double.valueOf(str2));//时间限制
                }
                //小时---封顶
                if (isSelected == 0) {
                    String dayRentCeiling = dailyRentCeiling.getText().toString();
                    if (TextUtils.isEmpty(dayRentCeiling)) {
                        showToastShort("请输入封顶金额");
                        return;
                    } else {
                        info.setDailyRentCeiling(Double.valueOf(dayRentCeiling) );//封顶租金
                    }
                }



                Log.i("zhh_borrow", "info--->" + JSON.toJSONString(info));
                // Subscribers registered for the "capture_table_refresh" tag receive the edited
                // record, and the screen closes right after.
                EventBus.getDefault().post(info, "capture_table_refresh");

                closeActivity();
                break;
        }
    }


    /**
     * onClick writes this just before a popup opens and onItemClick reads it, so the two must stay
     * in step.
     */
    private  int  popType = 0;//0 单位时间  1 计费单位  2 时间下限单位

    /**
     * Anchors the popup to the tapped view and loads it with the given option labels.
     */
    private void popupWindowInitialize(View okView, List<String> dateStringList) {
        if (typePopup == null) {
            typePopup = ManageTypePopup.getInstance(this);
            typePopup.setListOnItemListener(this);
            typePopup.isVisibility(View.VISIBLE);
        }
        pa = new PopupAdapter(dateStringList, this);
        typePopup.addListViewData(pa);
        typePopup.showPopupWindow(okView);
    }


    /**
     * Interprets the row index according to popType, against the list that onClick built for that
     * selector.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int selectPosition, long id) {

        switch (popType){
            case 0:
                // isSelected takes the row index directly, which works only because the list is
                // ordered hour, then day.
                isSelected = selectPosition;
                ur_timetv0.setText(selectPosition == 0 ? "小时" : "天");
                info.setRent_unit(selectPosition == 0 ? "HOUR_YUAN" : "DAY_YUAN");//选择单位时间

                // Changing the rent unit clears the typed ceiling and resets the lower-limit unit
                // to minutes, because hours are valid there only under daily rent. For example,
                // moving from daily with a 小时 lower limit to hourly leaves 分钟.
                dailyRentCeiling.setText("");
                dailyRentCeilingView.setVisibility(selectPosition == 0 ? View.VISIBLE : View.GONE);
                ur_time2type.setText("(注：超过该时间,按1" + (isSelected == 0 ? "小时" : "天") + "开始计费)");
                ur_time2tv.setText("分钟");
                info.setBorrowTimeLowerUnit("MINUTE_YUAN");
                break;
            case 1:
                resutlPricingUnit(selectPosition);///计费单位
                break;
            case 2:
                // Under hourly rent the popup listed only minutes, so any row maps to minutes.
                if(isSelected == 0){
                    ur_time2tv.setText("分钟");
                    info.setBorrowTimeLowerUnit("MINUTE_YUAN");
                }else {
                    ur_time2tv.setText(selectPosition == 0 ? "分钟" : "小时");
                    info.setBorrowTimeLowerUnit(selectPosition == 0 ? "MINUTE_YUAN" : "HOUR_YUAN");
                }
                break;
        }

        pa.notifyDataSetChanged();
        typePopup.dismiss();
    }

    /**
     * Maps pricing popup rows 0, 1 and 2 to minute, hour and day, the order onClick listed them
     * in; any other index changes nothing.
     */
    private void resutlPricingUnit(int selectPosition){
        switch (selectPosition){//0分钟 1 小时 2天
            case 0:
                ur_time1tv.setText("分钟");
                info.setPricingUnit("MINUTE_YUAN");
                break;
            case 1:
                ur_time1tv.setText("小时");
                info.setPricingUnit("HOUR_YUAN");
                break;
            case 2:
                ur_time1tv.setText("天");
                info.setPricingUnit("DAY_YUAN");
                break;
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // Page start/end and resume/pause calls are paired across onResume and onPause under one
        // page name for Umeng statistics.
        MobclickAgent.onPageStart("BorrowGoodsUnitRentActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BorrowGoodsUnitRentActivity");
        MobclickAgent.onPause(this);
    }
}
