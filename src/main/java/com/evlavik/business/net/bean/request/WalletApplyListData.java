/*
 * Holds a shop id, a page index and page size, a withdrawal state, and two Date bounds,
 * applyTimeStart and applyTimeEnd. All are kept behind plain getters and setters.
 */
package com.evlavik.business.net.bean.request;

import java.util.Date;

/**
 * 申请记录列表
 */
public class WalletApplyListData {

    private String shopId;
    /**
     * pageIndex, withdrawalState and pageSize are ints that read 0 until set; the class gives no
     * value a special meaning.
     */
    private int pageIndex;
    private int withdrawalState;
    /**
     * The start and end dates are independent: nothing orders them, and each setter keeps the
     * caller's Date object.
     */
    private Date applyTimeStart;
    private int pageSize;
    private Date applyTimeEnd;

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

    public int getWithdrawalState() {
        return withdrawalState;
    }

    public void setWithdrawalState(int withdrawalState) {
        this.withdrawalState = withdrawalState;
    }

    public Date getApplyTimeStart() {
        return applyTimeStart;
    }

    public void setApplyTimeStart(Date applyTimeStart) {
        this.applyTimeStart = applyTimeStart;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Date getApplyTimeEnd() {
        return applyTimeEnd;
    }

    public void setApplyTimeEnd(Date applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
    }
}
