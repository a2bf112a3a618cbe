/*
 * On success, decodes result.getImage() with BitmapBase64Util and sets the bitmap into the
 * activity's ivVerifyCode, so that view must already be bound when the response arrives. On
 * failure, shows the server's message as a toast.
 */
package com.welratec.couponcode.ui;

import com.welratec.couponcode.api.SpiderSubscriber;
import com.welratec.couponcode.entity.VerifyCodeResult;
import com.welratec.couponcode.ui.update.BitmapBase64Util;
import com.welratec.couponcode.ui.update.ToastUtil;

/**
 * Shows the verify code image that the server drew.
 */
class VerifyCodeSubscriber extends SpiderSubscriber<VerifyCodeResult> {
    final LoginActivity activity;

    VerifyCodeSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String code, VerifyCodeResult result) {
        activity.ivVerifyCode.setImageBitmap(BitmapBase64Util.decodeBitmap(result.getImage()));
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtil.show(activity, msg);
    }
}
