/*
 * Carries an order detail reply. OrderDetailResponse extends BaseResponse with one DataEntity
 * holding order-level amounts and flags, an optional comment, payment info as a PayInfoModel,
 * invoice info and a list of ProListEntity product lines. Order-level amounts are doubles, while
 * the same kinds of amounts on each product line are Strings, so arithmetic across the two levels
 * needs parsing first. Accessors store and return values as given, and no total is derived here.
 * InvoceInfoEntity is an inner class rather than a static nested one, so each instance is bound to
 * a DataEntity.
 */
package com.project.fanthful.network.Response;

import com.project.fanthful.model.PayInfoModel;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OrderDetailResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The sample uses numbers throughout, but orderStatus, orderId and orderCode are Strings, so
     * status checks compare text. For example, a status sent as "02" does not equal "2". payType
     * is the only sample code kept as an int.
     */
    public static class DataEntity implements Serializable{
        /**
         * orderId : 9
         * orderCode : 150167478624
         * isOpenInvoice	是否开启发票  1开启  0不开启
         * orderStatus	1待发货  02已发货 3已完成 4已取消
         * countdown : 23:59:10
         * distributionPrice : 0
         * discountPrice : 8
         * needPay : 98
         * createTime : 2017-08-02 14:39:46
         * orderStatus : 1
         * payType : 2
         */
        private String isOutTimeInvoice;//是否超过可开发票时限  0 无红色提示 1 不可开发票
        private String orderSecurityToken;//订单安全码
        private double discountPrice;//优惠券优惠
        private String couponPrice;// 附加费用
        /**
         * Null when unset. Its type is the inner InvoceInfoEntity declared below, not a static
         * nested class.
         */
        private InvoceInfoEntity invoceInfo;
        private String isOpenInvoice;
        /**
         * Capitalized field name; the setter assigns it without this because the parameter
         * discountDis differs only in case. Like the other doubles, it reads 0.0 when unset.
         */
        private double DiscountDis;
        private String isComment;
        private String orderId;
        private String orderCode;
        /**
         * productPrice, discountPrice, distributionPrice, needPay and DiscountDis are the
         * order-level doubles. Each defaults to 0.0 when unset, and none is computed from the
         * others in this class.
         */
        private double productPrice;
        /**
         * Kept as text in the hours:minutes:seconds form the sample shows, such as 23:59:10;
         * nothing here parses it or counts it down.
         */
        private String countdown;
        private String isDiscount;
        private double distributionPrice;
        private double needPay;
        /**
         * A text timestamp, not parsed into a date here.
         */
        private String createTime;
        private String revAddress;
        private String orderStatus;
        /**
         * An int code, so an unset value reads as 0 rather than null.
         */
        private int payType;
        private CommentEntity comment;
        /**
         * Only stored and returned here; what it contains is defined by PayInfoModel.
         */
        private PayInfoModel payInfo;
        /**
         * Null, not empty, when unset; the getter returns the stored list itself.
         */
        private List<ProListEntity> proList;

        public String getIsOutTimeInvoice() {
            return isOutTimeInvoice;
        }

        public void setIsOutTimeInvoice(String isOutTimeInvoice) {
            this.isOutTimeInvoice = isOutTimeInvoice;
        }

        public String getOrderSecurityToken() {
            return orderSecurityToken;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public void setOrderSecurityToken(String orderSecurityToken) {
            this.orderSecurityToken = orderSecurityToken;
        }

        public InvoceInfoEntity getInvoceInfo() {
            return invoceInfo;
        }

        public void setInvoceInfo(InvoceInfoEntity invoceInfo) {
            this.invoceInfo = invoceInfo;
        }

        public String getIsOpenInvoice() {
            return isOpenInvoice;
        }

        public void setIsOpenInvoice(String isOpenInvoice) {
            this.isOpenInvoice = isOpenInvoice;
        }

        public double getDiscountDis() {
            return DiscountDis;
        }

        public void setDiscountDis(double discountDis) {
            DiscountDis = discountDis;
        }

        public String getIsComment() {
            return isComment;
        }

        public void setIsComment(String isComment) {
            this.isComment = isComment;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getIsDiscount() {
            return isDiscount;
        }

        public void setIsDiscount(String isDiscount) {
            this.isDiscount = isDiscount;
        }

        public double getDistributionPrice() {
            return distributionPrice;
        }

        public void setDistributionPrice(double distributionPrice) {
            this.distributionPrice = distributionPrice;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getNeedPay() {
            return needPay;
        }

        public void setNeedPay(double needPay) {
            this.needPay = needPay;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public CommentEntity getComment() {
            return comment;
        }

        public void setComment(CommentEntity comment) {
            this.comment = comment;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public String getRevAddress() {
            return revAddress;
        }

        public void setRevAddress(String revAddress) {
            this.revAddress = revAddress;
        }

        public List<ProListEntity> getProList() {
            return proList;
        }

        public void setProList(List<ProListEntity> proList) {
            this.proList = proList;
        }

        public PayInfoModel getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(PayInfoModel payInfo) {
            this.payInfo = payInfo;
        }

        /**
         * Satisfaction scores are Strings although the sample shows numbers such as 1 and 3, so
         * ratings compare as text. content is null when unset.
         */
        public static class CommentEntity implements Serializable{
            /**
             * content : 由于广而告之
             * proSatisfaction : 1
             * sendSatisfaction : 3
             */

            private String content;
            private String proSatisfaction;
            private String sendSatisfaction;

            public String getProSatisfaction() {
                return proSatisfaction;
            }

            public void setProSatisfaction(String proSatisfaction) {
                this.proSatisfaction = proSatisfaction;
            }

            public String getSendSatisfaction() {
                return sendSatisfaction;
            }

            public void setSendSatisfaction(String sendSatisfaction) {
                this.sendSatisfaction = sendSatisfaction;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Every field is a String, including price, discountPrice, num and totalPrice. Any line
         * total needs parsing, and nothing here multiplies price by num.
         */
        public static class ProListEntity implements Serializable {
            /**
             * proEngName : English_name2
             * proName : name2
             * discountPrice : 20
             * price : 50
             * num : 2
             * sizeOrColor :
             * keyName : 白色
             * proStatus		为1 正常 0 下架 3无库存
             */
            private String fanthfulToken; //productLibraryId       置换所用换劵id
            /**
             * Kept separate from isPutSale below. The block comment lists three proStatus values,
             * while isPutSale starts as "1", and this class does not link the two.
             */
            private String proStatus;
            private String price;
            private String proId;
            private String sizeOrColor;
            private String proEngName;
            private String proName;
            private String proImg;
            private String discountPrice;
            private String num;
//                    总计比价
            private String totalPrice;
            //                    驳回的商品跳转到商品详情时传的参数
            private String toProdetailId;
            /**
             * Stored independently of proId; nothing here falls back to proId when this value is
             * null.
             */
            public String getToProdetailId() {
                return toProdetailId;
            }

            public void setToProdetailId(String toProdetailId) {
                this.toProdetailId = toProdetailId;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }


            //            是否因不同类型下架。 0为已下架 1为正常
            private String isPutSale = "1";
            private String keyName;

            /**
             * Yields "1" unless changed, since the field is initialized to "1", as with the cart
             * entry's flag.
             */
            public String getIsPutSale() {
                return isPutSale;
            }

            public void setIsPutSale(String isPutSale) {
                this.isPutSale = isPutSale;
            }

            public String getFanthfulToken() {
                return fanthfulToken;
            }

            public void setFanthfulToken(String fanthfulToken) {
                this.fanthfulToken = fanthfulToken;
            }

            public String getProStatus() {
                return proStatus;
            }

            public void setProStatus(String proStatus) {
                this.proStatus = proStatus;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getProId() {
                return proId;
            }

            public void setProId(String proId) {
                this.proId = proId;
            }

            public String getSizeOrColor() {
                return sizeOrColor;
            }

            public void setSizeOrColor(String sizeOrColor) {
                this.sizeOrColor = sizeOrColor;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getKeyName() {
                return keyName;
            }

            public void setKeyName(String keyName) {
                this.keyName = keyName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public String getProEngName() {
                return proEngName;
            }

            public void setProEngName(String proEngName) {
                this.proEngName = proEngName;
            }

            public String getProImg() {
                return proImg;
            }

            public void setProImg(String proImg) {
                this.proImg = proImg;
            }
        }

  /**
   * Declared without static, unlike its sibling types. Creating one therefore needs an enclosing
   * DataEntity, as in data.new InvoceInfoEntity(), and Java serialization of an instance also
   * writes that enclosing DataEntity.
   */
  public class InvoceInfoEntity implements Serializable{

    private String invoiceType; //（个人个人，单位公司）
    private String invoiceName;
    private String invoiceContent;

      /**
       * All three invoice fields are Strings returned as stored, and each reads as null when
       * unset.
       */
      public String getInvoiceContent() {
          return invoiceContent;
      }

      public void setInvoiceContent(String invoiceContent) {
          this.invoiceContent = invoiceContent;
      }

      public String getInvoiceName() {
          return invoiceName;
      }

      public void setInvoiceName(String invoiceName) {
          this.invoiceName = invoiceName;
      }

      public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
  }
    }
}
