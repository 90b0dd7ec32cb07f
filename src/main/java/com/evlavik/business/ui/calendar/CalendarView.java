/*
 * Contract the calendar screen fulfils: update the month header and confirm the selection.
 */
package com.evlavik.business.ui.calendar;

import com.evlavik.business.ui.base.BaseView;

public interface CalendarView  extends BaseView {
    void showYearMonth(String yearMonth);

    void confirm();
}
