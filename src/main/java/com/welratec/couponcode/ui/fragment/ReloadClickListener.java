package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on reload; queryClick reloads the first page and the batches.
 */
class ReloadClickListener extends DebouncingOnClickListener {
    final CouponRecordFragment$$ViewBinder binder;
    final CouponRecordFragment fragment;

    ReloadClickListener(CouponRecordFragment$$ViewBinder binder, CouponRecordFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.queryClick(view);
    }
}
