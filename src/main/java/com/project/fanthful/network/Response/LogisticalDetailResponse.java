/*
 * Holds a shipping-tracking reply. The data object gives a carrier name, that carrier's phone and
 * a list of tracking entries, each with content and time text, reached through
 * response.getData().getLogisticList() with a null check at each level.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class LogisticalDetailResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        private String homeCarrier;
        private String homeCarrierPhone;
        /**
         * Entries stay in the order the list was set with; nothing here sorts them by time.
         */
        private List<LogisticListEntity> logisticList;

        public String getHomeCarrier() {
            return homeCarrier;
        }

        public void setHomeCarrier(String homeCarrier) {
            this.homeCarrier = homeCarrier;
        }

        public String getHomeCarrierPhone() {
            return homeCarrierPhone;
        }

        public void setHomeCarrierPhone(String homeCarrierPhone) {
            this.homeCarrierPhone = homeCarrierPhone;
        }

        public List<LogisticListEntity> getLogisticList() {
            return logisticList;
        }

        public void setLogisticList(List<LogisticListEntity> logisticList) {
            this.logisticList = logisticList;
        }

        public static class LogisticListEntity implements Serializable {
            private String content;
            /**
             * Kept as text, so sorting or comparing entries by time needs parsing first. String
             * order only matches time order when every value has the same fixed-width format.
             */
            private String time;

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
