/*
 * Serializes any request object into a JSON string with a fresh Gson instance, for subclasses to
 * use.
 */
package com.project.fanthful.network;

import com.google.gson.Gson;

/**
 * 请求的基类
 */

public class MDBaseRequest {

    /**
     * 将请求的object装换为JSON
     */
    protected static String getJson(Object object){
        Gson gson = new Gson();
        return gson.toJson(object);
    }

}
