/*
 * Renders QR codes with ZXing into black-and-white bitmaps, can draw the app icon in the middle,
 * and writes bitmaps or raw bytes into the public Pictures directory. Create2DCode does the shared
 * work. CreateQrPicture can save its result and notify the media scanner. createQRImage draws the
 * logo onto it. Failures are printed and returned as null.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norlarix.blibaomerchant.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片 (zxing 生成), 以及把图片存到手机的图片目录
 */
public class ImageUtils {

    /** 内容为 content 的二维码, 黑白; 失败为 null */
    public static Bitmap Create2DCode(String content, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // The UTF-8 hint lets content that is not ASCII be encoded. Margin 1 keeps a quiet
            // zone one module wide.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix is requested at exactly width x height, so each pixel maps to one matrix
            // cell, stored row by row at index y * width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 二维码; save 为 true 时同时存到手机的图片目录 */
    public static Bitmap CreateQrPicture(Context context, String content, int width, int height, boolean save) {
        Bitmap bitmap = Create2DCode(content, width, height);
        if (save && bitmap != null) {
            // The name uses the current milliseconds, so saves made in different milliseconds get
            // different files.
            saveToPictures(context, bitmap, "qr_" + System.currentTimeMillis() + ".png");
        }
        return bitmap;
    }

    /** 二维码; withLogo 为 true 时中间放应用图标 (边长为二维码的 1/5) */
    public static Bitmap createQRImage(String content, int width, int height, Context context, boolean withLogo) {
        Bitmap bitmap = Create2DCode(content, width, height);
        // When no logo is wanted, or encoding failed, the plain result is returned as it is,
        // possibly null.
        if (!withLogo || bitmap == null) return bitmap;
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.splash_logo);
        if (logo == null) return bitmap;
        // A 500x400 code gives a logo of 400 / 5 = 80 pixels, drawn at (210, 160) so that it is
        // centred.
        int size = Math.min(width, height) / 5;
        Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size, true);
        // The canvas draws straight onto the bitmap from Create2DCode, which
        // Bitmap.createBitmap(width, height, config) creates mutable.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(scaled, (width - size) / 2f, (height - size) / 2f, null);
        return bitmap;
    }

    /** 把图片数据写到手机的图片目录, 失败为 null */
    public static File writeBytes(byte[] bytes) {
        // The file name uses the current milliseconds. Unlike saveToPictures, this method does not
        // notify the media scanner.
        File file = new File(picturesDir(), "img_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File picturesDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked. If the directory is missing, the FileOutputStream
        // that follows fails with an IOException.
        dir.mkdirs();
        return dir;
    }

    private static void saveToPictures(Context context, Bitmap bitmap, String name) {
        File file = new File(picturesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns early so that a file which failed to write is not passed to the media
            // scanner.
            return;
        }
        // 通知相册
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
