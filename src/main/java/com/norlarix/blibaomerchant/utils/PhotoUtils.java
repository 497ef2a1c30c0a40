/*
 * Starts the system camera and crop activities for a result, resolves Uris to file paths through
 * the content resolver, and saves bitmaps as JPEG files. saveBitmapFile relies on makeFilePath to
 * create the directory and an empty target file before it writes.
 */
package com.norlarix.blibaomerchant.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照、裁剪, Uri 与文件路径, 图片存文件
 */
public class PhotoUtils {

    /** 调用系统相机拍照, 照片写到 imageUri */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Granting read and write lets the camera app write to a content Uri that belongs to this
        // app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With EXTRA_OUTPUT set, the photo is written to imageUri rather than returned in the
        // result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 调用系统裁剪: orgUri 裁成 aspectX:aspectY、width x height, 写到 desUri */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false, the cropped image is expected at desUri rather than as a bitmap
        // extra in the result.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /** file:// 取路径, content:// 查媒体库的 _data 列; 取不到为 null */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated like a file Uri, and its path is returned as it is.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Any other scheme queries the DATA column. If a provider has no such column, the index is
        // -1 and the path stays null.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) path = cursor.getString(index);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }

    /** 相册选图返回的 Uri 对应的文件路径 */
    public static String getPath(Context context, Uri uri) {
        return getRealFilePath(context, uri);
    }

    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode. A Uri that cannot be opened
            // throws FileNotFoundException, which the IOException catch handles.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 存为 dirPath 下以当前毫秒命名的 jpg, 失败为 null */
    public static File saveBitmapFile(Bitmap bitmap, String dirPath) {
        File file = makeFilePath(dirPath, System.currentTimeMillis() + ".jpg");
        if (file == null || bitmap == null) return null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the least JPEG compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 建好目录与空文件, 失败为 null */
    public static File makeFilePath(String dirPath, String fileName) {
        File dir = new File(dirPath);
        // The result of mkdirs is not checked. If the directory is missing, createNewFile throws
        // an IOException, and the method returns null.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            // A file that already exists is returned as it is, and writing to it replaces its
            // content.
            if (!file.exists()) file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
