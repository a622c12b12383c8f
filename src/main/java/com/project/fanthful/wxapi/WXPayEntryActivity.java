/*
 * Receives the payment result that WeChat returns to this app, turns it into a WXPayEvent on the
 * default EventBus and closes at once. The SDK object is made in onCreate and reused by
 * onNewIntent, so both launch paths feed the same onResp handler.
 */
package com.project.fanthful.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import torvebex.md.com.mylibrary.Constants;

/**
 * 微信支付结果页：微信付款结束后按 wxapi 包名和类名打开它，结果经 EventBus（WXPayEvent）交给支付页面后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 为支付成功，-1 为错误，-2 为用户取消
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as success; cancel and error both post false.
            EventBus.getDefault().post(new WXPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        // Closes after any response, whether or not it was a payment.
        finish();
    }
}
