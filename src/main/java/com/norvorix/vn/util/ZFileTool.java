/*
 * Chooses a cache folder and creates it if needed, and deletes files or whole folder trees
 * depth-first.
 */
package com.norvorix.vn.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Cache folder and file deletion.
 */
public class ZFileTool {

    /**
     * The app's external cache folder when storage is mounted, else the internal cache folder.
     */
    public static File getDiskCacheFile(Context context) {
        File dir = null;
        // The external cache is tried only when shared storage is mounted. getExternalCacheDir can
        // still return null, so the internal cache is the fallback.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Path of getDiskCacheFile.
     */
    public static String getDiskCacheDir(Context context) {
        return getDiskCacheFile(context).getPath();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error. Nothing inside is then removed, and the
            // final delete of the non-empty folder fails.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // Children go first because a folder can only be deleted once it is empty. The result
        // reports only this top-level file, not its children.
        return file.delete();
    }
}
