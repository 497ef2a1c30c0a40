// Stand-in for the receipt printer service's AIDL interface (recieptservice.com.recieptservice), written from the app's calls.
package recieptservice.com.recieptservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The receipt printer service's commands. Alignment is 0 left, 1 centre, 2 right.
 */
public interface PrinterInterface extends IInterface {

    void setAlignment(int alignment) throws RemoteException;

    void setTextSize(float size) throws RemoteException;

    void setTextBold(boolean bold) throws RemoteException;

    void printText(String text) throws RemoteException;

    /** One table row: each text in a column of the given width and alignment. */
    void printTableText(String[] texts, int[] widths, int[] aligns) throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel) throws RemoteException;

    void printBitmap(Bitmap bitmap) throws RemoteException;

    void nextLine(int lines) throws RemoteException;

    abstract class Stub extends Binder implements PrinterInterface {

        private static final String DESCRIPTOR = "recieptservice.com.recieptservice.PrinterInterface";

        /**
         * What the service behind a bound binder was asked to print, in order: each text as a
         * String (a table row as its texts joined by single spaces, a QR code as "[QR:content]"),
         * each line feed as "\n" and images as Bitmap. Alignment, size and bold are not recorded.
         */
        public static final List<Object> PRINTED = Collections.synchronizedList(new ArrayList<Object>());

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The printer behind a bound binder: a service in this process itself, otherwise (the
         * printer is a device) one that records into PRINTED; null for no binder.
         */
        public static PrinterInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PrinterInterface) {
                return (PrinterInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements PrinterInterface {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setAlignment(int alignment) {
            }

            @Override
            public void setTextSize(float size) {
            }

            @Override
            public void setTextBold(boolean bold) {
            }

            @Override
            public void printText(String text) {
                PRINTED.add(text);
            }

            @Override
            public void printTableText(String[] texts, int[] widths, int[] aligns) {
                StringBuilder row = new StringBuilder();
                for (String text : texts) {
                    row.append(row.length() > 0 ? " " : "").append(text);
                }
                PRINTED.add(row.toString());
            }

            @Override
            public void printQRCode(String data, int moduleSize, int errorLevel) {
                PRINTED.add("[QR:" + data + "]");
            }

            @Override
            public void printBitmap(Bitmap bitmap) {
                PRINTED.add(bitmap);
            }

            @Override
            public void nextLine(int lines) {
                for (int i = 0; i < lines; i++) {
                    PRINTED.add("\n");
                }
            }
        }
    }
}
