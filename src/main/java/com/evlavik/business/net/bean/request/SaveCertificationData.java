/*
 * Gathers a signer's details for a shop: an int signer type plus name, id number, bank, bank
 * account and bank phone as strings. All are stored and returned through plain accessors with no
 * checks.
 */
package com.evlavik.business.net.bean.request;

/**
 * 保存申请人信息
 */
public class SaveCertificationData {
    private String shopId;
    /**
     * signerType reads 0 until set, and the class gives no meaning to its values.
     */
    private int signerType;
    private String signerName;
    /**
     * The numeric-looking fields stay String, which keeps leading zeros and digit counts that an
     * int or long would lose; for example, 0123 stays 0123.
     */
    private String signerIdNum;
    private String signerBank;
    private String signerBankAccount;
    private String signerBankPhone;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getSignerType() {
        return signerType;
    }

    public void setSignerType(int signerType) {
        this.signerType = signerType;
    }

    public String getSignerName() {
        return signerName;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public String getSignerIdNum() {
        return signerIdNum;
    }

    public void setSignerIdNum(String signerIdNum) {
        this.signerIdNum = signerIdNum;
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

    public String getSignerBankPhone() {
        return signerBankPhone;
    }

    public void setSignerBankPhone(String signerBankPhone) {
        this.signerBankPhone = signerBankPhone;
    }

}
