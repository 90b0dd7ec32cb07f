/*
 * Holds one page of goods for a list screen: an int total and the nested rows of that page. Each
 * row carries the goods id, name, a sale state flag, a sales count, a price kept as text and a
 * cover image reference. The class only stores what it is given and checks no values.
 */
package com.evlavik.business.net.bean;

import java.util.List;

/**
 * One page of goods.
 */
public class ServiceBean {

    /**
     * Kept apart from records; a page can hold fewer rows than total, and nothing here compares
     * the two.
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
     * A goods row; saleState 1 = on sale.
     */
    public static class RecordsBean {

        private String goodsId;
        private String goodsName;
        /**
         * A plain int with no range check, so any value received is kept as is; only 1 is named in
         * the type comment.
         */
        private int saleState;
        /**
         * A count held as int; no arithmetic is done on it here.
         */
        private int sales;
        /**
         * The price stays a String, so its decimals and format are exactly what was parsed or set;
         * nothing in the class converts it to a number.
         */
        private String basePrice;
        /**
         * Holds the cover reference as given; nothing here loads or checks it.
         */
        private String cover;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getSaleState() {
            return saleState;
        }

        public void setSaleState(int saleState) {
            this.saleState = saleState;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public String getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
