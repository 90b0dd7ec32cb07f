// Stand-in for the unserved library CalendarView (com.haibin): shared base of the cell-drawing views.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a grid of day cells (7 per row) and turns a tap on a cell into
 * {@link CalendarView#clickDay(int, int, int)} of the CalendarView it is bound to.
 */
public abstract class BaseView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of the day text, measured from the top of a cell. */
    protected float mTextBaseLine;

    /**
     * Text and fill colours and text sizes are fixed here, whereas the library sets these paints
     * from the CalendarView's XML attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xff333333, 15);
    protected Paint mOtherMonthTextPaint = textPaint(0xffbbbbbb, 15);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xff999999, 10);
    protected Paint mOtherMonthLunarTextPaint = textPaint(0xffdddddd, 10);
    protected Paint mSchemeTextPaint = textPaint(0xff333333, 15);
    protected Paint mSchemeLunarTextPaint = textPaint(0xff999999, 10);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE, 15);
    protected Paint mSelectedLunarTextPaint = textPaint(Color.WHITE, 10);
    protected Paint mCurDayTextPaint = textPaint(0xffed5353, 15);
    protected Paint mCurDayLunarTextPaint = textPaint(0xffed5353, 10);
    protected Paint mSchemePaint = fillPaint(0xffed5353);
    protected Paint mSelectedPaint = fillPaint(0xff5f5d70);

    /** The cells shown, row by row. */
    protected List<Calendar> mItems = new ArrayList<>();
    CalendarView mParent;

    public BaseView(Context context) {
        super(context);
        // Every cell is a fixed 52dp tall here, whereas the library takes the row height from the
        // calendar_height attribute.
        mItemHeight = dp(52);
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
    }

    /** Shows these cells; taps report to parent (may be null). */
    public void bind(CalendarView parent, List<Calendar> items) {
        mParent = parent;
        mItems = items;
        requestLayout();
        invalidate();
    }

    /** True when the day is inside the range set by CalendarView.setRange (always true when unbound). */
    protected final boolean isInRange(Calendar calendar) {
        return mParent == null || mParent.isInRange(calendar);
    }

    protected boolean isSelected(Calendar calendar) {
        return mParent != null && calendar != null && mParent.isSelected(calendar);
    }

    protected int rows() { return (mItems.size() + 6) / 7; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, rows() * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int col = Math.min(6, (int) (e.getX() / mItemWidth));
            int i = ((int) (e.getY() / mItemHeight)) * 7 + col;
            if (i >= 0 && i < mItems.size() && mParent != null) {
                Calendar c = mItems.get(i);
                mParent.clickDay(c.getYear(), c.getMonth(), c.getDay());
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth == 0) mItemWidth = getWidth() / 7;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            drawCell(canvas, c, (i % 7) * mItemWidth, (i / 7) * mItemHeight, c.hasScheme(), isSelected(c));
        }
    }

    abstract void drawCell(Canvas canvas, Calendar c, int x, int y, boolean hasScheme, boolean selected);

    boolean isSelectedAt(Calendar c, int delta) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay() + delta);
        return isSelected(new Calendar(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1,
                j.get(java.util.Calendar.DAY_OF_MONTH)));
    }

    private int dp(float v) { return (int) (v * getResources().getDisplayMetrics().density + 0.5f); }

    private Paint textPaint(int color, float sp) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(sp * getContext().getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }
}
