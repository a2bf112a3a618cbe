/*
 * start packs the chosen shop, its province and city, and an index as string extras. onCreate only
 * registers for the preview surface, and the camera opens once that surface exists. Each preview
 * frame goes to the QR reader until one decodes; then the camera is released and a card search is
 * sent with those extras plus the stored user and supplier fields. The search result goes to
 * CaptureSearchCallback together with the parsed index. The camera is released on
 * surfaceDestroyed, onDestroy or a successful decode.
 */
package com.welratec.couponcode.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welratec.couponcode.R;
import com.welratec.couponcode.api.ParamHelper;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.entity.CardSearchParam;
import com.welratec.couponcode.ui.BaseActivity;
import com.welratec.couponcode.ui.fragment.ObservableHelper;
import com.welratec.couponcode.ui.update.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 扫描二维码：从相机预览帧中识别券码，识别到后按所选分店查询券码
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String EXTRA_SHOP_ID = "shopId";
    private static final String EXTRA_PROVINCE = "province";
    private static final String EXTRA_CITY = "city";
    private static final String EXTRA_INDEX = "index";

    /**
     * Null whenever no camera is held; releaseCamera checks it and resets it, so repeated calls do
     * nothing.
     */
    Camera camera;
    /**
     * One reader is reused for all frames and reset after each failed frame.
     */
    private final QRCodeReader reader = new QRCodeReader();

    public static void start(Activity activity, String shopId, String province, String city, String index) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra(EXTRA_SHOP_ID, shopId);
        intent.putExtra(EXTRA_PROVINCE, province);
        intent.putExtra(EXTRA_CITY, city);
        intent.putExtra(EXTRA_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    /**
     * 预览画面就绪后打开相机开始识别；没有相机时提示并返回
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null on a device without a back camera; the next call then
            // throws and lands in the catch below like any other open failure.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Frees a camera that was opened before the failing step.
            releaseCamera();
            ToastUtil.show(this, getString(R.string.camera_unavailable));
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * 预览帧（NV21）的亮度部分交给zxing识别，没有二维码时继续等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read on each frame so the luminance source matches the actual preview size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Uses the whole frame without cropping or horizontal flipping; the first width times
        // height bytes of an NV21 frame are its luminance, so 640 by 480 gives 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String code = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Releasing first clears the preview callback, so no later frame decodes again and the
            // search is sent only once.
            releaseCamera();
            // trim drops whitespace around the decoded text before the search.
            searchCard(code.trim());
        } catch (ReaderException e) {
            // ReaderException means this frame held no readable code, so the reader is reset for
            // the next frame.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 与手动输入券码的查询相同
     */
    private void searchCard(String cardNumber) {
        // The user and supplier fields come from the stored login, and the shop, province and city
        // from the extras that start set.
        UserInfoStore store = UserInfoStore.getInstance(this);
        CardSearchParam searchParam = new CardSearchParam();
        searchParam.setUserId(store.getUserId());
        searchParam.setCardNumber(cardNumber);
        searchParam.setShopId(getIntent().getStringExtra(EXTRA_SHOP_ID));
        searchParam.setProvince(getIntent().getStringExtra(EXTRA_PROVINCE));
        searchParam.setCity(getIntent().getStringExtra(EXTRA_CITY));
        searchParam.setSupplierId(store.getSupplierId());
        searchParam.setSupplierName(store.getSupplierName());
        searchParam.setArea(store.getArea());
        // Uses a null message and a cancelable dialog.
        showLoading(null, true);
        // The request runs on the io scheduler, and its result reaches the callback on the main
        // thread, where it can update views.
        addSubscription(ObservableHelper.searchCard(ParamHelper.buildCardSearchParams(searchParam))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CaptureSearchCallback(this, Integer.parseInt(getIntent().getStringExtra(EXTRA_INDEX)))));
    }

    @Override
    protected void onDestroy() {
        // Covers finishing while the surface still exists; if the camera was already released this
        // does nothing.
        releaseCamera();
        super.onDestroy();
    }
}
