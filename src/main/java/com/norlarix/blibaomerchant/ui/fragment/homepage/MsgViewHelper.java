/*
 * Drives a home-page SMS balance banner and related static helpers. initView binds the banner
 * views and hides them, and getNetData asks the presenter for two counts. The presenter then calls
 * back showMsg, which stores the purchase and warning fields and toggles the banner, and
 * showMessageInfoBean, which sets the banner text. Clicks open the purchase screen, open
 * WarnBossActivity with the stored fields, or show a popup of credit figures. Since the callbacks
 * and clicks touch the bound views, initView has to run first; clean releases everything at
 * teardown.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.MessageInfoBean;
import com.norlarix.blibaomerchant.entity.MsgCountBean;
import com.norlarix.blibaomerchant.ui.activity.main.network.NetworkActivity;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.MsgContract;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.MsgPresenter;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.WarnBossActivity;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.WarningOverDialog;
import com.norlarix.blibaomerchant.ui.view.popupwindow.CustomPopWindow;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.TimeUtils;

import java.util.Date;
import java.util.Locale;

// 店铺短信提醒
public class MsgViewHelper implements View.OnClickListener, MsgContract.MsgView {
    private View empty;
    private Button btnBuy;
    private ImageView iv_close_msg;
    private Button btnWarnUp;
    private TextView tvMsgContent;
    /**
     * Becomes false only when the close icon is tapped. From then on showMsgContent keeps the
     * banner hidden, even when showMsg asks to show it, for the life of this helper.
     */
    private Boolean msgShow = true;
    private FragmentActivity act;
    private MsgPresenter presenter;
    private WarningOverDialog dialog;
    private View statusBarFix;
    /**
     * showMsg fills this field and the next four. All of them except bean become extras when the
     * warn button opens WarnBossActivity; before the first showMsg they are 0 or null.
     */
    private MsgCountBean.DataBean bean;
    private String buyUrl;
    private String temCode;
    private int msgCount;
    private String canOwnCount;
    /**
     * Built on the first successful showWindow and reused afterwards; btn_close and clean dismiss
     * it.
     */
    private CustomPopWindow popWindow;
    private LifecycleOwner lifecycleOwner;
    /**
     * Holds the latest result from showMessageInfoBean; showWindow does nothing while it is null.
     */
    private MessageInfoBean infoBean;



    /**
     * The presenter is created with this helper as its view, so it exists before initView; clean
     * drops it.
     */
    public MsgViewHelper() {
        presenter = new MsgPresenter(this);
    }

    /**
     * The cast requires statusBarFix to sit in a RelativeLayout, otherwise a ClassCastException is
     * thrown. The spacer height becomes the status bar height so the banner colour fills that
     * strip.
     */
    public void initView(FragmentActivity activity,View view, View statusBarFix){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusBarFix.getLayoutParams();
        params.height = ScreenUtils.getStatusHeight(activity);
        statusBarFix.setLayoutParams(params);

        act = activity;
        this.statusBarFix = statusBarFix;
        empty = view.findViewById(R.id.empty);
        btnBuy = view.findViewById(R.id.btn_buy);
        iv_close_msg = view.findViewById(R.id.iv_close_msg);
        btnWarnUp = view.findViewById(R.id.btn_warn_up);
        tvMsgContent = view.findViewById(R.id.tv_msg_content);


        iv_close_msg.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        btnWarnUp.setOnClickListener(this);
        tvMsgContent.setOnClickListener(this);


        // The banner starts hidden with a blue spacer and appears only when showMsg reports a
        // non-warning type.
        showMsgContent(false);
    }

    /**
     * The two requests are independent; their results come back through showMsg and
     * showMessageInfoBean.
     */
    public void getNetData(){
        presenter.checkMsgCount();
        presenter.findMessageCount();
    }

    @Override
    public void showMessageInfoBean(MessageInfoBean bean) {
        // Stored before the null checks so showWindow can still read it later.
        infoBean = bean;

        MessageInfoBean.Entry shopCount = bean.getMsg_count_resp_dto();
        MessageInfoBean.Entry groupCount = bean.getGroup_msg_resp_dto();

        // The shop entry wins over the group entry, the same order showWindow uses. If both are
        // null, the banner text is left unchanged.
        if (shopCount != null) {
            showHeadMsgCount(tvMsgContent, shopCount);
        } else if (groupCount != null) {
            showHeadMsgCount(tvMsgContent, groupCount);
        }
    }


    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Call setLifecycleOwner first, because the owner is handed to the presenter here. After clean
     * the presenter is null and this does nothing.
     */
    public void initLifecycleObserver(Lifecycle lifecycle){
        if (presenter != null) {
            presenter.setLifecycleOwner(lifecycleOwner);
            lifecycle.addObserver(presenter);
        }
    }

    /**
     * Detaches and drops the presenter, dismisses the popup and clears the view and activity
     * references, so nothing else on this helper should be called afterwards.
     */
    public void clean(){
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        empty = null;
        statusBarFix = null;
        btnBuy = null;
        btnWarnUp = null;
        tvMsgContent = null;
        act = null;
        lifecycleOwner = null;
        dialog = null;
        if (popWindow != null) {
            popWindow.dissmiss();
            popWindow = null;
        }
    }

    private void showMsgContent(boolean show) {
        // All five views become visible with an orange spacer only when asked and not closed by
        // the user. Every other case hides them and turns the spacer blue.
        if (show && msgShow) {
            empty.setVisibility(View.VISIBLE);
            btnBuy.setVisibility(View.VISIBLE);
            btnWarnUp.setVisibility(View.VISIBLE);
            tvMsgContent.setVisibility(View.VISIBLE);
            iv_close_msg.setVisibility(View.VISIBLE);
            statusBarFix.setBackgroundResource(R.color.orange_fd6940);
        } else {
            btnBuy.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            btnWarnUp.setVisibility(View.GONE);
            tvMsgContent.setVisibility(View.GONE);
            iv_close_msg.setVisibility(View.GONE);
            statusBarFix.setBackgroundResource(R.color.blue_50529d);
        }
    }

    @Override
    public void showMsg(MsgCountBean bean) {
        MsgCountBean.DataBean dataBean = bean.getData();
        this.bean = dataBean;
        // getData() must be non-null here, since every field below is read from it.
        msgCount = dataBean.getMsgCount();
        buyUrl = dataBean.getBuyUrl();
        temCode = dataBean.getTemplateCode();
        msgCount = dataBean.getMsgCount();
        canOwnCount = dataBean.getCanOwnCount();
        // The banner is hidden for this type and shown for any other.
        if ("sms_yj_0".equals(bean.getType())) { // 预警
            showMsgContent(false);
        } else {
            showMsgContent(true);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    // 是否显示短信收费item
    public static void isShowTwoItemView(LoginInfo loginInfo, View view, TextView itemTitle) {
        // The view is hidden and the title set only when the store list is null, has fewer than
        // two ids (for example just [5]), or the parent id is 0. Otherwise nothing is touched, so
        // the caller's defaults stay.
        if (loginInfo.getStore_ids() == null || loginInfo.getStore_ids().size() < 2 || loginInfo.getParent_id() == 0) {
            view.setVisibility(View.GONE);
            itemTitle.setText("短信");
        }
    }

    /**
     * 是否显示短信收费item
     *
     * @param bean
     * @param shopView
     * @param groupView
     * @return 0 无短信数据， 1 显示一条， 2 显示两条
     */
    public static int isShowTwoItemView(MessageInfoBean bean, View shopView, View groupView) {
        MessageInfoBean.Entry groupCount = bean.getGroup_msg_resp_dto();
        MessageInfoBean.Entry shopCount = bean.getMsg_count_resp_dto();

        // State counts the non-null entries: both null gives 0, exactly one gives 1, both give 2.
        // Example: a shop entry with a null group entry gives 1.
        int state = 0;
        if (groupCount == null && shopCount == null) {
            state = 0;
        } else if (groupCount == null || shopCount == null) {
            // 显示一条
            state = 1;
        } else if (groupCount != null && shopCount != null) {
            state = 2;
        }

        // In state 1 only the group row is visible, so the single entry, whether shop or group, is
        // written into tv_desc_group through showGroupMsgCount.
        TextView tv_desc_group = groupView.findViewById(R.id.tv_desc_group);
        TextView tv_desc_shop = shopView.findViewById(R.id.tv_desc_shop);

        if (state == 2) {
            groupView.setVisibility(View.VISIBLE);
            shopView.setVisibility(View.VISIBLE);
            TextView tvMsg1 = groupView.findViewById(R.id.tv_msg);
            tvMsg1.setText("集团短信");
            // tv_msg_shop is optional in groupView's layout, so its label is set only when the
            // view exists.
            if (groupView.findViewById(R.id.tv_msg_shop) != null) {
                TextView tvMsg2 = groupView.findViewById(R.id.tv_msg_shop);
                tvMsg2.setText("店铺短信");
            }

            showGroupMsgCount(tv_desc_group, groupCount);
            // Only the shop row uses showMsgCount, whose state-2 text also depends on the bean's
            // is_chain.
            showMsgCount(tv_desc_shop, shopCount, bean);
        } else if (state == 1) {
            groupView.setVisibility(View.VISIBLE);
            shopView.setVisibility(View.GONE);
            TextView tvMsg1 = (TextView) groupView.findViewById(R.id.tv_msg);
            tvMsg1.setText("短信");
            if (groupCount != null) {
                showGroupMsgCount(tv_desc_group, groupCount);
            } else {
                showGroupMsgCount(tv_desc_group, shopCount);
            }
        } else if (state == 0) {
            // In state 0 the group row stays visible with whatever text it already had.
            groupView.setVisibility(View.VISIBLE);
            shopView.setVisibility(View.GONE);
        }

        return state;
    }

    private static void showHeadMsgCount(TextView tv, MessageInfoBean.Entry count) {
        // Only states 1, 2 and 3 change the text; state 0 or any other value leaves it as it was.
        // Math.abs shows magnitudes, so an sms_count of -12 appears as 12.
        if (1 == count.getIs_send_state()) {
            tv.setText(String.format(Locale.getDefault(), "短信条数不足" + "(剩余%d条,预计可用%d天),请尽快购买", Math.abs(count.getSms_count()), count.getPredict_days()));
        } else if (2 == count.getIs_send_state()) {
            tv.setText(String.format(Locale.getDefault(), "短信已透支" + "(授信剩余%d条,预计可用%d天),请尽快购买   ", Math.abs(count.getCredit_count()), count.getPredict_days()));
            // States 2 and 3 pad the text with trailing spaces and then pass the view to
            // StringUtils.setTextImg.
            StringUtils.setTextImg(tv);
        } else if (3 == count.getIs_send_state()) {
            tv.setText("授信额度已全部透支，服务暂停   ");
            StringUtils.setTextImg(tv);
        }
    }

    private static void showMsgCount(TextView tv, MessageInfoBean.Entry count, MessageInfoBean bean) {
        // Unknown states leave both the text and its colour unchanged.
        if (count.getIs_send_state() == 0) { // 0 正常
            tv.setText("短信余额充足，请放心使用");
            // Colours are packed ARGB ints: -5197648 is 0xFFB0B0B0 and -35504 is 0xFFFF7550.
            tv.setTextColor(-5197648);
        } else if (1 == count.getIs_send_state()) { // 1 正常条数不足
            tv.setText(String.format(Locale.getDefault(), "剩余%d条,预计可用%d天", Math.abs(count.getSms_count()), count.getPredict_days()));
            tv.setTextColor(-35504);
        } else if (2 == count.getIs_send_state() && bean.getIs_chain() == 0) { // 2 授信
            tv.setText(String.format(Locale.getDefault(), "授信剩余%d条,预计可用%d天", Math.abs(count.getCredit_count()), count.getPredict_days()));
            tv.setTextColor(-35504);
        } else if (2 == count.getIs_send_state() && bean.getIs_chain() == 1) { // 2 透支
            tv.setText(String.format(Locale.getDefault(), "已透支%d条,请尽快偿还", Math.abs(count.getUse_count())));
            tv.setTextColor(-35504);
        } else if (3 == count.getIs_send_state()) { // 3 授信暂停
            tv.setText("授信已用完，服务暂停");
            tv.setTextColor(Color.RED);
        }
    }

    private static void showGroupMsgCount(TextView tv, MessageInfoBean.Entry count) {
        // Unlike showMsgCount, states 0 and 1 do not set a colour, so a reused view keeps its
        // earlier colour. State 2 has no is_chain split here.
        if (count.getIs_send_state() == 0) { // 0 正常
            tv.setText("短信余额充足，请放心使用");
        } else if (1 == count.getIs_send_state()) { // 1 正常条数不足
            tv.setText(String.format(Locale.getDefault(), "剩余%d条,预计可用%d天", Math.abs(count.getSms_count()), count.getPredict_days()));
        } else if (2 == count.getIs_send_state()) { // 2 授信
            tv.setText(String.format(Locale.getDefault(), "授信剩余%d条,预计可用%d天", Math.abs(count.getCredit_count()), count.getPredict_days()));
            tv.setTextColor(-35504);
        } else if (3 == count.getIs_send_state()) { // 3 授信暂停
            tv.setText("授信已用完，服务暂停");
            tv.setTextColor(Color.RED);
        }
    }

    @Override
    public void onClick(View v) {
        // btn_close lives in the popup's content view; showWindow registers this listener on it,
        // so the same switch handles it.
        switch (v.getId()) {
            case R.id.btn_buy:
                NetworkActivity.startMsgAct(act);
                break;
            case R.id.iv_close_msg:
                msgShow = false;
                showMsgContent(false);
                break;
            case R.id.btn_warn_up:
                Intent warnBossAct = new Intent();
                warnBossAct.setClass(act, WarnBossActivity.class);
                warnBossAct.putExtra("count", msgCount);
                warnBossAct.putExtra("buyUrl", buyUrl);
                warnBossAct.putExtra("canOwnCount", canOwnCount);
                warnBossAct.putExtra("sms_code", temCode);
                act.startActivity(warnBossAct);
                break;
            case R.id.tv_msg_content:
                showWindow();
                break;
            case R.id.btn_close:
                if (popWindow != null) {
                    // The popup is only dismissed here, not cleared, so the next showWindow reuses
                    // it.
                    popWindow.dissmiss();
                }
                break;
            default:
                break;
        }
    }

    private void overTimes() {
        // One dialog instance is reused and shown through the activity's support fragment manager
        // under a fixed tag.
        if (dialog == null) {
            dialog = new WarningOverDialog();
        }
        dialog.show(act.getSupportFragmentManager(), "WarningOverDialog");
    }

    private void showWindow() {
        if(infoBean == null){
            return;
        }
        MessageInfoBean.Entry dto;
        if (infoBean.getMsg_count_resp_dto() != null) {
            dto = infoBean.getMsg_count_resp_dto();
        } else {
            dto = infoBean.getGroup_msg_resp_dto();
        }
        if (dto == null) {
            return;
        }
        // State 1 gets no popup; any other state of the chosen entry does.
        if (dto.getIs_send_state() == 1) {
            return;
        }

        // The credit figures are written only when the popup is first built; later calls show it
        // again with those same figures.
        if (popWindow == null) {
            View contentView = LayoutInflater.from(act).inflate(R.layout.popwindow_msg, null);
            TextView tv_desc = contentView.findViewById(R.id.tv_desc);
            TextView tv_count = contentView.findViewById(R.id.tv_count);
            tv_count.setText(String.format(Locale.getDefault(), "授信额度: %d条" +
                    "\n授信剩余: %d条" +
                    "\n已透支: %d条", dto.getCan_owe_msg_count(), dto.getCredit_count(), dto.getUse_count()));
            contentView.findViewById(R.id.btn_close).setOnClickListener(this);
            popWindow = new CustomPopWindow.PopupWindowBuilder(act)
                    .setView(contentView)
                    .setFocusable(false)
                    .setOutsideTouchable(true)
                    .create();
        }
        // The popup is anchored under the empty view.
        popWindow.showAsDropDown(empty, 0, 0, Gravity.BOTTOM);
    }

    /**
     * 当天记录次数是否已达到2次
     */
    public static boolean isInterrupt() {
        // The value is stored as "date;n" under the key shopperId + "isInterrupt".
        String string = SpUtil.getString(SpUtil.getInt("shopperId") + "isInterrupt");
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        String[] split = string.split(";");
        if (split.length == 2) {
            String date = split[0];
            int num = 0;
            try {
                num = Integer.valueOf(split[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true only when the stored date equals today's TimeUtils.dateToString and n
            // is at least 1, so "today;1" gives true and "today;0" gives false. A count that
            // cannot be parsed counts as 0.
            return date.equals(TimeUtils.dateToString(new Date())) && num >= 1;
        }
        return false;
    }

    /**
     * The first call of a day writes n=0, and each further same-day call adds 1, so isInterrupt
     * turns true after the second call. A different day or a malformed value resets n to 0.
     */
    public static void setInterruptNum() {
        int shopId = SpUtil.getInt("shopperId");
        String string = SpUtil.getString(shopId + "isInterrupt");
        String value = TimeUtils.dateToString(new Date());
        if (TextUtils.isEmpty(string)) {
            SpUtil.putString(shopId + "isInterrupt", value + ";0");
        } else {
            String[] split = string.split(";");
            if (split.length == 2) {
                String date = split[0];
                int num = 0;
                try {
                    // A count that cannot be parsed falls back to 0, so on the same day it is
                    // written back as 1.
                    num = Integer.valueOf(split[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: "today;1" becomes "today;2", while a value dated yesterday becomes
                // "today;0".
                if (value.equals(date)) {
                    SpUtil.putString(shopId + "isInterrupt", value + ";" + (++num));
                } else {
                    SpUtil.putString(shopId + "isInterrupt", value + ";0");
                }
            } else {
                SpUtil.putString(shopId + "isInterrupt", value + ";0");
            }
        }
    }

}
