/*
 * Static helpers that read device state from Android system services, looking each service up
 * afresh and keeping no state between calls. Several of them catch failures and fall back to
 * false, an empty string or a default code instead of throwing. getDisplayMetrics, and the
 * screen-size helpers built on it, need a Context that is an Activity.
 */
package com.welratec.couponcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

public class DeviceInfoHelper {

    private static final String TAG = "DeviceInfoHelper";


    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network counts as unavailable rather than as an error.
        return info != null ? info.isAvailable() : false;
    }

    /**
     * 返回12位地址（去除了那6个冒号）
     */
    public static String getMacAddress(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            String macs = info.getMacAddress();
            // Splitting on colons and joining turns "aa:bb:cc:dd:ee:ff" into "aabbccddeeff"; if
            // the manager, connection info or address is null, the exception is swallowed and an
            // empty string is returned.
            String array[] = macs.split(":");
            for (int i = 0; i < array.length; i++) {
                sb.append(array[i]);
            }
        } catch (Exception e) {
        }
        return sb.toString();
    }

    /**
     * 获取运营商类型
     */
    public static String getOperatorName(Context context) {
        TelephonyManager manager = getTelephonyManager(context);
        // Starts as "CM", so a subscriber id with none of the prefixes below, or any failure such
        // as a null id, still yields "CM".
        String type = "CM"; // CM:中国移动 CU：中国联通 CT：中国电信
        try {
            String strSubscriberId = manager.getSubscriberId();
            if (strSubscriberId.startsWith("46000")
                    || strSubscriberId.startsWith("46002")) {
                type = "CM";
            } else if (strSubscriberId.startsWith("46001")) {
                type = "CU";
            } else if (strSubscriberId.startsWith("46003")) {
                type = "CT";
            }
        } catch (Exception e) {
        }
        return type;
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return phoneManager;
    }

    /**
     * 获得手机识别码 不同机器各不相同由15位数字组成
     * <p/>
     * 公式imei = [TAC:6][FAC:2][SNR:6][SP:1]
     * <p/>
     * TAC:为6个字节，表示的是Type Approval
     * Code，即设备型号核准号码（6位十进制数字），每一种设备型号都是唯一的；
     * <p/>
     * FAC为2个字节，表示的是Final Assembly Code，即最后装配号（2位十进制数字），一般表示的是生产厂家；
     * <p/>
     * SNR为6个字节，表示的是Serial Number，即号码（6位十进制数字），一般表示的是生产日期；
     * <p/>
     * SP为1个字节，是个保留字节。
     */
    public static String getDeviceId(Context context) {
        // Passes on whatever TelephonyManager reports, null included, with no exception handling
        // here.
        return getTelephonyManager(context).getDeviceId();
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * 获得屏幕密度
     */
    public static float getScreenDensity(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return metrics.density;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Casts the Context to Activity, so a non-Activity Context throws ClassCastException;
        // getScreenWidth, getScreenHeight and getScreenDensity inherit this.
        WindowManager manager = ((Activity) context).getWindowManager();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * 判断定位设置是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Passing true asks only for enabled providers, so any single enabled provider, GPS or
        // network, counts as location being on.
        List<String> providers = locationManager.getProviders(true);
        return providers != null && providers.size() > 0;
    }

    /**
     * 判断当前网络类型是否是 WiFi
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Reads the type of the active network, so both this and isMobileConnected return false
        // when nothing is connected.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo();
    }

    /**
     *
     * 判断当前网络类型是否是手机网络
     */
    public static boolean isMobileConnected(Context context){
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 获取顶部状态栏高度
     */
    public static int getStatusBarHeight(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the window's visible display frame is taken as the status bar height.
        return frame.top;
    }

    /**
     * 判断手机是否插着SD卡
     *
     * @return sd卡是否已插入
     */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取指定应用的版本号
     *
     * @param strippedDots 是否去除版本名中的小数点
     */
    public static String getAppVersion(Context context, boolean strippedDots) {
        String version = "";
        try {
            // Queries the fixed package name given here rather than context.getPackageName(); if
            // that package is not installed, the NameNotFoundException is caught and an empty
            // string returned.
            PackageInfo info = context.getPackageManager().getPackageInfo("com.welratec.paiwoya", 0);
            if (strippedDots) {
                // With strippedDots set, "1.2.3" becomes "123".
                String[] strArray = info.versionName.split("\\.");
                StringBuilder sb = new StringBuilder();
                for (String s : strArray) {
                    sb.append(s);
                }
                version = sb.toString();
            } else {
                // Keeps the part before the second dot, so "1.2.3" becomes "1.2" and "1.10.2" "1.10".
                version = !TextUtils.isEmpty(info.versionName) ? info.versionName.replaceFirst("^([^.]*\\.[^.]*)\\..*$", "$1") : "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 判断相机是否可用.
     *
     * @return true if the device has camera.
     */
    public static boolean isCameraAvailable() {
        boolean result = true;
        Camera camera = null;
        try {
            // Opens the default camera and round-trips its parameters; any failure along the way,
            // including the camera being held elsewhere or there being none, sets the result to
            // false.
            camera = Camera.open();
            Camera.Parameters mParameters = camera.getParameters();
            camera.setParameters(mParameters);
        } catch (Exception e) {
            result = false;
        }
        // Released whenever open succeeded, even if the parameter calls failed, so the check does
        // not leave the camera held.
        if (camera != null) {
            try {
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
