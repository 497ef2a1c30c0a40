/*
 * Runs 300 ms slide and fade animations on a view and sets its visibility to match. The in
 * variants make the view visible before the animation starts, and the end callback sets the final
 * state, GONE for the out variants. All four public methods go through one helper and ignore their
 * Context argument.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 标题栏与搜索栏互换时的进出动画, 以及遮罩的淡入淡出。动画结束时 View 的可见性随之改变。
 */
public class AnimationTool {

    private static final long DURATION = 300;

    private static void run(final View view, Animation animation, final boolean show) {
        animation.setDuration(DURATION);
        // Showing the view first is needed because a view that is gone does not draw the incoming
        // animation.
        if (show) view.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // A hidden view ends as GONE rather than INVISIBLE, so it gives up its layout
                // space after sliding or fading out.
                view.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    /** 从顶部滑入并显示 */
    public static void topIn(View view, Context context) {
        // Y runs from -1 to 0 of the view's own height, so the view starts fully above its place
        // and slides down into it. topOut runs the same path in reverse.
        run(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0), true);
    }

    /** 向顶部滑出并隐藏 */
    public static void topOut(View view, Context context) {
        run(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1), false);
    }

    /** 淡入并显示 */
    public static void alphaIn(View view, Context context) {
        run(view, new AlphaAnimation(0f, 1f), true);
    }

    /** 淡出并隐藏 */
    public static void alphaOut(View view, Context context) {
        run(view, new AlphaAnimation(1f, 0f), false);
    }
}
