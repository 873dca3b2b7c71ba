/*
 * Pairs a time label with a state label and a selection flag. The two constructors are the only
 * way to build it: the three-argument one sets select, and the two-argument one leaves it false.
 * Constructors store the strings as given, including null, and the getters map null to "".
 */
package com.drabera.bean.headline;

public class AssembleTimeBean {
    private String assembleTime;
    private String assembleState;
    //默认没有选中
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public AssembleTimeBean(boolean select, String assembleTime, String assembleState){
        this.select=select;
        this.assembleTime = assembleTime;
        this.assembleState = assembleState;
    }

    public String getAssembleTime() {
        return assembleTime==null?"":assembleTime;
    }

    public void setAssembleTime(String assembleTime) {
        this.assembleTime = assembleTime==null?"":assembleTime;
    }

    public String getAssembleState() {
        return assembleState==null?"":assembleState;
    }

    public void setAssembleState(String assembleState) {
        this.assembleState = assembleState==null?"":assembleState;
    }

    /**
     * Leaves select at its false default, so items built this way start unselected, and the
     * strings are not normalized until read.
     */
    public AssembleTimeBean(String assembleTime, String assembleState){
        this.assembleTime=assembleTime;
        this.assembleState=assembleState;
    }
}
