/*
 * Wraps one VertifyCode value in a BaseResponse subclass.
 */
package com.project.fanthful.network.Response;

import com.project.fanthful.model.VertifyCode;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

public class VertifyRessonse extends BaseResponse {

/**
 * Named like its type; here VertifyCode.x means the field, not the type.
 */
private VertifyCode VertifyCode;

    public VertifyCode getVertifyCode() {
        return VertifyCode;
    }
    public void setVertifyCode(VertifyCode VertifyCode) {
        this.VertifyCode = VertifyCode;
    }
}
