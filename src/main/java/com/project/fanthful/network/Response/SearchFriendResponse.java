/*
 * Holds a friend-search reply whose data object carries one list of friend entries.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SearchFriendResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * Elements use FriendListResponse's nested entry type, so search results and that reply's
         * entries are the same class and can share one list or the same display code.
         */
        private List<FriendListResponse.DataEntity.FriendListEntity> friendList;

        public List<FriendListResponse.DataEntity.FriendListEntity> getFriendList() {
            return friendList;
        }

        public void setFriendList(List<FriendListResponse.DataEntity.FriendListEntity> friendList) {
            this.friendList = friendList;
        }
    }
}
