/*
 * Presenter for the date picker that only keeps the attached view, cast to CalendarView.
 */
package com.evlavik.business.ui.calendar;

import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;

public class CalendarPresenter extends BasePresenter {
    CalendarView v;
    @Override
    protected void attachView(BaseView view) {
        v= (CalendarView) view;
    }
}
