/*
 * Shows one built-in help question and its answer, chosen by the integer intent extra "number". It
 * also reports this page's start and end to the analytics SDK in onResume and onPause.
 */
package com.norlarix.blibaomerchant.ui.activity.main.help;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;

/**
 * 帮助中心单个问题的详情
 */
public class HelpDetailActivity extends BaseActivity {
    @BindView(R.id.help_text1)
    TextView text_help_one;
    @BindView(R.id.help_text2)
    TextView text_help_two;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * problem and answer are parallel arrays: the same index picks a question and its answer. Each
     * has five entries, so valid indexes run from 0 to 4.
     */
    private String[] problem = new String[]{"商家未收到付款怎么办？", "门店二维码怎么下载？", "付款码怎么下载？", "桌台二维码怎么下载？","示例商家APP可以自动打印小票吗？"};
    private String[] answer = new String[]{
            "请不要担心，\nA.确认消费者是否使用其他的支付方式支付；\nB.若未输入交易密码或密码输入有误，请联系消费者重新支付\n", "在电脑上登录http://web.merchant.example【门店设置】-【店铺信息】下载门店二维码",
            "在电脑上登录http://web.merchant.example【门店设置】-【店铺信息】下载付款二维码",
            "在电脑上登录http://web.merchant.example【店铺管理】-【用餐区域】下载桌台二维码",
            "示例商家APP可以通过打印设置，设置打印机 ，收款支持自动打印前台小票，下单支持自动打印前台与后厨小票。"};

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.help_guessyou_problem_layout);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {

        title_tv.setText(R.string.help_center7);
        // A missing extra gives -1 and leaves both text views untouched. Any other value is used
        // directly as an array index, so callers must pass 0 to 4; index 1, for example, shows the
        // store QR code question and its answer.
        int number = getIntent().getIntExtra("number", -1);
        if (number != -1) {
            text_help_one.setText(problem[number]);
            text_help_two.setText(answer[number]);
        }
    }

    @OnClick(R.id.line_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart("HelpDetailScreen");
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        //onPageEnd 在 MobclickAgent.onPause 之前调用
        MobclickAgent.onPageEnd("HelpDetailScreen");
        MobclickAgent.onPause(this);
    }
}
