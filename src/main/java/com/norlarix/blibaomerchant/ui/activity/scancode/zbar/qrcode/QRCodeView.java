// Stand-in for the QR-code scanner view library's QRCodeView, written from the app's calls
// (ui/activity/scancode/ScanCodeActivity). The camera is a device: this view shows no preview and
// decodes nothing from it; codes from a picked image go through QRCodeDecoder.
package com.norlarix.blibaomerchant.ui.activity.scancode.zbar.qrcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {

    /**
     * What the scanning screen hears from the view.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpotAndShowRect() {
    }

    public void stopSpot() {
    }

    public void stopSpotAndHiddenRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        delegate = null;
    }
}
