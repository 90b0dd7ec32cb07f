/*
 * Represents one page of withdrawal applications: paging figures plus a list of RecordsBean
 * entries, each a summary of one withdrawal. The outer class and the nested class are plain
 * holders. Nothing fills, sorts or checks the list, and the paging figures are not tied to the
 * list's actual size.
 */
package com.evlavik.business.net.bean;

import java.util.List;

public class WalletApplyListBean {

    /**
     * total, pageIndex and pageSize are int, so all read 0 until set; no page count is stored, and
     * a caller that divides total by an unset pageSize would divide by zero.
     */
    private int total;
    private int pageIndex;
    private int pageSize;
    /**
     * The list is stored and returned by reference and is null until set; records.size() is not
     * kept equal to pageSize or total.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested, so it can be created without an outer instance. Its fields are a subset of
     * ApplyDetailBean's by name and type, leaving out shop name, contact, reviewer, transferor,
     * reject reason and bank details, and the two classes share no code.
     */
    public static class RecordsBean {

        private String withdrawalId;
        private String shopId;
        /**
         * Amounts and the fee percentage are text here too, and realWithdrawalAmount is not
         * derived from withdrawalAmount and serviceCharge, so each holds only what was set.
         */
        private String withdrawalAmount;
        private String transferAmount;
        private String serviceCharge;
        private String serviceChargePercent;
        private String realWithdrawalAmount;
        private String realTransferAmount;
        private String realServiceCharge;
        /**
         * applyTime and overTime are text with no parsing or order check.
         */
        private String applyTime;
        private String overTime;
        /**
         * A primitive int, so a record with no state set reads as 0.
         */
        private int withdrawalState;
        private String withdrawalMethod;

        public String getWithdrawalId() {
            return withdrawalId;
        }

        public void setWithdrawalId(String withdrawalId) {
            this.withdrawalId = withdrawalId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public void setWithdrawalAmount(String withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }

        public String getTransferAmount() {
            return transferAmount;
        }

        public void setTransferAmount(String transferAmount) {
            this.transferAmount = transferAmount;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getServiceChargePercent() {
            return serviceChargePercent;
        }

        public void setServiceChargePercent(String serviceChargePercent) {
            this.serviceChargePercent = serviceChargePercent;
        }

        public String getRealWithdrawalAmount() {
            return realWithdrawalAmount;
        }

        public void setRealWithdrawalAmount(String realWithdrawalAmount) {
            this.realWithdrawalAmount = realWithdrawalAmount;
        }

        public String getRealTransferAmount() {
            return realTransferAmount;
        }

        public void setRealTransferAmount(String realTransferAmount) {
            this.realTransferAmount = realTransferAmount;
        }

        public String getRealServiceCharge() {
            return realServiceCharge;
        }

        public void setRealServiceCharge(String realServiceCharge) {
            this.realServiceCharge = realServiceCharge;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getOverTime() {
            return overTime;
        }

        public void setOverTime(String overTime) {
            this.overTime = overTime;
        }

        public int getWithdrawalState() {
            return withdrawalState;
        }

        public void setWithdrawalState(int withdrawalState) {
            this.withdrawalState = withdrawalState;
        }

        public String getWithdrawalMethod() {
            return withdrawalMethod;
        }

        public void setWithdrawalMethod(String withdrawalMethod) {
            this.withdrawalMethod = withdrawalMethod;
        }
    }
}
