package com.welratec.couponcode.ui.update;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.welratec.couponcode.app.AppContext;

/**
 * Android像素单位转换类
 *
 */
public class DensityUtil {
    private static Context appContext = AppContext.getInstance();

    /**
     * dp转化成px
     *
     * @param dipValue
     *            设计图上标注的设计尺寸
     * @return 相应的像素值
     */
    public static int dip2px(float dipValue) {

        DisplayMetrics metric = appContext.getResources().getDisplayMetrics();

        int densityDpi = metric.densityDpi;// 屏幕密度DPI（120 / 160 / 240 /
        // 320 / 480）

        float scale = densityDpi / 160f;// PX = DP * (dpi / 160)

        int pxValue = (int) (dipValue * scale + 0.5f);

        return pxValue;
    }

    /**
     * dp转化成px
     *
     * @param dipValue
     *            设计图上标注的设计尺寸
     * @return 相应的像素值
     */
    public static int dip2px(float dipValue, Context context) {

        DisplayMetrics metric = context.getResources().getDisplayMetrics();

        int densityDpi = metric.densityDpi;// 屏幕密度DPI（120 / 160 / 240 /
        // 320 / 480）

        float scale = densityDpi / 160f;// PX = DP * (dpi / 160)

        int pxValue = (int) (dipValue * scale + 0.5f);

        return pxValue;
    }

    /**
     * px转换成dp
     *
     * @param pxValue
     *            设备屏幕上的像素值
     * @return 相应的DP值
     */
    public static int px2dip(float pxValue) {

        DisplayMetrics metric = appContext.getResources().getDisplayMetrics();

        int densityDpi = metric.densityDpi;// 屏幕密度DPI(120 / 160 / 240 /
        // 320 / 480)

        int dipValue = (int) (160f * pxValue / densityDpi + 0.5f);// DP = PX * 160 / dpi

        return dipValue;
    }

    /**
     * px转换成dp
     *
     * @param pxValue
     *            设备屏幕上的像素值
     * @return 相应的DP值
     */
    public static int px2dip(float pxValue, Context context) {

        DisplayMetrics metric = context.getResources().getDisplayMetrics();

        int densityDpi = metric.densityDpi;// 屏幕密度DPI(120 / 160 / 240 /
        // 320 / 480)

        int dipValue = (int) (160f * pxValue / densityDpi + 0.5f);// DP = PX * 160 / dpi

        return dipValue;
    }

    /**
     * sp转换成px
     *
     *
     * @param spValue 字体大小
     * @return 相应的像素值
     */
    public static int sp2px(float spValue) {
        float fontScale = (appContext == null ? Resources.getSystem()
                : appContext.getResources()).getDisplayMetrics().scaledDensity;
        // context : global context
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * sp转换成px
     *
     * @param context
     *            上下文
     * @param spValue 字体大小
     * @return 相应的像素值
     */
    public static int sp2px(float spValue, Context context) {
        float fontScale = (context == null ? Resources.getSystem()
                : context.getResources()).getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * px转换成sp
     *
     *
     * @param pxValue 设备像素
     * @return 相应的字体大小
     */
    public static int px2sp(float pxValue) {
        float fontScale = appContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * px转换成sp
     *
     * @param pxValue 设备像素
     * @param context
     *            上下文
     * @return 相应的字体大小
     */
    public static int px2sp(float pxValue, Context context) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
