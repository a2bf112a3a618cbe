/*
 * Runs the update download in the background and reports through a notification. It creates the
 * notification with the app name and a downloading message, downloads through ApkUtil, and waits
 * two seconds. It then attaches an install intent for the saved file and changes the text to a
 * completion message.
 */
package com.welratec.couponcode.ui.update;

import android.content.Context;

import com.welratec.couponcode.R;
import com.welratec.couponcode.notification.NotificationHelper;

import java.io.File;

final class NotificationDownloadThread extends Thread {
    final Context context;
    final String downloadUrl;
    NotificationDownloadThread(Context context, String downloadUrl) {
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void run() {
        super.run();
        try {
            NotificationHelper.initNotification(
                    context,
                    context.getString(R.string.app_name),
                    context.getString(R.string.app_downloading));
            File file =ApkUtil.downloadFileWithNotification(downloadUrl);
            sleep(2000);
            NotificationHelper.setInstallIntent(file);
            NotificationHelper.updateText(context.getString(R.string.app_complete));
        } catch (Exception e) {
            e.printStackTrace();
            NotificationHelper.updateText(context.getString(R.string.system_busy));
        }
    }
}
