/*
 * Routes a debounced click to CheckCouponSuccessActivity.checkSucClick. That method clears the
 * activities above MainActivity and then acts on the view id, so one listener type can serve all
 * three buttons.
 */
package com.welratec.couponcode.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat taps are dropped before checkSucClick runs.
 */
class ContinueCheckClickListener extends DebouncingOnClickListener {
  final CheckCouponSuccessActivity$$ViewBinder binder;
  final CheckCouponSuccessActivity activity;

  ContinueCheckClickListener(CheckCouponSuccessActivity$$ViewBinder binder, CheckCouponSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.checkSucClick(v);
  }
}
