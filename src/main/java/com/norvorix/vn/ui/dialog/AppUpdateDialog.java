/*
 * Shows an app-update prompt with a version title and a description, and offers a confirm button
 * plus a cancel button that is hidden when cancelling is disabled. The constructor inflates and
 * sizes the layout, fills the texts, then builds a download task into the disk cache. Confirm
 * hands the download URL to the system as a view intent. oldDownloadWay holds a second path: with
 * cancel disabled it runs the task in the dialog and drives the progress bar; otherwise it passes
 * the URL to ZAppTool.download and closes. When the in-dialog download finishes, the file is
 * installed; if it fails, an error is shown.
 */
package com.norvorix.vn.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseDialog;
import com.norvorix.vn.util.ZAppTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZFileTool;
import com.norvorix.vn.util.ZUiUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AppUpdateDialog extends BaseDialog {

    @BindView(R.id.tv_version_title)
    TextView tvVersionTitle;//标题
    @BindView(R.id.tv_des)
    TextView tvDes;//安装文件描述
    @BindView(R.id.tv_cancel)
    TextView tvCancel;//取消
    @BindView(R.id.tv_sure)
    TextView tvSure;//升级
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * False means a forced upgrade: the cancel button is hidden, and oldDownloadWay downloads
     * inside the dialog instead of in the background.
     */
    private boolean isEnableCancel = true;
    /**
     * Set to true in taskStart, so a second press during a download only shows a tip instead of
     * enqueueing the task again.
     */
    private boolean isDownLoad = false;
    private String mVersionName;
    private String mDes;
    private String mDownLoadUrl;
    /**
     * Set in initTask as the app name plus ".apk"; taskEnd uses it again to find the downloaded
     * file.
     */
    private String mFilename;
    /**
     * Built by initTask in the constructor, so it is non-null before any click can reach
     * startTask.
     */
    private DownloadTask task;
    LinearLayout contentView;

    public AppUpdateDialog(Context context, String mVersionName, String mDes, String mDownLoadUrl,
                           boolean isEnableCancel) {
        super(context);
        // setContentView runs before initData because initData writes to the text views in this
        // layout.
        LinearLayout layout = (LinearLayout) ZUiUtils.inflate(R.layout.dialog_app_update);
        setContentView(layout);
        // The dialog is 80% of the screen width; for example, 1080 px gives (int) 864.0 = 864 px.
        layout.getLayoutParams().width = (int) (ZUiUtils.getScreenWidth() * 0.80);
        this.mVersionName = mVersionName;
        this.mDes = mDes;
        this.mDownLoadUrl = mDownLoadUrl;
        this.isEnableCancel = isEnableCancel;
        initData();
        initTask();
    }

    private void initData() {
        if (!ZDataTool.isNullString(mVersionName)) {
            // The title is set only for a non-empty version name; otherwise the layout's own text
            // stays.
            tvVersionTitle.setText(String.format(ZUiUtils.getString(mContext, R.string.update_title_format), mVersionName));
        }
        if (!ZDataTool.isNullString(mDes)) {
            tvDes.setText(mDes);
        } else {
            tvDes.setText("");
        }
        Toast.makeText(mContext,"des is " + mDes,Toast.LENGTH_SHORT).show();
        //取消按钮在强制升级的时候是消失的
        tvCancel.setVisibility(isEnableCancel ? View.VISIBLE : View.GONE);

        tvVersionTitle.setTextColor(ZUiUtils.getColor(getActivity(), R.color.color_25292d));
        tvDes.setTextColor(ZUiUtils.getColor(getActivity(), R.color.color_666666));
        tvSure.setTextColor(ZUiUtils.getColor(getActivity(), R.color.color_ffffff));
        // Formatting the confirm label with an empty string fills its placeholder with nothing.
        tvSure.setText(String.format(ZUiUtils.getString(mContext, R.string.update_right), ""));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                newDownloadWay();
                break;
        }
    }

    /**
     * Opens the URL in whichever activity handles ACTION_VIEW for it; the dialog stays open, and
     * the prepared task is not used on this path.
     */
    private void newDownloadWay() {
        Uri uri = Uri.parse(mDownLoadUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getContext().startActivity(intent);
    }

    private void oldDownloadWay() {
        // A repeat press while a download is running shows a tip instead of starting the task
        // again.
        if (isDownLoad) {
            ZToast.show(ZUiUtils.getString(mContext, R.string.down_loading_tip));
        } else {
            //强制升级时在弹窗内下载并显示进度
            if (!isEnableCancel) {
                startTask(progressBar);
                // The tag marks the task as started, and taskEnd clears it to null.
                task.setTag("mark-task-started");
            } else {
                //非强制升级交给后台下载
                ZAppTool.download(mDownLoadUrl, mVersionName);
                dismiss();
            }
        }
    }

    private void initTask() {
        // For example, an app name of "Foo" gives the filename "Foo.apk".
        mFilename = String.format("%s%s", ZAppTool.getAppName(getActivity()), ".apk");
        File mFile = ZFileTool.getDiskCacheFile(getActivity());
        File mFileUrl = new File(mFile.getPath() + File.separator + mFilename);
        // A file left over from an earlier run is deleted first, and
        // setPassIfAlreadyCompleted(false) makes the task download again rather than skip a
        // completed file.
        if (mFileUrl.exists()) {
            ZFileTool.deleteFile(mFileUrl);
        }
        task = new DownloadTask.Builder(mDownLoadUrl, mFile)
                .setFilename(mFilename)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(16)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                //设置同一个服务器的访问链接数
                .setConnectionCount(5)
                .build();
    }

    private void startTask(ProgressBar progressBar) {
        task.enqueue(new DownloadListener4WithSpeed() {
            // progress reports only the current offset, so the total from infoReady is kept here
            // for computing percentages.
            private long totalLength;

            @Override
            public void taskStart(DownloadTask task) {
                progressBar.setVisibility(View.VISIBLE);
                // Marks the download as running, so later presses of the confirm button only show
                // a tip.
                isDownLoad = true;
                tvSure.setBackgroundResource(R.drawable.shape_e63939_r3);
                tvSure.setTextColor(ZUiUtils.getColor(getActivity(), R.color.color_666666));
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex,
                                     Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode,
                                   Map<String, List<String>> responseHeaderFields) {
            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info,
                                  boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                // infoReady gives the total size and any offset already downloaded, so the bar
                // starts at the right place for a resumed download.
                totalLength = info.getTotalLength();
                calcProgressToView(progressBar, info.getTotalOffset(), totalLength);
            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex,
                                      long currentBlockOffset, SpeedCalculator blockSpeed) {
            }

            @Override
            public void progress(DownloadTask task, long currentOffset,
                                 SpeedCalculator taskSpeed) {
                calcProgressToView(progressBar, currentOffset, totalLength);
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info,
                                 SpeedCalculator blockSpeed) {
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause,
                                Exception realCause, SpeedCalculator taskSpeed) {
                task.setTag(null);
                // ERROR closes the dialog with a toast, and COMPLETED installs the APK and closes.
                // Any other end cause clears only the tag and leaves the dialog open.
                if(cause == EndCause.ERROR){
                    AppUpdateDialog.this.dismiss();
                    ZToast.show(ZUiUtils.getString(mContext, R.string.down_error));
                }else if(cause == EndCause.COMPLETED){
                    File mFile = new File(ZFileTool.getDiskCacheDir(getActivity()), mFilename);
                    ZAppTool.installApp(getActivity(), mFile);
                    AppUpdateDialog.this.dismiss();
                }
            }

        });
    }

    private void calcProgressToView(ProgressBar progressBar, long currentOffset, long totalLength) {
        // The division is done in float so it is not truncated; for example, 2,500,000 of
        // 10,000,000 bytes gives 0.25, and with max 100 the bar is set to 25.
        float percent = currentOffset / (float) totalLength;
        int progress = (int) (percent * progressBar.getMax());
        progressBar.setProgress(progress);
    }
}
