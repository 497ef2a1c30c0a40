// Stand-in for the zxing capture module's ImageUtil (com.zxing.lib), written from the app's calls.
package com.zxing.lib.decode;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file behind an image picked from the gallery.
 */
public class ImageUtil {

    /**
     * The file path of a picked image: a file Uri's path, a media or external-storage document's
     * file, or a content Uri's data column; null when it cannot be found.
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, imageUri)) {
            String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
            if ("com.android.externalstorage.documents".equals(imageUri.getAuthority())) {
                return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            }
            if ("com.android.providers.media.documents".equals(imageUri.getAuthority()) && split.length > 1) {
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(imageUri.getScheme())) {
            return getDataColumn(context, imageUri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.Images.Media.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            int index = cursor == null ? -1 : cursor.getColumnIndex(column);
            if (index >= 0 && cursor.moveToFirst()) {
                return cursor.getString(index);
            }
        }
        return null;
    }
}
