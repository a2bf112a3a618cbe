/*
 * message is read only in onCreateDialog, so setMessage must be called before the dialog is shown,
 * and later calls don't change an open dialog.
 */
package com.welratec.couponcode.ui.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 加载对话框，message为null时只显示进度
 */
public class LoadingDialogFragment extends DialogFragment {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(message);
        return dialog;
    }
}
