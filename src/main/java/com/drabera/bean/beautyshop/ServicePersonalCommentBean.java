/*
 * Holds one comment with avatar, customer name, date and content, all Strings with getters only;
 * the date stays as unparsed text.
 */
package com.drabera.bean.beautyshop;

public class ServicePersonalCommentBean {
    private String icon;
    private String custName;
    private String createDate;
    private String content;

    public String getIcon() {
        return icon;
    }

    public String getCustName() {
        return custName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }
}
