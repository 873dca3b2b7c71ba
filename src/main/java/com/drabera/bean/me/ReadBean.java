package com.drabera.bean.me;

/**
 * Describes one activity's amounts, title, state and start and end strings. ReadList is a static
 * nested row type holding a nickname, date, drawAmount and icon. Neither class has setters, and
 * the two share nothing beyond the nesting.
 */
public class ReadBean {
    /**
     * Amounts are strings here, so they must be parsed before any arithmetic, for example with new
     * BigDecimal(totalAmount).
     */
    private String totalAmount;
    private int activityState;
    private String activityAmount;
    private String activityTitle;
    /**
     * start and end are raw strings; no parsing or ordering check happens here.
     */
    private String start;
    private String end;
    private int packetActivityId;

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getActivityState() {
        return activityState;
    }

    public String getActivityAmount() {
        return activityAmount;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getPacketActivityId() {
        return packetActivityId;
    }

    public static class ReadList {
        private String nickName;
        private String createDate;
        private String drawAmount;
        private String icon;

        public String getNickName() {
            return nickName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDrawAmount() {
            return drawAmount;
        }

        public String getIcon() {
            return icon;
        }
    }
}
