/*
 * On success, formats the amount with AmountFormatter.formatAmount into recordMoneyText; for
 * example "12.5" becomes "¥12.50", and text that is not a number shows "¥0.00". On failure, shows
 * the server message as a toast on the hosting activity.
 */
package com.welratec.couponcode.ui.fragment;

import com.welratec.couponcode.api.SpiderSubscriber;
import com.welratec.couponcode.entity.CardcheckAmount;
import com.welratec.couponcode.ui.update.AmountFormatter;
import com.welratec.couponcode.ui.update.ToastUtil;

/**
 * Shows the total amount of the current filters in the head view.
 */
class CardAmountSubscriber extends SpiderSubscriber<CardcheckAmount> {
    final CouponRecordFragment fragment;

    CardAmountSubscriber(CouponRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String code, CardcheckAmount result) {
        fragment.recordMoneyText.setText(AmountFormatter.formatAmount(result.getAmount()));
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtil.show(fragment.getActivity(), msg);
    }
}
