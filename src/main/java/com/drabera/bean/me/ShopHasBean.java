package com.drabera.bean.me;

public class ShopHasBean {
    private double balance;
    private int rechargeMoney;
    private String organName;
    private String address;
    private String chineseName;
    private String logo;
    private int organId;
    private int cumulative;
    private String counselorName;
    private String tel;

    public double getBalance() {
        return balance;
    }

    public int getRechargeMoney() {
        return rechargeMoney;
    }

    public String getOrganName() {
        return organName;
    }

    public String getAddress() {
        return address;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getLogo() {
        return logo;
    }

    public int getOrganId() {
        return organId;
    }

    public int getCumulative() {
        return cumulative;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public String getTel() {
        return tel;
    }
}
