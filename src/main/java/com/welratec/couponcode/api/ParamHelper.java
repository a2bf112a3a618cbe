/*
 * Turns a request entity into the signed form fields that the coupon service methods of ApiService
 * take. init stores the device id and app version in static fields. Every builder method then ends
 * in buildParams, which serializes the entity with Gson, Base64-encodes it, adds the current time
 * in milliseconds and signs the pair with MD5. Requests built before init carry empty deviceId and
 * version values.
 */
package com.welratec.couponcode.api;

import android.content.Context;

import com.google.gson.Gson;
import com.welratec.couponcode.app.AppContext;
import com.welratec.couponcode.entity.CardBatchParam;
import com.welratec.couponcode.entity.CardCheckListParam;
import com.welratec.couponcode.entity.CardSearchParam;
import com.welratec.couponcode.entity.CardcheckAmountParam;
import com.welratec.couponcode.entity.dataSourceParam;
import com.welratec.couponcode.ui.update.Md5Util;
import com.welratec.couponcode.ui.update.StringBase64Util;
import com.welratec.couponcode.util.DeviceInfoHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成券码服务的请求参数：data为参数实体的JSON经Base64编码，sign为data与timestamp的MD5，
 * 另带设备号与App版本。
 */
public class ParamHelper {

    /**
     * Shared by every request built afterwards. They are written only by init, so calling init
     * again replaces the values for all later requests.
     */
    private static String deviceId = "";
    private static String version = "";

    /**
     * 记录每个请求都带的设备号与App版本
     */
    public static void init(Context context) {
        version = AppContext.getVersionName(context);
        try {
            deviceId = DeviceInfoHelper.getDeviceId(context);
        } catch (Exception e) {
            // If reading the device id throws, the value falls back to empty, so init itself does
            // not fail and requests still carry a deviceId field.
            deviceId = "";
        }
    }

    public static Map<String, String> buildCardSearchParams(CardSearchParam param) {
        return buildParams(param);
    }

    public static Map<String, String> buildCardBatchParams(CardBatchParam param) {
        return buildParams(param);
    }

    public static Map<String, String> buildCardCheckListParams(CardCheckListParam param) {
        return buildParams(param);
    }

    public static Map<String, String> buildCardcheckAmountParams(CardcheckAmountParam param) {
        return buildParams(param);
    }

    /**
     * 版本检查参数，curVersion为当前App版本
     */
    public static Map<String, String> buildVersionParams() {
        dataSourceParam param = new dataSourceParam();
        // The version check reports the version stored by init as curVersion, so before init it
        // sends an empty one.
        param.setCurVersion(version);
        return buildParams(param);
    }

    private static Map<String, String> buildParams(Object param) {
        String data = StringBase64Util.encodeBase64(new Gson().toJson(param));
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        params.put("timestamp", timestamp);
        // The signed text is data directly followed by timestamp, with no separator; for example,
        // data "abc" with timestamp "123" is signed as "abc123". Any change to data or timestamp
        // after this line breaks the match with sign.
        params.put("sign", Md5Util.getStringMd5(data + timestamp));
        // A null deviceId is sent as an empty string rather than left out of the map.
        params.put("deviceId", deviceId == null ? "" : deviceId);
        params.put("version", version);
        return params;
    }
}
