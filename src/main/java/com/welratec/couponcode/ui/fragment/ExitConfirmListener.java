/*
 * Reacts to the exit dialog. Confirming clears the stored user info, opens the login screen and
 * finishes the main activity; cancelling does nothing.
 */
package com.welratec.couponcode.ui.fragment;

import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.ui.LoginActivity;
import com.welratec.couponcode.ui.widget.ExitDialog;

class ExitConfirmListener implements ExitDialog.ExitDialogListener {
    final UserFragment fragment;

    ExitConfirmListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        //退出登录功能的实现
        UserInfoStore.getInstance(fragment.getActivity()).clearUserInfo();
        LoginActivity.start(fragment.getActivity());
        // mainActivity is set in onCreateView, which must have run before this.
        this.fragment.mainActivity.finish();
    }

    @Override
    public void onCancel() {

    }
}
