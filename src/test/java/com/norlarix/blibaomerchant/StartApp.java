package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): boots the app from its manifest against the back-end stand-in and prints
 * each screen it reaches.
 */
public class StartApp extends JobTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Activity screen = launch((Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName()), launcher);
        System.out.println("back end: " + server.baseUrl());
        System.out.println(screen.getClass().getSimpleName() + ": " + screen(screen));
        screen = next(screen);
        System.out.println(screen.getClass().getSimpleName() + ": " + screen(screen));
    }
}
