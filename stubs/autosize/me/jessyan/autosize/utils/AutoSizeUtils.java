// Stand-in for the unserved library me.jessyan.autosize (AndroidAutoSize): dp to px by display density.
package me.jessyan.autosize.utils;

import android.content.Context;

public class AutoSizeUtils {
    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
