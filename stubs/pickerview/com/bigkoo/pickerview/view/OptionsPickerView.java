// Stand-in for the unserved library Android-PickerView: one- to three-level option wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Wheel w1, w2, w3;

    public OptionsPickerView(Options options, OnOptionsSelectListener listener) {
        super(options);
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    @Override
    protected View createContent(Context c) {
        LinearLayout row = new LinearLayout(c);
        row.setOrientation(LinearLayout.HORIZONTAL);
        w1 = addWheel(row, c);
        w2 = items2 != null ? addWheel(row, c) : null;
        w3 = items2 != null && items3 != null ? addWheel(row, c) : null;
        w1.fill(items1);
        refresh2();
        return row;
    }

    private Wheel addWheel(LinearLayout row, Context c) {
        Wheel w = new Wheel(c);
        row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return w;
    }

    private void refresh2() {
        if (w2 == null) return;
        w2.fill(at(items2, w1.getValue()));
        refresh3();
    }

    private void refresh3() {
        if (w3 == null) return;
        w3.fill(at(at(items3, w1.getValue()), w2.getValue()));
    }

    private static <E> List<E> at(List<? extends List<E>> lists, int i) {
        return lists == null || i >= lists.size() || lists.get(i) == null ? Collections.<E>emptyList() : lists.get(i);
    }

    @Override
    protected void onSubmit(View button) {
        if (listener != null) {
            listener.onOptionsSelect(w1.getValue(), w2 == null ? 0 : w2.getValue(), w3 == null ? 0 : w3.getValue(), button);
        }
    }

    /**
     * Integers show through String.valueOf here, so 5 reads "5", while the library's wheel pads 0
     * to 9 to two digits, as in "05".
     */
    static String text(Object item) {
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }

    /** A wheel whose value changes (by scrolling or by setValue) refresh the levels after it. */
    private class Wheel extends NumberPicker {
        Wheel(Context c) {
            super(c);
            setWrapSelectorWheel(false);
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            // Text colour and size are applied only from API 29, where NumberPicker gained those
            // setters, so older devices show the default look; the library's own wheel applies
            // them on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                setTextColor(options.textColorCenter);
                setTextSize(options.textSize * c.getResources().getDisplayMetrics().scaledDensity);
            }
            setOnValueChangedListener((p, oldVal, newVal) -> changed());
        }

        void fill(List<?> items) {
            String[] texts = new String[Math.max(1, items == null ? 0 : items.size())];
            texts[0] = "";
            for (int i = 0; items != null && i < items.size(); i++) texts[i] = text(items.get(i));
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(texts.length - 1);
            setDisplayedValues(texts);
            super.setValue(0);
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            changed();
        }

        private void changed() {
            if (this == w1) refresh2();
            else if (this == w2) refresh3();
        }
    }
}
