/*
 * Holds the shop id, the order id and the reply text that answers that order's comment; values are
 * stored as given and unset ones stay null.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body replying to an order's comment.
 */
public class ReplyCommentData {

    private String shopId;
    private String orderId;
    private String reply;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
