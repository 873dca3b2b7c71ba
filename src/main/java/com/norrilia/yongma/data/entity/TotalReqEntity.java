/*
 * Request payload classes, each a holder of public fields that callers fill before a call; none
 * checks its values. Two of them, SetPwdReq and GoPayReq, take a plain password through a setPwd
 * method that stores only the RSAEncrypt.encrypt result. So the password field should be set
 * through setPwd rather than assigned directly, and it ends up null whenever encryption throws.
 */
package com.norrilia.yongma.data.entity;

import com.norrilia.yongma.util.RSAEncrypt;

/**
 * 请求实体
 */
public class TotalReqEntity {

    public static class ValidSmsCode {
        public String phone;
        public String content;

    }



    /**
     * Numeric ids and amounts are int here while id, status and the time fields are Strings, so
     * each value stays in whatever form the caller assigned.
     */
    public static class ApplyRefundReq {

        public int loanUserId;
        public int refundAmount;
        public int orderId;
        public String refundReason;
        public String id;
        public String refundTime;
        public int refundType;
        public String status;
        public String createTime;
        public int userId;
        public String updateTime;
        public ApplyRefundReq.BstageRefundBean BstageRefund;

        /**
         * Declares no fields, so BstageRefund can only be an empty object or null.
         */
        public static class BstageRefundBean {
        }
    }

    public static class SaveStep1Req {
        public String userId;
        /**
         * Boxed Long, so an unset id stays null instead of the 0 a primitive long would hold; the
         * same holds for id in SaveStep2Req and SaveStep3Req.
         */
        public Long id;
        public String realName;
        public String identityCardNo;
        public String bankCardNo;
        public String phone;
        public String verifyCode;
    }

    public static class SaveStep2Req {
        public String area;
        public String address;
        public String jobName;
        public String jobArea;
        public String jobAddress;
        public String email;
        public String verifyCode;
        public Long id;
    }

    public static class SaveStep3Req {
        public String parentName;
        public String parentPhone;
        public int parentTypes;
        public String friendName;
        public String friendPhone;
        public int friendTypes;
        /**
         * step is a String here, though UserStepInfo.step in the responses is an int.
         */
        public String step;
        public Long id;
    }

    /*活体验证*/
    public static class LivenessFaceReq {
        public String identityCardNo;
        public String realName;
    }

    public static class VerifyLivenessFaceReq {
        public long loanUserId;
        public String identityCardNo;
        public String realName;
        public String ticketId;
    }

    public static class GetQrCodeInfoReq {
        public String id;
    }

    public static class GetMerchatProductListReq {
        public String merchantId;
    }

    public static class ConfirmQrCodeInfoReq {

        public String merchantId;
        public String organizationName;
        public String productId;
        public String loanAgreementUrl;
        public String invoiceUrl;
        public String itemName;
        public String userId;
    }

    /*申请现金贷*/
    public static class ApplyCashReq {
        public String hopeLoanAmount;
        public String hopeStageNumber;
        public String id;
    }

    public static class SubmitCashProtocolReq {
        public String loanAgreementNum;
        public String id;
    }

    public static class ApplyCashResultAmountReq {
        public String orderId;
        public long loanUserId;

    }

    public static class ApplyAmountReq {
        public String merchantId;
        public int orderAmount;

    }

    public static class VerifyIdCardReq{
        public String realName;
        public String identityCardNo;
        public String cardFrontUrl;
        public String cardBackUrl;
        public long loanUserId;
    }

    public static class SetPwdReq {
        public String payPassword;
        public long id;

        /**
         * Replaces payPassword with the encrypted form of password. If RSAEncrypt.encrypt throws,
         * the stack trace is printed and payPassword becomes null, so a null value after this call
         * means encryption failed.
         */
        public void setPwd(String password) {
            try {
                payPassword = RSAEncrypt.encrypt(password);
            } catch (Exception e) {
                e.printStackTrace();
                payPassword = null;
            }
        }
    }

    public static class QueryHasPayPasswordReq {
        public long loanUserId;
    }

    public static class QueryReturnStagePlanReq {
        public long stageId;
        public int orderAmount;
        public int nper;
    }

    /**
     * nper, stageId and interest share name and type with the nper, id and interest of an
     * ApplyAmountRes.Amount entry; interest stays a String as it arrives there.
     */
    public static class GoPayReq {
        public int orderAmount;
        public int nper;
        public long loanUserId;
        public String id;
        public long stageId;
        public String interest;
        public String pwd;

        /**
         * Same scheme as SetPwdReq.setPwd: pwd holds the ciphertext, or null when encryption
         * throws.
         */
        public void setPwd(String password) {
            try {
                pwd = RSAEncrypt.encrypt(password);
            } catch (Exception e) {
                e.printStackTrace();
                pwd = null;
            }
        }
    }

    public static class QueryLendStatusReq {
        public long loanUserId;
        public String id;
    }

    public static class CancelLendApplyReq {
        public String id;
    }

    public static class WechatPayReq {
        public String tradeType;
        public String body;
        /**
         * totalFee is a String, so producing the amount's text format is left to the caller.
         */
        public String totalFee;
        public String notifyUrl;
        public String outTradeNo;
    }

    public static class GetPayResultReq {
        public String billNo;
    }
}
