/*
 * Application subclass that holds process-wide state: during onCreate it records itself as the
 * shared instance, empties the stored coupon code and builds the two ApiService clients. Other
 * code reaches these through getInstance and the getters, so they are only filled once onCreate
 * has run. The shop info list lives only in memory and is gone when the process ends.
 */
package com.welratec.couponcode.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.welratec.couponcode.api.ApiFactory;
import com.welratec.couponcode.api.ApiService;
import com.welratec.couponcode.entity.shopInfoList;

import java.util.ArrayList;
import java.util.List;

public class AppContext extends Application {

    private static volatile AppContext instance;
    private List<shopInfoList> shopInfos=new ArrayList<>();
    public ApiService apiService;
    public ApiService passportService;

    public static AppContext getInstance(){
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new AppContext();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first in onCreate so getInstance hands back the Application object the system
        // created.
        instance = this;
        // onTerminate never runs on a device, so each new process clears the code the last one left.
        UserInfoStore.saveCoupon(this, "");
        // Both services are built once per process and then shared through the getters.
        apiService = ApiFactory.getApiService();
        passportService = ApiFactory.getPassportService();
    }


    /**
     * Stores the caller's list itself, so later changes to that list show through getShopInfos.
     */
    public void setShopInfos(List<shopInfoList> shopInfos) {
        this.shopInfos = shopInfos;
    }

    public List<shopInfoList> getShopInfos() {
        return shopInfos;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiService getPassportService() {
        return passportService;
    }


    /**
     * 获取App安装包版本名称，失败时返回空字符串
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 应用退出事件
     * 清空本地核销卷信息
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        UserInfoStore.saveCoupon(this, "");
    }

}
