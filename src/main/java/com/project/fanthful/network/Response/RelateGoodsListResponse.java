/*
 * Holds a related-goods reply: the data object wraps proList, and each entry describes one product
 * with a name, prices, flags and a list of image links. Unlike the product-detail reply, ids and
 * prices here are Java primitives, so an unset value reads as 0 or 0.0 instead of null.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class RelateGoodsListResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * Null until set. An empty list means there are no entries, while null means the list was
         * never assigned.
         */
        private List<ProListEntity> proList;

        public List<ProListEntity> getProList() {
            return proList;
        }

        public void setProList(List<ProListEntity> proList) {
            this.proList = proList;
        }

        public static class ProListEntity implements Serializable {
            /**
             * A primitive int can never be null, so the default of 0 can't be told apart from a
             * real id of 0.
             */
            private int productId;
            private String proName;
            private String englishName;
            /**
             * These are doubles, so an unset price reads 0.0. String.valueOf(59.0) prints "59.0",
             * so display code must format the value itself to show fixed decimals.
             */
            private double proPrice;
            private double proPrePrice;
            /**
             * isDiscount and isPreSale are strings while isSellOut is an int, so the flags need
             * different checks: equals on the text ones and a numeric comparison on isSellOut.
             */
            private String isDiscount;
            /**
             * Stays text, so a caller must parse it before computing with it.
             */
            private String discountRate;
            private String isPreSale;
            private int isSellOut;
            /**
             * Its ImgLinkBean is this class's own nested type, separate from GoodDetailResponse's
             * class of the same name and fields.
             */
            private List<ImgLinkBean> imgLink;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public String getEnglishName() {
                return englishName;
            }

            public void setEnglishName(String englishName) {
                this.englishName = englishName;
            }

            public double getProPrice() {
                return proPrice;
            }

            public void setProPrice(double proPrice) {
                this.proPrice = proPrice;
            }

            public double getProPrePrice() {
                return proPrePrice;
            }

            public void setProPrePrice(double proPrePrice) {
                this.proPrePrice = proPrePrice;
            }

            public String getIsDiscount() {
                return isDiscount;
            }

            public void setIsDiscount(String isDiscount) {
                this.isDiscount = isDiscount;
            }

            public String getDiscountRate() {
                return discountRate;
            }

            public void setDiscountRate(String discountRate) {
                this.discountRate = discountRate;
            }

            public String getIsPreSale() {
                return isPreSale;
            }

            public void setIsPreSale(String isPreSale) {
                this.isPreSale = isPreSale;
            }

            public int getIsSellOut() {
                return isSellOut;
            }

            public void setIsSellOut(int isSellOut) {
                this.isSellOut = isSellOut;
            }

            public List<ImgLinkBean> getImgLink() {
                return imgLink;
            }

            public void setImgLink(List<ImgLinkBean> imgLink) {
                this.imgLink = imgLink;
            }

            public static class ImgLinkBean implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
