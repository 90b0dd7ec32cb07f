// Stand-in for the unserved library Android-PickerView: chained settings for an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final BasePickerView.Options o;
    private final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.o = new BasePickerView.Options(context);
        this.listener = listener;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean b) { o.outSideCancelable = b; return this; }
    public OptionsPickerBuilder setDividerColor(int c) { o.dividerColor = c; return this; }
    public OptionsPickerBuilder setTextColorCenter(int c) { o.textColorCenter = c; return this; }
    public OptionsPickerBuilder setSubmitColor(int c) { o.submitColor = c; return this; }
    public OptionsPickerBuilder setCancelColor(int c) { o.cancelColor = c; return this; }
    public OptionsPickerBuilder setContentTextSize(int sp) { o.textSize = sp; return this; }

    public <T> OptionsPickerView<T> build() { return new OptionsPickerView<T>(o, listener); }
}
