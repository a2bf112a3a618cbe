package com.welratec.couponcode.ui;

import com.welratec.couponcode.api.SpiderSubscriber;
import com.welratec.couponcode.entity.BaseBean;
import com.welratec.couponcode.ui.update.ToastUtil;

/**
 * A redeemed card opens the success screen in place of this one; a failure shows the server's
 * message.
 */
class ConsumeResultSubscriber extends SpiderSubscriber<BaseBean> {
    final ConsumeCouponActivity activity;

    ConsumeResultSubscriber(ConsumeCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String code, BaseBean result) {
        activity.hideLoading();
        CheckCouponSuccessActivity.start(activity, activity.result.getCardNumber());
        activity.finish();
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.hideLoading();
        ToastUtil.show(activity, msg);
    }
}
