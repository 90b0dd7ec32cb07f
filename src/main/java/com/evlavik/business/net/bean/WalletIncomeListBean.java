/*
 * Holds one page of wallet income as an int total and nested rows. Each row pairs a payer id and a
 * completion time with two amounts, one for the shop and one for the wallet. All values are stored
 * as received, with no conversions.
 */
package com.evlavik.business.net.bean;

import java.util.List;

/**
 * One page of wallet income.
 */
public class WalletIncomeListBean {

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
     * An income row.
     */
    public static class RecordsBean {

        /**
         * Stored as a String id; the row holds no other payer details.
         */
        private String payerId;
        /**
         * A time kept as text rather than a Date, so nothing here parses or orders rows by it.
         */
        private String orderOverTime;
        /**
         * Both amounts are Strings, so the class neither adds them nor compares them; any link
         * between shopPrice and walletPrice lies outside this bean.
         */
        private String shopPrice;
        private String walletPrice;

        public String getPayerId() {
            return payerId;
        }

        public void setPayerId(String payerId) {
            this.payerId = payerId;
        }

        public String getOrderOverTime() {
            return orderOverTime;
        }

        public void setOrderOverTime(String orderOverTime) {
            this.orderOverTime = orderOverTime;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getWalletPrice() {
            return walletPrice;
        }

        public void setWalletPrice(String walletPrice) {
            this.walletPrice = walletPrice;
        }
    }
}
