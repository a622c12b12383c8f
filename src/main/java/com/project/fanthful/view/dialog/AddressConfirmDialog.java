/*
 * Dialog built entirely in the constructor. It fills title, content and button texts from the
 * arguments and routes both buttons to one onClick. That handler closes the dialog and then calls
 * the listener matching the clicked button's id.
 */
package com.project.fanthful.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.project.fanthful.R;

/**
 * 确认对话框：标题（为空时不显示）、内容和左右两个按钮。点任一按钮先关闭对话框，再调用该按钮的监听（可为 null）。
 */
public class AddressConfirmDialog extends Dialog implements View.OnClickListener {

    private final View.OnClickListener leftListener;
    private final View.OnClickListener rightListener;

    public AddressConfirmDialog(Context context, String title, String content, String leftText, String rightText,
                                View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // The custom dialog style comes from app resources.
        super(context, R.style.CustomDialog);
        this.leftListener = leftListener;
        this.rightListener = rightListener;
        // The content must be set before any findViewById call, or those lookups find nothing.
        setContentView(R.layout.address_confirm_dialog);
        TextView titleView = (TextView) findViewById(R.id.confirm_dialog_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        ((TextView) findViewById(R.id.confirm_dialog_content)).setText(content);
        TextView left = (TextView) findViewById(R.id.confirm_dialog_left);
        TextView right = (TextView) findViewById(R.id.confirm_dialog_right);
        left.setText(leftText);
        right.setText(rightText);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    /**
     * Plain wrapper around show().
     */
    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener runs with this dialog already closed, so it can open
        // another dialog cleanly.
        dismiss();
        // Any view not carrying the left id is treated as the right button.
        View.OnClickListener listener = v.getId() == R.id.confirm_dialog_left ? leftListener : rightListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
