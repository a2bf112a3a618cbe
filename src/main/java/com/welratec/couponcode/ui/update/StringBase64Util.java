/*
 * Base64-encodes a string's bytes in the platform default charset, treating null as empty text.
 * DEFAULT flags add line breaks to long output.
 */
package com.welratec.couponcode.ui.update;

import android.util.Base64;

public class StringBase64Util {

    public static String encodeBase64(String url) {
        if (url == null) {
            url = "";
        }
        return new String(Base64.encode(url.getBytes(), Base64.DEFAULT));
    }
}
