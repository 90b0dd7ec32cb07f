/*
 * Describes a pet kind as an int code plus a display name, and hands the name to the picker
 * library through getPickerViewText.
 */
package com.evlavik.business.net.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A pet kind a goods item applies to (1 cat, 2 dog).
 */
public class PetTypesBean implements IPickerViewData {

    private int petType;
    private String petTypeName;

    public int getPetType() {
        return petType;
    }

    public void setPetType(int petType) {
        this.petType = petType;
    }

    public String getPetTypeName() {
        return petTypeName;
    }

    public void setPetTypeName(String petTypeName) {
        this.petTypeName = petTypeName;
    }

    @Override
    public String getPickerViewText() {
        return petTypeName;
    }
}
