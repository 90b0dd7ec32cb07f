/*
 * Filter and paging values for one page of wallet income: a window on order end times, the shop,
 * and the page number and size.
 */
package com.evlavik.business.net.bean.request;

import java.util.Date;

/**
 * Body asking for one page of wallet income.
 */
public class WalletIncomeListData {

    /**
     * Window bounds on when orders ended; either stays null until set.
     */
    private Date orderOverTimeStart;
    private Date orderOverTimeEnd;
    /**
     * Shop whose income is listed.
     */
    private String shopId;
    /**
     * Page number and size, both 0 on a fresh instance until set.
     */
    private int pageIndex;
    private int pageSize;

    public Date getOrderOverTimeStart() {
        return orderOverTimeStart;
    }

    public void setOrderOverTimeStart(Date orderOverTimeStart) {
        this.orderOverTimeStart = orderOverTimeStart;
    }

    public Date getOrderOverTimeEnd() {
        return orderOverTimeEnd;
    }

    public void setOrderOverTimeEnd(Date orderOverTimeEnd) {
        this.orderOverTimeEnd = orderOverTimeEnd;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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
}
