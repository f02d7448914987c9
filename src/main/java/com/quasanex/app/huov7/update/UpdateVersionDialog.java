/*
 * Builds the update dialog in code and runs the APK download behind it. show lays out the card and
 * binds the two buttons, and download reports progress by rewriting the update button's text. The
 * dialog field holds only the latest dialog, and dismiss closes it. Once the download completes,
 * the same button switches to installing the file, and the caller's ConfirmDialogListener hears
 * about the finished download or the cancel.
 */
package com.quasanex.app.huov7.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.log.T;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

/**
 * Offers a new app version: its version and what changed. "立即更新" downloads the APK (the
 * dialog shows the progress) and opens the installer; a forced update cannot be put off or
 * closed.
 */
public class UpdateVersionDialog {
    private Dialog dialog;

    public void show(final Context context, final boolean isForce, String content, String version,
                     final String url, final ConfirmDialogListener listener) {
        // Closing any earlier dialog first keeps a second show call from leaving the previous one
        // on screen with no way to reach it.
        dismiss();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 10));
        card.setBackground(bg);
        int pad = dp(context, 20);
        card.setPadding(pad, pad, pad, dp(context, 8));
        card.addView(text(context, "发现新版本 V" + version, 17, "#333333", Gravity.CENTER));
        TextView tvContent = text(context, content, 14, "#666666", Gravity.START);
        tvContent.setPadding(0, dp(context, 12), 0, dp(context, 12));
        card.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        final TextView later = text(context, "以后再说", 15, "#666666", Gravity.CENTER);
        final TextView update = text(context, "立即更新", 15, "#FF6A1F", Gravity.CENTER);
        later.setPadding(0, pad / 2, 0, pad / 2);
        update.setPadding(0, pad / 2, 0, pad / 2);
        // For a forced update the "later" button is never added, so "update" gets the whole row
        // through its weight of 1.
        if (!isForce) {
            buttons.addView(later, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        buttons.addView(update, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        card.addView(buttons);

        later.setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
        update.setOnClickListener(v -> {
            // Disabling both buttons stops a second tap from starting a parallel download and
            // stops the user from leaving mid-download. The "0%" text covers the time before the
            // first progress callback.
            update.setEnabled(false);
            later.setEnabled(false);
            update.setText("下载中 0%");
            download(context, url, update, later, listener);
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(card);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width less 70dp. For example, a 1080px screen at density 3 gives
        // 1080 - 210 = 870px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - dp(context, 70);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // With a forced update the back key cannot close the dialog. A touch outside never closes
        // it in either case.
        dialog.setCancelable(!isForce);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void download(final Context context, String url, final TextView update, final TextView later,
                          final ConfirmDialogListener listener) {
        FileDownloader.setup(context.getApplicationContext());
        // The save path is chosen by the library from the url.
        FileDownloader.getImpl().create(url)
                .setPath(FileDownloadUtils.getDefaultSaveFilePath(url))
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // A size of 0 or less means the total is unknown, so the text keeps its
                        // last value. The 100L keeps the product in long range: 30,000,000 of
                        // 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50%, where an int
                        // product would overflow.
                        if (totalBytes > 0) {
                            update.setText("下载中 " + (int) (soFarBytes * 100L / totalBytes) + "%");
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        String path = task.getTargetFilePath();
                        update.setText("立即安装");
                        update.setEnabled(true);
                        later.setEnabled(true);
                        // Rebinding the click lets the user reopen the installer after backing out
                        // of it, instead of downloading again.
                        update.setOnClickListener(v -> BaseAppUtil.installApk(context, new File(path)));
                        // The listener hears about the file before the installer opens.
                        listener.onDownloaded(path);
                        BaseAppUtil.installApk(context, new File(path));
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        T.show(context, "下载失败，请稍后重试");
                        // The click listener set in show is still bound, so tapping "重新下载" runs
                        // download again from the start.
                        update.setText("重新下载");
                        update.setEnabled(true);
                        later.setEnabled(true);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static TextView text(Context context, CharSequence text, int sp, String color, int gravity) {
        TextView view = new TextView(context);
        // A null or empty text is shown as an empty string.
        view.setText(TextUtils.isEmpty(text) ? "" : text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(gravity);
        return view;
    }

    /**
     * Converts dp to pixels at the display's density and truncates the result. For example, 10dp
     * at density 2.5 gives 25px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public interface ConfirmDialogListener {
        void onDownloaded(String apkLocalPath);

        void cancel();
    }
}
