/*
 * Asks the user whether to update and, on confirm, either requests permission to write to external
 * storage or hands over to a DownloadDialog, whose show() starts the download. The dialog is sized
 * to 60% of the screen height and given a transparent window background. Both buttons dismiss this
 * dialog before acting.
 */
package com.project.fanthful.update;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.runtimepermissions.PermissionsManager;

/**
 * 更新弹框
 */

public class UpdateDialog extends Dialog {

    private TextView cancelTv, sureTv;
    /**
     * Created lazily and then reused, so each confirm shows the same DownloadDialog and starts a
     * new download.
     */
    private DownloadDialog downloadDialog;
    private Activity activity;

    public UpdateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        setCanceledOnTouchOutside(false);
        cancelTv = findViewById(R.id.cancelBtn);
        sureTv = findViewById(R.id.okBtn);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing it is only requested, with no result callback, so no
                // download starts here; after the user grants it, another confirm tap reaches the
                // else branch.
                if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //没有获取读写SD卡权限，去申请
                    dismiss();
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, null);
                } else {
                    dismiss();
                    showDownloadDialog();
                }

            }
        });
        initDialogHeight();
    }

    private void initDialogHeight() {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams params = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1920-pixel-tall display gives a height of (int)(1920 * 0.6) = 1152.
        params.height = (int) (display.getHeight() * 0.6);   //高度设置为屏幕的0.6
        getWindow().setAttributes(params);     //设置生效
        // A transparent background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    private void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new DownloadDialog(activity);
        }

        downloadDialog.show();
    }
}
