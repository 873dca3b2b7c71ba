/*
 * Carries one message from the H5 layer as an object: an int type code taken from the static
 * constants, plus at most one payload set by the constructor overload that matches it. Fields that
 * no constructor or setter filled stay null, so a reader uses the getter for the payload that was
 * actually passed in. Setters let the type or payload change after construction.
 */
package com.drabera.utils.messageevent;

import com.drabera.bean.H5StatusBean;
import com.drabera.bean.beautyshop.ProjectDetailBean;

public class H5MessageEvent {
    /**
     * Type codes for the type field. They are non-final statics, so any comparison uses whatever
     * value the field holds at run time. ShareDetail, doctorTalksPush and doctorTalksPop have no
     * entry in the type list below.
     */
    public static int Call=1;
    public static int Share=2;
    public static int ShareDetail=21;
    public static int Customer=3;
    public static int Organization=6;
    public static int LookStatus=4;
    public static int LikeStatus=5;
    public static int doctorTalksPush=10;
    public static int doctorTalksPop=11;
    /**
     * type  1 调用拨号
     type  2 调用分享
     type  3 调用客服咨询
     type  4 调用H5浏览返回
     type  5 H5点赞回调返回
     type  6 调用更多机构
     * */
    private int type;
    private String value;
    private ProjectDetailBean.ShareBean shareBean;
    private H5StatusBean.lookStatus lookStatus;
    private H5StatusBean.likeStatus likeStatus;
    private ProjectDetailBean.ServiceBean serviceBean;

    public ProjectDetailBean.ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ProjectDetailBean.ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    /**
     * Each constructor fills type and one payload only. A call with a bare null second argument is
     * ambiguous at compile time among these overloads, so cast the null to the intended type.
     */
    public H5MessageEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public H5MessageEvent(int type, ProjectDetailBean.ShareBean shareBean) {
        this.type = type;
        this.shareBean = shareBean;
    }

    public H5MessageEvent(int type, H5StatusBean.lookStatus lookStatus) {
        this.type = type;
        this.lookStatus = lookStatus;
    }

    public H5MessageEvent(int type, H5StatusBean.likeStatus likeStatus) {
        this.type = type;
        this.likeStatus = likeStatus;
    }

    /**
     * Leaves value and every payload field null.
     */
    public H5MessageEvent(int type) {
        this.type = type;
    }

    public H5MessageEvent(int type, ProjectDetailBean.ServiceBean serviceBean) {
        this.type = type;
        this.serviceBean = serviceBean;
    }

    public H5StatusBean.lookStatus getLookStatus() {
        return lookStatus;
    }

    public void setLookStatus(H5StatusBean.lookStatus lookStatus) {
        this.lookStatus = lookStatus;
    }

    public H5StatusBean.likeStatus getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(H5StatusBean.likeStatus likeStatus) {
        this.likeStatus = likeStatus;
    }

    public ProjectDetailBean.ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ProjectDetailBean.ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
