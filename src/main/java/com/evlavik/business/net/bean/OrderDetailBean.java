/*
 * Holds one order's full record as getter and setter pairs: the list-row fields plus an optional
 * goods entry, a delivery flag and the return-delivery code. There is no logic tying these
 * together.
 */
package com.evlavik.business.net.bean;

import com.evlavik.business.net.bean.request.AddGoodsData;

/**
 * One order. backDeliveryState: 0..3 return delivery under way, -2 may be requested, -3 neither.
 * The display fields match the order list row.
 */
public class OrderDetailBean {

    private String orderId;
    private String orderName;
    private String createTime;
    private String phone;
    /**
     * The price is a string, so price arithmetic needs parsing by the caller.
     */
    private String shopPrice;
    private int orderStatus;
    /**
     * hasEntry and goodsEntry are set independently, so reading the entry while hasEntry is false
     * may give null.
     */
    private boolean hasEntry;
    /**
     * Reuses the goods-creation request's entry type, so any change to that nested class also
     * changes how this order is parsed.
     */
    private AddGoodsData.EntryListBean goodsEntry;
    private boolean hasDelivery;
    /**
     * Per the class comment, 0 to 3 mean a return delivery is under way, -2 means one may be
     * requested, and -3 means neither. An unset int reads 0, which falls inside the under-way
     * range.
     */
    private int backDeliveryState;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isHasEntry() {
        return hasEntry;
    }

    public void setHasEntry(boolean hasEntry) {
        this.hasEntry = hasEntry;
    }

    public AddGoodsData.EntryListBean getGoodsEntry() {
        return goodsEntry;
    }

    public void setGoodsEntry(AddGoodsData.EntryListBean goodsEntry) {
        this.goodsEntry = goodsEntry;
    }

    public boolean isHasDelivery() {
        return hasDelivery;
    }

    public void setHasDelivery(boolean hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public int getBackDeliveryState() {
        return backDeliveryState;
    }

    public void setBackDeliveryState(int backDeliveryState) {
        this.backDeliveryState = backDeliveryState;
    }
}
