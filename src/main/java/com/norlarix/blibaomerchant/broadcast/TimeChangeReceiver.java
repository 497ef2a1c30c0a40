package com.norlarix.blibaomerchant.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlarix.blibaomerchant.event.BooleanEvent;

import org.simple.eventbus.EventBus;

/**
 * Each minute's ACTION_TIME_TICK becomes a "timeChange" event, on which the service prints stored
 * push orders and uploads stored exception logs.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            EventBus.getDefault().post(new BooleanEvent(true), "timeChange");
        }
    }
}
