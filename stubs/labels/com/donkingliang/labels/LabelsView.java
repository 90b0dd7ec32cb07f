// Stand-in for the unserved library LabelsView (donkingliang): a wrapping flow of selectable TextView labels.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Each label is a child TextView (tag = its data); tapping it changes the selection like a user
 * would, and selected labels have View.setSelected(true).
 */
public class LabelsView extends ViewGroup {
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public enum SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    private SelectType selectType = SelectType.NONE;
    private OnLabelSelectChangeListener listener;
    private final int gap;

    public LabelsView(Context context) { this(context, null); }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML attributes go unread, so label colours, background, text size and spacing are
        // fixed here. The library takes all of these from its attributes.
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setSelectType(SelectType type) {
        selectType = type;
        clearAllSelect();
        if (type == SelectType.SINGLE_IRREVOCABLY && getChildCount() > 0) setSelected(0, true);
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) { listener = l; }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        for (int i = 0; labels != null && i < labels.size(); i++) {
            final int position = i;
            TextView t = new TextView(getContext());
            t.setPadding(gap * 2, gap, gap * 2, gap);
            t.setTag(labels.get(i));
            t.setText(provider.getLabelText(t, i, labels.get(i)));
            t.setOnClickListener(v -> onLabelClick(position));
            addView(t);
        }
        if (selectType == SelectType.SINGLE_IRREVOCABLY && getChildCount() > 0) setSelected(0, true);
    }

    private void onLabelClick(int position) {
        boolean sel = getChildAt(position).isSelected();
        switch (selectType) {
            case SINGLE:
            case SINGLE_IRREVOCABLY:
                if (sel) {
                    if (selectType == SelectType.SINGLE) setSelected(position, false);
                } else {
                    clearAllSelect();
                    setSelected(position, true);
                }
                break;
            case MULTI:
                // Any number of labels can be selected in MULTI mode here. The library can cap the
                // count with setMaxSelect, which this stub lacks.
                setSelected(position, !sel);
                break;
            default:
                break;
        }
    }

    /** Selects exactly these positions (only the first one in the single modes). */
    public void setSelects(int... positions) {
        if (selectType == SelectType.NONE) return;
        clearAllSelect();
        for (int p : positions) {
            if (p >= 0 && p < getChildCount()) {
                setSelected(p, true);
                if (selectType != SelectType.MULTI) break;
            }
        }
    }

    private void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) setSelected(i, false);
        }
    }

    private void setSelected(int position, boolean select) {
        TextView t = (TextView) getChildAt(position);
        t.setSelected(select);
        if (listener != null) listener.onLabelSelectChange(t, t.getTag(), select, position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxW = Integer.MAX_VALUE;
        int x = 0, y = 0, rowH = 0, usedW = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + c.getMeasuredWidth() > maxW) {
                x = 0;
                y += rowH + gap;
                rowH = 0;
            }
            x += c.getMeasuredWidth() + gap;
            usedW = Math.max(usedW, x - gap);
            rowH = Math.max(rowH, c.getMeasuredHeight());
        }
        int h = y + rowH + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxW = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxW) {
                x = getPaddingLeft();
                y += rowH + gap;
                rowH = 0;
            }
            c.layout(x, y, x + w, y + h);
            x += w + gap;
            rowH = Math.max(rowH, h);
        }
    }
}
