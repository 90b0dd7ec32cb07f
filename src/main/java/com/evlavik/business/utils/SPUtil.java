/*
 * Reads and writes the private "business" preferences file, fetched afresh through
 * BusinessContext.context on each call, so that context must be set first. Writes use apply: the
 * new value can be read at once, and the disk write happens later.
 */
package com.evlavik.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlavik.business.config.BusinessContext;

/**
 * The app's SharedPreferences file.
 */
public class SPUtil {

    private static SharedPreferences sp() {
        return BusinessContext.context.getSharedPreferences("business", Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // Returns null when the key is absent.
        return sp().getString(key, null);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
