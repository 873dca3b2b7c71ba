/*
 * Response payload classes: public-field holders filled from parsed server replies, with nested
 * static classes for the nested objects and lists in a reply. Many fields are typed Object, and
 * many amounts arrive as Strings, so values must be parsed before any arithmetic. Only a few
 * classes carry logic. UserStepInfo is Parcelable, with a writer and a reading constructor that
 * must stay in the same field order. Bill and ReturnStagePlan compute display totals from their
 * String amounts, and StageBillsListBean reports its row layout through Item.
 */
package com.norrilia.yongma.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norrilia.yongma.R;
import com.norrilia.yongma.ui.repayment.interfaces.Item;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 响应实体
 */
public class TotalResEntity {

    public static class ValidPhoneRes {
        /**
         * 是否存在 1不存在 2存在
         */
        public int isExist;
    }

    public static class ValidCodeRes {
        /**
         * 0 验证失败 1验证成功
         */
        public int verifyCode;
    }

    public static class QueryOpenYongMaRes {
        public int isOpen;
        public int step;
        public int auditStatus;
        public int applyCount;
        /**
         * id is a boxed Long, so an absent value reads as null, not 0; unboxing it into a long
         * while null throws NullPointerException.
         */
        public Long id;
    }

    public static class IsWaitingAuditRes {
        public int isNeedWait;
        public long loanUserId;
        public String orderId;
    }

    public static class UserInfo {
        public UserStepInfo bloanUser;
    }

    public static class UploadIdCardRes {

        /**
         * 1正面2反面
         */
        public int type;
        /**
         * rows is a single String here, unlike the list or object rows in other responses.
         */
        public String rows;
    }

    public static class UploadApplyCashPicRes {
        public String picUrl;
    }

    public static class SaveStepRes {
        public long id;
    }

    /**
     * Carries the saved answers of the multi-step profile form; Parcelable lets it travel inside
     * an Intent or Bundle between Android components.
     */
    public static class UserStepInfo implements Parcelable {
        /**
         * Android looks up this static CREATOR to rebuild instances: createFromParcel hands the
         * parcel to the protected constructor, and newArray allocates a typed array.
         */
        public static final Creator<UserStepInfo> CREATOR = new Creator<UserStepInfo>() {
            @Override
            public UserStepInfo createFromParcel(Parcel source) {
                return new UserStepInfo(source);
            }

            @Override
            public UserStepInfo[] newArray(int size) {
                return new UserStepInfo[size];
            }
        };
        //非必填参数可能为null
        public Long id;
        public int step;//0表示没有填写身份认证页面，1表示完成身份认证页面，2表示完成联系人页面，3表示完成工作信息页面
        public String userId;
        public String realName;
        public String identityCardNo;
        public String bankCardNo;
        public String phone;
        //可能为空
        public String area;
        public String address;
        public String jobName;
        public String jobArea;
        public String jobAddress;
        public String email;
        public String parentName;
        public String parentPhone;
        public int parentTypes;//0未选择 1配偶 2父母 3子女
        public String friendName;
        public String friendPhone;
        public int friendTypes;//0未选择 1其他联系人
        public String cardFrontUrl;
        public String cardBackUrl;
        //1阻断用户，0正常用户
        public int status;

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Writes fields in a fixed order that the Parcel constructor reads back one for one.
         * Adding, removing or reordering a field here without the same change there shifts every
         * later read and corrupts the object.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue is used for the boxed id because it writes a type tag and can record
            // null, which writeLong cannot.
            dest.writeValue(this.id);
            dest.writeInt(this.step);
            dest.writeString(this.userId);
            dest.writeString(this.realName);
            dest.writeString(this.identityCardNo);
            dest.writeString(this.bankCardNo);
            dest.writeString(this.phone);
            dest.writeString(this.area);
            dest.writeString(this.address);
            dest.writeString(this.jobName);
            dest.writeString(this.jobArea);
            dest.writeString(this.jobAddress);
            dest.writeString(this.email);
            dest.writeString(this.parentName);
            dest.writeString(this.parentPhone);
            dest.writeInt(this.parentTypes);
            dest.writeString(this.friendName);
            dest.writeString(this.friendPhone);
            dest.writeInt(this.friendTypes);
            dest.writeString(this.cardFrontUrl);
            dest.writeString(this.cardBackUrl);
            dest.writeInt(this.status);
        }

