package com.norlarix.blibaomerchant.api.retrofitbuild;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ServiceManagerImpl {

    /**
     * The folder dir under the shared storage root (the app's files folder when that storage is
     * not mounted), created when missing.
     */
    public static File getSDKRootDir(Context context, String dir) {
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        File file = new File(root, dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
