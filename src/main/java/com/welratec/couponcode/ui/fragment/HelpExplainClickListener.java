/*
 * Debounced click forwarder for the help entry. The clicked view goes to UserFragment.userOnclick,
 * whose id branch opens WebViewActivity.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpExplainClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder binder;
    final UserFragment fragment;

    HelpExplainClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.userOnclick(view);
    }
}
