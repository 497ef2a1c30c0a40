// Stand-in for the Sunmi inner printer's SunmiPrinterService (com.sunmi.peripheral.printer), written from the app's calls.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

/**
 * The inner printer's commands. Alignment is 0 left, 1 centre, 2 right; sizes are in pixels.
 */
public interface SunmiPrinterService {

    void setAlignment(int alignment, InnerResultCallbcak callback) throws RemoteException;

    void setFontSize(float fontSize, InnerResultCallbcak callback) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallbcak callback) throws RemoteException;

    /** One table row: each text in a column of the given width (in characters) and alignment. */
    void printColumnsString(String[] colsText, int[] colsWidth, int[] colsAlign, InnerResultCallbcak callback) throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallbcak callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, InnerResultCallbcak callback) throws RemoteException;

    /** ESC/POS bytes straight to the printer, e.g. bold on or off. */
    void sendRAWData(byte[] data, InnerResultCallbcak callback) throws RemoteException;

    void lineWrap(int lines, InnerResultCallbcak callback) throws RemoteException;
}
