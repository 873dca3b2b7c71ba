/*
 * Carries one int follow flag, which stays zero unless given to the constructor or setter.
 */
package com.drabera.event;

public class DiaryBookEvent {

    private int isFollow;

    public DiaryBookEvent() {
    }

    public DiaryBookEvent(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
