/*
 * Describes one invite-friend reward record: the activity's begin and end times, an accumulated
 * amount, the activity id and a per-packet amount. It also holds a page of individual reward
 * entries, each with a date, a drawn amount, an icon and a nickname. The page is a PagesBean typed
 * with the nested DataBean. The getters and setters only pass fields through, so absent values
 * read as null or 0.
 */
package com.drabera.bean;

public class InviteFriendRecordBean {


    /**
     * activityBeginTime : 2018-07-13 17:00
     * activityEndTime : 2018-08-04 11:07
     * addUpAmount : 0
     * packetActivityId : 29
     * singlePacketAmount : 10
     */

    private String activityBeginTime;
    private String activityEndTime;
    /**
     * A double, unlike the int singlePacketAmount, so a fractional total survives while the
     * per-packet amount is always a whole number.
     */
    private double addUpAmount;
    private int packetActivityId;
    /**
     * Inside this class, DataBean resolves to the nested InviteFriendRecordBean.DataBean below. It
     * shadows the empty com.drabera.bean.DataBean.
     */
    private PagesBean<DataBean> paginationVO;
    private int singlePacketAmount;

    public String getActivityBeginTime() {
        return activityBeginTime;
    }

    public void setActivityBeginTime(String activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public double getAddUpAmount() {
        return addUpAmount;
    }

    public void setAddUpAmount(double addUpAmount) {
        this.addUpAmount = addUpAmount;
    }

    public int getPacketActivityId() {
        return packetActivityId;
    }

    public void setPacketActivityId(int packetActivityId) {
        this.packetActivityId = packetActivityId;
    }

    public PagesBean<DataBean> getPaginationVO() {
        return paginationVO;
    }

    public void setPaginationVO(PagesBean<DataBean> paginationVO) {
        this.paginationVO = paginationVO;
    }

    public int getSinglePacketAmount() {
        return singlePacketAmount;
    }

    public void setSinglePacketAmount(int singlePacketAmount) {
        this.singlePacketAmount = singlePacketAmount;
    }

    /**
     * Static nested, so entries can be created without an enclosing record.
     */
    public static class DataBean {
        /**
         * createDate : 2017-07-01
         * drawAmount : 10
         */

        private String createDate;
        private double drawAmount;
        private String icon;
        private String nickName;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public double getDrawAmount() {
            return drawAmount;
        }

        public void setDrawAmount(double drawAmount) {
            this.drawAmount = drawAmount;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
