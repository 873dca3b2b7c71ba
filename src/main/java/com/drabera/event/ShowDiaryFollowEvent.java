/*
 * Carries one int follow flag, set at construction and replaceable through its setter.
 */
package com.drabera.event;

public class ShowDiaryFollowEvent {
    private int isFollow;

    public ShowDiaryFollowEvent(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
