/*
 * When a download broadcast arrives, reads the download id and file name saved earlier under
 * ZSPTool keys and asks DownloadManager for that download's status. On success it hands the file
 * in the public Downloads directory to ZAppTool.installApp; on failure it shows a short toast.
 */
package com.norvorix.vn.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.widget.Toast;

import com.norvorix.vn.util.ZAppTool;
import com.norvorix.vn.util.ZSPTool;

import java.io.File;

public class ApkInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's own extras are not read, so the stored "downloadId" value always decides
        // which download is checked.
        long downloadId = ZSPTool.getLong("downloadId");
        String fileName = ZSPTool.getString("downloadName");

        this.checkStatus(context, downloadId, fileName);
    }

    private void checkStatus(Context context, long downloadapkId, String fileName) {
        DownloadManager dmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadapkId);
        if (dmanager != null) {
            Cursor c = dmanager.query(query);
            // The id filter yields at most one row; with no row nothing is installed or shown.
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    // Paused, pending and running downloads fall through with no action.
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // The path is rebuilt from the stored name, so the file is expected
                        // directly under the public Downloads directory under that exact name.
                        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                        // 下载完成安装APK
                        ZAppTool.installApp(context, apkFile);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        //下载失败
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            //释放工具类
            c.close();
        }
    }
}
