/*
 * Holds a message-list reply as a list of entries, each with title, content and time strings.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MsgResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Both this class and the response name their field data, so the list is reached by
     * response.getData().getData(). The first call yields this wrapper, the second the list, and
     * either may be null.
     */
    public static class DataEntity implements Serializable {
        private List<MsgEntity> data;

        public List<MsgEntity> getData() {
            return data;
        }

        public void setData(List<MsgEntity> data) {
            this.data = data;
        }

        public static class MsgEntity implements Serializable {
            private String title;
            /**
             * All three fields are text and stay null when unset; time is not parsed here.
             */
            private String content;
            private String time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
