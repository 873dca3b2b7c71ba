/*
 * Carries a diary book's details, such as author, organisation, title, tags, before and after
 * photos, counts and price, together with its list of diary entries. It implements Parcelable so
 * the whole tree can be written to an Android Parcel and rebuilt from it. writeToParcel writes the
 * outer fields and then the entry list, and each entry is written by DiaryListBean.writeToParcel.
 * The protected constructors read the same values back in the same order, and each class's CREATOR
 * is how Android rebuilds it. Object-typed fields and createType are not written, so a rebuilt
 * copy holds null or 0 for them.
 */
package com.drabera.bean.beautyshop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiaryBookDetailsBean implements Parcelable {

    /**
     * areaIds :
     * author : 1000001
     * commId : 168
     * commentNum : 0
     * createDate : 2018-07-13 10:15
     * detailName : 激光打水光,激光嫩肤-基本上看不出有任何红肤皮条
     * diaryContent : 高压氧治疗具体是怎麼操作的呢
     * fabulousNum : 0
     * id : 1031626
     * isFollow : 0
     * isThumbsUp : false
     * organId : 1
     * readNum : 17
     * rulePrice : 3500
     * servicePersonalId : 0
     * shortTimeString : 2018-07-13
     * tagName : 玻尿酸,注射塑脸
     * title : 玻尿酸射塑脸-2第2天打针的需要项目
     * updateTime : 2018-07-13
     */

    private String afterFirstPhoto;
    private String afterPhoto;
    private String areaIds;
    /**
     * An int here but an Object in DiaryListBean, so comparing the two author values needs a cast.
     */
    private int author;
    private String authorIcon;
    private String authorName;
    private int commId;
    private String commName;
    private int commentNum;
    private String createDate;
    private String detailName;
    private String diaryContent;
    private int fabulousNum;
    private int id;
    private int isFollow;
    /**
     * Typed Object rather than boolean, so it can hold any value passed to the setter, including
     * null. Check its runtime type before casting. It is also left out of the parcel.
     */
    private Object isThumbsUp;
    private int organId;
    private String organName;
    private String personalName;
    private String preFirstPhoto;
    private String prePhoto;
    private int readNum;
    /**
     * The sample shows a whole number, but the price is kept as a String, so any arithmetic must
     * parse it first and handle null or non-numeric text.
     */
    private String rulePrice;
    /**
     * Another Object field that, like isThumbsUp, is left out of the parcel and comes back null
     * after a round trip.
     */
    private Object servicePersonalId;
    private String shortTimeString;
    private String tagName;
    private String title;
    private String updateTime;
    /**
     * The parcel keeps the element order, and a null list is written and read back as null.
     */
    private List<DiaryListBean> diaryList;
    /**
     * Not in the sample payload and not parceled, so a copy made from a parcel reports 0.
     */
    private int createType;

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public String getAfterFirstPhoto() {
        return afterFirstPhoto;
    }

    public void setAfterFirstPhoto(String afterFirstPhoto) {
        this.afterFirstPhoto = afterFirstPhoto;
    }

    public String getAfterPhoto() {
        return afterPhoto;
    }

    public void setAfterPhoto(String afterPhoto) {
        this.afterPhoto = afterPhoto;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public void setAuthorIcon(String authorIcon) {
        this.authorIcon = authorIcon;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getCommId() {
        return commId;
    }

    public void setCommId(int commId) {
        this.commId = commId;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getDiaryContent() {
        return diaryContent;
    }

    public void setDiaryContent(String diaryContent) {
        this.diaryContent = diaryContent;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public Object getIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(Object isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPreFirstPhoto() {
        return preFirstPhoto;
    }

    public void setPreFirstPhoto(String preFirstPhoto) {
        this.preFirstPhoto = preFirstPhoto;
    }

    public String getPrePhoto() {
        return prePhoto;
    }

    public void setPrePhoto(String prePhoto) {
        this.prePhoto = prePhoto;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public String getRulePrice() {
        return rulePrice;
    }

    public void setRulePrice(String rulePrice) {
        this.rulePrice = rulePrice;
    }

    public Object getServicePersonalId() {
        return servicePersonalId;
    }

    public void setServicePersonalId(Object servicePersonalId) {
        this.servicePersonalId = servicePersonalId;
    }

    public String getShortTimeString() {
        return shortTimeString;
    }

    public void setShortTimeString(String shortTimeString) {
        this.shortTimeString = shortTimeString;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * change this bean.
     */
    public List<DiaryListBean> getDiaryList() {
        return diaryList;
    }

    public void setDiaryList(List<DiaryListBean> diaryList) {
        this.diaryList = diaryList;
    }

    /**
     * One diary entry inside a book. It is parceled on its own so the outer bean can write its
     * list with writeTypedList and read it back with createTypedArrayList.
     */
    public static class DiaryListBean implements Parcelable {
        /**
         * afterDay : 0
         * auditState : 0
         * auditTime : 0
         * auditor : 0
         * author : 0
         * commId : 0
         * commentNum : 0
         * content : 的代码
         * createDate : 2018-01-18 16:18
         * custId : 0
         * detailName : 测试测试
         * diaryBookId : 1007242
         * diaryBookName : 01-eerewwwwwwwwwwwwwwwww
         * diaryBookNum : 0
         * fabulousNum : 0
         * id : 1007243
         * isFollow : 0
         * isThumbsUp : 0
         * modifierDate : 0
         * readNum : 7
         * rulePrice : 288.00
         * sort : 0
         * state : 0
         */

        private int afterDay;
        private String afterPhoto;
        /**
         * This and the other Object-typed fields (auditTime, auditor, author, commId, custId,
         * diaryBookNum, isFollow, modifierDate, sort, state) are not part of the parcel and come
         * back null after a round trip.
         */
        private Object auditState;
        private Object auditTime;
        private Object auditor;
        private Object author;
        private String authorIcon;
        private String authorName;
        private Object commId;
        private String commName;
        private int commentNum;
        private String content;
        private String createDate;
        private Object custId;
        private String detailName;
        private int diaryBookId;
        private String diaryBookName;
        private Object diaryBookNum;
        private int fabulousNum;
        private int id;
        private Object isFollow;
        /**
         * An int here, while the outer bean types isThumbsUp as Object and isFollow as int; the
         * sample shows 0 for this one.
         */
        private int isThumbsUp;
        private Object modifierDate;
        private String organName;
        private String personalName;
        private int readNum;
        private String rulePrice;
        private Object sort;
        private Object state;

        public int getAfterDay() {
            return afterDay;
        }

        public void setAfterDay(int afterDay) {
            this.afterDay = afterDay;
        }

        public String getAfterPhoto() {
            return afterPhoto;
        }

        public void setAfterPhoto(String afterPhoto) {
            this.afterPhoto = afterPhoto;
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

        public Object getAuditor() {
            return auditor;
        }

        public void setAuditor(Object auditor) {
            this.auditor = auditor;
        }

        public Object getAuthor() {
            return author;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public String getAuthorIcon() {
            return authorIcon;
        }

        public void setAuthorIcon(String authorIcon) {
            this.authorIcon = authorIcon;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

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

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getCustId() {
            return custId;
        }

        public void setCustId(Object custId) {
            this.custId = custId;
        }

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public int getDiaryBookId() {
            return diaryBookId;
        }

        public void setDiaryBookId(int diaryBookId) {
            this.diaryBookId = diaryBookId;
        }

        public String getDiaryBookName() {
            return diaryBookName;
        }

        public void setDiaryBookName(String diaryBookName) {
            this.diaryBookName = diaryBookName;
        }

        public Object getDiaryBookNum() {
            return diaryBookNum;
        }

        public void setDiaryBookNum(Object diaryBookNum) {
            this.diaryBookNum = diaryBookNum;
        }

        public int getFabulousNum() {
            return fabulousNum;
        }

        public void setFabulousNum(int fabulousNum) {
            this.fabulousNum = fabulousNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(Object isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsThumbsUp() {
            return isThumbsUp;
        }

        public void setIsThumbsUp(int isThumbsUp) {
            this.isThumbsUp = isThumbsUp;
        }

        public Object getModifierDate() {
            return modifierDate;
        }

        public void setModifierDate(Object modifierDate) {
            this.modifierDate = modifierDate;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getPersonalName() {
            return personalName;
        }

        public void setPersonalName(String personalName) {
            this.personalName = personalName;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public String getRulePrice() {
            return rulePrice;
        }

        public void setRulePrice(String rulePrice) {
            this.rulePrice = rulePrice;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors, which fits because only ints and
            // strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.afterDay);
            dest.writeString(this.afterPhoto);
            dest.writeString(this.authorIcon);
            dest.writeString(this.authorName);
            dest.writeString(this.commName);
            dest.writeInt(this.commentNum);
            dest.writeString(this.content);
            dest.writeString(this.createDate);
            dest.writeString(this.detailName);
            dest.writeInt(this.diaryBookId);
            dest.writeString(this.diaryBookName);
            dest.writeInt(this.fabulousNum);
            dest.writeInt(this.id);
            // Written with writeInt because the field is an int in this class; the outer bean's
            // isThumbsUp is not written at all.
            dest.writeInt(this.isThumbsUp);
            dest.writeString(this.organName);
            dest.writeString(this.personalName);
            dest.writeInt(this.readNum);
            dest.writeString(this.rulePrice);
        }

        /**
         * Mirrors writeToParcel step for step. Reading a string where an int was written, or
         * skipping one value, misaligns every later field.
         */
        protected DiaryListBean(Parcel in) {
            this.afterDay = in.readInt();
            this.afterPhoto = in.readString();
            this.authorIcon = in.readString();
            this.authorName = in.readString();
            this.commName = in.readString();
            this.commentNum = in.readInt();
            this.content = in.readString();
            this.createDate = in.readString();
            this.detailName = in.readString();
            this.diaryBookId = in.readInt();
            this.diaryBookName = in.readString();
            this.fabulousNum = in.readInt();
            this.id = in.readInt();
            this.isThumbsUp = in.readInt();
            this.organName = in.readString();
            this.personalName = in.readString();
            this.readNum = in.readInt();
            this.rulePrice = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR when unparceling. The outer
         * constructor also passes it to createTypedArrayList to rebuild each entry.
         */
        public static final Creator<DiaryListBean> CREATOR = new Creator<DiaryListBean>() {
            @Override
            public DiaryListBean createFromParcel(Parcel source) {
                return new DiaryListBean(source);
            }

            @Override
            public DiaryListBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null, for Android to
                // fill.
                return new DiaryListBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        // Also 0, since the nested entries carry no file descriptors either.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.afterFirstPhoto);
        dest.writeString(this.afterPhoto);
        dest.writeString(this.areaIds);
        dest.writeInt(this.author);
        dest.writeString(this.authorIcon);
        dest.writeString(this.authorName);
        dest.writeInt(this.commId);
        dest.writeString(this.commName);
        dest.writeInt(this.commentNum);
        dest.writeString(this.createDate);
        dest.writeString(this.detailName);
        dest.writeString(this.diaryContent);
        dest.writeInt(this.fabulousNum);
        dest.writeInt(this.id);
        // isFollow is an int here, so unlike the Object-typed isThumbsUp it survives the parcel.
        dest.writeInt(this.isFollow);
        dest.writeInt(this.organId);
        dest.writeString(this.organName);
        dest.writeString(this.personalName);
        dest.writeString(this.preFirstPhoto);
        dest.writeString(this.prePhoto);
        dest.writeInt(this.readNum);
        dest.writeString(this.rulePrice);
        dest.writeString(this.shortTimeString);
        dest.writeString(this.tagName);
        dest.writeString(this.title);
        dest.writeString(this.updateTime);
        // Writes the list size and then each entry through DiaryListBean.writeToParcel, or a
        // marker when the list is null. A null list therefore reads back as null rather than
        // empty.
        dest.writeTypedList(this.diaryList);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, ending with the entry list. isThumbsUp,
     * servicePersonalId and createType keep their defaults of null, null and 0.
     */
    protected DiaryBookDetailsBean(Parcel in) {
        this.afterFirstPhoto = in.readString();
        this.afterPhoto = in.readString();
        this.areaIds = in.readString();
        this.author = in.readInt();
        this.authorIcon = in.readString();
        this.authorName = in.readString();
        this.commId = in.readInt();
        this.commName = in.readString();
        this.commentNum = in.readInt();
        this.createDate = in.readString();
        this.detailName = in.readString();
        this.diaryContent = in.readString();
        this.fabulousNum = in.readInt();
        this.id = in.readInt();
        this.isFollow = in.readInt();
        this.organId = in.readInt();
        this.organName = in.readString();
        this.personalName = in.readString();
        this.preFirstPhoto = in.readString();
        this.prePhoto = in.readString();
        this.readNum = in.readInt();
        this.rulePrice = in.readString();
        this.shortTimeString = in.readString();
        this.tagName = in.readString();
        this.title = in.readString();
        this.updateTime = in.readString();
        // Uses the nested CREATOR to rebuild each entry into a new ArrayList, or returns null if a
        // null list was written.
        this.diaryList = in.createTypedArrayList(DiaryBookDetailsBean.DiaryListBean.CREATOR);
    }

    /**
     * Android's Parcelable contract requires this field, and calls such as readParcelable look it
     * up by name to call createFromParcel.
     */
    public static final Creator<DiaryBookDetailsBean> CREATOR = new Creator<DiaryBookDetailsBean>() {
        @Override
        public DiaryBookDetailsBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which code in other packages can reach only
            // through a subclass.
            return new DiaryBookDetailsBean(source);
        }

        @Override
        public DiaryBookDetailsBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for Android to fill.
            return new DiaryBookDetailsBean[size];
        }
    };
}
