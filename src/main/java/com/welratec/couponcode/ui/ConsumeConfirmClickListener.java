/*
 * Sends a debounced click to concumeClick, the same handler the cancel listener uses. The view id
 * chooses between finish and consume, and the binder is kept but never read.
 */
package com.welratec.couponcode.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat taps are dropped before concumeClick runs.
 */
class ConsumeConfirmClickListener extends DebouncingOnClickListener {
  final ConsumeCouponActivity$$ViewBinder binder;
  final ConsumeCouponActivity activity;

  ConsumeConfirmClickListener(ConsumeCouponActivity$$ViewBinder binder, ConsumeCouponActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.concumeClick(v);
  }
}
