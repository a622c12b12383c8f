/*
 * Holds the data of a card reply: a Serializable DataEntity with three count or status strings and
 * a list of CardListEntity records. Unlike the order list, both DataEntity and each card are
 * Serializable, so a whole DataEntity, list included, can go through Java serialization, and
 * cardList is typed as ArrayList, a serializable class, rather than List. All values are Strings
 * and may be null when never set.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class PayCardResponse extends BaseResponse{

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * The field name starts with get, so the bean getter becomes getGetCardCount and its
         * property name is getCardCount; renaming the field changes both.
         */
        private String getCardCount;
        private String payStatus;
        private String experienceCount;
        /**
         * Getter and setter pass this ArrayList by reference with no copy, so edits through
         * getCardList change this DataEntity.
         */
        private ArrayList<CardListEntity> cardList;

        public String getExperienceCount() {
            return experienceCount;
        }

        public void setExperienceCount(String experienceCount) {
            this.experienceCount = experienceCount;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getGetCardCount() {
            return getCardCount;
        }

        public void setGetCardCount(String getCardCount) {
            this.getCardCount = getCardCount;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public ArrayList<CardListEntity> getCardList() {
            return cardList;
        }

        public void setCardList(ArrayList<CardListEntity> cardList) {
            this.cardList = cardList;
        }

        /**
         * The fields have no access modifier, so any class in this package can read or write them
         * directly, bypassing the accessors; search the package before renaming one. No
         * serialVersionUID is declared, so any field change alters the derived one and breaks
         * reading older serialized cards.
         */
        public static class CardListEntity implements Serializable{

            String id;
            /**
             * version and createTime are opaque Strings; no parsing or comparison happens here.
             */
            String version;
            String createTime;
            String cardName;
            String cardFrontImg;
            String cardFrontImgId;
            String cardBackImg;
            String cardBackImgId;
            String verifyId;
            String cardNo;
            /**
             * probability and probabilityNum are two independent Strings; no accessor derives one
             * from the other, so keep both in step when setting them.
             */
            String probability;
            String cardType;
            /**
             * deleteFlag is stored as given; nothing here filters out cards by it.
             */
            String deleteFlag;
            /**
             * count, like every number here, is text and must be parsed before arithmetic.
             */
            String count;
            String probabilityNum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getCardFrontImg() {
                return cardFrontImg;
            }

            public void setCardFrontImg(String cardFrontImg) {
                this.cardFrontImg = cardFrontImg;
            }

            public String getCardFrontImgId() {
                return cardFrontImgId;
            }

            public void setCardFrontImgId(String cardFrontImgId) {
                this.cardFrontImgId = cardFrontImgId;
            }

            public String getCardBackImg() {
                return cardBackImg;
            }

            public void setCardBackImg(String cardBackImg) {
                this.cardBackImg = cardBackImg;
            }

            public String getCardBackImgId() {
                return cardBackImgId;
            }

            public void setCardBackImgId(String cardBackImgId) {
                this.cardBackImgId = cardBackImgId;
            }

            public String getVerifyId() {
                return verifyId;
            }

            public void setVerifyId(String verifyId) {
                this.verifyId = verifyId;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getProbability() {
                return probability;
            }

            public void setProbability(String probability) {
                this.probability = probability;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getProbabilityNum() {
                return probabilityNum;
            }

            public void setProbabilityNum(String probabilityNum) {
                this.probabilityNum = probabilityNum;
            }
        }
    }
}
