package com.norlarix.blibaomerchant.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, shared by the manifest's Application (MyApplication):
 * <ul>
 * <li>the environment chosen on HostActivity (SpUtil "HOST": 0 test, 1 pre, 2 cloud; cloud when
 * never chosen, stored so that HostActivity ticks it) becomes UrlEnum.environment, and the
 * LocalServer setting is applied;</li>
 * <li>the MyApplicationLike delegate is created and its onCreate run, as the Tinker loader would,
 * so its static state (getInstance, getService, the token interceptor...) is set up whichever
 * class the manifest names;</li>
 * <li>the open activities are tracked for findActivity, currentActivity, finishAllActivity and
 * appExit.</li>
 * </ul>
 */
public class SuperApplication extends Application {
    private static final List<Activity> activities = new ArrayList<>();
    private MyApplicationLike applicationLike;

    @Override
    public void onCreate() {
        super.onCreate();
        UrlEnum.environment = getSharedPreferences(SpUtil.NAME, Context.MODE_PRIVATE)
                .getInt("HOST", UrlEnum.TYPE_CLOUD);
        getSharedPreferences(SpUtil.NAME, Context.MODE_PRIVATE).edit().putInt("HOST", UrlEnum.environment).apply();
        LocalServer.apply();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        applicationLike = new MyApplicationLike(this, 0, false, SystemClock.elapsedRealtime(),
                System.currentTimeMillis(), new Intent());
        applicationLike.onCreate();
    }

    /**
     * The open activity of that class, or null.
     */
    public static Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The most recently created activity still open, or null.
     */
    public static Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 退出应用: every screen closed.
     */
    public static void appExit() {
        finishAllActivity();
    }
}
