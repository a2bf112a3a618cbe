/*
 * Converts a Bitmap to Base64 text and back. Encoding compresses the bitmap to PNG bytes and
 * Base64-encodes them; decoding reverses the two steps.
 */
package com.welratec.couponcode.ui.update;

import android.graphics.Bitmap;
import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;

public class BitmapBase64Util {

    public static String encodeBitmap(Bitmap bitmap) {
        String result=null ;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Base64.DEFAULT adds line breaks to long output, and decodeBitmap reads the text back
        // with the same flag.
        result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        return result;
    }

    public static Bitmap decodeBitmap(String encode) {
        Bitmap bitmap=null;
        // Any failure during decoding is printed and leaves the result null, so callers must check
        // for null.
        try {
            //下面一行是将String类型转换成byte类型的一个步骤
            byte[] datas = Base64.decode(encode, Base64.DEFAULT);
            bitmap= NBSBitmapFactoryInstrumentation.decodeByteArray(datas, 0,
                    datas.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
