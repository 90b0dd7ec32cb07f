/*
 * Pairs an integer code with a display name. Both are fixed at construction, since there are no
 * setters, and the same name is handed to both a picker wheel and a labels view.
 */
package com.evlavik.business.bean;

import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;
import com.donkingliang.labels.LabelsView;

/**
 * A code and its name, shown as a filter label or as a picker option.
 */
public class TypeBean implements IPickerViewData, LabelsView.LabelTextProvider<TypeBean> {

    private int typeCode;
    private String typeName;

    public TypeBean(int typeCode, String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public String getPickerViewText() {
        return typeName;
    }

    @Override
    public CharSequence getLabelText(TextView label, int position, TypeBean data) {
        // The name is read from the data argument rather than from this instance, so the label
        // shows whichever bean the view passes in.
        return data.getTypeName();
    }
}
