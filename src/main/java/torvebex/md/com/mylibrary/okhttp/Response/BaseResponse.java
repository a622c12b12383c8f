/*
 * Holds the fields every reply shares; Gson fills status and info from JSON keys of the same
 * names, and OkHttpClientManager checks status for "-1".
 */
package torvebex.md.com.mylibrary.okhttp.Response;

import java.io.Serializable;

/**
 * 所有接口返回的基类：status 为 "1" 表示成功，info 是服务器给出的说明
 */
public class BaseResponse implements Serializable {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
