/*
 * Holds one page of trade results as a total count plus the PetTradeBean rows of that page.
 * Nothing here ties total to the size of records.
 */
package com.evlavik.business.net.bean;

import java.util.List;

/**
 * One page of pet trades; rows are full PetTradeBeans.
 */
public class PetTradeListBean {

    private int total;
    private List<PetTradeBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PetTradeBean> getRecords() {
        return records;
    }

    public void setRecords(List<PetTradeBean> records) {
        this.records = records;
    }
}
