/*
 * Turns a bitmap into the raster bytes of the ESC/POS GS v 0 command. The steps chain: resizeImage
 * scales, toGrayscale or toBinaryImage optionally flattens, bitmapToBWPix gives one 0/1 byte per
 * pixel, and pixToESCCmd packs them eight to a byte behind the header. toBinaryImage and
 * bitmapToBWPix share the isBlack threshold, so both split pixels the same way.
 */
package com.norlarix.blibaomerchant.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 位图转打印机的光栅命令: 二值化、灰度、缩放、取黑白点、组成 GS v 0
 */
public class GpUtils {

    /**
     * Weighted gray below 128 with alpha above 127 counts as black; e.g. RGB 100,150,50 gives
     * (3000+8850+550)/100 = 124, black, while any pixel with alpha 127 or less is white.
     */
    private static boolean isBlack(int pixel) {
        int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
        return Color.alpha(pixel) > 127 && gray < 128;
    }

    /** 黑白二值化 (灰度低于 128 为黑); 处理宽 w, 每 h 行一块 */
    public static Bitmap toBinaryImage(Bitmap bitmap, int w, int h) {
        // Output is cut to at most w columns; h rows are read per pass and must be positive, or y
        // never advances.
        int width = Math.min(w, bitmap.getWidth());
        int height = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] row = new int[width * h];
        for (int y = 0; y < height; y += h) {
            // The last pass may be shorter: height 50 with h 24 gives passes of 24, 24 and 2 rows.
            int rows = Math.min(h, height - y);
            bitmap.getPixels(row, 0, width, 0, y, width, rows);
            for (int i = 0; i < width * rows; i++) {
                row[i] = isBlack(row[i]) ? Color.BLACK : Color.WHITE;
            }
            out.setPixels(row, 0, width, 0, y, width, rows);
        }
        return out;
    }

    public static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** 每个像素一字节: 1 黑, 0 白, 逐行 */
    public static byte[] bitmapToBWPix(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] pix = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            pix[i] = (byte) (isBlack(pixels[i]) ? 1 : 0);
        }
        return pix;
    }

    /** GS v 0 m xL xH yL yH + 点阵 (每 8 点一字节, 高位在左); width 为 8 的倍数, mode 为 m */
    public static byte[] pixToESCCmd(byte[] pix, int width, int mode) {
        // Each row packs into width/8 bytes, and pixels past the last full group of 8 are left
        // out; e.g. width 384 over 38400 pixel bytes gives 48 bytes per row, 100 rows and 8 + 4800
        // = 4808 bytes.
        int bytesPerRow = width / 8;
        int height = pix.length / width;
        byte[] data = new byte[8 + bytesPerRow * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = (byte) mode;
        // Width in bytes and height in dots each go low byte first; 48 bytes gives 0x30 then 0x00.
        data[4] = (byte) (bytesPerRow & 0xff);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xff);
        data[6] = (byte) (height & 0xff);
        data[7] = (byte) ((height >> 8) & 0xff);
        int k = 8;
        for (int y = 0; y < height; y++) {
            for (int b = 0; b < bytesPerRow; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    // Bit 0, the leftmost pixel of each group, sets 0x80.
                    if (pix[y * width + b * 8 + bit] == 1) value |= 0x80 >> bit;
                }
                data[k++] = (byte) value;
            }
        }
        return data;
    }
}
