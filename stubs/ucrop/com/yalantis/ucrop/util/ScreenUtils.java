// Stand-in for com.yalantis.ucrop.util.ScreenUtils (uCrop, not in the served pictureselector AAR):
// dp to px by display density.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
