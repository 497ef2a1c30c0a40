/*
 * Counts down on a text view: on each tick it keeps the view unclickable and shows the remaining
 * whole seconds, then restores the text and clickability when the count ends. The mobile-number
 * check is passed to FormatUtils.isTel.
 */
package com.norlarix.blibaomerchant.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时: 计时中按钮不可点, 显示剩余秒数; 结束后恢复 "重新获取"
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division floors the value, so 59,500 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
    }

    /** 手机号: 1 开头的 11 位数字 */
    public static boolean isMobileNO(String mobile) {
        return FormatUtils.isTel(mobile);
    }
}
