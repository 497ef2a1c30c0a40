/*
 * Expands and collapses a content view by animating its layout height between 0 and a fixed pixel
 * height. At the same time it rotates an arrow view and switches a label. toggle() chooses by the
 * content's visibility. open() makes the content visible before it grows. close() sets it to GONE
 * only when the shrink animation ends. The click view is disabled for the length of each height
 * animation, so taps on it cannot start overlapping animations.
 */
package com.norlarix.blibaomerchant.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 展开/收起一块内容: 高度在 0 与给定高度 (dp) 之间动画, 箭头转 180 度, 提示文字随之切换
 */
public class HiddenAnimUtils {

    /**
     * Duration in milliseconds, shared by the height and arrow animations so that both finish
     * together.
     */
    private static final long DURATION = 300;

    private final View hideView;
    private final View arrowView;
    private final TextView textView;
    private final View clickView;
    /**
     * The expanded height, converted to pixels once in the constructor. Opening always grows to
     * this height, whatever the content's natural size.
     */
    private final int heightPx;
    private String openText = "展开更多";
    private String closeText = "收起";

    private HiddenAnimUtils(Context context, View hideView, View arrowView, int heightDp, TextView textView, View clickView) {
        this.hideView = hideView;
        this.arrowView = arrowView;
        this.textView = textView;
        this.clickView = clickView;
        this.heightPx = DipPxUtils.dip2px(context, heightDp);
    }

    /**
     * @param hideView  展开/收起的内容
     * @param arrowView 箭头
     * @param heightDp  内容展开后的高度 (dp)
     * @param textView  提示文字 ("展开..." / "收起...")
     * @param clickView 触发展开的那一行, 动画进行中不可点
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, View arrowView, int heightDp,
                                              TextView textView, View clickView) {
        return new HiddenAnimUtils(context, hideView, arrowView, heightDp, textView, clickView);
    }

    /** 收起时与展开时显示的文字 */
    public HiddenAnimUtils setText(String openText, String closeText) {
        this.openText = openText;
        this.closeText = closeText;
        return this;
    }

    public void toggle() {
        // Visibility is the state here. During a close animation the view is still VISIBLE until
        // the end callback runs.
        if (hideView.getVisibility() == View.VISIBLE) {
            close();
        } else {
            open();
        }
    }

    public void open() {
        // The view has to be visible first, or the growing height would not be drawn.
        hideView.setVisibility(View.VISIBLE);
        animate(0, heightPx, null);
        arrowView.animate().rotation(180).setDuration(DURATION).start();
        textView.setText(closeText);
    }

    public void close() {
        // Shrinks from the current laid-out height, not from heightPx.
        animate(hideView.getHeight(), 0, new Runnable() {
            @Override
            public void run() {
                // GONE is set only after the shrink, so the view stays drawn while it animates.
                hideView.setVisibility(View.GONE);
            }
        });
        arrowView.animate().rotation(0).setDuration(DURATION).start();
        textView.setText(openText);
    }

    private void animate(int from, int to, final Runnable end) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = hideView.getLayoutParams();
                // Writing each animated value into the LayoutParams and setting them again makes
                // the view lay out at the new height every frame.
                lp.height = (int) animation.getAnimatedValue();
                hideView.setLayoutParams(lp);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                // Disabled at the start and re-enabled at the end, so the row cannot be clicked
                // while the height is changing.
                clickView.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                clickView.setEnabled(true);
                if (end != null) end.run();
            }
        });
        animator.start();
    }
}
