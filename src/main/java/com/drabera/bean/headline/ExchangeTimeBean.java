/*
 * Holds a time-limited activity record as Strings: overall begin and end times plus first, second
 * and third begin/end pairs. Every String accessor except those for id maps null to "" on both set
 * and get, so display code gets empty text instead of null. id is stored and returned unchanged
 * and can be null. The three int fields start at 0 and have no checks, and no accessor parses or
 * compares the time strings.
 */
package com.drabera.bean.headline;

/**
 * func:限时兑换bean
 */

public class ExchangeTimeBean {
    private String activityDesc;
    private String activityRule;
    private String activityState;
    private String activityTitle;
    /**
     * allScale and timeLimitScale are plain ints with no range check. Nothing here relates them to
     * each other, and both read 0 until set.
     */
    private int allScale;
    private String author;
    private String beginTime;
    private String createDate;
    /**
     * The time and date values are free-form Strings. This class never parses them, so their
     * format is whatever the caller stores.
     */
    private String currTimePoint;
    private String date1;
    private String date2;
    private String endTime;
    /**
     * The first, second and third begin/end pairs are independent fields. Nothing enforces that a
     * begin precedes its end, or that the pairs are in order.
     */
    private String firstBeginTime;
    private String firstEndTime;
    private String id;
    private String nickName;
    private String secondBeginTime;
    private String secondEndTime;
    /**
     * state is an int that defaults to 0, separate from the String activityState. The two are set
     * independently, and nothing keeps them consistent.
     */
    private int state;
    private String thirdBeginTime;
    private String thirdEndTime;
    private int timeLimitScale;

    public String getActivityDesc() {
        return activityDesc==null?"":activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc==null?"":activityDesc;
    }

    public String getActivityRule() {
        return activityRule==null?"":activityRule;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule==null?"":activityRule;
    }

    public String getActivityState() {
        return activityState==null?"":activityState;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState==null?"":activityState;
    }

    public String getActivityTitle() {
        return activityTitle==null?"":activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle==null?"":activityTitle;
    }

    public int getAllScale() {
        return allScale;
    }

    public void setAllScale(int allScale) {
        this.allScale = allScale;
    }

    public String getAuthor() {
        return author==null?"":author;
    }

    public void setAuthor(String author) {
        this.author = author==null?"":author;
    }

    public String getBeginTime() {
        return beginTime==null?"":beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime==null?"":beginTime;
    }

    public String getCreateDate() {
        return createDate==null?"":createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate==null?"":createDate;
    }

    public String getCurrTimePoint() {
        return currTimePoint==null?"":currTimePoint;
    }

    public void setCurrTimePoint(String currTimePoint) {
        this.currTimePoint = currTimePoint==null?"":currTimePoint;
    }

    public String getDate1() {
        return date1==null?"":date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1==null?"":date1;
    }

    public String getDate2() {
        return date2==null?"":date2;
    }

    public void setDate2(String date2) {
        this.date2 = date2==null?"":date2;
    }

    public String getEndTime() {
        return endTime==null?"":endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime==null?"":endTime;
    }

    public String getFirstBeginTime() {
        return firstBeginTime==null?"":firstBeginTime;
    }

    public void setFirstBeginTime(String firstBeginTime) {
        this.firstBeginTime = firstBeginTime==null?"":firstBeginTime;
    }

    public String getFirstEndTime() {
        return firstEndTime==null?"":firstEndTime;
    }

    public void setFirstEndTime(String firstEndTime) {
        this.firstEndTime = firstEndTime==null?"":firstEndTime;
    }

    /**
     * The one String getter without a null check, so an unset id comes back as null rather than
     * "".
     */
    public String getId() {
        return id;
    }

    /**
     * Stores the value unchanged, null included, unlike the other String setters.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName==null?"":nickName;
    }

    public String getSecondBeginTime() {
        return secondBeginTime==null?"":secondBeginTime;
    }

    public void setSecondBeginTime(String secondBeginTime) {
        this.secondBeginTime = secondBeginTime==null?"":secondBeginTime;
    }

    public String getSecondEndTime() {
        return secondEndTime==null?"":secondEndTime;
    }

    public void setSecondEndTime(String secondEndTime) {
        this.secondEndTime = secondEndTime==null?"":secondEndTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getThirdBeginTime() {
        return thirdBeginTime==null?"":thirdBeginTime;
    }

    public void setThirdBeginTime(String thirdBeginTime) {
        this.thirdBeginTime = thirdBeginTime==null?"":thirdBeginTime;
    }

    public String getThirdEndTime() {
        return thirdEndTime==null?"":thirdEndTime;
    }

    public void setThirdEndTime(String thirdEndTime) {
        this.thirdEndTime = thirdEndTime==null?"":thirdEndTime;
    }

    public int getTimeLimitScale() {
        return timeLimitScale;
    }

    public void setTimeLimitScale(int timeLimitScale) {
        this.timeLimitScale = timeLimitScale;
    }
}
