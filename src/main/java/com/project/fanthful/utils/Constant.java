/*
 * Shared string keys for account-binding flags and contact values, plus keys for values passed to
 * the web page screen.
 */
package com.project.fanthful.utils;

/**
 * 变量
 */

public class Constant {

    public static final String IS_PHONE = "is_phone";//是否绑定手机号码
    public static final String IS_EMAIL = "is_email";//是否绑定邮箱
    public static final String MOBILE = "mobile";//手机号码
    public static final String EMAIL = "email";//邮箱


    /**
     * WebActivity传参Key值
     */
    public static final String TITLE = "title";
    public static final String HAS = "has";
    public static final String IS_CHANGE_PWD = "is_change";
}
