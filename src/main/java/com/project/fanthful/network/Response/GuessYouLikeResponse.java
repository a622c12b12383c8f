/*
 * Holds the reply's data object, whose keyList is a list of entries that each carry only a proName
 * string. KeyWordsResponse extends this class unchanged, so both replies are read the same way.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GuessYouLikeResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * Null until set, and an empty list is a different state from a missing one, so check both
         * before reading entries.
         */
        private List<KeyListEntity> keyList;

        public List<KeyListEntity> getKeyList() {
            return keyList;
        }

        public void setKeyList(List<KeyListEntity> keyList) {
            this.keyList = keyList;
        }

        public static class KeyListEntity implements Serializable {
            private String proName;

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }
        }
    }
}
