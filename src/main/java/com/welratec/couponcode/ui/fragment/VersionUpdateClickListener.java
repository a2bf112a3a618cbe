/*
 * Debounced click forwarder for the version row. The clicked view goes to
 * UserFragment.userOnclick, whose id starts the version check.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionUpdateClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder binder;
    final UserFragment fragment;

    VersionUpdateClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.userOnclick(view);
    }
}
