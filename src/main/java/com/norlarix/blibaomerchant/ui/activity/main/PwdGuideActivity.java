/*
 * Shows a help page bundled in the app's assets inside a WebView, under a fixed title with the
 * header's right-hand area hidden. The back button in the header closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;

public class PwdGuideActivity extends MVPActivity {

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_right_ll)
    View llRight;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because this screen only displays a local page.
        return null;
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_pwd_guide);
    }


    @Override
    protected void initView() {
        tvTitle.setText("获取密码提示");
        // INVISIBLE rather than GONE keeps the right-hand slot's space, so the header layout does
        // not shift.
        llRight.setVisibility(View.INVISIBLE);

        webView.loadUrl("file:///android_asset/SetRefundPsdGuide.html");
        webView.setVerticalScrollbarOverlay(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @OnClick(R.id.line_back)
    public void onClick(View view) {
        // The listener is bound only to line_back, so this check always passes for clicks coming
        // through the binding.
        if (view.getId() == R.id.line_back) {
            closeActivity();
        }
    }

}
