/*
 * Cashier screen that reads a total amount, a non-discount amount and a table, adds any goods in
 * the shared MyApplicationLike.bag, and starts the scan-code payment screen with these packed into
 * a CashParams. It registers with EventBus in initBeforeData and unregisters in onDestroyView.
 * While registered it takes three tagged events: single_goods_ok rebuilds the goods list from the
 * bag, select_table sets the table, and a true pay_result clears the inputs and the bag for the
 * next sale.
 */
package com.norlarix.blibaomerchant.ui.fragment.cash;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.SingleSelectAdapter;
import com.norlarix.blibaomerchant.base.BaseFragment;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.entity.AlipaySingle;
import com.norlarix.blibaomerchant.entity.CashParams;
import com.norlarix.blibaomerchant.entity.SingleGood;
import com.norlarix.blibaomerchant.entity.Table;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.desksidecash.single.SingleActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.machine.SelectMachineActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay.msgselect.ScanCodeMoneySetTableListActivity;
import com.norlarix.blibaomerchant.utils.BagUtils;
import com.norlarix.blibaomerchant.utils.EditTextUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.TypeUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

public class DesksideCashFragment extends BaseFragment {

    /**
     * -1 means no table is chosen; this value is sent to the table list screen and reset to -1 in
     * onDestroyView.
     */
    private int tableId = -1;
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;

    @BindView(R.id.cashier_money_et)
    EditText cashier_money;

    @BindView(R.id.cashier_discount_money_et)
    EditText cashier_discount_money;

    @BindView(R.id.cashier_table_number)
    EditText cashier_tableNum;

    @BindView(R.id.selectGood)
    ImageView selectGood;

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Copy of the bag's goods taken by singleGoodsOK; it is null after a successful payment, and
     * only a non-empty list is sent as JSON with the payment.
     */
    private List<SingleGood> goods;
    private SingleSelectAdapter adapter;

