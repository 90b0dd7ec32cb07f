/*
 * Filter and paging values for a pet trade list request, stored as given with no checks.
 */
package com.evlavik.business.net.bean.request;

import java.util.Date;

/**
 * Pet trade list filter; petTradeType 0 = all, saleState -1 = all.
 */
public class PetTradeListData {

    /**
     * Page number and page size; both are 0 on a fresh instance until set.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Name filter; null when unset.
     */
    private String petName;
    /**
     * 0, the default, lists every type.
     */
    private int petTradeType;
    /**
     * A fresh instance holds 0 here, not -1, so a caller wanting every sale state must set -1
     * itself.
     */
    private int saleState;
    /**
     * Time window bounds; either stays null when not set.
     */
    private Date startTime;
    private Date endTime;
    private String shopId;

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

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public int getPetTradeType() {
        return petTradeType;
    }

    public void setPetTradeType(int petTradeType) {
        this.petTradeType = petTradeType;
    }

    public int getSaleState() {
        return saleState;
    }

    public void setSaleState(int saleState) {
        this.saleState = saleState;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
