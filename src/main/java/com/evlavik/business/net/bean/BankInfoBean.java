/*
 * Holds a payee's bank name, account and signer name as three text fields with plain getters and
 * setters; nothing is validated or masked, and a new instance has all three null.
 */
package com.evlavik.business.net.bean;

public class BankInfoBean {

    private String signerBank;
    private String signerBankAccount;
    private String signerName;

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
}
