/*
 * Abstract base for the return-goods screens: onCreate shows a wait dialog and reads the user
 * token and the "orderId" intent extra, and subclasses supply updataPage to render a
 * ReturnDetailResponse.
 */
package com.project.fanthful.me.returngoods;

import android.os.Bundle;

import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.network.Response.ReturnDetailResponse;

import torvebex.md.com.mylibrary.BaseActivity;

/**
 * 退货款页面的基类
 */
public abstract class BaseReturnGoodsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before a subclass's setContentView, because subclasses call super.onCreate first.
        sendRequest();
    }

    private void sendRequest(){
        showWaitDialog();
        String userToken = UserDataManeger.getInstance().getUserToken();
        String orderId = getIntent().getStringExtra("orderId");
    }

    protected void initReturnGoodsReasons(){
    }

    public abstract void updataPage(ReturnDetailResponse returnDetailBean);
}
