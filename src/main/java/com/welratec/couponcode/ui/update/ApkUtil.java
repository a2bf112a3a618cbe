/*
 * Looks up the installed version, deletes downloaded packages, and offers two download paths for
 * an update package. startDownloadWithDialog and downloadAndInstall only start a worker thread.
 * That thread then calls downloadFile or downloadFileWithNotification, which streams the URL in 1
 * KB chunks into a file under PathConstants.DOWNLOAD_DIR and reports progress in kilobytes.
 * installApk hands the saved file to the system through an ACTION_VIEW intent. deleteApk derives
 * the file name the same way, so one URL maps to the same file in both places.
 */
package com.welratec.couponcode.ui.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.welratec.couponcode.notification.NotificationHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkUtil {
	/**
	 * 获取版本号
	 */
	public static String getVersionName(Context context) throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = context.getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		PackageInfo packInfo = packageManager.getPackageInfo(
				context.getPackageName(), 0);
		// versionName is read from the running package's own PackageInfo; flag 0 asks for no extra
		// sections.
		String version = packInfo.versionName;
		return version;
	}

	/**
	 * 删除下载的应用
	 * @param url 下载地址
	 */
	public static void deleteApk(String url) {
		// A null URL is ignored; a missing file is skipped, and any exception is only printed.
		if (url!=null){
			try {
				File file = new File(PathConstants.DOWNLOAD_DIR,getFileName(url));
				if (file!=null && file.exists() ){
					file.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 下载apk
	 * @param url              下载地址
	 * @param progressDialog   进度dialog
	 * @param context          activity
	 */
	public static void startDownloadWithDialog(Context context,String url,ProgressDialog progressDialog) {
		ApkDownloadThread downloadThread = new ApkDownloadThread(url,progressDialog,context);
		downloadThread.start();
	}

	/**
	 * 下载apk并安装
	 * @param url             下载地址
	 * @param context         activity
	 */
	public static void downloadAndInstall(Context context,String url){
		NotificationDownloadThread downloadThread = new NotificationDownloadThread(context,url);
		downloadThread.start();
	}
	/**
	 * 下载apk，带dialog
	 */
	public static File downloadFile(String url, ProgressDialog progressDialog) throws Exception{
		// 判断sd卡是否存在
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		// When external storage is not mounted, no connection is opened and null is returned
		// instead of a file.
		if (sdCardExist) {
			URL myURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(myURL.openConnection());
			conn.setConnectTimeout(5 * 1000);// 设置超时间为5秒
			// getContentLength returns -1 when no length is sent, and -1/1024 gives a max of 0; a
			// 2,560,000-byte file gives a max of 2500.
			int fileSize = conn.getContentLength();//获得数据大小
			progressDialog.setMax(fileSize/1024);
			InputStream is = conn.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			File file = new File(PathConstants.DOWNLOAD_DIR, getFileName(url));
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			try {
				// Progress is the running byte total in whole kilobytes: reads of 1024, 1024 and
				// 500 bytes make a total of 2548 and progress 2.
				while ((len = bis.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					total += len;
					progressDialog.setProgress(total/1024);
				}
			} finally {
				fos.close();
				bis.close();
				is.close();
				conn.disconnect();
			}
			return file;
		} else {
			return null;
		}
	}
	
	/**
	 * 下载apk，带notification
	 */
	public static File downloadFileWithNotification(String url) throws Exception{
		// 判断sd卡是否存在
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			URL myURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(myURL.openConnection());
			conn.setConnectTimeout(5 * 1000);// 设置超时间为5秒
			InputStream is = conn.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			File dir = new File(PathConstants.DOWNLOAD_DIR);
			// The download directory is created on first use; the result of mkdirs is not checked.
			if (!dir.exists()){
				dir.mkdirs();
			}
			File file = new File(PathConstants.DOWNLOAD_DIR, getFileName(url));
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			try {
				while ((len = bis.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					total += len;
					// The content length is read again for every chunk; both sizes are passed in
					// KB.
					NotificationHelper.updateProgress(conn.getContentLength()/1024,total/1024,false);
				}
			} finally {
				fos.close();
				bis.close();
				is.close();
				conn.disconnect();
			}
			return file;
		} else {
			return null;
		}
	}

	/**
	 * 安装apk
	 */
	public static void installApk(Context context, File apkFile) {
		Intent installAPK = new Intent();
		installAPK.setAction(Intent.ACTION_VIEW);
		installAPK.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		context.startActivity(installAPK);
	}

	private static String getFileName(String url) {
		String[] array = url.split("/");
		return array[array.length-1];
	}
}
