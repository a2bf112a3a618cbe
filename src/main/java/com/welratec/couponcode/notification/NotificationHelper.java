/*
 * Keeps one notification manager, builder and context in static fields so one progress
 * notification can be built once and then updated from anywhere. initNotification must run first,
 * because every other method dereferences what it sets. updateProgress and updateText post under
 * id 0, while showNotification takes an explicit id. setInstallIntent only changes the builder, so
 * its tap action appears on the next post.
 */
package com.welratec.couponcode.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.welratec.couponcode.R;

import java.io.File;

public class NotificationHelper {

	private static NotificationManager notificationManager = null;
	private static NotificationCompat.Builder notificationBuilder = null;
	private static Context context = null;

	public static void initNotification(Context context, String title,
			String content) {

		NotificationHelper.context = context;
		// 获取系统NotificationManager
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 获取生成器
		notificationBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title)
				.setContentText(content);
		// Auto-cancel removes the notification once the user taps it, for example after the
		// install intent is attached.
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setWhen(System.currentTimeMillis());

	}

	protected static void setContentText(String content) {
		notificationBuilder.setContentText(content);
	}

	protected static void setProgress(int max, int progress,
			boolean indeterminate) {
		notificationBuilder.setProgress(max, progress, indeterminate);
	}

	protected static void showNotification(int id) {
		notificationManager.notify(id, notificationBuilder.build());
	}

	public static void updateProgress(int max, int progress,
			boolean indeterminate) {

		notificationBuilder.setProgress(max, progress, indeterminate);
		// The percentage is computed as a double: progress 50 of max 200 gives "25.00%". A max of
		// 0 yields Infinity or NaN instead of throwing.
		notificationBuilder.setContentInfo(String.format("%.2f%%",
				(double) progress / max * 100));
		notificationManager.notify(0, notificationBuilder.build());
	}

	public static void setInstallIntent(File installFile) {

		// 创建一个针对Uri数据的Intent对象
		Intent installIntent = new Intent();
		// 设置Intent的动作
		installIntent.setAction(Intent.ACTION_VIEW);
		// 设置Intent的数据和数据类型
		installIntent.setDataAndType(Uri.fromFile(installFile),
				"application/vnd.android.package-archive");
		// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
		// its extras instead of creating another.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 设置Notification的PendingIntent属性值
		notificationBuilder.setContentIntent(contentIntent);

	}

	public static void updateText(String text) {
		notificationBuilder.setContentText(text);
		notificationManager.notify(0, notificationBuilder.build());

	}
}
