/*
 * Gives SingleChoiceWindow the transaction layout, the id of its type label group and three types,
 * whose first code becomes the default.
 */
package com.evlavik.business.ui.view;

import androidx.fragment.app.Fragment;

import com.evlavik.business.R;
import com.evlavik.business.bean.TypeBean;

import java.util.Arrays;

/**
 * Transaction filter popup: the transaction type, 3 for all.
 */
public class SystemWindow extends SingleChoiceWindow {

    public SystemWindow(Fragment fragment){
        // The 全部 entry must stay first, since its code becomes the default.
        super(fragment, R.layout.popup_system, R.id.labelsType, Arrays.asList(new TypeBean(3,"全部"),
                new TypeBean(0,"退款"), new TypeBean(1,"收款")));
    }
}
