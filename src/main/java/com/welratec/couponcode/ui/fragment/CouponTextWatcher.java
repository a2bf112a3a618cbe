/*
 * Only afterTextChanged acts: it enables the check button from the trimmed length, so "   "
 * disables it and " 12" enables it. The other two callbacks do nothing.
 */
package com.welratec.couponcode.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the check button while the code field holds more than spaces.
 */
class CouponTextWatcher implements TextWatcher {
    final CheckCouponFragment fragment;

    CouponTextWatcher(CheckCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.check_coupon.setEnabled(s.toString().trim().length() > 0);
    }
}
