/*
 * Holds the filter for a paged order list: an order id, optional order type, order status, a
 * creation time range, paging and shop id.
 */
package com.evlavik.business.net.bean.request;

import java.util.Date;

/**
 * Order list filter; orderStatus 10 = all, a null orderType = all.
 */
public class OrderListData {

    private String orderId;
    /**
     * A boxed Integer, so null can mean "any type" while 0 stays a real type.
     */
    private Integer orderType;
    /**
     * Defaults to 0, not 10, so "all" must be set explicitly; an unset status asks for status 0
     * only.
     */
    private int orderStatus;
    /**
     * Both ends are null until set; the class does not order or check them.
     */
    private Date createTime1;
    private Date createTime2;
    /**
     * Paging ints default to 0 when unset.
     */
    private int pageIndex;
    private int pageSize;
    private String shopId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getCreateTime1() {
        return createTime1;
    }

    public void setCreateTime1(Date createTime1) {
        this.createTime1 = createTime1;
    }

    public Date getCreateTime2() {
        return createTime2;
    }

    public void setCreateTime2(Date createTime2) {
        this.createTime2 = createTime2;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
