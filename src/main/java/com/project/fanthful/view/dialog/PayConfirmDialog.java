/*
 * Subclass that adds nothing: it passes every argument straight to AddressConfirmDialog.
 */
package com.project.fanthful.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * 支付页的确认对话框：与 AddressConfirmDialog 相同，有标题、内容和左右两个按钮。
 */
public class PayConfirmDialog extends AddressConfirmDialog {

    public PayConfirmDialog(Context context, String title, String content, String leftText, String rightText,
                            View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super(context, title, content, leftText, rightText, leftListener, rightListener);
    }
}
