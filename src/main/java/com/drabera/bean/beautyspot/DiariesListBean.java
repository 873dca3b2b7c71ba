/*
 * Holds the data for one entry in a diary listing as a plain mutable bean. Every field has a
 * getter that returns it unchanged and a setter that overwrites it, with no validation, conversion
 * or derived values between them. Since no constructor is declared, the compiler's public
 * no-argument constructor creates instances with reference fields null and the two int fields at
 * zero. Callers fill the object through the setters in any order and read it back through the
 * getters.
 */
package com.drabera.bean.beautyspot;

/**
 * Neither equals nor hashCode is overridden, so two instances with identical field values still
 * compare unequal and hash differently; sets and map keys built from these objects match by
 * identity only.
 */
public class DiariesListBean {

    /**
     * As a primitive int, id cannot be null: an instance whose setId was never called reports 0,
     * which getId cannot tell apart from an explicit id of 0.
     */
    private int id;
    private String title;
    private String diaryType;
    /**
     * Fields typed Object accept a value of any type, including null, and the getters hand back
     * that same reference, so each reader must check or cast the runtime type itself; a wrong cast
     * fails with ClassCastException at the reader, not in this class.
     */
    private Object commId;
    private String commName;
    private Object state;
    private Object isRecommend;
    private Object isTop;
    private Object sort;
    private Object readNum;
    /**
     * Dates and times in String fields are kept exactly as supplied, not parsed, so their format
     * is whatever the writer used and plain string comparison is not guaranteed to order them
     * chronologically.
     */
    private String createDate;
    private String updateTime;
    private String diaryContent;
    private String afterPhoto;
    private Object author;
    private Object auditor;
    private Object auditState;
    /**
     * Unlike createDate and updateTime, auditTime is typed Object, so it can hold a value of a
     * different type from those two strings.
     */
    private Object auditTime;
    private String authorName;
    private String authorIcon;
    /**
     * rulePrice is stored as text with no numeric parsing, so any arithmetic or comparison on it
     * needs a conversion where it is read, and that conversion can fail on non-numeric text.
     */
    private String rulePrice;
    private Object organId;
    private String organName;
    private Object servicePersonalId;
    private Object createType;
    private Object focusList;
    private String tag;
    private String tagName;
    private Object fabulousNum;
    private Object commentNum;
    private Object lastDiaryCreateDate;
    /**
     * areaIds is held as one String; this class does no splitting or checking, so any separators
     * inside it pass through untouched.
     */
    private String areaIds;
    private Object orderId;
    private Object isFollow;
    private String typeName;
    private Object isThumbsUp;
    /**
     * diaryNum is a primitive int like id, so an unset value reads as 0, whereas the Object fields
     * readNum, fabulousNum and commentNum stay null until set.
     */
    private int diaryNum;
    private String shortTimeString;
    private String detailName;
    private String personalName;
    /**
     * diaryList and focusList are typed Object, so nothing here guarantees they hold a collection;
     * the setter keeps the caller's reference, so later changes made through that reference show
     * up in what the getter returns.
     */
    private Object diaryList;
    /**
     * The four photo fields are independent Strings; setting one never updates another, so
     * prePhoto and preFirstPhoto, or afterPhoto and afterFirstPhoto, can disagree unless the
     * writer keeps them in step.
     */
    private String prePhoto;
    private String afterFirstPhoto;
    private String preFirstPhoto;

    public int getId() {
        return id;
    }

    /**
     * No range check is made, so zero and negative ids are stored as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiaryType() {
        return diaryType;
    }

    public void setDiaryType(String diaryType) {
        this.diaryType = diaryType;
    }

    /**
     * Because setCommId accepts any Object, getCommId may return any boxed number, a String or
     * null, and a caller comparing it to an int must handle each of those cases.
     */
    public Object getCommId() {
        return commId;
    }

    public void setCommId(Object commId) {
        this.commId = commId;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Object getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(Object isRecommend) {
        this.isRecommend = isRecommend;
    }

    public Object getIsTop() {
        return isTop;
    }

    public void setIsTop(Object isTop) {
        this.isTop = isTop;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public Object getReadNum() {
        return readNum;
    }

    public void setReadNum(Object readNum) {
        this.readNum = readNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDiaryContent() {
        return diaryContent;
    }

    public void setDiaryContent(String diaryContent) {
        this.diaryContent = diaryContent;
    }

    public String getAfterPhoto() {
        return afterPhoto;
    }

    public void setAfterPhoto(String afterPhoto) {
        this.afterPhoto = afterPhoto;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public Object getAuditor() {
        return auditor;
    }

    public void setAuditor(Object auditor) {
        this.auditor = auditor;
    }

    public Object getAuditState() {
        return auditState;
    }

    public void setAuditState(Object auditState) {
        this.auditState = auditState;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public void setAuthorIcon(String authorIcon) {
        this.authorIcon = authorIcon;
    }

    public String getRulePrice() {
        return rulePrice;
    }

    public void setRulePrice(String rulePrice) {
        this.rulePrice = rulePrice;
    }

    public Object getOrganId() {
        return organId;
    }

    public void setOrganId(Object organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public Object getServicePersonalId() {
        return servicePersonalId;
    }

    public void setServicePersonalId(Object servicePersonalId) {
        this.servicePersonalId = servicePersonalId;
    }

    public Object getCreateType() {
        return createType;
    }

    public void setCreateType(Object createType) {
        this.createType = createType;
    }

    public Object getFocusList() {
        return focusList;
    }

    public void setFocusList(Object focusList) {
        this.focusList = focusList;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Object getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(Object fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public Object getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Object commentNum) {
        this.commentNum = commentNum;
    }

    public Object getLastDiaryCreateDate() {
        return lastDiaryCreateDate;
    }

    public void setLastDiaryCreateDate(Object lastDiaryCreateDate) {
        this.lastDiaryCreateDate = lastDiaryCreateDate;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public Object getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Object isFollow) {
        this.isFollow = isFollow;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Object getIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(Object isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public int getDiaryNum() {
        return diaryNum;
    }

    public void setDiaryNum(int diaryNum) {
        this.diaryNum = diaryNum;
    }

    public String getShortTimeString() {
        return shortTimeString;
    }

    public void setShortTimeString(String shortTimeString) {
        this.shortTimeString = shortTimeString;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public Object getDiaryList() {
        return diaryList;
    }

    public void setDiaryList(Object diaryList) {
        this.diaryList = diaryList;
    }

    public String getPrePhoto() {
        return prePhoto;
    }

    public void setPrePhoto(String prePhoto) {
        this.prePhoto = prePhoto;
    }

    public String getAfterFirstPhoto() {
        return afterFirstPhoto;
    }

    public void setAfterFirstPhoto(String afterFirstPhoto) {
        this.afterFirstPhoto = afterFirstPhoto;
    }

    public String getPreFirstPhoto() {
        return preFirstPhoto;
    }

    /**
     * Like every setter in this class, the new value replaces the previous one outright, and
     * passing null clears the field.
     */
    public void setPreFirstPhoto(String preFirstPhoto) {
        this.preFirstPhoto = preFirstPhoto;
    }
}
