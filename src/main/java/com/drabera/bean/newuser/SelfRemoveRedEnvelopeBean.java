/*
 * Holds a packet id and three amount values as plain fields, with one getter and one setter each
 * and no validation or conversion.
 */
package com.drabera.bean.newuser;

/**
 * @包名 com.drabera.bean.newuser
 */

public class SelfRemoveRedEnvelopeBean  {


    /**
     * customerPacketId : 1
     * receivedDrawAmount : 0.00
     * unreceivedDrawAmount1 : 30.00
     * unreceivedDrawAmount2 : 150.00
     */

    private int customerPacketId;
    /**
     * The amounts are kept as Strings, so any formatting such as a fixed number of decimal places
     * stays exactly as given. Any arithmetic needs the caller to parse them first, and nothing
     * here checks that they are numeric.
     */
    private String receivedDrawAmount;
    private String unreceivedDrawAmount1;
    private String unreceivedDrawAmount2;

    public int getCustomerPacketId() {
        return customerPacketId;
    }

    public void setCustomerPacketId(int customerPacketId) {
        this.customerPacketId = customerPacketId;
    }

    public String getReceivedDrawAmount() {
        return receivedDrawAmount;
    }

    public void setReceivedDrawAmount(String receivedDrawAmount) {
        this.receivedDrawAmount = receivedDrawAmount;
    }

    public String getUnreceivedDrawAmount1() {
        return unreceivedDrawAmount1;
    }

    public void setUnreceivedDrawAmount1(String unreceivedDrawAmount1) {
        this.unreceivedDrawAmount1 = unreceivedDrawAmount1;
    }

    public String getUnreceivedDrawAmount2() {
        return unreceivedDrawAmount2;
    }

    public void setUnreceivedDrawAmount2(String unreceivedDrawAmount2) {
        this.unreceivedDrawAmount2 = unreceivedDrawAmount2;
    }
}
