/*
 * Models a paged order list: a total kept beside the page's records, each row carrying an order's
 * id, name, status, creation time, phone and price.
 */
package com.evlavik.business.net.bean;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListBean {

    /**
     * total reads 0 if unset and records stays null then; nothing here checks one against the
     * other.
     */
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * An order row.
     */
    public static class RecordsBean {

        /**
         * The same six fields appear in the order detail bean, so a list row and a fetched detail
         * share their display values.
         */
        private String orderId;
        private String orderName;
        /**
         * A raw int with no range check; it reads 0 when unset.
         */
        private int orderStatus;
        private String createTime;
        private String phone;
        /**
         * Kept as a string, as in the order detail bean.
         */
        private String shopPrice;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }
    }
}
