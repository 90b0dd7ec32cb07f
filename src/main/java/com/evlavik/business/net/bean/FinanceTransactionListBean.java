/*
 * Models a paged transaction list: a total kept beside the page's records, each row holding a type
 * code, order id, time and amount.
 */
package com.evlavik.business.net.bean;

import java.util.List;

/**
 * One page of account transactions.
 */
public class FinanceTransactionListBean {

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
     * A transaction row; type 0 refund, 1 payment.
     */
    public static class RecordsBean {

        /**
         * Only 0 and 1 are described. The int is not checked, so other values pass through, and an
         * unset value reads 0, which is the refund code.
         */
        private int transactionType;
        private String orderId;
        private String orderTime;
        /**
         * The amount is a string holding the server's text form, so sums or comparisons need
         * parsing by the caller.
         */
        private String money;

        public int getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(int transactionType) {
            this.transactionType = transactionType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
