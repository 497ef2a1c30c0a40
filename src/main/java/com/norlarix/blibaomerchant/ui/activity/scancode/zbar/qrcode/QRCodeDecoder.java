// Stand-in for the QR-code scanner view library's QRCodeDecoder, written from the app's calls:
// decodes the code in an image file with zxing core (through com.zxing.lib's DecodeImgThread).
package com.norlarix.blibaomerchant.ui.activity.scancode.zbar.qrcode;

import com.google.zxing.Result;
import com.zxing.lib.decode.DecodeImgCallback;
import com.zxing.lib.decode.DecodeImgThread;

public class QRCodeDecoder {

    /**
     * The text of the code in the image at path, or null when none is found.
     */
    public static String syncDecodeQRCode(String path) {
        final String[] text = new String[1];
        new DecodeImgThread(path, new DecodeImgCallback() {
            @Override
            public void onImageDecodeSuccess(Result result) {
                text[0] = result.getText();
            }

            @Override
            public void onImageDecodeFailed() {
            }
        }).run();
        return text[0];
    }

    /**
     * Same as syncDecodeQRCode (used on API 19 and lower).
     */
    public static String syncDecodeQRCode2(String path) {
        return syncDecodeQRCode(path);
    }
}
