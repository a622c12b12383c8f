/*
 * Holds a payment-order reply whose payload sits in a msg field of type MsgEntity rather than in
 * data. It carries the app id, partner id, prepay id, nonce string, timestamp, package and sign
 * values.
 */
package com.project.fanthful.network.Response;

import com.google.gson.annotations.SerializedName;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;

public class WXpayResponse extends BaseResponse {
    private MsgEntity msg;

    public MsgEntity getMsg() {
        return msg;
    }

    public void setMsg(MsgEntity msg) {
        this.msg = msg;
    }

    public static class MsgEntity implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * A primitive long, so an absent value reads 0 rather than null.
         */
        private long timestamp;
        /**
         * package is a reserved word in Java and can't name a field, so Gson's SerializedName maps
         * the JSON key "package" onto packageX in both directions.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * The signature is stored as received; nothing here checks it against the other fields.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
