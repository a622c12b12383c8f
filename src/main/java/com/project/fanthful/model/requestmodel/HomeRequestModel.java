/*
 * Pairs a token with a Classfy string. Eight public constants hold the strings "1" through "8" for
 * use as that value, though the constructor and setter accept any string.
 */
package com.project.fanthful.model.requestmodel;

public class HomeRequestModel {
    public static final String Classfy_1 = "1";
    public static final String Classfy_2 = "2";
    public static final String Classfy_3 = "3";
    public static final String Classfy_4 = "4";
    public static final String Classfy_5 = "5";
    public static final String Classfy_6 = "6";
    public static final String Classfy_7 = "7";
    public static final String Classfy_8 = "8";

    private String token;
    /**
     * The field name is capitalized, so the setter and constructor assign it without this, relying
     * on the parameter classfy differing only in case.
     */
    private String Classfy;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClassfy() {
        return Classfy;
    }

    public void setClassfy(String classfy) {
        Classfy = classfy;
    }

    public HomeRequestModel(String token, String classfy) {
        this.token = token;
        Classfy = classfy;
    }
}
