/*
 * Single process-wide crash logger. setCustomCrashHandler installs it as the default handler and
 * remembers the handler it replaced. uncaughtException then logs the thread and stack before
 * passing the crash on or ending the process.
 */
package com.norvorix.vn.base;

import android.content.Context;

import com.norvorix.vn.util.ZLog;

/**
 * Logs uncaught exceptions and then hands them on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * Null when nothing was installed before.
     */
    private Thread.UncaughtExceptionHandler mPrevious;
    private Context mContext;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void setCustomCrashHandler(Context context) {
        mContext = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Stops a repeated call from recording this handler as its own predecessor. That would
        // make uncaughtException call itself endlessly.
        if (current != this) {
            mPrevious = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Without a context, the log line just lacks the package prefix.
        String app = mContext == null ? "" : mContext.getPackageName() + " ";
        ZLog.e("CrashHandler", app + "crash in thread " + thread.getName());
        ZLog.e("CrashHandler", throwable);
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, throwable);
        } else {
            // With no earlier handler to end the process, it is killed here.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
