/*
 * Holds a single code string, valiCode, with a plain getter and setter.
 */
package com.project.fanthful.model;

public class VertifyCode {
    private String valiCode;

    public String getValiCode() {
        return valiCode;
    }

    public void setValiCode(String valiCode) {
        this.valiCode = valiCode;
    }

}
