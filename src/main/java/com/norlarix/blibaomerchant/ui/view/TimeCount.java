/*
 * A countdown that makes a TextView unclickable and shows the whole seconds left on each tick,
 * then restores the label and clickability when it ends.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private TextView textView;

    /**
     * @param millisInFuture    总时间数
     * @param countDownInterval 时间间隔
     */
    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    /**
     * Integer division drops the fraction, so 59,400 ms left shows 59.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        //设置不可点击
        textView.setClickable(false);
        //设置倒计时时间  是在上面设置的总时间的范围内
        textView.setText(String.format("%s", millisUntilFinished / 1000));

    }

    @Override
    public void onFinish() {

        //重新设置文字
        textView.setText("获取验证码");
        //设置可点击
        textView.setClickable(true);
    }
}
