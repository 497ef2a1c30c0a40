// Stand-in for the Sunmi inner printer's InnerPrinterManager (com.sunmi.peripheral.printer), written from the app's calls.
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The inner printer is a device: binding connects the callback at once to a printer service
 * that puts nothing on paper and records, in PRINTED, what it was asked to print.
 */
public class InnerPrinterManager {

    /**
     * What was printed, in order: each text as a String (a table row as its columns joined by
     * single spaces, a QR code as "[QR:content]"), each line feed as "\n", raw ESC/POS commands
     * as byte[] and images as Bitmap. Alignment and font size are not recorded.
     */
    public static final List<Object> PRINTED = Collections.synchronizedList(new ArrayList<Object>());

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        callback.onConnected(new RecordingPrinterService());
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        callback.onDisconnected();
    }

    private static class RecordingPrinterService implements SunmiPrinterService {

        @Override
        public void setAlignment(int alignment, InnerResultCallbcak callback) {
        }

        @Override
        public void setFontSize(float fontSize, InnerResultCallbcak callback) {
        }

        @Override
        public void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallbcak callback) {
            PRINTED.add(text);
        }

        @Override
        public void printColumnsString(String[] colsText, int[] colsWidth, int[] colsAlign, InnerResultCallbcak callback) {
            StringBuilder row = new StringBuilder();
            for (String col : colsText) {
                row.append(row.length() > 0 ? " " : "").append(col);
            }
            PRINTED.add(row.toString());
        }

        @Override
        public void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallbcak callback) {
            PRINTED.add("[QR:" + data + "]");
        }

        @Override
        public void printBitmap(Bitmap bitmap, InnerResultCallbcak callback) {
            PRINTED.add(bitmap);
        }

        @Override
        public void sendRAWData(byte[] data, InnerResultCallbcak callback) {
            PRINTED.add(data);
        }

        @Override
        public void lineWrap(int lines, InnerResultCallbcak callback) {
            for (int i = 0; i < lines; i++) {
                PRINTED.add("\n");
            }
        }
    }
}
