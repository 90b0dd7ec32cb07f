/*
 * Holds a shop id and paging values for a goods list request.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body asking for one page of goods.
 */
public class ServiceData {

    private String shopId;
    /**
     * Both ints stay 0 on a new instance until the page number and page size are set.
     */
    private int pageIndex;
    private int pageSize;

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
