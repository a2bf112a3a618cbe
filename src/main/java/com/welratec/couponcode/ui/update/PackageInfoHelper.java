/*
 * Reads facts about the app's own installed package through PackageManager: two manifest meta-data
 * values, the version code, the version name and the app label. It also compares the installed
 * version name with another version string. If the own package is not found, each lookup logs the
 * error and returns its default, an empty string or 0.
 */
package com.welratec.couponcode.ui.update;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.welratec.couponcode.ui.log.Logger;

public class PackageInfoHelper {

    private static final String TAG = "PkgHelper";

    /**
     * Names of meta-data entries in the application's manifest.
     */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";
    private static final String APP_KEY_KEY = "UMENG_APPKEY";

    /**
     * Get Channel from manifest
     * @return channel into manifest
     */
    public static String getChannel(Context context) {
        String channel = "";
        try {
            // GET_META_DATA is needed here, because without it ApplicationInfo.metaData is not
            // filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            channel = info.metaData.getString(CHANNEL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }

        return channel;
    }

    public static String getAppKey(Context context) {
        String appKey = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            appKey = info.metaData.getString(APP_KEY_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }

        return appKey;
    }

    public static int getVersionCode(Context context) {

        int versionCode = 0;
        try {
            // Flags 0 are enough here, since versionCode and versionName are always filled in.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            0);
            versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }

        return versionCode;
    }

    public static String getVersionName(Context context) {

        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }

        return versionName;
    }

    public static String getAppName(Context context){
        String appName = "";

        try {
            appName = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).applicationInfo
                    .loadLabel(context.getPackageManager()).toString();

        } catch (PackageManager.NameNotFoundException e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }

        return appName;
    }

    /**
     * A null or empty version never counts as newer. Version names are compared part by part
     * between the dots, as numbers, so "1.10" is newer than "1.9"; a missing or non-numeric part
     * counts as 0.
     */
    public static boolean isVersionOlderThan(Context context, String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // The regex "\\." splits on literal dots, because an unescaped "." would match any
        // character.
        String[] installed = getVersionName(context).split("\\.");
        String[] other = version.split("\\.");
        // Trace: installed "1.9" against "1.10" gives equal parts 1 and 1, then 9 against 10, so
        // the result is true. Installed "2.0" against "2" compares 0 with a missing part, which
        // counts as 0, so the result is false.
        for (int i = 0; i < installed.length || i < other.length; i++) {
            int installedPart = i < installed.length ? AmountFormatter.parseIntOrDefault(installed[i], 0) : 0;
            int otherPart = i < other.length ? AmountFormatter.parseIntOrDefault(other[i], 0) : 0;
            if (installedPart != otherPart) {
                return installedPart < otherPart;
            }
        }
        return false;
    }
}
