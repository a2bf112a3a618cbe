/*
 * Routes messages on the fragment's handler. CHECK_VERSION_WHAT runs requestVersion on the
 * handler's thread, and any other what value is ignored.
 */
package com.welratec.couponcode.ui.fragment;

import android.os.Handler;
import android.os.Message;

class UserFragmentHandler extends Handler {
    final UserFragment fragment;

    UserFragmentHandler(UserFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {

        switch (msg.what) {
            case UserFragment.CHECK_VERSION_WHAT: {
                this.fragment.requestVersion();
                break;
            }
        }
    }
}
