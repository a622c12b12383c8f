/*
 * Shows a dialog that downloads an APK over HTTP into a fixed folder on external storage, fills a
 * progress bar as bytes arrive, then opens the system package installer on the saved file. Calling
 * show() starts downLoad(), which queues an OkHttp call whose callback runs off the main thread
 * and posts every UI change through the activity. The shared call field links the cancel button,
 * the failure path and the completion step: once the call is cancelled, no error text appears and
 * no install starts. installApk builds the same folder path that downLoad writes to.
 */
package com.project.fanthful.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.project.fanthful.R;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 下载文件dialog
 */

public class DownloadDialog extends Dialog {

    /**
     * Set by each downLoad() run; installApk does not read it and builds the same path itself.
     */
    private String savePath = "";// 保存的文件地址
    private String downloadUrl = "http://www.downloads.example/android_app.apk?v=1.7";// 下载地址
    private String fileName = "fanthful.apk";
    private TextView cancelBtn, downloadDespTv;
    private ProgressBar mProgressbar;
    /**
     * The latest download call; null until the first downLoad(), which is why cancelCall checks
     * it.
     */
    private Call call;
    private Activity activity;


    public DownloadDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // A window feature must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download);
        setCanceledOnTouchOutside(false);
        mProgressbar = findViewById(R.id.progress);
        cancelBtn = findViewById(R.id.cancelBtn);
        downloadDespTv = findViewById(R.id.tv_download_desp);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the request, then closes the dialog.
                cancelCall();
            }
        });

        initDialogHeight();
    }

    private void initDialogHeight() {
        WindowManager.LayoutParams params = getWindow().getAttributes();  //获取对话框当前的参数值
        getWindow().setAttributes(params);     //设置生效
    }

    @Override
    public void show() {
        // The dialog is made visible first, and every show() starts a new download with the
        // progress reset to 0.
        super.show();
        downLoad(); //默认下载
    }


    public void downLoad() {
        // 保存到安装时读取的目录，目录不存在时先建好
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fanthful";
        // mkdirs returns false when the folder already exists, so the result is ignored; if the
        // folder still can't be made, opening the output file fails and the catch below reports
        // the failure.
        new File(savePath).mkdirs();
        mProgressbar.setProgress(0);
        Request request = new Request.Builder().url(OkHttpClientManager.resolveUrl(downloadUrl)).build();
        call = new OkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                showFailed();
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Turns a non-2xx status into an IOException, so it takes the same failure
                        // path as a broken read.
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; the bar then stays at 0
                    // until completion sets 100.
                    long total = response.body().contentLength();
                    long done = 0;
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(new File(savePath, fileName));
                    try {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Computed in long so done*100 can't overflow an int; e.g. 500,000 of
                            // 2,000,000 bytes gives 50000000/2000000 = 50, posted once per
                            // 8192-byte chunk.
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressbar.setProgress(progress);
                                }
                            });
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Completion is posted to the UI thread so it runs after the progress updates
                    // already queued there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 下载完成后才点的取消，也不再安装
                            if (!call.isCanceled()) {
                                mProgressbar.setProgress(100);
                                installApk();
                            }
                        }
                    });
                } catch (IOException e) {
                    showFailed();
                }
            }
        });
    }

    /**
     * 下载失败（取消的除外）时提示，取消按钮仍可关闭
     */
    private void showFailed() {
        // call is assigned before enqueue, so it is never null when a callback reaches here.
        if (call.isCanceled()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog stays open with this text; the cancel button still closes it.
                downloadDespTv.setText("下载失败，请稍后重试");
            }
        });
    }

    /**
     * install apk
     */
    private void installApk() {

        File downLoadFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fanthful", fileName);
        if (downLoadFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + downLoadFile.toString()), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // Closes only after the installer is launched; if the file is missing, the dialog
            // stays open at 100.
            dismiss();
        }

    }

    /**
     * cancel download the apk file
     */
    private void cancelCall() {
        if (call != null) {
            call.cancel();
            dismiss();
        }


    }


}
