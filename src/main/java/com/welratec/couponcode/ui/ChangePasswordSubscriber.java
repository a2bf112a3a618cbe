/*
 * Handles the change-password reply on the main thread for the screen it holds. Both paths hide
 * the loading view first.
 */
package com.welratec.couponcode.ui;

import android.app.Activity;

import com.welratec.couponcode.api.SpiderSubscriber;
import com.welratec.couponcode.entity.BaseBean;
import com.welratec.couponcode.ui.update.ToastUtil;

/**
 * Success ends the screen with RESULT_OK; a failure shows the server's message.
 */
class ChangePasswordSubscriber extends SpiderSubscriber<BaseBean> {
    final ChangePasswordActivity activity;

    ChangePasswordSubscriber(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String code, BaseBean result) {
        activity.hideLoading();
        // The success toast shows whatever msg the server returned.
        ToastUtil.show(activity, result.getMsg());
        // setResult has to come before finish so that the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.hideLoading();
        // Network errors also arrive here, through SpiderSubscriber.onError, with the fixed
        // system-busy message.
        ToastUtil.show(activity, msg);
    }
}
