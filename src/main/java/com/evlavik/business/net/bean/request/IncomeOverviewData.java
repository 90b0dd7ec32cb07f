/*
 * Holds a shop id and two Date bounds, orderOverTimeStart and orderOverTimeEnd, through plain
 * accessors.
 */
package com.evlavik.business.net.bean.request;

import java.util.Date;

public class IncomeOverviewData {

    /**
     * Nothing checks that the start comes before the end. Either bound stays null until set, and
     * each setter keeps the caller's Date object.
     */
    private Date orderOverTimeStart;
    private Date orderOverTimeEnd;
    private String shopId;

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


}
