/*
 * One shared instance forwards debug messages to android.util.Log under the caller's tag.
 */
package com.welratec.couponcode.ui.log;

import android.util.Log;

/**
 * 日志输出，null消息输出为"null"
 */
public class Logger {

    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        // Log.d rejects a null message, which String.valueOf avoids.
        Log.d(tag, String.valueOf(msg));
    }
}
