/*
 * Pairs a display type string with an int task state. The constructor stores showType as given,
 * but getShowType maps null to "", so callers never receive null from it.
 */
package com.drabera.bean.headline;

/**
 * func:新手任务类型bean
 */

public class IntegralNoviceMenuBean {

    private String showType;
    private int showTaskState;

    public IntegralNoviceMenuBean(String showType, int showTaskState){
        this.showType=showType;
        this.showTaskState=showTaskState;
    }

    public String getShowType() {
        return showType==null?"":showType;
    }

    public void setShowType(String showType) {
        this.showType = showType==null?"":showType;
    }

    public int getShowTaskState() {
        return showTaskState;
    }

    public void setShowTaskState(int showTaskState) {
        this.showTaskState = showTaskState;
    }
}