        /**
         * Leaves every field at its default: id and all Strings null, and step, parentTypes,
         * friendTypes and status 0.
         */
        public UserStepInfo() {
        }

        protected UserStepInfo(Parcel in) {
            // readValue with Long's class loader restores the id written by writeValue, including
            // null.
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.step = in.readInt();
            this.userId = in.readString();
            this.realName = in.readString();
            this.identityCardNo = in.readString();
            this.bankCardNo = in.readString();
            this.phone = in.readString();
            this.area = in.readString();
            this.address = in.readString();
            this.jobName = in.readString();
            this.jobArea = in.readString();
            this.jobAddress = in.readString();
            this.email = in.readString();
            this.parentName = in.readString();
            this.parentPhone = in.readString();
            this.parentTypes = in.readInt();
            this.friendName = in.readString();
            this.friendPhone = in.readString();
            this.friendTypes = in.readInt();
            this.cardFrontUrl = in.readString();
            this.cardBackUrl = in.readString();
            // status is the last value read, matching its last position in writeToParcel.
            this.status = in.readInt();
        }
    }

    public static class MyMessagesRes {

        public int page;
        public int records;

        public int total;

        public List<ShowStageBillRecordsBean> showStageBillRecords;


        public static class ShowStageBillRecordsBean {

            /**
             * Time fields here are int, which holds values only up to 2147483647, whereas
             * StageBillsListBean and DetailsBean keep times as long.
             */
            public int loanAmount;
            public String billNo;
            public int loanUserId;
            /**
             * Fields typed Object take whatever value the parser builds for that key, so code
             * reading one must check its runtime type before casting.
             */
            public Object order;
            public int orderId;
            public int updateTime;

            public int id;

            public int stageWay;

            public int createTime;
            public Object monthAmount;
            public int isVerification;
            public int auditStatus;
            public Object userId;

            public int auditTime;

            public int isFinish;
            public Object lastRepayTime;


            public String realName;

            public int stageNumber;

            public Object isRepay;
            public int status;
            public Object lastRepayTime4String;
            public Object applyTime;

        }


    }

    public static class RefundResultRes {

        public BstageRefundBean bstageRefund;

        public static class BstageRefundBean {
            /**
             * AttrsBean declares no fields, so attrs carries no readable data.
             */
            public AttrsBean attrs;
            public int createTime;
            public int id;
            public Object loanUserId;
            public int orderId;
            public int refundAmount;
            public String refundReason;
            public int refundTime;
            public int refundType;
            public int status;
            public Object updateTime;
            public Object userId;

            public static class AttrsBean {
            }
        }
    }

    public static class ApplyCashLimitRes {
        public int loanLimit;
    }

    public static class GetMerchantProductListRes {

        public List<Rows> rows;


        public static class Rows {
            public String merchantName;
            public String id;
            public String goodsName;
            /**
             * status is a boolean here, unlike the int status codes in other responses.
             */
            public boolean status;
        }


    }

    public static class GetQrCodeInfoRes {

        public int status;
        public String message;

        public Rows rows;


        public static class Rows {

            public String id;
            public String merchantName;
            public List<Stage> stageList;
            /**
             * Reuses GetMerchantProductListRes.Rows, so product entries from this reply and from
             * the product list reply share one shape.
             */
            public List<GetMerchantProductListRes.Rows> list;

            /**
             * Each stage pairs an installment count nper with its display name.
             */
            public static class Stage {
                /**
                 * nper : 1
                 * stageName : 一期
                 */

                public int nper;
                public String stageName;

            }
        }
    }

    public static class LoanListBean {
        /**
         * tip : 快到账了,赶紧准备签约吧!
         * maxLoanMoney : 20000-50000
         * loanName : 我的最大额度2
         * item3 : 20-60天
         * item4 : 极速审贷，1-2工作日到账
         * item2 : 日息低至0.12%
         * status : 1
         * item1 : 月放款超480亿
         */

        public String tip;
        /**
         * maxLoanMoney is text and may hold a range as in the sample above, so nothing here parses
         * it as a number.
         */
        public String maxLoanMoney;
        public String loanName;
        public String item3;
        public String item4;
        public String item2;
        public int status;
        public String item1;
    }

    public static class ApplyCashRes {

        public String id;
        public long loanUserId;
        /**
         * isWaiting starts false and changes only if the parser or a caller sets it.
         */
        public boolean isWaiting = false;
    }

    public static class ApplyCashResultRes {
        public String lenderName;
        public String loanUserName;
        //1 未申请，2审核中， 3审核不通过， 4审核通过
        public int status;
        public String organizationName;
        public int hopeStageNumber;
        /**
         * loanLimit is a boxed Integer and can be null; unboxing it to int then throws
         * NullPointerException.
         */
        public Integer loanLimit;
        public String itemName;
    }

    public static class LivenessFaceRes {
        public String token;
        public String ticketId;
    }

    public static class NotifyLivenessFaceRes {
        /**
         * 0成功
         */
        public int status;
    }

    public static class VerifyIdCardRes{
        public int status;//0表示身份证验证不通过，1表示身份证验证通过
        public String message;
    }


    public static class ApplyAmountRes {

        public List<Amount> rows;

        /**
         * id, nper and interest share name and type with stageId, nper and interest in
         * QueryReturnStagePlanReq and GoPayReq.
         */
        public static class Amount {
            public long id;
            public int nper;//分期数
            public String interest;//利息
        }
    }

    public static class QueryHasPayPasswordRes {

        public int result;
    }

    public static class QueryReturnStagePlanRes {
        /**
         * rows is a single ReturnStagePlan object here, not a list.
         */
        public ReturnStagePlan rows;

        public static class ReturnStagePlan {
            public String allCharges;//逾期费用
            public String lastRepayTime;
            public String allInterest;
            public String lenderName;
            public String stageNumber;
            public String loanAmount;
            /**
             * Each Bill in billDetail computes its own total through Bill.totalFee, which unlike
             * the plan total also counts charges.
             */
            public List<Bill> billDetail;

            public static class Bill {
                public String interest;
                public String charges;
                public String amount;
                public String lastRepayTime4String;
                public int nper;

                /**
                 * Adds amount and interest, plus charges when charges is neither null nor empty,
                 * then formats the float sum with three decimals. For amount "137.50", interest
                 * "4.58" and empty charges, the sum is 142.08 and the result is "142.080". A null
                 * amount or interest makes parseFloat throw NullPointerException, and non-numeric
                 * text throws NumberFormatException.
                 */
                public String totalFee() {
                    // float keeps only about seven significant digits, so large amounts can lose
                    // their last decimals before formatting.
                    float fee = Float.parseFloat(amount) + Float.parseFloat(interest);
                    if (!TextUtils.isEmpty(charges))
                        fee += Float.parseFloat(charges);
                    // Pattern 0.000 gives at least one integer digit, exactly three fraction
                    // digits and no grouping, rounding half-even by default; the decimal separator
                    // follows the device's default locale.
                    DecimalFormat df = new DecimalFormat("0.000");
                    return df.format(fee);
                }
            }

            //此金额为，借款金额+利息
            public String totalFee() {
                float fee = Float.parseFloat(loanAmount) + Float.parseFloat(allInterest);
                DecimalFormat df = new DecimalFormat("0.000");
                return df.format(fee);
            }

        }
    }

    public static class GenOrderPayRes {
        public String id;
    }

    public static class GoPayRes {

        /**
         * id : 30
         * status : 1
         * result : 做的好
         */

        public String id;
        public int status;
        public String result;
    }

    public static class QueryLendStatusRes {

        /**
         * rows : {"itemName":"示例项目","id":20,"orgId":4,"status":11,"orderAmount":"1000.000","loanUserName":"张三","organizationName":"示例机构","orderNo":"00000000000010","loanUserId":1512977587002,"billStatus":1}
         */

        public Rows rows;


        public static class Rows {
            public long id;
            public long orgId;
            /**
             * 状态 1、<br>
             * 2、已发标<br>
             * 3、已投标<br>
             * 4、已满标<br>
             * 5、成功放款<br>
             * 6、退还资产端<br>
             * 7、成功退款<br>
             * 8、取消（未发标）<br>
             * 9、等待签约<br>
             * 10、退款失败<br>
             * 11、流标
             */
            public int status;
            /**
             * orderAmount is a String, as in the sample "1000.000", so it needs parsing before
             * arithmetic.
             */
            public String orderAmount;
            public String loanUserName;
            public String organizationName;
            public String orderNo;
            public long loanUserId;

            /**
             * 支付状态：<br>
             * 1、未支付<br>
             * 2、支付中<br>
             * 3、支付失败<br>
             * 4、支付成功<br>
             */
            public int billStatus;
            public String itemName;
            public String lenderName;
        }
    }

    public static class WechatPayRes {
        /**
         * timeStamp : xxx
         * appid : aaa
         * prepay_id : xxx
         * paySign : xxx
         * signType : MD5
         * package : Sign=WXPay
         * nonceStr : xxx
         */
        public String timeStamp;
        public String appid;
        public String prepay_id;
        public String paySign;
        public String signType;
        /**
         * package is a Java keyword, so this field cannot share that key's name; filling it from
         * the package key depends on how the reply is parsed.
         */
        public String packageValue;
        public String nonceStr;
    }

    /**
     * payResult is a String, so its codes from the list below compare as text such as "3", not as
     * numbers.
     */
    public static class GetPayResultRes {

        /**
         * 交易状态：<br>
         * 1、交易处理中<br>
         * 2、支付失败<br>
         * 3、支付成功<br>
         * 4、其他
         */
        public String payResult;
    }

    public static class RepaymentRes {


        /**
         * payInfo : {"expiredCharges":"0.0","lastRepayTime":null,"amount":"137.50","leftPayDays":null,"lastRepayTime4String":null,"charges":0,"interest":"4.58","isExpired":0,"payedAmount":null,"recentRepayTime":null,"stageBillId":null,"createTime":null,"id":null,"status":null,"nper":2,"shouldPaytotal":"4888.75","payedTime":null,"canPayStatus":null,"updateTime":null,"auditTime4String":null,"auditTime":null}
         * itemName : 预期分期
         * organizationName : 示例机构
         */

        public PayInfoBean payInfo;
        public String itemName;
        public String organizationName;


        public static class PayInfoBean {
            public String expiredCharges;
            public Object lastRepayTime;
            public String amount;
            public Object leftPayDays;
            public Object lastRepayTime4String;
            /**
             * charges is a float here while the other amounts are Strings, matching the sample
             * where charges is the bare number 0.
             */
            public float charges;
            public String interest;
            public int isExpired;
            public Object payedAmount;
            public Object recentRepayTime;
            public Object stageBillId;
            public Object createTime;
            public Object id;
            public Object status;
            public int nper;
            public String shouldPaytotal;
            public Object payedTime;
            public Object canPayStatus;
            public Object updateTime;
            public Object auditTime4String;
            public Object auditTime;
        }
    }

    public static class AdvanceRepayRes {

        public ShowStageBillRecordsBean showStageBillRecords;

        public static class ShowStageBillRecordsBean {
            /**
             * expiredTimes and notPayTimes are lists of Integer, so an element can be null, and
             * unboxing a null one throws NullPointerException.
             */
            public List<Integer> expiredTimes;
            public String aHeadPayCharge;
            public long applyTime;
            public String aheadPayTotalAmount;
            public String aheadPayBasicAmount;
            public String aheadPayExpiredCharge;
            public Object applyTime4String;
            public String organizationName;
            public Object auditStatus;
            public Object auditTime;
            public int isExpired;
            public String projectName;
            public String totalInserest;
            public Object isVerification;
            public Object isFinish;
            public Object isRepay;
            public Object order;
            public Object payedTime;
            public Object status;
            public String aheadPayExpiredTotalInsterest;
            public Object orderId;
            public Object userId;
            public Object realName;
            public Object auditTime4String;
            public Object createTime;
            public Object monthAmount;
            public Object payedAmount;
            public Object loanAmount;
            public Object updateTime;
            public Object lastRepayTime;
            public Object id;
            public Object stageNumber;
            public Object lastRepayTime4String;
            public String billNo;
            public Object loanUserId;
            public List<Integer> notPayTimes;
            public Object repayTime;
            public Object stageWay;
        }
    }

    public static class RepaymentDetailRes {


        public List<DetailsBean> details;
        /**
         * Amounts mix double (expiredCharges, loanAmount, totalPay) and String (charges,
         * totalInsterest, shouldPayBasicAmount), so each kind needs its own handling for display.
         */
        public double expiredCharges;
        public long applyTime;
        public double loanAmount;
        public String itemName;
        public String organizationName;
        public double totalPay;
        public int stageNumber;
        public String charges;
        public String totalInsterest;
        public String shouldPayBasicAmount;

        /**
         * Every field is a primitive or a String, so default Java serialization covers the whole
         * object.
         */
        public static class DetailsBean implements Serializable {
            /**
             * 支付状态：<br>
             * 1、没有到还款时间<br>
             * 2、可以还款<br>
             * 3、已还款
             */
            public int canPayStatus;
            public long createTime;
            public String expiredCharges;
            public long lastRepayTime;
            public String amount;
            public int leftPayDays;
            public String lastRepayTime4String;
            public String charges;
            public String interest;
            public int isExpired;
            public String payedAmount;
            public int recentRepayTime;
            public int stageBillId;
            public int nper;
            public String shouldPaytotal;
            public long payedTime;
            public long updateTime;

            public String detailsNo;
            public long auditTime;
            public String auditTime4String;
            public int expiredDay;

            public int id;
            public int status;
        }
    }

    /**
     * 还款中的项目和已还清项目
     */
    public static class QueryStageBillsRes {

        public int page;
        /**
         * notPayedTimes is a count here, while each StageBillsListBean carries its own notPayTimes
         * list.
         */
        public int notPayedTimes;
        public int total;
        public int records;
        public List<StageBillsListBean> StageBillsList;

        /**
         * Implements Item, so bill rows can sit in the same Item list as LoanHeaderEntity; each
         * returns its own layout resource from getLayoutId.
         */
        public static class StageBillsListBean implements Item {

            public long lastRepayTime;
            public List<Integer> expiredTimes;
            //全部逾期后的包括通知费、核查费和减免费用的所有管理费
            public Object aheadPayExpiredCharge;

            public int isExpired;
            public int isFinish;
            public Object monthAmount;
            public String projectName;
            /**
             * expiredAmount and loanAmount are doubles, while the ahead-pay totals below are typed
             * Object and need a type check before use.
             */
            public double expiredAmount;
            /**
             * 用户Id
             */
            public Object userId;
            /**
             * 账单编号
             */
            public String billNo;
            public List<Integer> notPayTimes;
            public int isVerification;
            public Object order;
            public String lastRepayTime4String;
            public String applyTime4String;
            public long loanUserId;
            public int expiredStageNumber;

            public int isRepay;
            public String organizationName;
            public long applyTime;
            public double loanAmount;
            public long updateTime;
            public int auditStatus;
            public long auditTime;

            public Object totalInserest;

            public String auditTime4String;
            public long createTime;
            public String realName;
            public Object aHeadPayCharge;
            public long payedTime;
            public Object payedAmount;
            public int loanStatus;
            public long id;
            public long repayTime;
            //全部逾期后的整体基础应付
            public Object aheadPayBasicAmount;
            public int status;
            //全部逾期后的整体应付
            public Object aheadPayTotalAmount;

            public int orderId;
            public String productId;

            public String merchantId;
            public int stageNumber;
            public int stageWay;

            @Override
            public int getLayoutId() {
                return R.layout.item_loan_record_layout;
            }
        }
    }

}
