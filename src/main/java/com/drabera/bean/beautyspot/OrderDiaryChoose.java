package com.drabera.bean.beautyspot;

public class OrderDiaryChoose {
    private String commodityName;
    private String organName;
    private String rulePrice;
    private String price;
    private String commImg;
    private String servicePersonalId;
    private int commodityId;
    private int id;
    private int organId;
    public boolean isChoosed;

    public String getCommodityName() {
        return commodityName;
    }

    public String getOrganName() {
        return organName;
    }

    public String getRulePrice() {
        return rulePrice;
    }

    public String getPrice() {
        return price;
    }

    public String getCommImg() {
        return commImg;
    }

    public String getServicePersonalId() {
        return servicePersonalId;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public int getId() {
        return id;
    }

    public int getOrganId() {
        return organId;
    }

    public void setChoosed(boolean Choosed) {
        this.isChoosed = Choosed;
    }
}
