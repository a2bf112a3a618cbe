/*
 * Debounced click forwarder that passes the clicked view to CouponRecordFragment.startTimeClick.
 * The end-time listener, by contrast, passes no view.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartTimeClickListener extends DebouncingOnClickListener {
    final CouponRecordFragment$$ViewBinder binder;
    final CouponRecordFragment fragment;

    StartTimeClickListener(CouponRecordFragment$$ViewBinder binder, CouponRecordFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.startTimeClick(view);
    }
}
