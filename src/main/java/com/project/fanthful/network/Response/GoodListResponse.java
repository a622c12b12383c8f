/*
 * Holds one page of a parsed product list. DataEntity carries paging values, a banner image URL
 * and a list of ProListEntity products. The paging values mix types: curPageNum and pageSize are
 * strings while pageTotalCount is an int, so comparing them needs a parse first. Each product
 * mixes ints, doubles, a long, strings and three untyped Object fields. Every nested type is
 * Serializable.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GoodListResponse extends BaseResponse {


    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * Worked example: with curPageNum "2" and pageTotalCount 5, a caller must turn "2" into 2
         * with Integer.parseInt before comparing it with 5. An absent pageTotalCount stays 0, and
         * an absent curPageNum stays null.
         */
        private String curPageNum;
        private int pageTotalCount;
        private String bannerImgUrl;
        private String pageSize;
        /**
         * Returns nothing until filled, and keeps whatever order the products arrive in; nothing
         * here sorts or filters them.
         */
        private List<ProListEntity> proList;

        public String getCurPageNum() {
            return curPageNum;
        }

        public void setCurPageNum(String curPageNum) {
            this.curPageNum = curPageNum;
        }

        public int getPageTotalCount() {
            return pageTotalCount;
        }

        public void setPageTotalCount(int pageTotalCount) {
            this.pageTotalCount = pageTotalCount;
        }

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public void setBannerImgUrl(String bannerImgUrl) {
            this.bannerImgUrl = bannerImgUrl;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public List<ProListEntity> getProList() {
            return proList;
        }

        public void setProList(List<ProListEntity> proList) {
            this.proList = proList;
        }

        public static class ProListEntity implements Serializable {

            /**
             * Primitive fields (the ints, doubles and the long) stay 0 or 0.0 when their key is
             * absent, so a missing flag reads the same as a zero. String flags such as isDiscount
             * and isPreSale stay null instead.
             */
            private int deleteFlag;
            private String proDetail;
            /**
             * Declared as Object, so its runtime type follows whatever the parser produced. With
             * Gson, a JSON number becomes a Double, text a String and an object a map, so callers
             * must test the type before casting. deliverTime and saleTime behave the same way.
             */
            private Object limitBuyCount;
            private String isDiscount;
            private String discountRate;
            /**
             * proPrice and proPrePrice are doubles, so sums can carry binary rounding, for example
             * 0.1 + 0.2 gives 0.30000000000000004; round when formatting for display.
             */
            private double proPrice;
            private int isExtension;
            private double proPrePrice;
            /**
             * A long, so values above Integer.MAX_VALUE (2147483647) fit, which an int field could
             * not hold.
             */
            private long updateTime;
            private int indexIsShow;
            private String isPreSale;
            private String videoLink;
            private String proName;
            private Object deliverTime;
            private String imgLink;
            private String englishName;
            /**
             * isFavorite is text while isSellOut and isPutSale are ints, so each flag needs the
             * test that matches its type: a string compare for one, an int compare for the others.
             */
            private String isFavorite;
            private Object saleTime;
            private int isSellOut;
            private int isPutSale;
            /**
             * An int, unlike the string ids in the other response classes, so it can be compared
             * directly.
             */
            private int productId;

            public String getEnglishName() {
                return englishName;
            }

            public void setEnglishName(String englishName) {
                this.englishName = englishName;
            }

            public String getDiscountRate() {
                return discountRate;
            }

            public void setDiscountRate(String discountRate) {
                this.discountRate = discountRate;
            }

            public Object getDeliverTime() {
                return deliverTime;
            }

            public void setDeliverTime(Object deliverTime) {
                this.deliverTime = deliverTime;
            }

            public String getImgLink() {
                return imgLink;
            }

            public void setImgLink(String imgLink) {
                this.imgLink = imgLink;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProDetail() {
                return proDetail;
            }

            public void setProDetail(String proDetail) {
                this.proDetail = proDetail;
            }

            public int getIsSellOut() {
                return isSellOut;
            }

            public void setIsSellOut(int isSellOut) {
                this.isSellOut = isSellOut;
            }

            public String getIsPreSale() {
                return isPreSale;
            }

            public void setIsPreSale(String isPreSale) {
                this.isPreSale = isPreSale;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getIsDiscount() {
                return isDiscount;
            }

            public void setIsDiscount(String isDiscount) {
                this.isDiscount = isDiscount;
            }

            public double getProPrice() {
                return proPrice;
            }

            public void setProPrice(double proPrice) {
                this.proPrice = proPrice;
            }

            public Object getLimitBuyCount() {
                return limitBuyCount;
            }

            public void setLimitBuyCount(Object limitBuyCount) {
                this.limitBuyCount = limitBuyCount;
            }

            public int getIsExtension() {
                return isExtension;
            }

            public void setIsExtension(int isExtension) {
                this.isExtension = isExtension;
            }

            public int getIsPutSale() {
                return isPutSale;
            }

            public void setIsPutSale(int isPutSale) {
                this.isPutSale = isPutSale;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public Object getSaleTime() {
                return saleTime;
            }

            public void setSaleTime(Object saleTime) {
                this.saleTime = saleTime;
            }

            public double getProPrePrice() {
                return proPrePrice;
            }

            public void setProPrePrice(double proPrePrice) {
                this.proPrePrice = proPrePrice;
            }

            public String getVideoLink() {
                return videoLink;
            }

            public void setVideoLink(String videoLink) {
                this.videoLink = videoLink;
            }

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public int getIndexIsShow() {
                return indexIsShow;
            }

            public void setIndexIsShow(int indexIsShow) {
                this.indexIsShow = indexIsShow;
            }

            public String getIsFavorite() {
                return isFavorite;
            }

            public void setIsFavorite(String isFavorite) {
                this.isFavorite = isFavorite;
            }
        }
    }
}
