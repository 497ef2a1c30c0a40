/*
 * Shows a full-screen advert image whose address arrives in the launching intent, then counts down
 * and leaves for a login screen. An RxJava interval ticks once a second on the main thread and
 * updates the skip label until the count reaches zero, when gotoActivity picks the next screen.
 * Tapping the advert sets goToDetails so gotoActivity opens the details page instead, while
 * tapping the skip area cancels the countdown first. The subscription is released in onDestroy,
 * and the back key is swallowed so the screen can only be left through these paths.
 */
package com.norlarix.blibaomerchant.ui.activity.launch;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.activity.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.concurrent.TimeUnit;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AdvertActivity extends MVPActivity {

    @ViewInject(R.id.imageView)
    private ImageView imageView;

    @ViewInject(R.id.textView)
    private TextView textView;

    private String advertCloudUr;
    private String advertJumpUrl;
    /**
     * Seconds shown on the skip label; the first tick arrives at once and shows 3, then 2 and 1,
     * and the fourth tick, about three seconds in, finds 0 and navigates away.
     */
    private int count = 3;
    /**
     * Set to 1 when the advert is tapped; gotoActivity reads it to pick both the target screen and
     * the slide animation.
     */
    private int goToDetails = 0;
    /**
     * Kept so the countdown can be cancelled on skip and in onDestroy.
     */
    private Subscription mSubscribe;

    @Override
    protected void setMainLayout() {
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_advert);
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        advertCloudUr = intent.getStringExtra("advertCloudUrl");
        advertJumpUrl = intent.getStringExtra("advertJumpUrl");

        ImageLoader.getInstance().displayImage(advertCloudUr, imageView, OptionsUtils.advertOptions());

        // An initial delay of 0 makes the label show the full count immediately; observing on the
        // main thread is required because the callback changes textView and starts activities.
        Observable mObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        mSubscribe = mObservable.subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (count == 0) {
                    gotoActivity();
                } else {
                    textView.setText("跳过广告 " + count);
                }
                count--;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A timer error goes straight to the password login screen without the
                // gesture-login check gotoActivity makes.
                goToLoginActivity();
            }
        });
    }

    private void goToLoginActivity() {
        Intent mIntent = new Intent(this, LoginActivity.class);
        this.startActivity(mIntent);
        this.finish();
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Event({R.id.rl, R.id.ll})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.rl:
                // Must be set before gotoActivity, which reads it.
                goToDetails = 1;
                gotoActivity();
                break;
            case R.id.ll:
                if (mSubscribe != null) {
                    mSubscribe.unsubscribe();
                }
                gotoActivity();
                break;
        }
    }

    private void gotoActivity() {
        Intent intent = new Intent();
        // The details page needs both a tap and a non-empty jump URL; a tap on an advert with no
        // link falls through to the login choice but still gets the slide animation, since the
        // animation below checks goToDetails alone.
        if (goToDetails == 1 && !TextUtils.isEmpty(advertJumpUrl)) {
            intent.putExtra("advertJumpUrl", advertJumpUrl);
            intent.setClass(this, AdvertDetailsActivity.class);
        } else {
            // The stored "loginway" flag chooses gesture login over the password login screen.
            if (SpUtil.getBoolean("loginway")) {
                intent.setClass(this, GestureLoginActivity.class);
            } else {
                intent.setClass(this, LoginActivity.class);
            }
        }
        // Forwards the launch's "start_type" bundle so the next screen receives it unchanged.
        if (getIntent().getBundleExtra("start_type") != null) {
            intent.putExtra("start_type", getIntent().getBundleExtra("start_type"));
        }

        ActivityOptionsCompat compat;
        if (goToDetails == 1) {
            compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            compat = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out);
        }
        ActivityCompat.startActivity(this, intent, compat.toBundle());
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the advert cannot be dismissed by it.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
            mSubscribe = null;
        }
    }
}
