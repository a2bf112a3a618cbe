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
            // 201 must equal CHECK_VERSION_WHAT in UserFragment; any other message code is
            // ignored.
            case 201: {
                this.fragment.requestVersion();
                break;
            }
        }
    }
}
