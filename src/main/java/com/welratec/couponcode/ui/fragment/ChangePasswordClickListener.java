package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on chang_password_re; userOnclick opens the password change or the login.
 */
class ChangePasswordClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder binder;
    final UserFragment fragment;

    ChangePasswordClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.userOnclick(view);
    }
}
