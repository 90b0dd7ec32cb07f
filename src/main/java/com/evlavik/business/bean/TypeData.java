package com.evlavik.business.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An activity type offered in the picker: its name and code.
 */
public class TypeData implements IPickerViewData {

    private String name;
    private int typeCode;

    public TypeData(String name, int typeCode) {
        this.name = name;
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
