/*
 * Registers the app with the WeChat SDK each time this receiver gets a broadcast, building a new
 * API handle on every call.
 */
package com.norlarix.blibaomerchant.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// The null app id leaves the id to registerApp below, and false turns off the SDK's
		// signature check.
		final IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);

		// 将该app注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");
	}
}
