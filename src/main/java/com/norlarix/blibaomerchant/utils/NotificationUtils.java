/*
 * Builds the ongoing notification for a foreground service. On Android 8 and later it first
 * creates a low-importance channel. Each call registers the channel again and returns a new
 * Notification, with the app's own icon as the small icon.
 */
package com.norlarix.blibaomerchant.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * 前台服务的常驻通知 (Android 8 起需要通知渠道)
 */
public class NotificationUtils {

    /**
     * The id must not change, because creating a channel with an id that already exists updates
     * that channel instead of adding a new one.
     */
    private static final String CHANNEL_ID = "blibao_service";
    private static final String CHANNEL_NAME = "后台服务";

    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    public Notification getNotification(String title, String content, PendingIntent intent) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            // Before Android 8 the builder constructor without a channel is used.
            builder = new Notification.Builder(context);
        }
        // Ongoing means the user cannot swipe the notification away.
        return builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentIntent(intent)
                .setOngoing(true)
                .build();
    }
}
