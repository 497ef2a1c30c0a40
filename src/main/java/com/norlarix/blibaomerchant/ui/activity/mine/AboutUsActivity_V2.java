/*
 * Shows the installed version name and runs a gray-release update check as soon as data is
 * initialised. The check's outcome arrives over the default EventBus: an "update" event only sets
 * the version text, while "updateShow" also reveals the new-version badge and arrow. Once that
 * badge is visible, tapping the version row repeats the check; before then the tap does nothing.
 * Registration in initEvents is undone in onDestroy, and resume and pause report page views to
 * Umeng analytics.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.controller.UpdateVersionController;
import com.norlarix.blibaomerchant.event.UpdateEvent;
import com.norlarix.blibaomerchant.ui.mine.activity.ContactActivity;
import com.norlarix.blibaomerchant.utils.VersionUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AboutUsActivity_V2 extends BaseActivity {

    @BindView(R.id.tv_versionName)
    TextView tv_versionName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    private UpdateVersionController uvc,uvu;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_about_us_v2);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        tv_versionName.setText(VersionUtils.getVerName(this));

        chkGrayRelease();
    }

    /**
     * 灰度更新
     */
    private void chkGrayRelease() {
        // Each call builds a fresh controller, replacing the previous one held in uvc, and passes
        // this activity as both arguments.
        uvc = new UpdateVersionController();
        uvc.chkGrayRelease(this, this);
    }
    @Override
    protected void initEvents() {
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.rl_contract_us, R.id.rl_version_update})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.rl_contract_us) {
            openActivity(ContactActivity.class);
        } else if (id == R.id.rl_version_update) {
            // tvNew is made visible only by onEventMainThreadShow, so this row acts only after an
            // "updateShow" event has arrived.
            if (tvNew.getVisibility() == View.VISIBLE) {
                chkGrayRelease();
            }
        }
    }

    @Subscriber(tag = "update")
    public void onEventMainThread(UpdateEvent msg) {
        // A null event leaves the version text untouched.
        if (msg != null) {
            tvNewVersion.setText(msg.getMsg());
        }
    }

    @Subscriber(tag = "updateShow")
    public void onEventMainThreadShow(UpdateEvent msg) {
        if (msg != null) {
            tvNewVersion.setText(msg.getMsg());
            tvNew.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is "AboutUsActivity" without the suffix, and onPageEnd in onPause uses the
        // same string so that start and end pair up.
        MobclickAgent.onPageStart("AboutUsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AboutUsActivity");
        MobclickAgent.onPause(this);
    }}
