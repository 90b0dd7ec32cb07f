/*
 * Groups a signer's identity and bank details behind plain getters and setters with no checks;
 * every field is text except the integer signerType, and three field names match BankInfoBean
 * although the classes share no code.
 */
package com.evlavik.business.net.bean;

public class CertificationInfoBean {

    private String signerName;
    private String signerIdNum;
    private String signerBank;
    private String signerBankAccount;
    private String signerBankPhone;
    /**
     * A primitive int, so an unset type reads as 0 and cannot be told apart from an explicit 0;
     * its accessors come before the other fields' but work the same way.
     */
    private int signerType;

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
