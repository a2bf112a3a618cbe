/*
 * Handles both update-dialog buttons by view id: the dismiss button only closes the dialog, and
 * the update button starts the notification-based background download and then closes it. Each
 * click is wrapped in the tracing engine's enter and exit calls.
 */
package com.welratec.couponcode.ui.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.couponcode.R;

final class VersionDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;
    final String downloadUrl;

    VersionDialogClickListener(Dialog dialog, Context context, String downloadUrl) {
        this.dialog = dialog;
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Any other view id does nothing but is still bracketed by the enter and exit calls.
        if (v.getId() == R.id.version_not) {
            dialog.dismiss();
        } else if (v.getId() == R.id.version_update) {
            ApkUtil.downloadAndInstall(context,downloadUrl);
            dialog.dismiss();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
