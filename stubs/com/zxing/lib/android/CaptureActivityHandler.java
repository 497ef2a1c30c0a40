// Stand-in for the zxing capture module's CaptureActivityHandler (com.zxing.lib), written from the app's calls.
package com.zxing.lib.android;

import android.os.Handler;
import android.os.Looper;

import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.zxing.lib.camera.CameraManager;

/**
 * The scanner's decode loop. The camera is a device with no stand-in preview, so no frames come
 * in to decode: creating the handler only draws the viewfinder, and codes reach the activity by
 * typing or by picking an image.
 */
public final class CaptureActivityHandler extends Handler {

    public CaptureActivityHandler(ScanCodeActivity_v2 activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        activity.drawViewfinder();
    }

    public void quitSynchronously() {
        removeCallbacksAndMessages(null);
    }
}
