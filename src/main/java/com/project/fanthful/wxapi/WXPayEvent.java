/*
 * Carries one flag, whether the WeChat payment succeeded, set in the constructor and only read
 * afterwards.
 */
package com.project.fanthful.wxapi;

/**
 * 微信支付结果事件，经 EventBus 发给支付页面（PayActivity.onWxPayEvent）。
 */
public class WXPayEvent {
    private boolean success;

    public WXPayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
