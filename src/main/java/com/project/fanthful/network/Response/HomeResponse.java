/*
 * Carries the home screen reply as plain data. HomeResponse extends BaseResponse and adds one
 * DataEntity payload, which groups update info, a few flags and counts kept as Strings, and
 * several lists of banner, product and level entries. Every accessor stores or returns the value
 * as given, with no checks, copying or derived values, so whatever fills the object decides what
 * each getter yields. DataEntity and all of its nested types implement Serializable, so a filled
 * DataEntity can be written with Java serialization as long as the List implementations placed in
 * it are serializable too. Fields never set stay null, and the int fields of ReceivedListEntity
 * and NewCardListEntity stay 0.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field to BaseResponse. A reply whose payload was never set gives null from
 * getData, so callers check it before reading any section.
 */
public class HomeResponse extends BaseResponse {
    private DataEntity data;

    /**
     * Returns the stored DataEntity itself rather than a copy, so changes made through it show in
     * this response.
     */
    public DataEntity getData() {
        return this.data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Each list field keeps whatever List instance was set, and its getter hands back that same
     * instance. An unset list reads as null, not as an empty list, so a loop over any section
     * needs a null check first.
     */
    public static class DataEntity implements Serializable{
        /**
         * Null until an UpdateInfoEntity is set; all the update details live in that nested object
         * rather than in fields here.
         */
        private UpdateInfoEntity updateInfo;
        //        置换订单数
        private String myCartCount;
        //        商城  0代表无需更新  1代表更新
        private String isStarUpdate;
        /**
         * Kept as a String like the other flags in this class, so a check compares text, not a
         * number or boolean; null when absent.
         */
        private String isNewReceivedCard; //是否有获得第一张卡的红点
        /**
         * discountList, themeList, hotTvList, hotMovieList, bannerList, preSalesList and
         * hotGameList all use BannerListEntity, so one item type serves all seven banner-style
         * sections and shares the same fields.
         */
        private List<BannerListEntity> discountList; //折扣信息
        private List<BannerListEntity> themeList; //主题Banner
        /**
         * Level entries use ReceivedListEntity, whose counters are ints, unlike the String counts
         * and flags held directly in this class.
         */
        private List<ReceivedListEntity> receivedList; //成长等级

        private List<BannerListEntity> hotTvList;  //大家都在追-电视剧
        private List<BannerListEntity> hotMovieList; //大家都在追-电影
        private List<BannerListEntity> bannerList; //大图Banner
        /**
         * featureProductsList and newArrivalList both hold NewArrivalListEntity product items
         * rather than banner items.
         */
        private List<NewArrivalListEntity> featureProductsList;
        private List<BannerListEntity> preSalesList;  //预售商品
        private List<BannerListEntity> hotGameList;
        private List<NewArrivalListEntity> newArrivalList;


        /**
         * Returns the nested object as stored; it is not created on demand, so it is null if the
         * payload had none.
         */
        public UpdateInfoEntity getUpdateInfo() {
            return updateInfo;
        }

        public void setUpdateInfo(UpdateInfoEntity updateInfo) {
            this.updateInfo = updateInfo;
        }

        /**
         * Returns the count as text, so a numeric badge or comparison needs parsing by the caller,
         * and parsing fails on null.
         */
        public String getMyCartCount() {
            return myCartCount;
        }

        public void setMyCartCount(String myCartCount) {
            this.myCartCount = myCartCount;
        }

        public String getIsStarUpdate() {
            return isStarUpdate;
        }

        public void setIsStarUpdate(String isStarUpdate) {
            this.isStarUpdate = isStarUpdate;
        }

        public String getIsNewReceivedCard() {
            return isNewReceivedCard;
        }

        public void setIsNewReceivedCard(String isNewReceivedCard) {
            this.isNewReceivedCard = isNewReceivedCard;
        }

        public List<BannerListEntity> getDiscountList() {
            return discountList;
        }

        public void setDiscountList(List<BannerListEntity> discountList) {
            this.discountList = discountList;
        }

        public List<BannerListEntity> getThemeList() {
            return themeList;
        }

        public void setThemeList(List<BannerListEntity> themeList) {
            this.themeList = themeList;
        }

        public List<ReceivedListEntity> getReceivedList() {
            return receivedList;
        }

        public void setReceivedList(List<ReceivedListEntity> receivedList) {
            this.receivedList = receivedList;
        }

        public List<BannerListEntity> getHotTvList() {
            return hotTvList;
        }

        public void setHotTvList(List<BannerListEntity> hotTvList) {
            this.hotTvList = hotTvList;
        }

        public List<BannerListEntity> getHotMovieList() {
            return hotMovieList;
        }

        public void setHotMovieList(List<BannerListEntity> hotMovieList) {
            this.hotMovieList = hotMovieList;
        }

        public List<BannerListEntity> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListEntity> bannerList) {
            this.bannerList = bannerList;
        }

        public List<NewArrivalListEntity> getFeatureProductsList() {
            return featureProductsList;
        }

        public void setFeatureProductsList(List<NewArrivalListEntity> featureProductsList) {
            this.featureProductsList = featureProductsList;
        }

        public List<BannerListEntity> getPreSalesList() {
            return preSalesList;
        }

        public void setPreSalesList(List<BannerListEntity> preSalesList) {
            this.preSalesList = preSalesList;
        }

        public List<BannerListEntity> getHotGameList() {
            return hotGameList;
        }

        public void setHotGameList(List<BannerListEntity> hotGameList) {
            this.hotGameList = hotGameList;
        }

        public List<NewArrivalListEntity> getNewArrivalList() {
            return newArrivalList;
        }

        public void setNewArrivalList(List<NewArrivalListEntity> newArrivalList) {
            this.newArrivalList = newArrivalList;
        }


        /**
         * Every field here, including size and version, is a String, and nothing validates its
         * format. Any size display or version comparison therefore parses the text in the caller.
         */
        public static class UpdateInfoEntity implements Serializable {
            //            包的大小
            private String updateSize;
            //            包的下载地址
            private String downloadUrl;
            //            更新内容
            private String updateContent;

            /**
             * A String flag with no value list given in this class; its accessors keep the
             * lowercase spelling getIsforceupdate and setIsforceupdate.
             */
            private String isforceupdate;
            //            新版本的版本号
            private String newVersion;

            /**
             * Returns the raw text with no unit conversion.
             */
            public String getUpdateSize() {
                return updateSize;
            }

            public void setUpdateSize(String updateSize) {
                this.updateSize = updateSize;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public String getIsforceupdate() {
                return isforceupdate;
            }

            public void setIsforceupdate(String isforceupdate) {
                this.isforceupdate = isforceupdate;
            }

            /**
             * Returned exactly as stored, so comparing it with the installed version is left to
             * the caller.
             */
            public String getNewVersion() {
                return newVersion;
            }

            public void setNewVersion(String newVersion) {
                this.newVersion = newVersion;
            }
        }

        /**
         * The sample block shows ids as numbers, yet productId and proTypeId are Strings here, so
         * a product id of 21 is read as the text "21" and a numeric comparison needs parsing.
         */
        public static class NewArrivalListEntity implements Serializable {
            /**
             * productId : 21
             * proName : 你好吗
             * proTypeId : 0
             */

            private String proEnglishName;
            private String productId;
            /**
             * Not among the sample keys, so it may be null when the reply omits it; image loading
             * should allow for that.
             */
            private String proImgUrl;
            private String proName;
            private String proTypeId;

            public String getProEnglishName() {
                return proEnglishName;
            }

            public void setProEnglishName(String proEnglishName) {
                this.proEnglishName = proEnglishName;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProImgUrl() {
                return proImgUrl;
            }

            public void setProImgUrl(String proImgUrl) {
                this.proImgUrl = proImgUrl;
            }

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public String getProTypeId() {
                return proTypeId;
            }

            public void setProTypeId(String proTypeId) {
                this.proTypeId = proTypeId;
            }
        }

        /**
         * The sample block lists five keys. bannerTypeid, bannerTypeid2 and bannerImg are extra
         * fields outside it. All eight fields are Strings, so unset ones read as null.
         */
        public static class BannerListEntity implements Serializable {
            /**
             * bannerProId : 1
             * bannerType : 0
             * linkWebUrl : http://www.baidu.com
             * oneName : english
             * twoName : 周边玩偶
             */
//              大图(1)对应分类id(2)对应作品分类id
            private String bannerTypeid;
//             对应子分类id
            private String bannerTypeid2;
            private String twoName;
            /**
             * A String code; the sample shows 0, so checks compare against the text "0", not the
             * number.
             */
            private String bannerType;
            /**
             * Stored as given; no URL check or encoding happens here.
             */
            private String linkWebUrl;
            private String bannerImg;
            private String oneName;
            /**
             * A String even though the sample value is numeric.
             */
            private String bannerProId;

            public String getBannerTypeid() {
                return bannerTypeid;
            }

            public void setBannerTypeid(String bannerTypeid) {
                this.bannerTypeid = bannerTypeid;
            }

            /**
             * Returned independently of bannerTypeid; nothing in this class ties the two ids
             * together or checks that both are present.
             */
            public String getBannerTypeid2() {
                return bannerTypeid2;
            }

            public void setBannerTypeid2(String bannerTypeid2) {
                this.bannerTypeid2 = bannerTypeid2;
            }

            public String getTwoName() {
                return twoName;
            }

            public void setTwoName(String twoName) {
                this.twoName = twoName;
            }

            public String getBannerType() {
                return bannerType;
            }

            public void setBannerType(String bannerType) {
                this.bannerType = bannerType;
            }

            public String getLinkWebUrl() {
                return linkWebUrl;
            }

            public void setLinkWebUrl(String linkWebUrl) {
                this.linkWebUrl = linkWebUrl;
            }

            public String getBannerImg() {
                return bannerImg;
            }

            public void setBannerImg(String bannerImg) {
                this.bannerImg = bannerImg;
            }

            public String getOneName() {
                return oneName;
            }

            public void setOneName(String oneName) {
                this.oneName = oneName;
            }

            public String getBannerProId() {
                return bannerProId;
            }

            public void setBannerProId(String bannerProId) {
                this.bannerProId = bannerProId;
            }
        }

        /**
         * Mixes String names with int counters. An int that is never set reads as 0, so an absent
         * getCardCount looks the same as an explicit 0. No counter is computed from another here.
         */
        public static class ReceivedListEntity implements Serializable {
            /**
             * cardFromName : 罗小黑战记
             * getExperience : 0
             * nextLevalExp : 10
             * getCardCount : 0
             * exp : 0
             */
            private String getProName;
            private String cardFromName;
            /**
             * The field name itself starts with get, matching the sample key, so its accessors
             * become getGetExperience and setGetExperience.
             */
            private int getExperience;
            /**
             * Kept separately from exp and nextLevalTotalExp. With the sample values exp 0 and
             * nextLevalExp 10, any progress figure is left to the caller, since nothing here
             * relates the three.
             */
            private int nextLevalExp;

            /**
             * Not among the sample keys, so it defaults to 0 when the reply omits it.
             */
            private int nextLevalTotalExp;
            private int getCardCount;
            private int exp;
            /**
             * Null, not empty, when unset; the getter returns the stored list itself.
             */
            private List<NewCardListEntity> newCardList;


            /**
             * The getter doubles the get prefix because the field is named getProName.
             */
            public String getGetProName() {
                return getProName;
            }

            public void setGetProName(String getProName) {
                this.getProName = getProName;
            }

            public int getNextLevalTotalExp() {
                return nextLevalTotalExp;
            }

            public void setNextLevalTotalExp(int nextLevalTotalExp) {
                this.nextLevalTotalExp = nextLevalTotalExp;
            }

            public String getCardFromName() {
                return cardFromName;
            }

            public void setCardFromName(String cardFromName) {
                this.cardFromName = cardFromName;
            }

            public int getGetExperience() {
                return getExperience;
            }

            public void setGetExperience(int getExperience) {
                this.getExperience = getExperience;
            }

            public int getNextLevalExp() {
                return nextLevalExp;
            }

            public void setNextLevalExp(int nextLevalExp) {
                this.nextLevalExp = nextLevalExp;
            }

            public int getGetCardCount() {
                return getCardCount;
            }

            public void setGetCardCount(int getCardCount) {
                this.getCardCount = getCardCount;
            }

            public int getExp() {
                return exp;
            }

            public void setExp(int exp) {
                this.exp = exp;
            }

            public List<NewCardListEntity> getNewCardList() {
                return newCardList;
            }

            public void setNewCardList(List<NewCardListEntity> newCardList) {
                this.newCardList = newCardList;
            }

            /**
             * cardId is an int and cardImg a String. A card with no id set reads cardId 0,
             * matching no real id as long as ids start above 0, as the sample value 19 does.
             */
            public static class NewCardListEntity implements Serializable{
                /**
                 * cardId : 19
                 */

                private int cardId;
                private String cardImg;

                public int getCardId() {
                    return cardId;
                }

                public void setCardId(int cardId) {
                    this.cardId = cardId;
                }

                public String getCardImg() {
                    return cardImg;
                }

                public void setCardImg(String cardImg) {
                    this.cardImg = cardImg;
                }
            }
        }
    }
}
