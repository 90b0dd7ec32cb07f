/*
 * Carries one shop row's fields as mutable getter and setter pairs with no logic. The state codes
 * described above are stored as raw ints and never validated here, so callers interpret them.
 */
package com.evlavik.business.bean;

/**
 * One row of the user's shop list. shopState: -1 not applied, 0 to complete, 1 under review, 3
 * approved, 4 rejected; reviewNState 0 = step N must be redone; editState = next creation step.
 */
public class UserShopBean {

    private String shopId;
    private int shopType;
    /**
     * An unset int defaults to 0, which is the "to complete" code, so a missing state cannot be
     * told apart from that state.
     */
    private int shopState;
    private String shopName;
    private String errorMsg;
    /**
     * Both times are kept as strings, so any date parsing or comparison happens in the caller.
     */
    private String createTime;
    private String expiresTime;
    /**
     * The three review flags follow the reviewNState rule: 0 marks that step for redo. Because
     * they are ints, they also read 0 when unset, so an unset flag looks like a step to redo.
     */
    private int review1State;
    private int review2State;
    private int review3State;
    /**
     * editState names the next creation step to open, and it also reads 0 when never set.
     */
    private int editState;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getShopState() {
        return shopState;
    }

    public void setShopState(int shopState) {
        this.shopState = shopState;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(String expiresTime) {
        this.expiresTime = expiresTime;
    }

    public int getReview1State() {
        return review1State;
    }

    public void setReview1State(int review1State) {
        this.review1State = review1State;
    }

    public int getReview2State() {
        return review2State;
    }

    public void setReview2State(int review2State) {
        this.review2State = review2State;
    }

    public int getReview3State() {
        return review3State;
    }

    public void setReview3State(int review3State) {
        this.review3State = review3State;
    }

    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }
}
