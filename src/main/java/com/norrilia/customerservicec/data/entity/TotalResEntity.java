/*
 * Holds the response models returned through ClientApi, as nested classes with public fields
 * filled from response bodies. Most are wrapped in BaseResponse by ClientApi and unwrapped by
 * NetworkHelper. TokenResult, AttentionRes and InquiryAttentionRes come back bare, so callers read
 * their code and msg directly. ConsultingOnlineResEntity is Parcelable and also carries the
 * request's ProductDetailEntity and consultingType, so those values travel with the server fields
 * when the object goes through a Parcel.
 */
package com.norrilia.customerservicec.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class TotalResEntity {

    /**
     * One page of history returned by getHistoryMsg. total is the overall count, and list holds
     * only the requested page.
     */
    public static class MessageHistorResEntity {
        public int total;
        public List<ListBean> list;

        /**
         * A single stored chat message. msgSendTime is a long, so it can hold a millisecond-scale
         * timestamp.
         */
        public static class ListBean {
            public int msgType;
            public long msgSendTime;
            public String msgReceiver;
            public String msgSender;
            public int tenantId;	//	租户id
            public int busiId;	//	业务端id
            public int sessionId;	//	会话id
            public Object msgStatus;	//	消息状态:0,1,2
            public int conversType;	//	会话类型
            public int msgSource;	//	消息来源:1:pc;2:小程序;3:移动端)
            public String msgContent;	//	消息内容
            public String hxMsgId;	//	环信消息id
            public String chatType;	//	环信消息类型：chat_1（好友消息），groupchat_1（群消息）
        }
    }

    /**
     * Account credentials returned by getHxAccount and unwrapped from BaseResponse by
     * NetworkHelper.
     */
    public static class GetHxAccount {
        public String userId;
        public String hxAccount;
        public String hxPwd;
    }

    /**
     * Route fields as strings. getOnlineRouteInfo in ClientApi is declared to return
     * ConsultingOnlineResEntity, not this class.
     */
    public static class OnlineRouteInfo {
        public String tenantId; // 企业id
        public String seatId;
        public String IMPassword; // 环信聊天用的密码
        public String IMSeatName;
        public String tenantName;
        public String tenantHeadPic;
        public String sessionId;
    }

    /**
     * Consulting session data from onlineConsulte and getOnlineRouteInfo, made Parcelable so it
     * can be written to a Parcel as a whole.
     */
    public static class ConsultingOnlineResEntity implements Parcelable{
        public String tenantName;
        public String IMPassword;
        public String IMUserName;
        public int seatId;//	坐席id
        public int userId;//	普通用户id
        public String tenantHeadPic;	//	租户头像
        public String IMSeatName;	//	坐席环信名称id_name
        public String conversType;	//	会话类型
        public String msgSource;	//	消息来源:1:PC;2:小程序;3:移动端
        public String sessionId;//	会话id
        public int tenantId;	//	租户id
        public String custId;
        // 客户请求信息
        public TotalReqEntity.ProductDetailEntity mProductDetailEntity; // 商品信息
        public int consultingType; // 加载方式是1，商品，2商家，3待支付订单4完成支付订单


        /**
         * Public no-argument constructor for building instances outside the Parcel path; the
         * Parcel constructor is protected.
         */
        public ConsultingOnlineResEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tenantName);
            dest.writeString(this.IMPassword);
            dest.writeString(this.IMUserName);
            dest.writeInt(this.seatId);
            dest.writeInt(this.userId);
            dest.writeString(this.tenantHeadPic);
            dest.writeString(this.IMSeatName);
            dest.writeString(this.conversType);
            dest.writeString(this.msgSource);
            dest.writeString(this.sessionId);
            dest.writeInt(this.tenantId);
            dest.writeString(this.custId);
            dest.writeInt(this.consultingType);
            dest.writeParcelable(this.mProductDetailEntity, flags);
        }

        /**
         * The read order must match writeToParcel exactly: twelve server fields, then
         * consultingType, then the product. Swapping two int reads would silently exchange their
         * values; for example, seatId and userId would be exchanged.
         */
        protected ConsultingOnlineResEntity(Parcel in) {
            this.tenantName = in.readString();
            this.IMPassword = in.readString();
            this.IMUserName = in.readString();
            this.seatId = in.readInt();
            this.userId = in.readInt();
            this.tenantHeadPic = in.readString();
            this.IMSeatName = in.readString();
            this.conversType = in.readString();
            this.msgSource = in.readString();
            this.sessionId = in.readString();
            this.tenantId = in.readInt();
            this.custId = in.readString();
            this.consultingType = in.readInt();
            // Passes ProductDetailEntity's class loader so its CREATOR can be found. A null
            // product written by writeParcelable is read back as null.
            this.mProductDetailEntity = in.readParcelable(TotalReqEntity.ProductDetailEntity.class.getClassLoader());
        }

        /**
         * Static CREATOR required by Parcelable. It delegates to the protected Parcel constructor.
         */
        public static final Parcelable.Creator<ConsultingOnlineResEntity> CREATOR = new Parcelable.Creator<ConsultingOnlineResEntity>() {
            @Override
            public ConsultingOnlineResEntity createFromParcel(Parcel source) {
                return new ConsultingOnlineResEntity(source);
            }

            @Override
            public ConsultingOnlineResEntity[] newArray(int size) {
                return new ConsultingOnlineResEntity[size];
            }
        };
    }

    /**
     * OAuth 2.0 token response returned bare by oauth/token. TokenInterceptor joins token_type and
     * access_token with a space to build the Authorization value.
     */
    public static class TokenResult implements Serializable {
        public String token_type;	//	BearerToken
        public String access_token;	//	访问令牌
        public String refresh_token;	// 	刷新令牌
        public int expires_in;	//	过期时间
        public String scope;
    }

    public static class AttentionResEntity {
        public String code;
        public Object message;
        public Object resultData;
    }



    /**
     * One entry of querySensitiveWordList. versionNo can be sent back as the request's versionNo.
     */
    public static class SensitiveWord {
        public int dataStatus;	//	同步状态（0-入库，1-更新）
        public String sensitiveWord;	//	敏感词
        public int versionNo;
    }

    /**
     * Tenant id looked up from an organisation id by getTenantIdByOrgIdRes.
     */
    public static class GetTenantIdByOrgIdRes {
        public int tenantId;
    }

    /**
     * Reply to the follow or unfollow call. It is not wrapped in BaseResponse, so code and msg are
     * read directly.
     */
    public static class AttentionRes {
        public int code;	//	信息提示码
        public Object data;
        public String msg;	//	信息
    }

    /**
     * Reply to the follow-status query. data is an int status, and code and msg come unwrapped.
     */
    public static class InquiryAttentionRes {
        public int code;	//	信息提示码
        public int data;
        public String msg;	//	信息
    }
}
