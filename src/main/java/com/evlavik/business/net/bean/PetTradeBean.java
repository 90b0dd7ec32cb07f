/*
 * Describes one pet listing: identity, price, type codes, health flags, description, sale state,
 * timestamps and a list of pictures, each behind a plain getter and setter. Because it implements
 * Serializable, instances can go through Java object serialization, which writes every field shown
 * here. No method validates, copies or derives anything.
 */
package com.evlavik.business.net.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and streams written before the change no longer deserialize.
 */
public class PetTradeBean implements Serializable {

    private String petTradeId;
    private String shopId;
    private String petName;
    /**
     * The price is text, so no numeric check or rounding happens here.
     */
    private String petPrice;
    /**
     * The int codes below (trade type, kind, gender, vaccine, deworming, saleState) read 0 when
     * unset, and this class does not define their meanings.
     */
    private int petTradeType;
    private String petTradeCover;
    private String petGrade;
    private String petTypeName;
    private int petKind;
    private int petGender;
    /**
     * The birthday is a mutable java.util.Date held by reference, and neither the getter nor the
     * setter copies it, so changing the returned Date changes this bean; unlike createTime and
     * updateTime, it is not kept as text.
     */
    private Date petBirthday;
    private int petVaccine;
    private int petDeworming;
    /**
     * A primitive boolean, read through isPetSterilized and false until set.
     */
    private boolean petSterilized;
    private String petDescription;
    private int saleState;
    private String createTime;
    private String updateTime;
    /**
     * Stored as the caller's list without a copy; serialization succeeds only if the List
     * implementation assigned is itself serializable, and a null list is written as null.
     */
    private List<String> petPictureArr;

    public String getPetTradeId() {
        return petTradeId;
    }

    public void setPetTradeId(String petTradeId) {
        this.petTradeId = petTradeId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getPetPrice() {
        return petPrice;
    }

    public void setPetPrice(String petPrice) {
        this.petPrice = petPrice;
    }

    public int getPetTradeType() {
        return petTradeType;
    }

    public void setPetTradeType(int petTradeType) {
        this.petTradeType = petTradeType;
    }

    public String getPetTradeCover() {
        return petTradeCover;
    }

    public void setPetTradeCover(String petTradeCover) {
        this.petTradeCover = petTradeCover;
    }

    public String getPetGrade() {
        return petGrade;
    }

    public void setPetGrade(String petGrade) {
        this.petGrade = petGrade;
    }

    public String getPetTypeName() {
        return petTypeName;
    }

    public void setPetTypeName(String petTypeName) {
        this.petTypeName = petTypeName;
    }

    public int getPetKind() {
        return petKind;
    }

    public void setPetKind(int petKind) {
        this.petKind = petKind;
    }

    public int getPetGender() {
        return petGender;
    }

    public void setPetGender(int petGender) {
        this.petGender = petGender;
    }

    public Date getPetBirthday() {
        return petBirthday;
    }

    public void setPetBirthday(Date petBirthday) {
        this.petBirthday = petBirthday;
    }

    public int getPetVaccine() {
        return petVaccine;
    }

    public void setPetVaccine(int petVaccine) {
        this.petVaccine = petVaccine;
    }

    public int getPetDeworming() {
        return petDeworming;
    }

    public void setPetDeworming(int petDeworming) {
        this.petDeworming = petDeworming;
    }

    public boolean isPetSterilized() {
        return petSterilized;
    }

    public void setPetSterilized(boolean petSterilized) {
        this.petSterilized = petSterilized;
    }

    public String getPetDescription() {
        return petDescription;
    }

    public void setPetDescription(String petDescription) {
        this.petDescription = petDescription;
    }

    public int getSaleState() {
        return saleState;
    }

    public void setSaleState(int saleState) {
        this.saleState = saleState;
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

    public List<String> getPetPictureArr() {
        return petPictureArr;
    }

    public void setPetPictureArr(List<String> petPictureArr) {
        this.petPictureArr = petPictureArr;
    }
}
