package com.welratec.couponcode.zxing;

import com.welratec.couponcode.api.SpiderSubscriber;
import com.welratec.couponcode.entity.SearchResult;
import com.welratec.couponcode.ui.ConsumeCouponActivity;
import com.welratec.couponcode.ui.update.ToastUtil;

/**
 * A card found opens its redeem screen in place of the scan; a failure shows the server's message
 * and goes back to the check page.
 */
class CaptureSearchCallback extends SpiderSubscriber<SearchResult> {
    final CaptureActivity activity;
    final int position;

    CaptureSearchCallback(CaptureActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String code, SearchResult result) {
        activity.hideLoading();
        ConsumeCouponActivity.start(activity, result, position);
        activity.finish();
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.hideLoading();
        ToastUtil.show(activity, msg);
        activity.finish();
    }
}
