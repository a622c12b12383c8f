/*
 * Holds a parsed friend-list reply. One DataEntity carries the current user's MyInfoEntity plus
 * two lists, newFriendList and friendList, which share the FriendListEntity element type. Both
 * MyInfoEntity and FriendListEntity hold an equipVerifyList of image/id pairs, each declared as
 * its own nested class. Callers go from the outer response through getData() into the lists, and
 * each friend also carries a local isSelect flag alongside the received fields. All types here
 * only store values.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class FriendListResponse extends BaseResponse {


    /**
     * Null until filled; check it before reading myInfo or either list, and each of those can also
     * be null when its key was absent.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private MyInfoEntity myInfo;

        /**
         * Same element type as friendList, so code written for one list works on the other. An
         * entry can appear in both, since nothing here checks for duplicates.
         */
        private List<FriendListEntity> newFriendList;

        private List<FriendListEntity> friendList;

        public MyInfoEntity getMyInfo() {
            return myInfo;
        }

        public void setMyInfo(MyInfoEntity myInfo) {
            this.myInfo = myInfo;
        }

        public List<FriendListEntity> getNewFriendList() {
            return newFriendList;
        }

        public void setNewFriendList(List<FriendListEntity> newFriendList) {
            this.newFriendList = newFriendList;
        }

        public List<FriendListEntity> getFriendList() {
            return friendList;
        }

        public void setFriendList(List<FriendListEntity> friendList) {
            this.friendList = friendList;
        }

        public static class MyInfoEntity implements Serializable {

            /**
             * Field names such as myNname are the JSON keys a field-based mapper like Gson reads,
             * so renaming a field changes which key fills it.
             */
            private String myId;
            private String myLevel;
            private String myImgURL;
            private String myNname;
            private List<EquipVerifyListEntity> equipVerifyList;

            public String getMyId() {
                return myId;
            }

            public void setMyId(String myId) {
                this.myId = myId;
            }

            public String getMyLevel() {
                return myLevel;
            }

            public void setMyLevel(String myLevel) {
                this.myLevel = myLevel;
            }

            public String getMyImgURL() {
                return myImgURL;
            }

            public void setMyImgURL(String myImgURL) {
                this.myImgURL = myImgURL;
            }

            public String getMyNname() {
                return myNname;
            }

            public void setMyNname(String myNname) {
                this.myNname = myNname;
            }

            public List<EquipVerifyListEntity> getEquipVerifyList() {
                return equipVerifyList;
            }

            public void setEquipVerifyList(List<EquipVerifyListEntity> equipVerifyList) {
                this.equipVerifyList = equipVerifyList;
            }

            /**
             * Has the same two fields as FriendListEntity.EquipVerifyListEntity but is a separate
             * class, so a list of one cannot be assigned to the other without copying each entry.
             */
            public static class EquipVerifyListEntity implements Serializable {

                private String verifyImg;
                private String verifyId;

                public String getVerifyImg() {
                    return verifyImg;
                }

                public void setVerifyImg(String verifyImg) {
                    this.verifyImg = verifyImg;
                }

                public String getVerifyId() {
                    return verifyId;
                }

                public void setVerifyId(String verifyId) {
                    this.verifyId = verifyId;
                }
            }
        }

        public static class FriendListEntity implements Serializable {

            private String friendHeadImg;
            private String friendName;
            /**
             * equipCount, cardCount and friendLevel are strings. Numeric use needs parsing, and
             * parsing null or non-digit text throws NumberFormatException.
             */
            private String equipCount;
            private String friendId;
            private String cardCount;
            private String friendLevelImg;
            private String friendStatus;
            private String friendLevel;
            /**
             * False for each new friend and changed only through setSelect.
             */
            private boolean isSelect;
            private List<EquipVerifyListEntity> equipVerifyList;

            public String getFriendName() {
                return friendName;
            }

            public void setFriendName(String friendName) {
                this.friendName = friendName;
            }

            public String getFriendHeadImg() {
                return friendHeadImg;
            }

            public void setFriendHeadImg(String friendHeadImg) {
                this.friendHeadImg = friendHeadImg;
            }

            public String getFriendStatus() {
                return friendStatus;
            }

            public void setFriendStatus(String friendStatus) {
                this.friendStatus = friendStatus;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getFriendId() {
                return friendId;
            }

            public void setFriendId(String friendId) {
                this.friendId = friendId;
            }

            public String getEquipCount() {
                return equipCount;
            }

            public void setEquipCount(String equipCount) {
                this.equipCount = equipCount;
            }

            public String getCardCount() {
                return cardCount;
            }

            public void setCardCount(String cardCount) {
                this.cardCount = cardCount;
            }

            public String getFriendLevelImg() {
                return friendLevelImg;
            }

            public void setFriendLevelImg(String friendLevelImg) {
                this.friendLevelImg = friendLevelImg;
            }

            public String getFriendLevel() {
                return friendLevel;
            }

            public void setFriendLevel(String friendLevel) {
                this.friendLevel = friendLevel;
            }

            /**
             * Returns the stored list reference, not a copy, so edits made through it change this
             * friend's list.
             */
            public List<EquipVerifyListEntity> getEquipVerifyList() {
                return equipVerifyList;
            }

            public void setEquipVerifyList(List<EquipVerifyListEntity> equipVerifyList) {
                this.equipVerifyList = equipVerifyList;
            }

            /**
             * Matches MyInfoEntity.EquipVerifyListEntity in shape only; to the compiler the two
             * nested types are unrelated.
             */
            public static class EquipVerifyListEntity implements Serializable {

                private String verifyImg;
                private String verifyId;

                public String getVerifyImg() {
                    return verifyImg;
                }

                public void setVerifyImg(String verifyImg) {
                    this.verifyImg = verifyImg;
                }

                public String getVerifyId() {
                    return verifyId;
                }

                public void setVerifyId(String verifyId) {
                    this.verifyId = verifyId;
                }
            }
        }
    }
}
