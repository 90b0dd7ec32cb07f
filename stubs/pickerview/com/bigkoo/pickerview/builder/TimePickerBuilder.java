// Stand-in for the unserved library Android-PickerView: chained settings for a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final BasePickerView.Options o;
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.o = new BasePickerView.Options(context);
        this.listener = listener;
    }

    public TimePickerBuilder setOutSideCancelable(boolean b) { o.outSideCancelable = b; return this; }
    public TimePickerBuilder setDividerColor(int c) { o.dividerColor = c; return this; }
    public TimePickerBuilder setTextColorCenter(int c) { o.textColorCenter = c; return this; }
    public TimePickerBuilder setSubmitColor(int c) { o.submitColor = c; return this; }
    public TimePickerBuilder setCancelColor(int c) { o.cancelColor = c; return this; }
    public TimePickerBuilder setContentTextSize(int sp) { o.textSize = sp; return this; }

    public TimePickerView build() { return new TimePickerView(o, listener); }
}
