package com.norlarix.blibaomerchant.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.entity.OrderBarcodeBean;

import cn.jpush.android.api.JPushInterface;

import org.simple.eventbus.EventBus;

/**
 * Tapping the service's notification ("com.norlarix.blibaomerchant.back2foreground") or a push
 * notification brings the app back to the front, to the screen it was on. A push's custom message
 * goes on to the app's subscribers: under the tag its content type names ("new_order",
 * "new_koubei_order", "unknow_order", ...), its content (JSON) as an OrderBarcodeBean.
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
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            EventBus.getDefault().post(JSON.parseObject(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), OrderBarcodeBean.class),
                    intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE));
        }
    }
}
