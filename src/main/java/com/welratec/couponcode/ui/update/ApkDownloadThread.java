/*
 * Runs the dialog-driven update off the calling thread: it downloads the package through ApkUtil
 * while the dialog shows progress, waits two seconds, starts the installer, then dismisses the
 * dialog.
 */
package com.welratec.couponcode.ui.update;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.File;

final class ApkDownloadThread extends Thread {
    final String downloadUrl;
    final ProgressDialog progressDialog;
    final Context context;
    ApkDownloadThread(String downloadUrl, ProgressDialog progressDialog, Context context) {
        this.downloadUrl = downloadUrl;
        this.progressDialog = progressDialog;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        try {
            File file = ApkUtil.downloadFile(downloadUrl,progressDialog);
            sleep(2000);
            ApkUtil.installApk(context,file);
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }
}
