/*
 * Holds constant strings for payment setup behind a lazily created singleton that has no
 * per-instance state.
 */
package com.project.fanthful.utils;

/**
 * 支付宝支付管理工具类
 */
public class AlipayManger {

    public static final String APPID = "";
    public static final String PID = "";

    //商户私钥
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";

    public static final String TARGET_ID = "";//商户设置的商定网站唯一标识,如PID，可以为空字符串

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private static AlipayManger manager;

    /**
     * Builds the instance on first use; the second check inside the class lock stops two threads
     * that both passed the outer check from each creating one.
     */
    public static AlipayManger getInstance() {
        if (manager == null) {
            synchronized (AlipayManger.class) {
                if (manager == null) {
                    manager = new AlipayManger();
                }
            }
        }
        return manager;
    }

    private AlipayManger() {

    }


}
