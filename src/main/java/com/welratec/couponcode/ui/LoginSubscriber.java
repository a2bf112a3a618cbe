package com.welratec.couponcode.ui;

import android.view.View;

import com.welratec.couponcode.api.SpiderSubscriber;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.entity.UserInfo;
import com.welratec.couponcode.ui.update.BroadcastController;
import com.welratec.couponcode.ui.update.ToastUtil;

/**
 * Success keeps the user and the shop list and opens the main screen. A failure shows the server's
 * message; when it asks for a verify code, the verify code row shows with a new image.
 */
class LoginSubscriber extends SpiderSubscriber<UserInfo> {
    final LoginActivity activity;

    LoginSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String code, UserInfo user) {
        activity.hideLoading();
        UserInfoStore.getInstance(activity).saveUserInfo(user);
        activity.saveShopList(user.getShopList());
        activity.appContext.setShopInfos(user.getShopList());
        BroadcastController.sendUserChange(activity);
        LoginActivity.reLogin = false;
        MainActivity.start(activity, MainActivity.TAB_CHECK);
        activity.finish();
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.hideLoading();
        ToastUtil.show(activity, msg);
        if (LoginActivity.NEED_VERIFY_CODE.equals(code)) {
            activity.rlVerifyCode.setVisibility(View.VISIBLE);
            activity.loadVerifyCode();
        }
    }
}
