/*
 * Groups the request bodies sent through ClientApi as static nested classes with public fields.
 * ConsultingOnlineReqEntity goes to onlineConsulte, GetHxAccount to getHxAccount, OnlineRouteInfo
 * to getOnlineRouteInfo and ServiceComment to serviceComment. OnlineType holds the consultingType
 * codes. ProductDetailEntity is Parcelable so it can travel inside
 * TotalResEntity.ConsultingOnlineResEntity when that object is written to a Parcel.
 */
package com.norrilia.customerservicec.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only a namespace; the outer class itself has no fields.
 */
public class TotalReqEntity {

    /**
     * Body of the online consulting request. It nests the account and product objects below, so
     * they are sent as one object.
     */
    public static class ConsultingOnlineReqEntity {
        public GetHxAccount mGetHxAccount; // 环信登录的客户信息
        public ProductDetailEntity mProductDetailEntity; // 商品信息
        /**
         * Use the OnlineType constants here; for example, OnlineType.ORDER_PENDING is 3.
         */
        public int consultingType; // 加载方式是1，商品，2商家，3待支付订单4完成支付订单
        public String orgId;
    }

    /**
     * The four strings are written and read in the same fixed order. Adding a field means changing
     * writeToParcel and the Parcel constructor together.
     */
    public static class ProductDetailEntity implements Parcelable{
        public String productDescription;
        public String productPrice;
        public String productDetailUrl;
        public String productImageUrl;


        /**
         * Returns 0 because only strings are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.productDescription);
            dest.writeString(this.productPrice);
            dest.writeString(this.productDetailUrl);
            dest.writeString(this.productImageUrl);
        }

        public ProductDetailEntity() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. A null field survives the
         * round trip as null.
         */
        protected ProductDetailEntity(Parcel in) {
            this.productDescription = in.readString();
            this.productPrice = in.readString();
            this.productDetailUrl = in.readString();
            this.productImageUrl = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR. readParcelable in ConsultingOnlineResEntity
         * uses it to rebuild the product.
         */
        public static final Parcelable.Creator<ProductDetailEntity> CREATOR = new Parcelable.Creator<ProductDetailEntity>() {
            @Override
            public ProductDetailEntity createFromParcel(Parcel source) {
                return new ProductDetailEntity(source);
            }

            @Override
            public ProductDetailEntity[] newArray(int size) {
                return new ProductDetailEntity[size];
            }
        };
    }

    /**
     * Customer profile sent to getHxAccount. The server replies with TotalResEntity.GetHxAccount,
     * which has a different shape.
     */
    public static class GetHxAccount {
        public String custId; // 客户ID
        public String nickName; // 昵称
        public int appId; // 平台标示码
        public String customerAccount; // 账号
        public String customerPhone; // 手机号
        public String customerName; // 用户名
        public String customerCompany; // 客户公司
        public String customerTag; // 标签
        public String customerWechat; // 微信
        public String customerQq; // QQ
        public String customerAddress; // 地址
        public String customerIp; // IP地址
        public String customerMacAddress; // MAC地址
        public String customerPortrait; // 用户头像地址
    }

    /**
     * Values for consultingType: 1 product, 2 business, 3 order pending payment, 4 order paid.
     */
    public static class OnlineType {
        /**
         * 在线咨询类型: 商品详情
         */
        public static final int PRODUCT_DETAILS = 1;

        /**
         *  在线咨询类型: 商家详情
         */
        public static final int BUSINESS_DETAILS = 2;

        /**
         *  在线咨询类型: 待支付订单
         */
        public static final int ORDER_PENDING = 3;

        /**
         *  在线咨询类型: 完成支付订单
         */
        public static final int ORDER_PAYMENT_COMPLETED = 4;
    }

    /**
     * Body for getOnlineRouteInfo. Here consultingType is a String, so an OnlineType code has to
     * be converted; for example, 2 becomes "2".
     */
    public static class OnlineRouteInfo {
        public String userId;
        public String tenantId;
        public String username;
        public int channelType;
        public String consultingType;
    }

    /**
     * Body for serviceComment. Every id and the grade are plain ints, so a missing value is sent
     * as 0.
     */
    public static class ServiceComment {
        public int tenantId;	//	租户id
        public int seatId;	//	客服座席id
        public int customerId;	//	用户id
        public int sessionId;	//	会话id
        public int grade;	//	评分

    }
}
