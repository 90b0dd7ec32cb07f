// Stand-in for the unserved library me.leefeng.promptlibrary: an alert sheet at the bottom of the
// screen (title, then the buttons; the first button, the cancel one, goes last).
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a white vertical list of text rows in code and shows it in a plain Dialog pinned to the
 * bottom of the screen. Only one dialog is kept, because each new sheet first dismisses the
 * previous one.
 */
public class PromptDialog {
    private final Activity activity;
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showAlertSheet(String title, boolean withAnim, PromptButton... buttons) {
        dismiss();
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) box.addView(row(title, 14, Color.GRAY));
        for (int i = 1; i <= buttons.length; i++) {
            final PromptButton b = buttons[i % buttons.length];
            TextView tv = row(b.getText(), b.getTextSize(), b.getTextColor());
            tv.setOnClickListener(v -> {
                dismiss();
                if (b.getListener() != null) b.getListener().onClick(b);
            });
            box.addView(tv);
        }
        show(box, Gravity.BOTTOM);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    private TextView row(String text, float sp, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void show(LinearLayout content, int gravity) {
        if (activity.isFinishing()) return;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(gravity);
            if (gravity == Gravity.BOTTOM) {
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }
}
