/*
 * Passes the params unchanged to the shared API service from AppContext and returns its
 * Observable; the caller chooses the schedulers and subscribes.
 */
package com.welratec.couponcode.ui.fragment;

import com.welratec.couponcode.app.AppContext;
import com.welratec.couponcode.entity.VersionResult;

import java.util.Map;

import rx.Observable;

/**
 * App相关的请求
 */
class AppServiceHelper {

    static Observable<VersionResult> checkVersion(Map<String, String> params) {
        return AppContext.getInstance().getApiService().checkVersion(params);
    }
}
