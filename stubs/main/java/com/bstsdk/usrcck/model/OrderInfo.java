// Stand-in for the channel SDK's order record.
package com.bstsdk.usrcck.model;

public class OrderInfo {
    private String cpOrderID;
    private int amount;
    private int count;
    private String goodsID;
    private String goodsName;
    private String goodsDesc;
    private String extrasParams;

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    @Override
    public String toString() {
        return "OrderInfo{cpOrderID=" + cpOrderID + ", amount=" + amount + ", count=" + count + ", goodsID=" + goodsID
                + ", goodsName=" + goodsName + ", goodsDesc=" + goodsDesc + ", extrasParams=" + extrasParams + "}";
    }
}
