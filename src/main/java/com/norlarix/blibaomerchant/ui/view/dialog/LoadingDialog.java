/*
 * An overlay view, not a Dialog, that fills its parent with one of three states: loading, empty
 * data or error. Each state is built from one image, one text and one retry button.
 * showLoading(type) is the main entry point. Type 0 starts a frame animation, 1 stops it and hides
 * the overlay, 2 shows the empty state or lets an ICustom fill the views, and 3 shows the error
 * state with the retry button. The button's tag is 1 for empty and 0 for error, so a listener set
 * through loadingData can tell the two states apart.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

/**
 * 视图-加载动画
 */
public class LoadingDialog extends RelativeLayout {

    private ImageView img;
    private TextView tv;
    private Button loading_redirect;
    private View mDialogView;
    private AnimationDrawable mAnimation;
    private ICustom iCustom;

    public LoadingDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * 初始化布局
     */
    private void init(Context mContext) {
        // Both constructors call init, and the null check stops a second inflate if init is
        // reached again.
        if (mDialogView == null) {
            setGravity(Gravity.CENTER);
            mDialogView = View.inflate(mContext, R.layout.loading_layout, null);
            mDialogView.setBackgroundResource(R.color.loading);
            tv = (TextView) mDialogView.findViewById(R.id.loadingTv);
            img = (ImageView) mDialogView.findViewById(R.id.loadingImg);
            loading_redirect = (Button) mDialogView.findViewById(R.id.loading_redirect);
            setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mDialogView);
            // Starts hidden. showLoading with type 0, 2 or 3, or startAnimation, makes it visible.
            close();
        }
    }

    public void loadingData(OnClickListener onClickListener) {
        loading_redirect.setOnClickListener(onClickListener);
    }

    /**
     * 展示加载动画
     */
    public void showLoading(int type) {
        switch (type) {
            case 0:
                //正在加载中...
                startAnimation(R.drawable.loading_frame);
                tv.setText("努力加载中~");
                loading_redirect.setVisibility(GONE);
                break;
            case 1:
                //加载完毕
                if (mAnimation != null && mAnimation.isRunning()) {
                    mAnimation.stop();
                }
                close();
                break;
            case 2:
                //暂无数据
                loading_redirect.setTag(1);
                // When an ICustom is set, it decides the image, the text and the button visibility
                // in place of the defaults.
                if (iCustom != null) {
                    iCustom.custom(img, tv, loading_redirect);
                } else {
                    img.setBackgroundResource(R.mipmap.icon_null_data);
                    tv.setText("暂时没有相关数据");
                    loading_redirect.setVisibility(GONE);
                }
                open();
                break;
            case 3:
                //数据异常
                loading_redirect.setTag(0);
                img.setBackgroundResource(R.mipmap.icon_null_data);
                tv.setText(R.string.loading_failure);
                loading_redirect.setVisibility(View.VISIBLE);
                open();
                break;
        }
    }

    public void setiCustom(ICustom iCustom) {
        this.iCustom = iCustom;
    }

    /**
     * open comes first so the animation starts on a visible view. The resource must be an
     * animation-list, because the background is cast to AnimationDrawable and any other drawable
     * throws ClassCastException.
     */
    public void startAnimation(int sourceId) {
        open();
        if (mAnimation != null && mAnimation.isRunning()) {
            mAnimation.stop();
            mAnimation = null;
        }
        img.setBackgroundResource(sourceId);
        mAnimation = (AnimationDrawable) img.getBackground();
        mAnimation.start();
    }

    /**
     * This stops any running animation and shows a static image and message, but leaves visibility
     * unchanged. The overlay must already be open for the message to be seen.
     */
    public void errorAnimation(int sourceId, String message) {
        if (mAnimation != null && mAnimation.isRunning()) {
            mAnimation.stop();
            mAnimation = null;
        }
        tv.setText(message);
        img.setBackgroundResource(sourceId);
    }

    public void close() {
        setVisibility(GONE);
    }


    public void open() {
        setVisibility(VISIBLE);
    }

    public void setTv(String s) {
        tv.setText(s);
    }

    public void setBtnTv(String s) {
        loading_redirect.setText(s);
    }

    public void setBtnVisibility(boolean b) {
        loading_redirect.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * This is a hook for the empty-data state only. showLoading(3) ignores it.
     */
    public interface ICustom {
        void custom(ImageView img, TextView tv, Button loading_redirect);
    }
}
