/*
 * Holds one group-buying listing with cover, titles, names, organisation, prices, flags, counts,
 * state and several ids. endTime and timeFlag are the only fields with setters, so they are the
 * only values a caller can change after the instance is filled.
 */
package com.drabera.bean.headline;

public class AssembleBean {
    private String cover;
    private String remark;
    private String endTime;
    /**
     * A boolean that defaults to false when never set.
     */
    private boolean timeFlag;
    private String commName;
    private String organName;
    /**
     * groupPrice and price are Strings, so any comparison or sum needs parsing first.
     */
    private String groupPrice;
    private String price;
    /**
     * isInsurance and isStage are int flags, not booleans, and the class gives no meaning to their
     * values.
     */
    private int isInsurance;
    private int isStage;
    /**
     * clusterNo and groupState are Strings here, while FightGroupInviteFriendBean keeps clusterNo
     * as an int.
     */
    private String clusterNo;
    private String groupState;
    /**
     * Three separate ids, id, groupCommId and commId, which the class does not relate to each
     * other.
     */
    private int id;
    private int groupCommId;
    private int commId;
    private String commImg;
    private String title;

    public String getCover() {
        return cover;
    }

    public String getRemark() {
        return remark;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }

    public String getCommName() {
        return commName;
    }

    public String getOrganName() {
        return organName;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getIsInsurance() {
        return isInsurance;
    }

    public int getIsStage() {
        return isStage;
    }

    public String getClusterNo() {
        return clusterNo;
    }

    public String getGroupState() {
        return groupState;
    }

    public int getId() {
        return id;
    }

    public int getGroupCommId() {
        return groupCommId;
    }

    public int getCommId() {
        return commId;
    }

    public String getCommImg() {
        return commImg;
    }

    public String getTitle() {
        return title;
    }
}
