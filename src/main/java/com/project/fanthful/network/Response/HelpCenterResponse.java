/*
 * Holds a parsed help-centre reply: one DataEntity with four text fields, each returned exactly as
 * stored and null until set. Unlike the other DataEntity classes in these responses, this one does
 * not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

/**
 * 一系列帮助中心的解析类
 */

public class HelpCenterResponse extends BaseResponse {


    /**
     * Null until filled; check it before calling any of the getters below.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String helpInfo; // 帮助中心
        private String serviceInfo; // 客服中心
        private String straRules; // 战略规则
        private String functionIntro; // 功能介绍


        public String getHelpInfo() {
            return helpInfo;
        }

        public void setHelpInfo(String helpInfo) {
            this.helpInfo = helpInfo;
        }

        public String getServiceInfo() {
            return serviceInfo;
        }

        public void setServiceInfo(String serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public String getStraRules() {
            return straRules;
        }

        public void setStraRules(String straRules) {
            this.straRules = straRules;
        }

        public String getFunctionIntro() {
            return functionIntro;
        }

        public void setFunctionIntro(String functionIntro) {
            this.functionIntro = functionIntro;
        }
    }
}
