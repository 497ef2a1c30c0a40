// Stand-in for the zxing capture module's CameraManager (com.zxing.lib), written from the app's calls.
package com.zxing.lib.camera;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.norlarix.blibaomerchant.entity.ZxingConfig;

import java.io.IOException;

/**
 * The camera is a device: this stand-in opens no camera and shows no preview; it keeps the
 * driver and torch states the scanner screen asks for.
 */
public final class CameraManager {

    private boolean open;
    private boolean flashOn;

    public CameraManager(Context context, ZxingConfig config) {
        // No camera to set up.
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void closeDriver() {
        open = false;
        flashOn = false;
    }

    /** Turns the torch state over; there is no torch to light. */
    public synchronized void switchFlashLight(Handler handler) {
        flashOn = !flashOn;
    }
}
