/*
 * Carries a cart reply. MyCartResponse extends BaseResponse with one DataEntity whose cartList
 * holds a CartListEntity per cart line. Each entry mixes int counts and ids with String price and
 * status fields, and the accessors store and return values unchanged. Besides the received data,
 * each entry has a selection flag that only setSelect changes in the code shown, and an isPutSale
 * flag that starts as "1".
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MyCartResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * cartList is null until set, and the getter returns the same list instance. Changes to its
     * entries, such as selection toggles, are seen by every holder of that list.
     */
    public static class DataEntity implements  Serializable{
        private List<CartListEntity> cartList;

        public List<CartListEntity> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListEntity> cartList) {
            this.cartList = cartList;
        }

        /**
         * The sample shows price as a number, but price and price_discount are Strings here.
         * Counts such as eachByCount, inventories and Product_num are ints, so unset counts read
         * as 0.
         */
        public static class CartListEntity implements Serializable{
            /**
             * eachByCount : 1
             * price_discount : 99
             * product_num : 99
             * inventories : 99
             * sizeOrcolor : 3
             * productLibraryId : 2
             * name : 白色
             * keyName : 属性ID
             * proId : 18
             * English_name :
             * price : 59
             * isPutSale 是否下架 0为已下架 1为正常
             */
//            单品限购数
            private int eachByCount;
//            商品类型（特价/原价）
            private String price_discount;
//            置换兑换所用数量
            private int Product_num;
            private String imgUrl;
            private int inventories;
            private int sizeOrcolor;
            private int productLibraryId;
            private String name;
            private String keyName;
            private int proId;
            private String English_name;
            private String price;
//            是否下架状态　0为已下架　１为正常销售
            private String isPutSale = "1";

            public int getEachByCount() {
                return eachByCount;
            }

            public void setEachByCount(int eachByCount) {
                this.eachByCount = eachByCount;
            }

            /**
             * Returns "1" for an entry whose flag was never changed, because the field is
             * initialized to "1". It returns null only if null was set explicitly.
             */
            public String getIsPutSale() {
                return isPutSale;
            }

            public void setIsPutSale(String isPutSale) {
                this.isPutSale = isPutSale;
            }

            /**
             * The field is spelled Product_num with a capital P; the setter assigns it without
             * this because the parameter name differs only in case.
             */
            public int getProduct_num() {
                return Product_num;
            }

            public void setProduct_num(int product_num) {
                Product_num = product_num;
            }

            /**
             * Not among the sample keys. It starts false and, in the code shown, changes only
             * through setSelect.
             */
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getPrice_discount() {
                return price_discount;
            }

            public void setPrice_discount(String price_discount) {
                this.price_discount = price_discount;
            }

            /**
             * An int here, while the order detail product line keeps sizeOrColor as a String.
             */
            public int getSizeOrcolor() {
                return sizeOrcolor;
            }

            public void setSizeOrcolor(int sizeOrcolor) {
                this.sizeOrcolor = sizeOrcolor;
            }

            public String getEnglish_name() {
                return English_name;
            }

            public void setEnglish_name(String English_name) {
                this.English_name = English_name;
            }

            public int getInventories() {
                return inventories;
            }

            public void setInventories(int inventories) {
                this.inventories = inventories;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }


            /**
             * An int id, unlike the String proId in order detail product lines, so matching the
             * two needs a conversion.
             */
            public int getProId() {
                return proId;
            }

            public void setProId(int proId) {
                this.proId = proId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getKeyName() {
                return keyName;
            }

            public void setKeyName(String keyName) {
                this.keyName = keyName;
            }

            public int getProductLibraryId() {
                return productLibraryId;
            }

            public void setProductLibraryId(int productLibraryId) {
                this.productLibraryId = productLibraryId;
            }
        }
    }
}
