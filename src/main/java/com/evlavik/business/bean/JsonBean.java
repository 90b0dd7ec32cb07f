package com.evlavik.business.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A province in the region picker; the wheel shows its name.
 */
public class JsonBean implements IPickerViewData {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
