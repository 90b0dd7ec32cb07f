package com.evlavik.business.bean;

import android.widget.TextView;

import com.donkingliang.labels.LabelsView;

/**
 * A label in the order filter popup: a name and its order type code (null = all).
 */
public class StateData implements LabelsView.LabelTextProvider<StateData> {

    private String stateName;
    private Integer stateCode;

    public StateData(String stateName, Integer stateCode) {
        this.stateName = stateName;
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public Integer getStateCode() {
        return stateCode;
    }

    @Override
    public CharSequence getLabelText(TextView label, int position, StateData data) {
        return data.getStateName();
    }
}
