/*
 * A holder whose non-static inner Invite carries one group order id; building an Invite requires
 * an existing FightGroupH5 instance.
 */
package com.drabera.bean.fightgroup;

public class FightGroupH5 {
    public class Invite{
        private int groupOrderId;

        public int getGroupOrderId() {
            return groupOrderId;
        }

        public void setGroupOrderId(int groupOrderId) {
            this.groupOrderId = groupOrderId;
        }
    }
}
