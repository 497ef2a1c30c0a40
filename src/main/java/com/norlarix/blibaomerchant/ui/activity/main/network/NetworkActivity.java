package com.norlarix.blibaomerchant.ui.activity.main.network;

import android.app.Activity;
import android.content.Intent;

import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.ui.activity.main.novice.WeShopActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

/**
 * 购买短信: the SMS top-up H5 page, from the home SMS bar and the SMS screen (startMsgAct).
 */
public class NetworkActivity extends WeShopActivity {

    public static void startMsgAct(Activity act) {
        act.startActivity(new Intent(act, NetworkActivity.class));
    }

    @Override
    protected String defaultTitle() {
        return "购买短信";
    }

    @Override
    protected String defaultUrl() {
        return BaseUrl.getInstance().getSCANURL() + "/shopApp/toBuyMessage.htm?shopId=" + SpUtil.getInt("shopperId");
    }
}
