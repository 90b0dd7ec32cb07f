/*
 * Actions of the order screen: opening the filter popup and the calendar.
 */
package com.evlavik.business.ui.order;

import com.evlavik.business.ui.base.BaseView;

public interface OrderView extends BaseView {
    void showScreenWindow();

    void jumpToCalendar();
}
