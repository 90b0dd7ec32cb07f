// Stand-in for the unserved library me.leefeng.promptlibrary: one button of an alert sheet.
package me.leefeng.promptlibrary;

import android.graphics.Color;

public class PromptButton {
    private final String text;
    private final PromptButtonListener listener;
    private float textSize = 16;
    private int textColor = Color.BLACK;

    /** listener may be null: the button then only dismisses the sheet. */
    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public PromptButtonListener getListener() {
        return listener;
    }

    /** In sp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
