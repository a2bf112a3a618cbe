/*
 * Debounced click forwarder for the exit text. The clicked view goes to UserFragment.userOnclick,
 * where its id opens the exit dialog.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder binder;
    final UserFragment fragment;

    ExitClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.userOnclick(view);
    }
}
