/*
 * Screen contract the info presenter drives: button sets by activity state, cover and picture
 * display, activity fields, and type and time pickers.
 */
package com.evlavik.business.ui.activities.activitiesdetail.activitiesinfo;

import com.evlavik.business.net.bean.ActivitiesBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface ActivitiesInfoView extends BaseView {
    void showALlBtn();

    void showCancel();

    void showNotBtn();

    void showCover(String url);

    void showInside(List<String> urls);

    void showData(ActivitiesBean bean);

    void showTypePicker();

    void showTimePicker();
}
