/*
 * Builds a receipt image for a thermal printer and turns it into one raster print command.
 * initCanvas makes a white square canvas of the given width. drawImage pastes bitmaps onto it and
 * grows it downward as needed. printDraw packs the drawn rows into a byte array. The bitmap,
 * canvas and length fields are shared, so initCanvas must run before the other two, and initPaint
 * must run before drawImage if its paint should apply.
 */
package com.norlarix.blibaomerchant.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 在白底画布上画图, 再转成 ESC/POS 光栅位图命令 (GS v 0) 交给打印机
 */
public class PrintPic {

    private Bitmap bitmap;
    private Canvas canvas;
    private Paint paint;
    private int width;
    /** 已画到的最低处, 打印只取到这里 */
    private int length;

    /** 画布宽度 (点), 58mm 纸为 384 */
    public void initCanvas(int width) {
        this.width = width;
        this.length = 0;
        // The canvas starts square, width by width, but this is only a starting size: length, not
        // the bitmap height, limits what prints.
        bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** 在 (x, y) 画图, 画布不够高时加高 */
    public void drawImage(float x, float y, Bitmap image) {
        int bottom = (int) (y + image.getHeight());
        // Growing copies the old pixels onto a taller white bitmap and moves canvas to it, so
        // length never exceeds the bitmap height and getPixel in printDraw stays in range.
        if (bottom > bitmap.getHeight()) {
            Bitmap bigger = Bitmap.createBitmap(width, bottom, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bigger);
            c.drawColor(Color.WHITE);
            c.drawBitmap(bitmap, 0, 0, null);
            bitmap = bigger;
            canvas = c;
        }
        canvas.drawBitmap(image, x, y, paint);
        length = Math.max(length, bottom);
    }

    /**
     * GS v 0 0 xL xH yL yH 后跟每行 (width+7)/8 字节的点阵, 高位在左, 1 为黑点 (灰度低于 128)。
     */
    public byte[] printDraw() {
        // Rounds up to whole bytes: width 384 gives 48 bytes per row, and width 100 gives 13, with
        // the last 4 bits left 0 (white).
        int bytesPerRow = (width + 7) / 8;
        byte[] data = new byte[8 + bytesPerRow * length];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (bytesPerRow & 0xff);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xff);
        // Height is written low byte first: length 500 gives 244, then 1.
        data[6] = (byte) (length & 0xff);
        data[7] = (byte) ((length >> 8) & 0xff);
        int k = 8;
        for (int y = 0; y < length; y++) {
            for (int b = 0; b < bytesPerRow; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = b * 8 + bit;
                    if (x < width) {
                        int p = bitmap.getPixel(x, y);
                        // Weighted gray: pure red (255,0,0) gives 7650/100 = 76, below 128, so it
                        // prints black; white gives 255 and stays blank.
                        int gray = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
                        if (gray < 128) value |= 0x80 >> bit;
                    }
                }
                data[k++] = (byte) value;
            }
        }
        return data;
    }
}
