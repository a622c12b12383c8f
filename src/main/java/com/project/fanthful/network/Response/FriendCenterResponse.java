/*
 * Holds a parsed friend-centre reply. One DataEntity carries the current user's MyInfoEntity and a
 * list of VerifyListEntity items, and each item nests its own list of CardListEntity cards.
 * Callers reach the data by going down from the outer response: getData(), then getMyInfo() or
 * getVerifyList(), then getCardList(). Every nested level is Serializable, so the whole tree can
 * go through Java serialization together. Apart from each item's local isSelect flag, all values
 * are text, and nothing here validates, sorts or deduplicates them.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class FriendCenterResponse extends BaseResponse {


    /**
     * Null until filled. Each getter below can likewise return null when its key was absent, so
     * callers walk the tree with null checks at every level.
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
         * Items keep whatever order the list was filled in, since nothing here sorts them; an
         * empty list is a valid value.
         */
        private List<VerifyListEntity> verifyList;

        public MyInfoEntity getMyInfo() {
            return myInfo;
        }

        public void setMyInfo(MyInfoEntity myInfo) {
            this.myInfo = myInfo;
        }

        public List<VerifyListEntity> getVerifyList() {
            return verifyList;
        }

        public void setVerifyList(List<VerifyListEntity> verifyList) {
            this.verifyList = verifyList;
        }

        /**
         * Counts and experience figures are kept as strings. Arithmetic, such as comparing
         * experience "30" with nextLevelexperi "100", needs Integer.parseInt first, which throws
         * NumberFormatException on null or non-digit text.
         */
        public static class MyInfoEntity implements Serializable {

            private String level;
            private String nickName;
            private String myHeadImg;
            private String equipCount;
            private String cardCount;
            private String userName;
            private String experience;
            private String nextLevelexperi;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getMyHeadImg() {
                return myHeadImg;
            }

            public void setMyHeadImg(String myHeadImg) {
                this.myHeadImg = myHeadImg;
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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getExperience() {
                return experience;
            }

            public void setExperience(String experience) {
                this.experience = experience;
            }

            public String getNextLevelexperi() {
                return nextLevelexperi;
            }

            public void setNextLevelexperi(String nextLevelexperi) {
                this.nextLevelexperi = nextLevelexperi;
            }
        }

        /**
         * One item with its cards in cardList. isCompose and isEquip are text flags, so they are
         * compared as strings, not as booleans.
         */
        public static class VerifyListEntity implements Serializable {

            private String verifyImg;
            private String isCompose;
            private String verifyId;
            /**
             * The field is named getTime, so its accessors become getGetTime and setGetTime;
             * CardListEntity uses the same field name for its own value.
             */
            private String getTime;
            private String isEquip;
            private String verifyName;
            private String content;
            private List<CardListEntity> cardList;
            /**
             * Local selection state: false on each new item and changed only through setSelect.
             * Nothing in this code ties it to isEquip or isCompose.
             */
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getVerifyImg() {
                return verifyImg;
            }

            public void setVerifyImg(String verifyImg) {
                this.verifyImg = verifyImg;
            }

            public String getIsCompose() {
                return isCompose;
            }

            public void setIsCompose(String isCompose) {
                this.isCompose = isCompose;
            }

            public String getVerifyId() {
                return verifyId;
            }

            public void setVerifyId(String verifyId) {
                this.verifyId = verifyId;
            }

            public String getGetTime() {
                return getTime;
            }

            public void setGetTime(String getTime) {
                this.getTime = getTime;
            }

            public String getIsEquip() {
                return isEquip;
            }

            public void setIsEquip(String isEquip) {
                this.isEquip = isEquip;
            }

            public String getVerifyName() {
                return verifyName;
            }

            public void setVerifyName(String verifyName) {
                this.verifyName = verifyName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the stored list reference, not a copy, so changes made through it reach this
             * item's cards.
             */
            public List<CardListEntity> getCardList() {
                return cardList;
            }

            public void setCardList(List<CardListEntity> cardList) {
                this.cardList = cardList;
            }

            /**
             * A card inside one item. cardCount and isHave are strings like the other fields, so a
             * count needs parsing and a have-check needs a string compare.
             */
            public static class CardListEntity implements Serializable {

                private String backImg;
                private String cardName;
                private String getTime;
                private String frontImg;
                private String cardCount;
                private String cardId;
                private String cardContent;
                private String isHave;

                public String getIsHave() {
                    return isHave;
                }

                public void setIsHave(String isHave) {
                    this.isHave = isHave;
                }

                public String getBackImg() {
                    return backImg;
                }

                public void setBackImg(String backImg) {
                    this.backImg = backImg;
                }

                public String getCardName() {
                    return cardName;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public String getGetTime() {
                    return getTime;
                }

                public void setGetTime(String getTime) {
                    this.getTime = getTime;
                }

                public String getFrontImg() {
                    return frontImg;
                }

                public void setFrontImg(String frontImg) {
                    this.frontImg = frontImg;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }

                public String getCardContent() {
                    return cardContent;
                }

                public void setCardContent(String cardContent) {
                    this.cardContent = cardContent;
                }
            }
        }
    }
}
