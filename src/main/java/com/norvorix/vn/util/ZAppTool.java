/*
 * Reads the app's label and version and handles self-update. download queues the APK with the
 * system DownloadManager and stores the download id and file name in preferences. installApp later
 * opens the installer for a saved file. The two halves are linked only through those stored keys,
 * so the names written here must match the ones the reader looks up.
 */
package com.norvorix.vn.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * App name and version, APK download and install.
 */
public class ZAppTool {

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        // Falls back to the package name when no label loads.
        return label == null ? context.getPackageName() : label.toString();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty when the package cannot be looked up.
            return "";
        }
    }

    /**
     * Hands the APK to the system DownloadManager, saved in the public Downloads folder. The id
     * and file name are stored under "downloadId" and "downloadName" for ApkInstallReceiver.
     */
    public static void download(String url, String versionName) {
        Context context = ZUiUtils.getApplicationContext();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Nothing is queued or stored when the service is missing or the url is blank.
        if (manager == null || ZDataTool.isNullString(url)) {
            return;
        }
        // For example, label "App" and version "1.2" give "App_1.2.apk"; a null version gives
        // "App_.apk".
        String fileName = String.format("%s_%s.apk", getAppName(context), versionName == null ? "" : versionName);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(getAppName(context));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        long id = manager.enqueue(request);
        // Stored after enqueue so the finished download can be matched by id. A second download
        // overwrites both values.
        ZSPTool.putLong("downloadId", id);
        ZSPTool.putString("downloadName", fileName);
    }

    /**
     * Opens the system installer for an APK file (through the app's FileProvider on Android 7+).
     */
    public static void installApp(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            ZLog.e("ZAppTool", e);
        }
    }
}
