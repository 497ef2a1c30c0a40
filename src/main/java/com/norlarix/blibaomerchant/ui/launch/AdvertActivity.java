/*
 * Shows a full-screen advert image with a five-second countdown, then routes the user to the next
 * screen. An Rx interval observed on the main thread drives the countdown and calls gotoActivity
 * when it reaches zero. Tapping the advert or the skip area cancels the timer and routes at once.
 * gotoActivity picks the target from cached login state and the goToDetails flag, forwards any
 * start_type bundle and finishes this activity, while the back key is swallowed.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AdvertActivity extends MVPActivity {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Seconds left on the countdown, decremented on every tick.
     */
    private int count = 5;
    private Subscription mSubscribe;
    /**
     * Set to 1 only by tapping the advert area, which asks gotoActivity for the advert details
     * page.
     */
    private int goToDetails = 0;
    private String advertCloudUr;
    private String advertJumpUrl;

    @Override
    protected void setMainLayout() {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_advert);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        advertCloudUr = intent.getStringExtra("advertCloudUrl");
        advertJumpUrl = intent.getStringExtra("advertJumpUrl");

        ImageLoader loader = ImageLoader.getInstance();
        loader.displayImage(advertCloudUr, imageView, OptionsUtils.advertOptions());
        // Ticks start at once and then come every second. Ticks at 0 to 4 s show 5, 4, 3, 2 and 1,
        // and the tick at 5 s finds count at 0 and routes on.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()) // 指定执行Observable的线程
                .unsubscribeOn(Schedulers.io()) // 指定取消订阅的线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定Subscriber的回调发生在哪一个线程
                .subscribe(new Action1<Long>() {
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
                        // Any timer error skips the routing logic and goes straight to the login
                        // screen.
                        goToLoginActivity();
                    }
                });
    }

    private void goToLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.rl, R.id.ll})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl:
                // Cancels the timer before routing so a later tick cannot route a second time.
                goToDetails = 1;
                if (mSubscribe != null) {
                    mSubscribe.unsubscribe();
                }
                gotoActivity();
                break;
            case R.id.ll:
                if (mSubscribe != null) {
                    mSubscribe.unsubscribe();
                }
                gotoActivity();
                break;

            default:
                break;
        }
    }

    private void gotoActivity() {
        // Read up front, but dereferenced only in the branch where the same cache key was checked
        // as non-null.
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        Intent intent = new Intent();
        // The details page needs a jump URL. With an empty one, a tap on the advert falls through
        // to the normal routing below.
        if (goToDetails == 1 && !TextUtils.isEmpty(advertJumpUrl)) {
            intent.putExtra("advertJumpUrl", advertJumpUrl);
            intent.setClass(this, AdvertDetailsActivity.class);
        } else {
            // Order of checks: gesture login if that login way is stored. Otherwise the login
            // screen if there is no token or no cached login info. Otherwise the host store screen
            // for organization logins or parent_shop users, and otherwise the home page.
            if (SpUtil.getBoolean("loginway")) {
                intent.setClass(this, GestureLoginActivity.class);
            } else if (TextUtils.isEmpty(TokenUtils.getDataFromSp().getToken()) ||
                    ACacheUtils.getInstance().getObject("login_info") == null) {
                intent.setClass(this, LoginActivity.class);
            } else {
                if (loginInfo.isOrganizationLogin()) {
                    intent.setClass(this, HostStoreMainActivity.class);
                } else {
                    if (SpUtil.getString("user_type").equals("parent_shop")) {
                        intent.setClass(this, HostStoreMainActivity.class);
                    } else {
                        intent.setClass(this, HomePageActivity.class);
                        if (getIntent().getBundleExtra("start_type") != null) {
                            intent.putExtra("start_type", getIntent().getBundleExtra("start_type"));
                        }
                    }
                }
            }
        }
        // The start_type bundle received by this activity travels on to whichever screen is
        // opened.
        if (getIntent().getBundleExtra("start_type") != null) {
            intent.putExtra("start_type", getIntent().getBundleExtra("start_type"));
        }
        // Uses a slide animation whenever the advert was tapped, even if routing fell back to
        // login, and a fade otherwise.
        ActivityCompat.startActivity(this,
                intent,
                (goToDetails == 1 ? ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left) :
                        ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out))
                        .toBundle()
        );
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;       //拦截系统返回键
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so no tick reaches a destroyed activity.
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
            mSubscribe = null;
        }
    }


}
