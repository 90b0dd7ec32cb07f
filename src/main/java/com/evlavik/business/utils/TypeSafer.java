package com.evlavik.business.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Sets text without failing on a view that is gone or a value that is missing.
 */
public class TypeSafer {

    public static void text(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /** Leaves the view as it is when there is no text, so a form keeps what it holds. */
    public static void textNotEmpty(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            text(view, text);
        }
    }
}
