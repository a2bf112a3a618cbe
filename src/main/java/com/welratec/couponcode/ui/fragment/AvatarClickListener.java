/*
 * Debounced click forwarder for the avatar view. Each accepted click goes to
 * UserFragment.userOnclick with the clicked view, and the view's id picks the branch there.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder binder;
    final UserFragment fragment;

    AvatarClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.userOnclick(view);
    }
}
