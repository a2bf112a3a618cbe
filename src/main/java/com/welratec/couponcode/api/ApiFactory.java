/*
 * Builds Retrofit clients for ApiService. Both public methods read a base URL from the app's
 * string resources through the AppContext singleton and pass it to create. create adds a Gson
 * converter and an RxJava call adapter, so every interface method returns an Observable of a
 * parsed entity.
 */
package com.welratec.couponcode.api;

import com.welratec.couponcode.R;
import com.welratec.couponcode.app.AppContext;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口服务。服务地址是资源中的设置（R.string.api_base_url、R.string.passport_base_url），
 * 须在AppContext.onCreate之后调用。
 */
public class ApiFactory {

    /**
     * 券码服务
     */
    public static ApiService getApiService() {
        return create(AppContext.getInstance().getString(R.string.api_base_url));
    }

    /**
     * 登录服务：登录、验证码、修改密码
     */
    public static ApiService getPassportService() {
        return create(AppContext.getInstance().getString(R.string.passport_base_url));
    }

    /**
     * Nothing is cached. Each call builds a new Retrofit instance and service proxy. Retrofit
     * rejects a base URL that does not end in a slash.
     */
    private static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
