/*
 * Holds the product-detail reply. The response carries one DataEntity, which wraps one
 * ProductEntity, and that product holds scalar text fields plus lists of images, sizes, colors and
 * related products, and a share-info object. A value is read by walking that chain, e.g.
 * response.getData().getProduct().getProName(), and any link may be null if it was never set.
 * Every nested class implements Serializable, so the whole tree can be written with Java
 * serialization only while each object it reaches, lists included, is serializable too. No method
 * here does more than read or store a field.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GoodDetailResponse extends BaseResponse {
    /**
     * Null until setData runs, so callers must check it before going down to the product.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * This is the only level between the response and the product, and it adds nothing but the
     * product reference.
     */
    public static class DataEntity implements Serializable {
        private ProductEntity product;

        public ProductEntity getProduct() {
            return product;
        }

        public void setProduct(ProductEntity product) {
            this.product = product;
        }

        /**
         * All scalar fields, prices and flags included, are held as String. A missing value
         * therefore reads as null rather than zero or false, and any arithmetic or test needs
         * parsing first.
         */
        public static class ProductEntity implements Serializable {
            private String productId;
            private String productLibraryId;
            private String proName;
            private String englishName;
            private String proContent;
            /**
             * This is text, not a number: Double.parseDouble("128.00") yields 128.0, but a null
             * value throws NullPointerException and text such as "abc" throws
             * NumberFormatException, so parse defensively.
             */
            private String proPrice;
            private String proPrePrice;
            /**
             * These four flags are strings compared by content. Use equals against a constant,
             * because == compares references and two equal strings from different sources can
             * differ under ==.
             */
            private String isDiscount;
            private String isPreSale;
            private String isSellOut;
            private String isFavorite;
            private String preSendProTime;
            private String deliverTime;
            /**
             * Also text: Integer.parseInt("3") gives 3, but a null or decimal value such as "3.0"
             * throws, so check it before using it as a count.
             */
            private String personLimitNum;
            private String sizeOrColor;
            private String myCardCount;
            private String relatedProTotalNum;
            private String service;
            /**
             * Each list keeps the order it was set with. A null list and an empty list are
             * different states, so loops need a null check first.
             */
            private List<ImgLinkBean> imgLink;
            /**
             * SizeListEntity and ColorListEntity have identical fields but are separate types, so
             * a List<SizeListEntity> can't be assigned to the color list field without converting
             * each entry.
             */
            private List<SizeListEntity> sizeList;
            private List<ColorListEntity> colorList;
            private List<ReleteProListEntity> releteProList;
            /**
             * Its type is the nested ShareInfoEntity, not the model class that it extends, so a
             * plain base-class instance can't be passed to setShareInfo without copying its fields
             * into the subclass.
             */
            private ShareInfoEntity shareInfo;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductLibraryId() {
                return productLibraryId;
            }

            public void setProductLibraryId(String productLibraryId) {
                this.productLibraryId = productLibraryId;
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

            public String getProContent() {
                return proContent;
            }

            public void setProContent(String proContent) {
                this.proContent = proContent;
            }

            public String getProPrice() {
                return proPrice;
            }

            public void setProPrice(String proPrice) {
                this.proPrice = proPrice;
            }

            public String getProPrePrice() {
                return proPrePrice;
            }

            public void setProPrePrice(String proPrePrice) {
                this.proPrePrice = proPrePrice;
            }

            public String getIsDiscount() {
                return isDiscount;
            }

            public void setIsDiscount(String isDiscount) {
                this.isDiscount = isDiscount;
            }

            public String getIsPreSale() {
                return isPreSale;
            }

            public void setIsPreSale(String isPreSale) {
                this.isPreSale = isPreSale;
            }

            public String getIsSellOut() {
                return isSellOut;
            }

            public void setIsSellOut(String isSellOut) {
                this.isSellOut = isSellOut;
            }

            public String getIsFavorite() {
                return isFavorite;
            }

            public void setIsFavorite(String isFavorite) {
                this.isFavorite = isFavorite;
            }

            public String getPreSendProTime() {
                return preSendProTime;
            }

            public void setPreSendProTime(String preSendProTime) {
                this.preSendProTime = preSendProTime;
            }

            public String getDeliverTime() {
                return deliverTime;
            }

            public void setDeliverTime(String deliverTime) {
                this.deliverTime = deliverTime;
            }

            public String getPersonLimitNum() {
                return personLimitNum;
            }

            public void setPersonLimitNum(String personLimitNum) {
                this.personLimitNum = personLimitNum;
            }

            public String getSizeOrColor() {
                return sizeOrColor;
            }

            public void setSizeOrColor(String sizeOrColor) {
                this.sizeOrColor = sizeOrColor;
            }

            public String getMyCardCount() {
                return myCardCount;
            }

            public void setMyCardCount(String myCardCount) {
                this.myCardCount = myCardCount;
            }

            public String getRelatedProTotalNum() {
                return relatedProTotalNum;
            }

            public void setRelatedProTotalNum(String relatedProTotalNum) {
                this.relatedProTotalNum = relatedProTotalNum;
            }

            public String getService() {
                return service;
            }

            public void setService(String service) {
                this.service = service;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing entries through it
             * changes this product.
             */
            public List<ImgLinkBean> getImgLink() {
                return imgLink;
            }

            /**
             * Stores the caller's list by reference, so later changes the caller makes to that
             * list show through getImgLink.
             */
            public void setImgLink(List<ImgLinkBean> imgLink) {
                this.imgLink = imgLink;
            }

            public List<SizeListEntity> getSizeList() {
                return sizeList;
            }

            public void setSizeList(List<SizeListEntity> sizeList) {
                this.sizeList = sizeList;
            }

            public List<ColorListEntity> getColorList() {
                return colorList;
            }

            public void setColorList(List<ColorListEntity> colorList) {
                this.colorList = colorList;
            }

            public List<ReleteProListEntity> getReleteProList() {
                return releteProList;
            }

            public void setReleteProList(List<ReleteProListEntity> releteProList) {
                this.releteProList = releteProList;
            }

            public ShareInfoEntity getShareInfo() {
                return shareInfo;
            }

            public void setShareInfo(ShareInfoEntity shareInfo) {
                this.shareInfo = shareInfo;
            }

            /**
             * One color entry, made of a libraryId string and a keyName string, both null until
             * set.
             */
            public static class ColorListEntity implements Serializable {
                private String libraryId;
                private String keyName;

                public String getLibraryId() {
                    return libraryId;
                }

                public void setLibraryId(String libraryId) {
                    this.libraryId = libraryId;
                }

                public String getKeyName() {
                    return keyName;
                }

                public void setKeyName(String keyName) {
                    this.keyName = keyName;
                }
            }

            /**
             * Has the same two fields as ColorListEntity but is its own type, so code handling
             * both must be written once per type or go through a shared conversion.
             */
            public static class SizeListEntity implements Serializable {
                private String libraryId;
                private String keyName;

                public String getLibraryId() {
                    return libraryId;
                }

                public void setLibraryId(String libraryId) {
                    this.libraryId = libraryId;
                }

                public String getKeyName() {
                    return keyName;
                }

                public void setKeyName(String keyName) {
                    this.keyName = keyName;
                }
            }

            /**
             * Wraps one url string. It is a different class from RelateGoodsListResponse's
             * ImgLinkBean even though the field is the same, so lists of the two can't be mixed.
             */
            public static class ImgLinkBean implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * A related-product summary whose id, name, image and price are all text, unlike
             * RelateGoodsListResponse.ProListEntity, where the id is an int and the prices are
             * doubles.
             */
            public static class ReleteProListEntity implements Serializable {
                private String proId;
                private String proName;
                private String proImg;
                private String proPrice;

                public String getProName() {
                    return proName;
                }

                public void setProName(String proName) {
                    this.proName = proName;
                }

                public String getProImg() {
                    return proImg;
                }

                public void setProImg(String proImg) {
                    this.proImg = proImg;
                }

                public String getProPrice() {
                    return proPrice;
                }

                public void setProPrice(String proPrice) {
                    this.proPrice = proPrice;
                }

                public String getProId() {
                    return proId;
                }

                public void setProId(String proId) {
                    this.proId = proId;
                }
            }

            /**
             * 与分享弹框用的 ShareInfoEntity 字段相同
             */
            public static class ShareInfoEntity extends com.project.fanthful.model.ShareInfoEntity {
            }
        }
    }
}
