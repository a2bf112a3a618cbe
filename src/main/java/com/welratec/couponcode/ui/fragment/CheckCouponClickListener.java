/*
 * Debounced click forwarder that passes the clicked view to CheckCouponFragment.CheckCoupon.
 * Repeat clicks caught by the debouncing base class do not reach it.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckCouponClickListener extends DebouncingOnClickListener {
    final CheckCouponFragment$$ViewBinder binder;
    final CheckCouponFragment fragment;

    CheckCouponClickListener(CheckCouponFragment$$ViewBinder binder, CheckCouponFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.CheckCoupon(view);
    }
}
