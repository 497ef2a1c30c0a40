/*
 * Lets an H5 page in a WebView receive a video recorded with the camera app. The WebView's
 * file-chooser callback calls one of the two record methods, which keep the page's callback and
 * start a capture with request code VIDEO_REQUEST. The activity must then pass onActivityResult to
 * receiveH5FaceVerifyResult, which answers the kept callback once and clears it. A false return
 * means the request was not for video or did not carry this code, and the caller handles it. One
 * shared instance holds the pending callbacks.
 */
package com.norlarix.blibaomerchant.ui.activity.main.novice;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * H5 人脸核身适配: 页面要求上传视频 (accept 为 video 类型) 时打开前置摄像头录像, 录好后把视频交回页面;
 * 其他文件选择交给调用方自己处理。
 */
public class WBH5FaceVerifySDK {
    private static final int VIDEO_REQUEST = 0x11;
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();

    private ValueCallback<Uri> uploadMsg;
    private ValueCallback<Uri[]> filePathCallback;

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    public void setWebViewSettings(WebView webView, Context context) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        if (acceptType == null || !acceptType.contains("video")) {
            return false;
        }
        this.uploadMsg = uploadMsg;
        recordVideo(activity);
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        String[] types = fileChooserParams.getAcceptTypes();
        // Only the first accept type is checked. An empty, null or non-video first entry returns
        // false, even if a later entry asks for video.
        if (types == null || types.length == 0 || types[0] == null || !types[0].contains("video")) {
            return false;
        }
        this.filePathCallback = filePathCallback;
        recordVideo(activity);
        return true;
    }

    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // An EXTRA_VIDEO_QUALITY of 1 asks the camera app for high quality.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        // A cancelled or failed capture, or one with no data, yields null. The pending callback is
        // still answered with null, so the page's chooser is not left waiting.
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        if (uploadMsg != null) {
            uploadMsg.onReceiveValue(result);
            uploadMsg = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            filePathCallback = null;
        }
        return true;
    }
}
