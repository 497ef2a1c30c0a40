package com.norlarix.blibaomerchant.base.config;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppConfig {

    /**
     * Whether a package of that name is installed on this device.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
