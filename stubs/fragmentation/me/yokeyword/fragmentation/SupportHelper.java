// Stand-in for the unserved library me.yokeyword.fragmentation: keyboard helper.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SupportHelper {
    private SupportHelper() {
    }

    /** Closes the soft keyboard of the window that holds the view (null view: nothing). */
    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
