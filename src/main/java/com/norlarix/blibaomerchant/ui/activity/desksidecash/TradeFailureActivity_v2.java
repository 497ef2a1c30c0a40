/*
 * Shows a failed cashier payment with a short countdown and closes the screen when the countdown
 * completes or when back or confirm is tapped. initBeforeData sets the title, and initEvents
 * starts a countdown from 5 whose emitted numbers are written, underlined, into time_count.
 * onResume and onPause record page start and end with Umeng analytics under the name
 * "TradeFailureActivity".
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.utils.RxCountDown;

import rx.Subscriber;

public class TradeFailureActivity_v2 extends BaseActivity {

    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.time_count)
    public TextView time_count;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_trade_failure_v2);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText(R.string.cashier_failure);
    }

    @Override    protected void initEvents() {
        // Completion closes the screen automatically, so no tap is needed.
        RxCountDown.countdown(5).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                closeActivity();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer integer) {
                // Each emitted number replaces the text, so the latest value is what appears on
                // screen.
                time_count.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                time_count.setText(String.valueOf(integer));
            }
        });
    }

    /**
     * Both buttons close the screen, the same as when the countdown finishes.
     */
    @OnClick({R.id.line_back, R.id.confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
            case R.id.confirm:
                closeActivity();
                break;
        }
    }

    @Override    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause, so that Umeng can pair the start and end
        // events.
        MobclickAgent.onPageStart("TradeFailureActivity");
        MobclickAgent.onResume(this);
    }

    @Override    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TradeFailureActivity");
        MobclickAgent.onPause(this);
    }
}
