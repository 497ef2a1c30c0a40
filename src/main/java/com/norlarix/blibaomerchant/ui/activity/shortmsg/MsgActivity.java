/*
 * Shows the short-message balance of one account entry and offers buy and warning actions for it.
 * The caller passes a position, a count and optionally a MessageInfoBean; with a count of 2 the
 * two radio buttons let the user switch between the group entry (pos 0) and the other entry (pos
 * 1). When no bean was passed, onResume asks the presenter for the counts and showMessageInfoBean
 * stores the reply. showDesc then picks the entry, fills the summary line through showMsgView or
 * showGroupMsgView, fills the credit details, and caches the values the warning button passes on.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.MessageInfoBean;
import com.norlarix.blibaomerchant.entity.MsgCountBean;
import com.norlarix.blibaomerchant.ui.activity.main.network.NetworkActivity;
import com.norlarix.blibaomerchant.ui.view.DrawableCenterTextView;
import com.norlarix.blibaomerchant.ui.view.dialog.CustomDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.util.Locale;

public class MsgActivity extends MVPActivity<MsgPresenter> implements MsgContract.MsgView {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tv_content)
    DrawableCenterTextView tvContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rb_shop)
    RadioButton rbShop;
    @BindView(R.id.rb_group)
    RadioButton rbGroup;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_warning)
    Button btnWarning;

    private MessageInfoBean msgBean;
    /**
     * 0 selects the group entry and 1 the message count entry; only used when count is 2.
     */
    private int pos;
    /**
     * 2 means both entries can be chosen and the radio buttons are shown; any other value shows
     * one entry.
     */
    private int count;
    /**
     * These three are filled by showDesc and sent on by the warning button; they keep their
     * defaults until an entry has been shown.
     */
    private String canOwnCount;
    private String temCode;
    private int msgCount;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_msg);
    }

    @Override
    protected void initView() {
        // The title bar's right text shares onClick, where its id opens the message log.
        titleBarLayout.tvRight.setOnClickListener(this::onClick);
        Intent mainIntent = getIntent();
        count = mainIntent.getIntExtra("count", 0);
        pos = mainIntent.getIntExtra("pos", 0);
        msgBean = (MessageInfoBean) mainIntent.getSerializableExtra("obj");
        if (count == 2) {
            rbShop.setVisibility(View.VISIBLE);
            rbGroup.setVisibility(View.VISIBLE);
            // The check is set before the change listener is added below, so it does not trigger
            // showDesc here; showDesc runs once at the end of this method.
            if (pos == 0) {
                rbGroup.setChecked(true);
                rbShop.setChecked(false);

            } else {
                rbGroup.setChecked(false);
                rbShop.setChecked(true);

            }
        } else {
            rbShop.setVisibility(View.GONE);
            rbGroup.setVisibility(View.GONE);

        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group button maps to 0 and any other checked id to 1.
                pos = (checkedId == R.id.rb_group) ? 0 : 1;
                showDesc();
            }
        });
        showDesc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches only when there is no bean; the buy button clears it, so coming back from the
        // purchase screen fetches fresh counts.
        if (msgBean == null)
            presenter.findMessageCount();
    }


    @Override
    public void showMessageInfoBean(MessageInfoBean msgBean) {
        this.msgBean = msgBean;
        showDesc();
    }

    private void showDesc() {
        // Does nothing until data has arrived and while the views are not bound.
        if (msgBean == null) return;
        if (tvDesc == null) return;
        MessageInfoBean.Entry temMsgEntry;
        if (count == 2) {
            if (pos == 0) {
                temMsgEntry = msgBean.getGroup_msg_resp_dto();
            } else {
                temMsgEntry = msgBean.getMsg_count_resp_dto();
            }
            // The group entry gets the plain summary with the buy and warning buttons hidden; the
            // other entry shows the buttons and uses showMsgView, which also looks at the chain
            // flag.
            if (pos == 0) {
                showBtn(View.GONE);
                showGroupMsgView(tvContent, temMsgEntry);
            } else {
                showBtn(View.VISIBLE);
                showMsgView(tvContent, temMsgEntry, msgBean);
            }
        } else {

            // With one entry only, the message count entry is preferred and the group entry is the
            // fallback; if both are null the details are cleared.
            if (msgBean.getMsg_count_resp_dto() != null) {
                temMsgEntry = msgBean.getMsg_count_resp_dto();
            } else {
                temMsgEntry = msgBean.getGroup_msg_resp_dto();
            }
            if (temMsgEntry == null) {
                tvDesc.setText("");
                return;
            }
            showGroupMsgView(tvContent, temMsgEntry);
        }
        canOwnCount = temMsgEntry.getCan_owe_msg_count() + "";
        // The code joins the prefix and the send state, so state 2 gives "SMS_2".
        temCode = "SMS_" + temMsgEntry.getIs_send_state();
        msgCount = temMsgEntry.getSms_count();
        if (temMsgEntry == null) {
            tvDesc.setText("");
            return;
        }
        // Only states 2 and 3 show credit details: three figure lines, then fixed notes.
        if (temMsgEntry.getIs_send_state() == 2 || temMsgEntry.getIs_send_state() == 3) {
            String about = String.format(Locale.getDefault(), "授信额度: %d条\n授信剩余: %d条\n已透支: %d条",
                    temMsgEntry.getCan_owe_msg_count(), temMsgEntry.getCredit_count(), temMsgEntry.getUse_count());
            String text = about + "\n● 授信额度为预先可透支的短信数量\n● 已透支的数量为授信额度中已使用的数量，短信充值后将优先偿还已透支的部分";
            // The range from the end of the figures to the end of the text, which is the notes, is
            // passed with the text99 color and a 0.8125f factor, so only the notes are styled.
            StringUtils.setTextColor(tvDesc, about.length(), text.length()
                    , getResources().getColor(R.color.text99), text, 0.8125f);

        } else {
            tvDesc.setText("");
        }

    }

    private void showBtn(int visibility) {
        btnBuy.setVisibility(visibility);
        btnWarning.setVisibility(visibility);
    }

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this);
    }

    /**
     * Pass null for obj to have the screen load its data in onResume; it opens with a slide-in
     * from the right.
     */
    public static void startActivity(Activity activity, int pos, int count, MessageInfoBean obj) {

        Intent i = new Intent(activity, MsgActivity.class);
        i.putExtra("pos", pos);
        i.putExtra("count", count);
        if (obj != null)
            i.putExtra("obj", obj);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private CustomDialog dialog;

    @OnClick({R.id.btn_buy, R.id.btn_warning})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // Cleared so onResume fetches updated counts when the user comes back.
                msgBean = null;
                NetworkActivity.startMsgAct(this);
                break;
            case R.id.btn_warning:
                Intent intent = new Intent(this, WarnBossActivity.class);
                // Sends the count as a positive number together with the values cached by the last
                // showDesc.
                intent.putExtra("count", Math.abs(msgCount));
                intent.putExtra("canOwnCount", canOwnCount);
                intent.putExtra("sms_code", temCode);
                openActivityByIntent(intent);
                break;
            case R.id.tv_title_bar_right:
                openActivity(MsgLogActivity.class);
                break;

        }
    }

    private void overTimes() {
        if (dialog == null) {
            dialog = CustomDialog.builder(this)
                    .isFocus(true)
                    .setContentView(R.layout.dialog_warn_over)
                    .setTheme(R.style.dialog_noTitle)
                    .getCustomView(new CustomDialog.CustomDialogListener() {
                        @Override
                        public void initView(View customView) {
                            customView.findViewById(R.id.btn_ok).setOnClickListener((View.OnClickListener) v -> {
                                dialog.dismiss();
                            });

                        }
                    }).build();

        }
        dialog.show();
    }

    private void showMsgView(DrawableCenterTextView tvPosDesc, MessageInfoBean.Entry temMsgEntry, MessageInfoBean msgBean) {
        // States 0 to 3 each get their own line, and state 2 is split by the bean's chain flag: 0
        // shows the credit left, 1 shows how much is overdrawn. Counts go through Math.abs so they
        // always show as positive numbers. Any other state leaves the text as it was.
        if (temMsgEntry.getIs_send_state() == 0) {
            tvPosDesc.setText("短信余额充足，请放心使用");
        } else if (1 == temMsgEntry.getIs_send_state()) {
            tvPosDesc.setText(String.format(Locale.getDefault(), "剩余%d条,预计可用%d天", Math.abs(temMsgEntry.getSms_count()), temMsgEntry.getPredict_days()));
        } else if (2 == temMsgEntry.getIs_send_state() && msgBean.getIs_chain() == 0) {
            tvPosDesc.setText(String.format(Locale.getDefault(), "授信剩余%d条,预计可用%d天", Math.abs(temMsgEntry.getCredit_count()), temMsgEntry.getPredict_days()));
        } else if (2 == temMsgEntry.getIs_send_state() && msgBean.getIs_chain() == 1) {
            tvPosDesc.setText(String.format(Locale.getDefault(), "已透支%d条,请尽快偿还", Math.abs(temMsgEntry.getUse_count())));
        } else if (3 == temMsgEntry.getIs_send_state()) {
            tvPosDesc.setText("授信已用完，服务暂停");
        }
    }

    /**
     * Same states as showMsgView, but state 2 always shows the credit left, whatever the chain
     * flag.
     */
    private static void showGroupMsgView(DrawableCenterTextView tvGroupDesc, MessageInfoBean.Entry temMsgEntry) {
        if (temMsgEntry.getIs_send_state() == 0) {
            tvGroupDesc.setText("短信余额充足，请放心使用");
        } else if (1 == temMsgEntry.getIs_send_state()) {
            tvGroupDesc.setText(String.format(Locale.getDefault(), "剩余%d条,预计可用%d天", Math.abs(temMsgEntry.getSms_count()), temMsgEntry.getPredict_days()));
        } else if (2 == temMsgEntry.getIs_send_state()) {
            tvGroupDesc.setText(String.format(Locale.getDefault(), "授信剩余%d条,预计可用%d天", Math.abs(temMsgEntry.getCredit_count()), temMsgEntry.getPredict_days()));
        } else if (3 == temMsgEntry.getIs_send_state()) {
            tvGroupDesc.setText("授信已用完，服务暂停");
        }

    }

    @Override
    public void showMsg(MsgCountBean msgCountBean) {

    }
}
