/*
 * Lets the user enter a tracking number and returns it to the caller with RESULT_OK. The input is
 * trimmed, and an empty entry shows a toast and keeps the screen open. Backing out finishes
 * without setting a result, so the caller gets the default canceled result.
 */
package com.project.fanthful.me.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.views.title.MyTitle;

/**
 * 扫描快递单号。此处没有摄像头，是扫码界面的替身：单号由手工输入，确定后按扫码结果的方式
 * 以 "result" 返回给 EditLogisticalActivity。
 */
public class QRCodeActivity extends BaseActivity {

    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        MyTitle title = (MyTitle) findViewById(R.id.title);
        title.setTitleName("扫描单号");
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etCode = (EditText) findViewById(R.id.et_qrcode);
        TextView confirm = (TextView) findViewById(R.id.tv_qrcode_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, an entry of only spaces counts as empty.
                String result = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShort("请填写快递单号");
                    return;
                }
                Intent data = new Intent();
                // The key "result" is the contract with whichever activity started this one for a
                // result.
                data.putExtra("result", result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
