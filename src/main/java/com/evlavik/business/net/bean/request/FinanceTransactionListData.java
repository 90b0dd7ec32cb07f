/*
 * Bundles a shop id, a page size and page index, a transaction type and two Date values,
 * createTime1 and createTime2. All are held behind plain getters and setters with no checks
 * between them.
 */
package com.evlavik.business.net.bean.request;

import java.util.Date;

public class FinanceTransactionListData {

    private String shopId;
    /**
     * createTime1 and createTime2 are stored independently: nothing here orders them or requires
     * both, and the setters keep the caller's Date objects.
     */
    private Date createTime1;
    /**
     * The int paging fields and transactionType read 0 when never set.
     */
    private int pageSize;
    private int pageIndex;
    private Date createTime2;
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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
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
