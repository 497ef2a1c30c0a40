/*
 * Queries the system for app and activity state: whether a package owns the front or another
 * recent task, whether an activity class is the base of a running task, and whether a package is
 * installed.
 */
package com.norlarix.blibaomerchant.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.List;

/**
 * 系统工具类（检测app状态/是否安装app）
 */
public class SystemUtils {
    /**
     * @param context
     * @param packageName
     * @return 1：app在栈顶前台 running
     * 2：app 在后台 backgroud
     * 3：app 不在运行 notRunning
     */
    public static int isAppAlive(Context context, String packageName) {
        // Looks at up to 20 running tasks. It returns 1 if the first task's top activity belongs
        // to the package, 2 if another listed task's top activity does, and 3 otherwise. The first
        // element is read without a size check, so the list must be non-empty.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(20);
        //判断栈顶
        if (tasksInfo.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        }
        //判断后台
        for (ActivityManager.RunningTaskInfo info : tasksInfo) {
            if (info.topActivity.getPackageName().equals(packageName))
                return 2;
        }
        return 3;
    }

    /**
     * 判断主activity
     *
     * @param context
     * @param cls
     * @return
     */
    public static boolean isExsitMianActivity(Context context, Class<?> cls) {
        // Resolves the class to a component first. Only if it resolves are up to 10 running tasks
        // scanned for one whose base activity is that component.
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);  //获取最多10个正在运行的任务
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;  //跳出循环，优化效率
                }
            }
        }
        return flag;
    }

    /**
     * 检测应用是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return boolean
     */
    public static boolean isPackageExist(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; that
            // path is logged and returns false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TDvice", e.getMessage());
        }
        return false;
    }

}
