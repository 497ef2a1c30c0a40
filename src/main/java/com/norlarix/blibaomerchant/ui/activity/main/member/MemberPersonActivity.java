/*
 * Shows one member's details from a MemberInfo passed in the intent under "memberinfo": avatar,
 * masked name, phone or card number, balance and consumption totals. ButterKnife binds the views
 * in onCreate after super.onCreate. initEvents reads the extra and fills every field, using "未设置"
 * or zero values when data is empty. The only click handled is the back button, and
 * onResume/onPause report page views and time to MobclickAgent.
 */
package com.norlarix.blibaomerchant.ui.activity.main.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.MemberInfo;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

public class MemberPersonActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;

    @BindView(R.id.name_info)
    TextView name_info;//姓名

    @BindView(R.id.number)
    TextView number;//手机号

    @BindView(R.id.balance)
    TextView balance;//账户余额

    @BindView(R.id.total_consumption)
    TextView total_consumption;//累计消费金额

    @BindView(R.id.consumption_time)
    TextView consumption_time;//累计消费笔数

    @BindView(R.id.average_consumption)
    TextView average_consumption;//平均客单价

    @BindView(R.id.bg_head_round)
    ImageView bg_head_round;

    @BindView(R.id.care_code)
    TextView care_code;//卡号

    @BindView(R.id.tv_name)
    TextView mTvName;//姓名

    @BindView(R.id.rechargePrice)
    TextView mRechargePrice;//冲值金额

    @BindView(R.id.mobile)
    TextView mMobile;//手机号

    /**
     * Stays null until initEvents reads the intent extra.
     */
    private MemberInfo memberInfo = null;

    private String TAG = "MemberPersonActivity";

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_member_person_v2);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText(getResources().getString(R.string.member_info));
        title_right_ll.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initEvents() {
        // getSerializableExtra returns null when the extra is absent, and then the getSex call
        // below throws a NullPointerException.
        memberInfo = (MemberInfo) getIntent().getSerializableExtra("memberinfo");

        Log.v(TAG, "memberInfo:" + memberInfo);

        // Only a sex of 0 selects the girl round-avatar options; null or any other value uses the
        // boy options. Both append getAvatar() to the same base address.
        if (memberInfo.getSex() != null && memberInfo.getSex() == 0) {
            //女
            ImageLoader.getInstance().displayImage(
                    "http://img.merchant-cdn.example/i" + memberInfo.getAvatar(), bg_head_round,
                    OptionsUtils.getMemberGirlRoundOptions());
        } else {
            //男
            ImageLoader.getInstance().displayImage(
                    "http://img.merchant-cdn.example/i" + memberInfo.getAvatar(), bg_head_round,
                    OptionsUtils.getMemberBoyRoundOptions());
        }
        // A non-empty mobile wins; otherwise a card id is shown. If both are empty the number view
        // keeps its layout text.
        if (memberInfo.getMobile() != null && memberInfo.getMobile().length() > 0) {
            number.setText(memberInfo.getMobile());
        } else if (!TextUtils.isEmpty(memberInfo.getCardId())) {
            if (memberInfo.getCardId().length() <= 11) {
                number.setText(memberInfo.getCardId());
            } else {
                // Card ids over 11 characters keep the first and last four, e.g.
                // "1234567890123456" becomes "1234*****3456".
                number.setText(memberInfo.getCardId().substring(0, 4) + "*****" + memberInfo.getCardId().substring(memberInfo.getCardId().length() - 4));
            }
        }

        if (memberInfo.getName() != null && memberInfo.getName().length() > 0) {
            // Only the last character is shown after an asterisk, e.g. "张三" becomes "*三".
            mTvName.setText("*" + memberInfo.getName().substring(memberInfo.getName().length() - 1));
        } else {
            mTvName.setText("");
        }
        consumption_time.setText(String.valueOf(memberInfo.getOrderCounts()) + "笔");
        // The balance is held as a String, so it is formatted with formatDoubleStr; null or empty
        // shows "0.0元".
        if (memberInfo.getBlances() != null && memberInfo.getBlances().length() > 0) {
            balance.setText(FormatUtils.formatDoubleStr(memberInfo.getBlances()) + "元");
        } else {
            balance.setText("0.0" + "元");
        }
        if (memberInfo.getName() != null && memberInfo.getName().length() > 0) {
            name_info.setText(memberInfo.getName());
        } else {
            name_info.setText("未设置");
        }

        //冲值金额 = 累计消费 + 账户余额
        double balanceValue = 0;
        if (memberInfo.getBlances() != null && memberInfo.getBlances().length() > 0) {
            // parseDouble throws NumberFormatException if the balance string is not numeric.
            balanceValue = Double.parseDouble(memberInfo.getBlances());
        }
        // Adds balance and total spend, e.g. balance "50.5" and orderPrices 120.0 give 170.5
        // before formatting.
        double rechargePrice =
                balanceValue + memberInfo.getOrderPrices();
        mRechargePrice.setText(FormatUtils.formatDouble(rechargePrice) + "元");
        total_consumption.setText(FormatUtils.formatDouble(memberInfo.getOrderPrices()) + "元");
        // The average field shows getOrderPricesCounts() formatted as it is, without dividing by
        // the order count.
        average_consumption.setText(FormatUtils.formatDouble(memberInfo.getOrderPricesCounts()) +
                "元");

        if (memberInfo.getMobile() != null && memberInfo.getMobile().length() > 0) {
            mMobile.setText(memberInfo.getMobile());
        } else {
            mMobile.setText("未设置");
        }

        if (!TextUtils.isEmpty(memberInfo.getCardId())) {
            care_code.setText(memberInfo.getCardId());
        } else {
            care_code.setText("未设置");
        }
    }

    /**
     * Only the back button is wired, so the switch has a single case.
     */
    @OnClick({R.id.line_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate; the bound view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name here must match the one passed to onPageEnd in onPause so the tool pairs
        // start and end.
        MobclickAgent.onPageStart("MemberPersonActivity"); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MemberPersonActivity");
        MobclickAgent.onPause(this);
    }
}
