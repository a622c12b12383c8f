/*
 * Describes one page of product search results: DataEntity holds the page position, page count, a
 * banner image link and the product list, and each ProListEntity is one product. Most values are
 * Strings that stay null until set, but isSellOut is an int and proPrePrice a double, so those two
 * read as 0 and 0.0 when never set and cannot show that a value was absent. Neither nested class
 * is Serializable, unlike the item classes of the order list.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * Adds one data field to BaseResponse; getData returns null until setData is called.
 */
public class SearchResponse extends BaseResponse {

    private DataEntity data;
    public DataEntity getData() {
        return data;
    }
    public void setData(DataEntity data) {
        this.data = data;
    }
    public static class DataEntity {
        /**
         * Page values are text; parse before comparing, since String order puts "10" before "9".
         */
        private String curPageNum;
        private String pageTotalCount;
        private String bannerImgUrl;
        /**
         * Stored and returned by reference; the getter hands out this same list, which may be
         * null.
         */
        private List<ProListEntity> proList;
        public String getCurPageNum() {
            return curPageNum;
        }
        public void setCurPageNum(String curPageNum) {
            this.curPageNum = curPageNum;
        }
        public String getPageTotalCount() {
            return pageTotalCount;
        }
        public void setPageTotalCount(String pageTotalCount) {
            this.pageTotalCount = pageTotalCount;
        }
        public String getBannerImgUrl() {
            return bannerImgUrl;
        }
        public void setBannerImgUrl(String bannerImgUrl) {
            this.bannerImgUrl = bannerImgUrl;
        }
        public List<ProListEntity> getProList() {
            return proList;
        }
        public void setProList(List<ProListEntity> proList) {
            this.proList = proList;
        }

        /**
         * Flag-like fields mix types: isSellOut is an int while isPreSale, isDiscount, isPutSale
         * and isFavorite are Strings, so each needs its own test and none can change type without
         * changing callers.
         */
        public static class ProListEntity {
            private String productId;
            private String imgLink;
            private String deliverTime;
            private String proDetail;
            /**
             * Primitive int: reads 0 both when set to 0 and when never set.
             */
            private int isSellOut;
            /**
             * updateTime and saleTime are Strings, so any date logic must parse them first.
             */
            private String updateTime;
            private String isPreSale;
            private String isDiscount;
            /**
             * proPrice is a String but proPrePrice a double, so comparing or subtracting them
             * needs a parse of proPrice first.
             */
            private String proPrice;
            private String limitBuyCount;
            private String isExtension;
            private String isPutSale;
            private String deleteFlag;
            private String saleTime;
            /**
             * A double cannot hold most decimal prices exactly, for example 0.1 is stored as a
             * nearby binary value, so round or format it before display or equality checks.
             */
            private double proPrePrice;
            /**
             * videoLink, like imgLink, is stored without checks and may be null or empty.
             */
            private String videoLink;
            private String proName;
            private String englishName;
            /**
             * discountRate is held as given; no price in this class is derived from it.
             */
            private String discountRate;
            /**
             * indexIsShow and isIndexShow are two separate fields with their own accessors;
             * setting one leaves the other unchanged, so read the one the data actually fills.
             */
            private String indexIsShow;
            private String isIndexShow;
            /**
             * isFavorite is changed only through its setter, and that change affects only this
             * object.
             */
            private String isFavorite;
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

            public String getDeliverTime() {
                return deliverTime;
            }

            public void setDeliverTime(String deliverTime) {
                this.deliverTime = deliverTime;
            }


            public String getImgLink() {
                return imgLink;
            }
            public void setImgLink(String imgLink) {
                this.imgLink = imgLink;
            }
            public String getProductId() {
                return productId;
            }
            public void setProductId(String productId) {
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
            public String getUpdateTime() {
                return updateTime;
            }
            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
            public String getIsPreSale() {
                return isPreSale;
            }
            public void setIsPreSale(String isPreSale) {
                this.isPreSale = isPreSale;
            }
            public String getIsDiscount() {
                return isDiscount;
            }
            public void setIsDiscount(String isDiscount) {
                this.isDiscount = isDiscount;
            }
            public String getProPrice() {
                return proPrice;
            }
            public void setProPrice(String proPrice) {
                this.proPrice = proPrice;
            }
            public String getLimitBuyCount() {
                return limitBuyCount;
            }
            public void setLimitBuyCount(String limitBuyCount) {
                this.limitBuyCount = limitBuyCount;
            }
            public String getIsExtension() {
                return isExtension;
            }
            public void setIsExtension(String isExtension) {
                this.isExtension = isExtension;
            }
            public String getIsPutSale() {
                return isPutSale;
            }
            public void setIsPutSale(String isPutSale) {
                this.isPutSale = isPutSale;
            }
            public String getDeleteFlag() {
                return deleteFlag;
            }
            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }
            public String getSaleTime() {
                return saleTime;
            }
            public void setSaleTime(String saleTime) {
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
            public String getIndexIsShow() {
                return indexIsShow;
            }
            public void setIndexIsShow(String indexIsShow) {
                this.indexIsShow = indexIsShow;
            }
            public String getIsIndexShow() {
                return isIndexShow;
            }
            public void setIsIndexShow(String isIndexShow) {
                this.isIndexShow = isIndexShow;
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
