/*
 * Builds a version prompt whose Update button starts one DownloadManager download, then polls it
 * on the main thread every 500 ms until it ends. Polling moves the progress bar. Success passes
 * the file's URI to install, which opens the system installer, and failure resets the dialog so
 * the user can retry. downloadId is the shared state: -1 means idle, and any other value makes a
 * further tap do nothing. Dismissing the dialog drops every pending poll, which ends the loop but
 * leaves the download itself running.
 */
package com.talbetor.mofangim.view.dialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.databinding.UpdateDialogBinding;

/**
 * New-version prompt. "Update" downloads the APK through the system DownloadManager, shows the
 * progress, and opens the installer when the download finishes. A forced update hides the close
 * button and cannot be dismissed.
 */
public final class UpdateDialog {

    /**
     * Never instantiated; Builder is the whole API.
     */
    private UpdateDialog() {
    }

    public static final class Builder {
        private static final long POLL_INTERVAL = 500;
        private static final String APK_MIME = "application/vnd.android.package-archive";

        private final Context context;
        private final Dialog dialog;
        private final UpdateDialogBinding binding;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String downloadUrl;
        /**
         * -1 means no download in progress; startDownload checks it, and a failed poll or install
         * sets it back.
         */
        private long downloadId = -1;

        public Builder(Context context) {
            this.context = context;
            binding = UpdateDialogBinding.inflate(LayoutInflater.from(context));
            dialog = new Dialog(context, R.style.DialogStyle);
            dialog.setContentView(binding.getRoot());
            binding.pbUpdateProgress.setVisibility(View.GONE);
            binding.pbUpdateProgress.setMax(100);
            binding.tvUpdateClose.setOnClickListener(v -> dialog.dismiss());
            binding.tvUpdateUpdate.setOnClickListener(v -> startDownload());
            // Clearing all callbacks on dismiss stops polling, so no poll touches the views of a
            // closed dialog.
            dialog.setOnDismissListener(d -> handler.removeCallbacksAndMessages(null));
        }

        public Builder setVersionName(String versionName) {
            binding.tvUpdateName.setText(versionName);
            return this;
        }

        public Builder setUpDateTime(String time) {
            binding.tvUpdateTime.setText(time);
            return this;
        }

        public Builder setUpdateLog(CharSequence log) {
            binding.tvUpdateContent.setText(log);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            downloadUrl = url;
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            binding.tvUpdateClose.setVisibility(force ? View.GONE : View.VISIBLE);
            // Not cancelable also means the back key cannot dismiss it, so a forced prompt stays
            // open.
            dialog.setCancelable(!force);
            dialog.setCanceledOnTouchOutside(!force);
            return this;
        }

        public void show() {
            dialog.show();
        }

        private void startDownload() {
            // Ignores taps while a download is running or when no URL was set; an empty URL counts
            // as missing.
            if (downloadId != -1 || downloadUrl == null || downloadUrl.isEmpty()) {
                return;
            }
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The file name carries the current time, so each attempt writes a new file in the
            // app's external Downloads folder.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                    .setMimeType(APK_MIME)
                    .setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                            "update_" + System.currentTimeMillis() + ".apk");
            downloadId = manager.enqueue(request);
            binding.pbUpdateProgress.setProgress(0);
            binding.pbUpdateProgress.setVisibility(View.VISIBLE);
            // The button stays disabled until the download fails or install runs.
            binding.tvUpdateUpdate.setEnabled(false);
            // The first poll runs on a later main-loop turn, after this click has returned.
            handler.post(() -> poll(manager));
        }

        private void poll(DownloadManager manager) {
            // A missing cursor or row, e.g. for a download removed from the system, counts as a
            // failure.
            int status = DownloadManager.STATUS_FAILED;
            // try-with-resources accepts a null cursor and then closes nothing.
            try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
                if (cursor != null && cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    // The total size can be unknown (-1) while the download starts, so the bar
                    // waits rather than divide by it; 3,500,000 of 7,000,000 bytes shows 50.
                    if (total > 0) {
                        binding.pbUpdateProgress.setProgress((int) (done * 100 / total));
                    }
                }
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                binding.pbUpdateProgress.setProgress(100);
                // No further poll is posted, so the loop ends here.
                install(manager.getUriForDownloadedFile(downloadId));
            } else if (status == DownloadManager.STATUS_FAILED) {
                // Resetting the id and the button lets the next tap enqueue a fresh download.
                downloadId = -1;
                binding.pbUpdateProgress.setVisibility(View.GONE);
                binding.tvUpdateUpdate.setEnabled(true);
                Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
            } else {
                // Pending, running and paused states all keep polling.
                handler.postDelayed(() -> poll(manager), POLL_INTERVAL);
            }
        }

        private void install(Uri apk) {
            // Resetting here means a later tap downloads the APK again.
            downloadId = -1;
            binding.tvUpdateUpdate.setEnabled(true);
            if (apk == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(apk, APK_MIME)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "无法打开安装程序", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
