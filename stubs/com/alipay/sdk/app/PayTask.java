/*
 * Stand-in for PayTask of the Alipay SDK (com.alipay:alipaysdk-android). The served PayTask, with
 * no Alipay app on the device, turns to Alipay's servers for a web payment, which no run here may
 * reach. This one takes no money: payV2 answers at once as Alipay answers a payment that was left
 * unpaid (resultStatus 6001, cancelled by the user), so the order stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
