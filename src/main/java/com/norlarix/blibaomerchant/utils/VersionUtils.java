/*
 * Reads the installed app's version name and code from the package manager. It also parses an
 * update description XML into an AppUpdateInfo by walking pull-parser events.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Xml;

import com.norlarix.blibaomerchant.entity.AppUpdateInfo;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * 版本号, 以及解析服务器上的版本说明 (XML: vercode, vername, uppcontent, url)
 */
public class VersionUtils {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup uses the app's own package name; on failure the name is "" and the code
            // is 0.
            return "";
        }
    }

    public static int getVerCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 例: &lt;info&gt;&lt;vercode&gt;12&lt;/vercode&gt;&lt;vername&gt;3.1.0&lt;/vername&gt;
     * &lt;uppcontent&gt;修复问题；新增功能&lt;/uppcontent&gt;&lt;url&gt;http://.../app.apk&lt;/url&gt;&lt;/info&gt;
     */
    public static AppUpdateInfo getUpdataInfo(InputStream is) throws Exception {
        // Malformed XML or a failed stream read throws out of this method.
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "utf-8");
        AppUpdateInfo info = new AppUpdateInfo();
        int type = parser.getEventType();
        // Tags are matched by name at any depth: a repeated tag overwrites the earlier value,
        // unknown tags are skipped, and absent tags leave their fields unset.
        while (type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "vercode":
                        // nextText reads the element text and leaves the parser on its end tag,
                        // which next() below then passes; values stay strings, so a vercode of 12
                        // is stored as "12".
                        info.setVercode(parser.nextText());
                        break;
                    case "vername":
                        info.setVername(parser.nextText());
                        break;
                    case "uppcontent":
                        info.setUppcontent(parser.nextText());
                        break;
                    case "url":
                        info.setUrl(parser.nextText());
                        break;
                }
            }
            type = parser.next();
        }
        return info;
    }
}
