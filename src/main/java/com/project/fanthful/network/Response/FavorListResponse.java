/*
 * Models a response whose data object holds collectList, a List of entries, each with productId,
 * name, englishName, imge and two prices. Unlike the other response models here, productId is an
 * int and the prices are doubles, so unset values read as 0 and 0.0 rather than null. Nested
 * classes are static and Serializable, as in the other responses.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class FavorListResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * getCollectList returns the stored list itself, and it stays null until setCollectList is
         * called.
         */
        private List<CollectListEntity> collectList;

        public List<CollectListEntity> getCollectList() {
            return collectList;
        }

        public void setCollectList(List<CollectListEntity> collectList) {
            this.collectList = collectList;
        }

        public static class CollectListEntity implements Serializable {
            /**
             * A primitive int cannot hold null, so an entry with no product id cannot be told
             * apart from one whose id is 0.
             */
            private int productId;
            private String name;
            private String englishName;
            /**
             * imge keeps that spelling in both getImge and setImge.
             */
            private String imge;
            private double price;
            /**
             * discountPrice defaults to 0.0 when never set, which is also a possible price. A
             * value of 0.0 alone therefore does not show whether a discount was given.
             */
            private double discountPrice;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnglishName() {
                return englishName;
            }

            public void setEnglishName(String englishName) {
                this.englishName = englishName;
            }

            public String getImge() {
                return imge;
            }

            public void setImge(String imge) {
                this.imge = imge;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }
        }
    }
}
