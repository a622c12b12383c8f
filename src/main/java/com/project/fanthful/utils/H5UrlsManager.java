/*
 * Saves four page URLs taken from a help-center response through MySharedpreferences and reads
 * them back by key. The singleton holds no fields of its own, so all values live in the
 * preferences store under the fixed keys below. The getters return only what saveH5Url stored
 * earlier, so it must run first.
 */
package com.project.fanthful.utils;

import com.project.fanthful.network.Response.HelpCenterResponse;

import torvebex.md.com.mylibrary.utils.MySharedpreferences;

/**
 * 服务器端传过来的h5页面地址管理类
 */
public class H5UrlsManager {

    private static H5UrlsManager manager;

    public static H5UrlsManager getInstance() {
        if (manager == null) {
            synchronized (H5UrlsManager.class) {
                if (manager == null) {
                    manager = new H5UrlsManager();
                }
            }
        }
        return manager;
    }

    private H5UrlsManager() {

    }

    /**
     * These strings are the storage keys; renaming one orphans any value already saved under the
     * old key.
     */
    private final static String URL_INTRO = "URL_INTRO";
    private final static String URL_HELPINFO = "URL_HELPINFO";
    private final static String URL_SERVICEINFO = "URL_SERVICEINFO";
    private final static String URL_STRARULES = "URL_STRARULES";

    /**
     * Expects both the response and its data to be non-null; each call overwrites all four stored
     * URLs.
     */
    public void saveH5Url(HelpCenterResponse response) {
        String functionIntroUrl = response.getData().getFunctionIntro();
        MySharedpreferences.putString(URL_INTRO, functionIntroUrl);

        String helpInfoUrl = response.getData().getHelpInfo();
        MySharedpreferences.putString(URL_HELPINFO, helpInfoUrl);

        String serviceInfoUrl = response.getData().getServiceInfo();
        MySharedpreferences.putString(URL_SERVICEINFO, serviceInfoUrl);

        String straRuleUrl = response.getData().getStraRules();
        MySharedpreferences.putString(URL_STRARULES, straRuleUrl);
    }

    public String getUrlIntro() {
        return MySharedpreferences.getString(URL_INTRO);
    }

    public String getUrlHelpinfo() {
        return MySharedpreferences.getString(URL_HELPINFO);
    }

    public String getUrlServiceinfo() {
        return MySharedpreferences.getString(URL_SERVICEINFO);
    }

    public String getUrlStrarules() {
        return MySharedpreferences.getString(URL_STRARULES);
    }
}
