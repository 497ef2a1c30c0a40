/*
 * Full-screen image viewer. It takes an image path from the launching intent's "path" extra and
 * hands it to the shared image loader to fill the single image view. Tapping the background view
 * closes the screen. Resume and pause report page start and end to the analytics agent, so the
 * time on this page is counted.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.picture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;

public class BigImageActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_bigimage);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        // A missing extra gives a null path, which is passed to the loader unchanged.
        ImageLoader.getInstance().displayImage(path, imageView);
    }

    @OnClick({R.id.background})
    public void click(View v) {
        closeActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd so that the start and end calls
        // pair up.
        MobclickAgent.onPageStart("BigImageActivity");
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BigImageActivity");
        //友盟页面统计
        MobclickAgent.onPause(this);
    }
}
