/*
 * Lets a store pick one payment channel for each of two pay types and saves that pick. initView
 * asks the presenter to load the channels. showPassWay then splits them by pay type "1" or "2"
 * into payPassageWayAliInfo and payPassageWayWinInfo, and sets each label to that type's checked
 * channel. Tapping a row builds a picker over the matching list. A confirmed choice updates the
 * label and sends a one-item payData map through presenter.saveCashPassWay. Before the load has
 * filled a list, its picker has no entries, and the index guard stops any save.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.cashset;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.cashset.CashPassWay;
import com.norlarix.blibaomerchant.entity.cashset.PayWay;
import com.norlarix.blibaomerchant.entity.paypassage.PayPassageWayInfo;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashSetActivity extends MVPActivity<CashSetPresenterImpl> implements CashSetContract.CashSetView {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_ali_choose)
    TextView tv_ali_choose;
    @BindView(R.id.tv_win_choose)
    TextView tv_win_choose;
    //支付通道选择器
    private OptionsPickerView pvOptions;
    /**
     * Holds the picker for the rl_win_passage_way row, while pvOptions holds the one for
     * rl_ali_passage_way. Each tap replaces the held picker with a new one.
     */
    private OptionsPickerView aliPvOptions;
    /**
     * Only showPassWay fills this list, and it appends without clearing. Picker position maps
     * straight to list index, so options1 reads the chosen entry directly.
     */
    public List<PayPassageWayInfo> payPassageWayAliInfo = new ArrayList<>();
    public List<PayPassageWayInfo> payPassageWayWinInfo = new ArrayList<>();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_cash_set);
    }

    @Override
    protected CashSetPresenterImpl createPresenter() {
        return new CashSetPresenterImpl(this);
    }

    @Override
    protected void initView() {
        title_tv.setText(getResources().getString(R.string.menu_item7));
        // Starts the load that fills both channel lists. The presenter shows the loading dialog
        // while the request runs.
        presenter.getCashPassWay();
    }

    @OnClick({R.id.line_back, R.id.rl_ali_passage_way, R.id.rl_win_passage_way})
    public void click(View view){
        switch (view.getId()){
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.rl_ali_passage_way:
                // A new picker is built on every tap and given the list as it stands at that
                // moment through setPicker.
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3,View v) {
                        //返回的分别是三个级别的选中位置
                        if(options1 < payPassageWayAliInfo.size()){
                            // Reached only when options1 is inside the list, so an empty list or a
                            // stale index skips both the label update and the save.
                            tv_ali_choose.setText(payPassageWayAliInfo.get(options1).getName());
                            List<PayWay.PayDataBean> payData = new ArrayList<>();
                            PayWay.PayDataBean dataBean = new PayWay.PayDataBean();
                            dataBean.setPayModel(payPassageWayAliInfo.get(options1).getPayModel());
                            dataBean.setPayType(payPassageWayAliInfo.get(options1).getPayType());
                            payData.add(dataBean);
                            // shopId and storeId are read as ints from SpUtil under shopperPId and
                            // shopperId and sent as strings, e.g. 42 becomes "42". payData always
                            // holds exactly one channel, the one just chosen.
                            Map<String,Object> map = new HashMap<>();
                            map.put("shopId",SpUtil.getInt("shopperPId")+"");
                            map.put("storeId",SpUtil.getInt("shopperId")+"");
                            map.put("payData",payData);
                            presenter.saveCashPassWay(map);
                        }
                    }
                }).setTitleText("请选择").setSubCalSize(15).setTitleSize(15)
                        .setContentTextSize(15).setSubmitText("确定").setCancelText("取消")
                        .setTitleBgColor(Color.WHITE)
                        .setLineSpacingMultiplier(2.5f).setTextColorCenter(Color.BLACK).isRestoreItem(false).build();
                pvOptions.setPicker(payPassageWayAliInfo);
                pvOptions.show();
                break;
            case R.id.rl_win_passage_way:
                // Same flow as the other row, but it reads payPassageWayWinInfo, updates
                // tv_win_choose and keeps the picker in aliPvOptions.
                aliPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3,View v) {
                        //返回的分别是三个级别的选中位置
                        if(options1 < payPassageWayWinInfo.size()){
                            tv_win_choose.setText(payPassageWayWinInfo.get(options1).getName());
                            List<PayWay.PayDataBean> payData = new ArrayList<>();
                            PayWay.PayDataBean dataBean = new PayWay.PayDataBean();
                            dataBean.setPayModel(payPassageWayWinInfo.get(options1).getPayModel());
                            dataBean.setPayType(payPassageWayWinInfo.get(options1).getPayType());
                            payData.add(dataBean);
                            Map<String,Object> map = new HashMap<>();
                            map.put("shopId",SpUtil.getInt("shopperPId")+"");
                            map.put("storeId",SpUtil.getInt("shopperId")+"");
                            map.put("payData",payData);
                            presenter.saveCashPassWay(map);
                        }
                    }
                }).setTitleText("请选择").setSubCalSize(15).setTitleSize(15)
                        .setContentTextSize(15).setSubmitText("确定").setCancelText("取消")
                        .setTitleBgColor(Color.WHITE)
                        .setLineSpacingMultiplier(2.5f).setTextColorCenter(Color.BLACK).isRestoreItem(false).build();
                aliPvOptions.setPicker(payPassageWayWinInfo);
                aliPvOptions.show();
                break;
        }
    }

    @Override
    public void onSuccess(boolean isSuccess) {
        // CashSetPresenterImpl passes true after a save answered with code "10001". A false
        // argument shows nothing.
        if(isSuccess){
            ToastUtil.showShort("保存成功！");
        }
    }

    /**
     * Load and save failures reach here and show the message.
     */
    @Override
    public void onFailure(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void showPassWay(List<CashPassWay> cashPassWays) {
        // Each CashPassWay is one pay type with its channels. Every channel becomes a
        // PayPassageWayInfo that carries its descript as the name and both codes parsed to int.
        for (CashPassWay cashPassWay: cashPassWays) {
            String payType = cashPassWay.getPayType();
            for (CashPassWay.ChannelsBean channelsBean: cashPassWay.getChannels()) {
                PayPassageWayInfo payPassageWayInfo = new PayPassageWayInfo();
                payPassageWayInfo.setName(channelsBean.getDescript());
                // Integer.parseInt throws NumberFormatException on a null or non-numeric payModel
                // or payType, e.g. "3" gives 3 but "a" fails.
                payPassageWayInfo.setPayModel(Integer.parseInt(channelsBean.getPayModel()));
                payPassageWayInfo.setPayType(Integer.parseInt(payType));
                // Channels of any pay type other than "1" or "2" are built but never stored. If
                // several channels of one type are checked, the label ends with the last one.
                if(payType.equals("1")){
                    //支付宝
                    if("1".equals(channelsBean.getIsChecked())){
                        tv_ali_choose.setText(channelsBean.getDescript());
                    }
                    //添加进集合
                    payPassageWayAliInfo.add(payPassageWayInfo);
                }else if(payType.equals("2")){
                    //微信
                    if("1".equals(channelsBean.getIsChecked())){
                        tv_win_choose.setText(channelsBean.getDescript());
                    }
                    //添加进集合
                    payPassageWayWinInfo.add(payPassageWayInfo);
                }

            }
        }
    }

    @Override
    public void showLoading() {
        // dialog comes from the base activity. When it is null nothing is shown, and the isShowing
        // check avoids a second show on a dialog already visible.
        if(dialog != null){
            if(!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so extra calls or a null dialog do nothing.
        if(dialog != null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }
}
