/*
 * Gives SingleChoiceWindow the bill layout, its label group id and five withdrawal states, whose
 * first code becomes the default.
 */
package com.evlavik.business.ui.view;

import androidx.fragment.app.Fragment;

import com.evlavik.business.R;
import com.evlavik.business.bean.TypeBean;

import java.util.Arrays;

/**
 * Withdrawal filter popup: the withdrawal state, -1 for all.
 */
public class BillWindow extends SingleChoiceWindow {

    /**
     * Arrays.asList keeps this order, and the label positions depend on it.
     */
    public BillWindow(Fragment fragment){
        super(fragment, R.layout.popup_bill, R.id.labelsState, Arrays.asList(new TypeBean(-1,"全部"),
                new TypeBean(0,"申请中"), new TypeBean(1,"已同意"), new TypeBean(2,"已拒绝"), new TypeBean(3,"已转")));
    }
}
