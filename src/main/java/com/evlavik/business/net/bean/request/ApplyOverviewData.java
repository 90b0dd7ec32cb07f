/*
 * Holds the filter for a withdrawal overview: a shop id, an application time range and a
 * withdrawal state.
 */
package com.evlavik.business.net.bean.request;

import java.util.Date;

/**
 * Withdrawal overview filter.
 */
public class ApplyOverviewData {

    /**
     * Both Dates are null until set; nothing here checks that start comes before end.
     */
    private Date applyTimeStart;
    private Date applyTimeEnd;
    private String shopId;
    /**
     * An int defaulting to 0, so an unset state is sent as 0, not left out.
     */
    private int withdrawalState;

    public Date getApplyTimeStart() {
        return applyTimeStart;
    }

    public void setApplyTimeStart(Date applyTimeStart) {
        this.applyTimeStart = applyTimeStart;
    }

    public Date getApplyTimeEnd() {
        return applyTimeEnd;
    }

    public void setApplyTimeEnd(Date applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getWithdrawalState() {
        return withdrawalState;
    }

    public void setWithdrawalState(int withdrawalState) {
        this.withdrawalState = withdrawalState;
    }
}
