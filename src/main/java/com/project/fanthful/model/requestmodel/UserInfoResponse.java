/*
 * Models a user profile response as a BaseResponse subclass whose single data object nests four
 * parts: MyinfoEntity with personal details, UserInfoEntity with status figures such as waitPay
 * and userDegree, a list of CardListEntity items, and a ShareInfoEntity. DataEntity and the three
 * nested classes declared in this file are static and implement Serializable. Each instance can
 * therefore be written out with Java serialization without dragging in an enclosing response
 * object. Every value here, including counts and experience figures, is a String, so callers parse
 * before doing arithmetic, and any part never set stays null.
 */
package com.project.fanthful.model.requestmodel;

import com.project.fanthful.model.ShareInfoEntity;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class UserInfoResponse extends BaseResponse {
    /**
     * data is null until setData runs, so a chain such as getData().getMyinfo() needs a null check
     * at each step.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A static nested class holds no reference to an outer UserInfoResponse, so a DataEntity can
     * be created, stored or passed on by itself.
     */
    public static class DataEntity implements Serializable {
        private MyinfoEntity myinfo;
        private UserInfoEntity userInfo;
        /**
         * getCardList returns the stored list itself, so adding or removing items through it
         * changes this object.
         */
        private List<CardListEntity> cardList;
        private ShareInfoEntity shareInfo;

        public MyinfoEntity getMyinfo() {
            return myinfo;
        }

        public void setMyinfo(MyinfoEntity myinfo) {
            this.myinfo = myinfo;
        }

        public UserInfoEntity getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoEntity userInfo) {
            this.userInfo = userInfo;
        }

        public List<CardListEntity> getCardList() {
            return cardList;
        }

        public void setCardList(List<CardListEntity> cardList) {
            this.cardList = cardList;
        }

        public ShareInfoEntity getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoEntity shareInfo) {
            this.shareInfo = shareInfo;
        }

        /**
         * Holds profile strings for the user. birthday is plain text with no date format enforced,
         * and phone and email are not checked for format here.
         */
        public static class MyinfoEntity implements Serializable {
            private String userName;
            private String nickName;
            private String headImg;
            private String sex;
            private String phone;
            private String email;
            private String birthday;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }
        }

        /**
         * Describes one card entry. Because the field is named getTime, the JavaBean accessor pair
         * comes out as getGetTime and setGetTime.
         */
        public static class CardListEntity implements Serializable {
            private String cardName;
            private String getTime;
            private String cardImg;
            private String content;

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

            public String getCardImg() {
                return cardImg;
            }

            public void setCardImg(String cardImg) {
                this.cardImg = cardImg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Repeats headImg and userName from MyinfoEntity in fields of its own. The two copies are
         * not linked, so setting one leaves the other unchanged.
         */
        public static class UserInfoEntity implements Serializable {
            private String headImg;
            private String received;
            private String waitPay;
            private String waitReceive;
            private String waitSend;
            private String userName;
            /**
             * messageCouant keeps that spelling in getMessageCouant and setMessageCouant.
             */
            private String messageCouant;
            private String userDegree;
            /**
             * userExperience and nextExperience are Strings, so they must be parsed before they
             * are compared. As text, "9" sorts after "10" because '9' is greater than '1', while
             * as numbers 9 is less than 10.
             */
            private String userExperience;
            private String nextExperience;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getReceived() {
                return received;
            }

            public void setReceived(String received) {
                this.received = received;
            }

            public String getWaitPay() {
                return waitPay;
            }

            public void setWaitPay(String waitPay) {
                this.waitPay = waitPay;
            }

            public String getWaitReceive() {
                return waitReceive;
            }

            public void setWaitReceive(String waitReceive) {
                this.waitReceive = waitReceive;
            }

            public String getWaitSend() {
                return waitSend;
            }

            public void setWaitSend(String waitSend) {
                this.waitSend = waitSend;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getMessageCouant() {
                return messageCouant;
            }

            public void setMessageCouant(String messageCouant) {
                this.messageCouant = messageCouant;
            }

            public String getUserDegree() {
                return userDegree;
            }

            public void setUserDegree(String userDegree) {
                this.userDegree = userDegree;
            }

            public String getUserExperience() {
                return userExperience;
            }

            public void setUserExperience(String userExperience) {
                this.userExperience = userExperience;
            }

            public String getNextExperience() {
                return nextExperience;
            }

            public void setNextExperience(String nextExperience) {
                this.nextExperience = nextExperience;
            }
        }
    }
}
