/*
 * Describes a sale unit as an int id plus a display name, and hands the name to the picker library
 * through getPickerViewText.
 */
package com.evlavik.business.net.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A unit a goods item is sold in.
 */
public class UnitBean implements IPickerViewData {

    private int unitId;
    private String unitName;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public String getPickerViewText() {
        return unitName;
    }
}
