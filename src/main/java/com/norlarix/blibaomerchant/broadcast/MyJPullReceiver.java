package com.norlarix.blibaomerchant.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tapping the service's notification ("com.norlarix.blibaomerchant.back2foreground") or a push
 * notification brings the app back to the front, to the screen it was on.
 */
public class MyJPullReceiver extends BroadcastReceiver {
    public static final String ACTION_BACK_TO_FOREGROUND = "com.norlarix.blibaomerchant.back2foreground";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_BACK_TO_FOREGROUND.equals(action) || ACTION_NOTIFICATION_OPENED.equals(action)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(launch);
            }
        }
    }
}
