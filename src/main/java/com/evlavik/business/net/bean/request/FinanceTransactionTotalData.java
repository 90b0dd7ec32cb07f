/*
 * Holds the filter for account transaction totals: a shop id, a creation time range given as two
 * Dates and a transaction type code.
 */
package com.evlavik.business.net.bean.request;

import java.util.Date;

/**
 * Account transaction totals filter.
 */
public class FinanceTransactionTotalData {

    private String shopId;
    /**
     * The first of the pair; both stay null until set and are not ordered or checked here.
     */
    private Date createTime1;
    private Date createTime2;
    /**
     * An int defaulting to 0, so an unset type is sent as 0.
     */
    private int transactionType;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }
}