    @Override
    protected View setMainLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_cashier_v2, null);
    }

    @Override
    protected void initBeforeData() {
        EventBus.getDefault().register(this);
    }

    /**
     * 设置控件小数点限制
     */
    @Override
    protected void initEvents() {
        EditTextUtils.setPricePoint(cashier_money);
        EditTextUtils.setPricePoint(cashier_discount_money);
        // Posting the tag this fragment subscribes to makes goods already in the bag show up in
        // the list without waiting for the goods screen to post it.
        if (MyApplicationLike.bag.size() > 0) {
            EventBus.getDefault().post(new BooleanEvent(true), "single_goods_ok");
        }
    }

    @OnClick({R.id.selectGood, R.id.cashier_selectTableNum, R.id.toSelectGood, R.id.start_scan_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectGood:
            // Both the icon and the separate select button open the same goods screen.
            case R.id.toSelectGood:
                openActivity(SingleActivity.class);
                break;
            case R.id.cashier_selectTableNum:
                Intent intent = new Intent(getContext(), ScanCodeMoneySetTableListActivity.class);
                intent.putExtra("tableId", tableId);
                openActivityByIntent(intent);
                break;
            case R.id.start_scan_code:

                //判断是否设置过机器号
                Long machineId = SpUtil.getLong("machineId");
                // A stored id of 0 counts as unset, so the user is sent to pick a machine and the
                // scan does not start.
                if (machineId == 0) {
                    openActivity(SelectMachineActivity.class);
                    ToastUtil.showShort("请先设置机器号");
                    return;
                }

                String money = getMoney();
                String disCountMoney = getDisCountMoney();
                String tableNum = getTableNum();
                // An empty total and a total of 0 or less are refused with different messages
                // before any other field is checked.
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showShort("请输入正确的收款金额");
                    return;
                } else if (TypeUtils.getDouble(money) <= 0) {
                    ToastUtil.showShort("消费金额需大于0");
                    return;
                }

                // An empty non-discount amount is taken as 0, so it never blocks the check below.
                if (TextUtils.isEmpty(disCountMoney)) {
                    disCountMoney = "0";
                }
                if (TextUtils.isEmpty(tableNum)) {
                    tableNum = "";
                }
                String goodsStrParams = "";
                if (goods != null && goods.size() > 0) {
                    goodsStrParams = paramsTransition(goods);
                }
                // The non-discount amount may equal the total but not exceed it: a total of 50
                // with 20 or 50 not discounted goes on to the scan, while 60 shows the error
                // toast.
                if (TypeUtils.getDouble(money) >= TypeUtils.getDouble(disCountMoney)) {
                    final CashParams cashInfo = new CashParams(TypeUtils.getDouble(money), TypeUtils.getDouble(disCountMoney), tableNum, goodsStrParams, 17);
                    final Intent scanCred = new Intent(getContext(), ScanCodeActivity_v2.class);
                    scanCred.putExtra("capturetype", 1);
                    scanCred.putExtra("cashInfo", cashInfo);

                    // Camera permission is asked on every tap; the scan screen opens only if it is
                    // granted, otherwise a toast explains that the camera is off.
                    new RxPermissions(getActivity()).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                openActivityByIntent(scanCred);
                            } else {
                                ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                            }
                        }
                    });
                    // The analytics event is logged once the permission request is made, whatever
                    // its outcome.
                    MobclickAgent.onEvent(getContext(), "start_scan_code");
                } else {
                    ToastUtil.showShort("不打折金额不能大于总金额！");
                }
                break;
        }
    }

    /**
     * Maps each SingleGood to an AlipaySingle, turning id and quantity into strings and giving
     * goods with no item type the type "大", then serialises the whole list as a JSON array with
     * fastjson; list order is kept.
     */
    private String paramsTransition(List<SingleGood> goods) {
        List<AlipaySingle> singles = new ArrayList<>();
        for (SingleGood good : goods) {
            AlipaySingle single = new AlipaySingle();
            single.setGoods_id(String.valueOf(good.getId()));
            single.setGoods_name(good.getName());
            single.setQuantity(String.valueOf(good.getNumber()));
            single.setPrice(good.getPrice());
            single.setType(good.getItemType() == null ? "大" : good.getItemType());
            single.setBuyPrice(good.getBuyPrice());
            singles.add(single);
        }
        return JSON.toJSONString(singles);
    }

    @org.simple.eventbus.Subscriber(tag = "single_goods_ok")
    public void singleGoodsOK(BooleanEvent result) {
        selectGood.setVisibility(View.GONE);
        goods = BagUtils.getList(MyApplicationLike.bag);
        if (goods != null && goods.size() > 0) {
            adapter = new SingleSelectAdapter(getContext(), goods, R.layout.item_single_discount);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
        } else {
            selectGood.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @org.simple.eventbus.Subscriber(tag = "pay_result")
    public void payResult(BooleanEvent event) {
        // Only a successful result resets the screen; a false result keeps the entered amounts so
        // payment can be tried again.
        if (event.getResult()) {
            setCashier_money("");
            setCashier_discount_money("");
            setCashier_tableNum("");
            selectGood.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            // Emptying the shared bag means a later single_goods_ok finds no goods and shows the
            // placeholder icon.
            MyApplicationLike.bag.clear();
            goods = null;
        }
    }


    @org.simple.eventbus.Subscriber(tag = "select_table")
    public void selectTable(Table table) {
        // A null table is ignored; otherwise its name is shown and its id kept for the next time
        // the table list is opened.
        if (table != null) {
            tableId = table.getId();
            cashier_tableNum.setText(table.getName());
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the table and unregistering before super.onDestroyView keeps events from
        // reaching views that are being torn down.
        tableId = -1;
        cashier_tableNum.setText("");
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * The three getters return trimmed text, so input that is only spaces counts as empty in the
     * checks in onClick.
     */
    public String getMoney() {
        return cashier_money.getText().toString().trim();
    }

    public String getDisCountMoney() {
        return cashier_discount_money.getText().toString().trim();
    }

    public String getTableNum() {
        return cashier_tableNum.getText().toString().trim();
    }


    public void setCashier_money(String money) {
        cashier_money.setText(money);
    }

    public void setCashier_discount_money(String money) {
        cashier_discount_money.setText(money);
    }

    public void setCashier_tableNum(String tableNum) {
        cashier_tableNum.setText(tableNum);
    }

}
