/*
 * Forwards a debounced tap to LoginActivity.loginClick with the view; PasswordSwitchClickListener
 * uses the same method, so the view identifies which button was pressed.
 */
package com.welratec.couponcode.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat taps are dropped before loginClick runs.
 */
class VerifyCodeClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  VerifyCodeClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.loginClick(v);
  }
}
