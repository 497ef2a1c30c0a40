/*
 * Sends share requests to WeChat through its open SDK. regToWx creates and registers the IWXAPI.
 * The share methods build a WXMediaMessage around a web page or mini program object taken from a
 * WxBean, and send wraps it in a request. api is shared state, so regToWx must run before any
 * share, and clean releases it.
 */
package com.norlarix.blibaomerchant.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享: 注册应用, 分享网页 (会话或朋友圈) 与小程序 (会话)
 */
public class WxUtils {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** 小程序原始 id */
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    private IWXAPI api;

    public void regToWx(Context context) {
        // The third argument asks the SDK to check the WeChat app's signature.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /** 网页: 标题 groupName, 描述 groupRemark, 地址 baesURL; scene 0 会话, 1 朋友圈 */
    public void shareWeb(WxBean bean) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = bean.getBaesURL();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = bean.getGroupName();
        msg.description = bean.getGroupRemark();
        // Scene 0 goes to a chat; every other value, not only 1, goes to Moments.
        send(msg, bean.getScene() == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }

    /** 小程序: 页面路径 baesURL (低版本微信打开同一地址的网页), 只能分享到会话 */
    public void shareMinProgram(WxBean bean) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = bean.getBaesURL();
        program.userName = MINI_PROGRAM_ID;
        // The same baesURL serves as both the fallback web page and the mini program path.
        program.path = bean.getBaesURL();
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage msg = new WXMediaMessage(program);
        msg.title = bean.getGroupName();
        msg.description = bean.getGroupRemark();
        send(msg, SendMessageToWX.Req.WXSceneSession);
    }

    private void send(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in ms labels the request so that a response can be matched to it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    public void clean() {
        if (api != null) {
            api.unregisterApp();
            api.detach();
            // Nulling api makes a second clean a no-op; sharing afterwards needs regToWx again.
            api = null;
        }
    }
}
