// Stand-in for the unserved library Android-PickerView: a date picker in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private DatePicker datePicker;

    public TimePickerView(Options options, OnTimeSelectListener listener) {
        super(options);
        this.listener = listener;
    }

    @Override
    protected View createContent(Context c) {
        datePicker = new DatePicker(c);
        return datePicker;
    }

    /** Confirms with the picked day, at 00:00 local time. */
    @Override
    protected void onSubmit(View button) {
        if (listener == null) return;
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onTimeSelect(cal.getTime(), button);
    }
}
