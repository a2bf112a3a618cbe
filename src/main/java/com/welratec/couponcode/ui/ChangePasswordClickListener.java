/*
 * Forwards debounced clicks to ChangePasswordActivity.changePasswordClick; a second tap that
 * arrives before the base listener re-enables itself is dropped.
 */
package com.welratec.couponcode.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {
  final ChangePasswordActivity$$ViewBinder binder;
  final ChangePasswordActivity activity;

  ChangePasswordClickListener(ChangePasswordActivity$$ViewBinder binder, ChangePasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.changePasswordClick(v); 
  }
}
