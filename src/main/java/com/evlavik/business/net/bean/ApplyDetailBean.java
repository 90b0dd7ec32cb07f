/*
 * Holds the full record of one withdrawal: identifiers and shop contact, three requested amounts
 * with three "real" counterparts, a numeric state, several timestamps kept as text, the people
 * involved and the payee's bank details. Each field is read and written only through its own
 * getter and setter. Nothing here validates, converts or links one field to another, so every
 * value is exactly what was last set.
 */
package com.evlavik.business.net.bean;

/**
 * Declares no constructor, so Java supplies a public no-argument one, and a fresh instance has
 * every String null and withdrawalState 0.
 */
public class ApplyDetailBean {

    private String withdrawalId;
    private String shopId;
    private String shopName;
    private String contactPhone;
    private String createTime;
    private String updateTime;
    /**
     * Amounts, the fee and its percentage are all kept as String, so no arithmetic, rounding or
     * format check happens here; callers must parse them and handle null or non-numeric text
     * themselves.
     */
    private String withdrawalAmount;
    private String transferAmount;
    private String serviceCharge;
    /**
     * The real* fields are stored apart from the requested amounts above, and nothing keeps them
     * equal or derives one from the other; setting withdrawalAmount leaves realWithdrawalAmount
     * unchanged.
     */
    private String realWithdrawalAmount;
    private String realTransferAmount;
    private String realServiceCharge;
    /**
     * A primitive int, so an unset state reads as 0 and cannot be told apart from an explicit 0;
     * this class does not define what each value means.
     */
    private int withdrawalState;
    /**
     * Like createTime and updateTime, the apply, over and last-apply times are plain text with no
     * parsing, and no order between them is enforced.
     */
    private String applyTime;
    private String overTime;
    private String withdrawalMethod;
    private String reviewer;
    private String reviewerPhone;
    private String transferor;
    private String transferorPhone;
    /**
     * serviceChargePercent is not applied to any amount here, so serviceCharge is whatever was set
     * and is not computed from withdrawalAmount and this percentage.
     */
    private String serviceChargePercent;
    private String rejectReason;
    private String lastApplyTime;
    /**
     * The three signer fields repeat BankInfoBean's fields by name and type, but the classes share
     * no code, so a change to one is not reflected in the other.
     */
    private String signerBank;
    private String signerBankAccount;
    private String signerName;
    private String platformContact;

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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public String getReviewerPhone() {
        return reviewerPhone;
    }

    public void setReviewerPhone(String reviewerPhone) {
        this.reviewerPhone = reviewerPhone;
    }

    public String getTransferor() {
        return transferor;
    }

    public void setTransferor(String transferor) {
        this.transferor = transferor;
    }

    public String getTransferorPhone() {
        return transferorPhone;
    }

    public void setTransferorPhone(String transferorPhone) {
        this.transferorPhone = transferorPhone;
    }

    public String getServiceChargePercent() {
        return serviceChargePercent;
    }

    public void setServiceChargePercent(String serviceChargePercent) {
        this.serviceChargePercent = serviceChargePercent;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getLastApplyTime() {
        return lastApplyTime;
    }

    public void setLastApplyTime(String lastApplyTime) {
        this.lastApplyTime = lastApplyTime;
    }

    public String getSignerBank() {
        return signerBank;
    }

    public void setSignerBank(String signerBank) {
        this.signerBank = signerBank;
    }

    public String getSignerBankAccount() {
        return signerBankAccount;
    }

    public void setSignerBankAccount(String signerBankAccount) {
        this.signerBankAccount = signerBankAccount;
    }

    public String getSignerName() {
        return signerName;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public String getPlatformContact() {
        return platformContact;
    }

    public void setPlatformContact(String platformContact) {
        this.platformContact = platformContact;
    }
}
