/*
 * Wraps android.util.Log; the one-argument methods log under the "Business" tag.
 */
package com.evlavik.business.utils;

import android.util.Log;

public class LogPrint {

    private static final String TAG = "Business";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
