// Stand-in for the unserved library Android-PickerView: shared bottom dialog with a 取消/确定 bar.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    /** Settings collected by the builders. */
    public static class Options {
        public final Context context;
        public boolean outSideCancelable = true;
        public int dividerColor = Color.LTGRAY;
        public int textColorCenter = Color.BLACK;
        public int submitColor = Color.BLUE;
        public int cancelColor = Color.BLUE;
        public int textSize = 18;

        public Options(Context context) { this.context = context; }
    }

    protected final Options options;
    private Dialog dialog;

    protected BasePickerView(Options options) { this.options = options; }

    /** Builds the wheels shown under the button bar. */
    protected abstract View createContent(Context context);

    /** Called when 确定 is clicked, before the dialog closes. */
    protected abstract void onSubmit(View button);

    public void show() {
        Context c = options.context;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(c);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(c, "取消", options.cancelColor);
        TextView submit = button(c, "确定", options.submitColor);
        View space = new View(c);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        View divider = new View(c);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Content is built again on each show(), so reopened wheels start at the first item,
        // whereas the library builds its wheels once and keeps their last position.
        root.addView(createContent(c), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A bottom Dialog is used here, while the library by default attaches the picker to the
        // activity's decor view and uses a dialog only in dialog mode.
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        dialog.show();
    }

    public boolean isShowing() { return dialog != null && dialog.isShowing(); }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private TextView button(Context c, String text, int color) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        int p = (int) (12 * c.getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        return t;
    }
}
