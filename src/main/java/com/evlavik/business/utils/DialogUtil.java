/*
 * Shows a yes/no message dialog and calls back only when the positive button is tapped.
 */
package com.evlavik.business.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /** Asks the question; the listener runs only when the merchant confirms. */
    public static void showConfirmlDialog(Context context, String msg, OnConfirmListener listener) {
        // The negative button has no listener and only closes the dialog. The positive button
        // calls listener without a null check, so callers must pass one.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onConfirm())
                .show();
    }
}
