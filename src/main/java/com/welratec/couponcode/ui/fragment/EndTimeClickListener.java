package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for the end time; endTimeClick takes no view, so the clicked view is not
 * passed on.
 */
class EndTimeClickListener extends DebouncingOnClickListener {
    final CouponRecordFragment$$ViewBinder binder;
    final CouponRecordFragment fragment;

    EndTimeClickListener(CouponRecordFragment$$ViewBinder binder, CouponRecordFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.endTimeClick();
    }
}
