/*
 * Pairs a shop id with an int type code, both passed through plain accessors; typeCode reads 0
 * until set and shopId reads null.
 */
package com.evlavik.business.net.bean.request;

public class PetTypeData {
    private String shopId;
    private int typeCode;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

}
