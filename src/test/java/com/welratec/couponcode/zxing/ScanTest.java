package com.welratec.couponcode.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welratec.couponcode.AppTestCase;
import com.welratec.couponcode.R;
import com.welratec.couponcode.ui.ConsumeCouponActivity;
import com.welratec.couponcode.ui.MainActivity;

import org.junit.Test;

public class ScanTest extends AppTestCase {

    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;

    /** From the check page's scan icon to a running camera preview. */
    private CaptureActivity openScanner() throws Exception {
        MainActivity main = login("manager", "123456");
        tap(main, R.id.iv_scan);
        CaptureActivity capture = next(main, CaptureActivity.class);
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera.Parameters parameters = capture.camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        capture.camera.setParameters(parameters);
        return capture;
    }

    /** An NV21 preview frame: the luminance plane, white, with the text's QR code in the middle. */
    private static byte[] frame(String text) throws Exception {
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xff);
        if (text != null) {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            int left = (WIDTH - 200) / 2;
            int top = (HEIGHT - 200) / 2;
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    if (qr.get(x, y)) {
                        frame[(top + y) * WIDTH + left + x] = 0;
                    }
                }
            }
        }
        return frame;
    }

    @Test
    public void frameWithCodeOpensTheCardsRedeemScreen() throws Exception {
        CaptureActivity capture = openScanner();
        Camera camera = capture.camera;
        shadowOf(camera).invokePreviewCallback(frame("2000000000000005"));
        waitUntil(capture::isFinishing);
        ConsumeCouponActivity consume = next(capture, ConsumeCouponActivity.class);
        assertEquals("2000000000000005", ((TextView) consume.findViewById(R.id.coupon_code_txt)).getText().toString());
        assertNull(capture.camera);
    }

    @Test
    public void frameWithoutCodeKeepsScanning() throws Exception {
        CaptureActivity capture = openScanner();
        shadowOf(capture.camera).invokePreviewCallback(frame(null));
        assertFalse(capture.isFinishing());
        assertEquals(true, shadowOf(capture.camera).isPreviewing());
        assertNull(shadowOf(capture).getNextStartedActivity());
    }
}
