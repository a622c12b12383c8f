/*
 * Base dialog bound to a BaseActivity: the constructor removes the window title and gives the
 * window a transparent background, so subclasses draw their own frame.
 */
package torvebex.md.com.mylibrary.views.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import torvebex.md.com.mylibrary.BaseActivity;

/**
 * 应用里对话框的基类：无标题、透明背景，由 DialogManager 统一显示和隐藏
 */
public class MyBasicDialog extends Dialog {

    public MyBasicDialog(BaseActivity baseActivity) {
        super(baseActivity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
