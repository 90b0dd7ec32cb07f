/*
 * Bundles revenue and expenditure totals, their order counts and net income as text fields behind
 * plain getters and setters.
 */
package com.evlavik.business.net.bean;

public class FinanceTransactionTotalBean {

    /**
     * Even the order counts are String, so callers must parse them and handle null or non-numeric
     * values before doing any arithmetic.
     */
    private String totalRevenueOrderNum;
    private String totalRevenueMoney;
    private String totalExpenditureOrderNum;
    private String totalExpenditureMoney;
    /**
     * netIncome is stored, not derived: setting revenue money to 100 and expenditure money to 30
     * leaves netIncome at whatever was last set, not 70.
     */
    private String netIncome;

    public String getTotalRevenueOrderNum() {
        return totalRevenueOrderNum;
    }

    public void setTotalRevenueOrderNum(String totalRevenueOrderNum) {
        this.totalRevenueOrderNum = totalRevenueOrderNum;
    }

    public String getTotalRevenueMoney() {
        return totalRevenueMoney;
    }

    public void setTotalRevenueMoney(String totalRevenueMoney) {
        this.totalRevenueMoney = totalRevenueMoney;
    }

    public String getTotalExpenditureOrderNum() {
        return totalExpenditureOrderNum;
    }

    public void setTotalExpenditureOrderNum(String totalExpenditureOrderNum) {
        this.totalExpenditureOrderNum = totalExpenditureOrderNum;
    }

    public String getTotalExpenditureMoney() {
        return totalExpenditureMoney;
    }

    public void setTotalExpenditureMoney(String totalExpenditureMoney) {
        this.totalExpenditureMoney = totalExpenditureMoney;
    }

    public String getNetIncome() {
        return netIncome;
    }

    public void setNetIncome(String netIncome) {
        this.netIncome = netIncome;
    }
}
