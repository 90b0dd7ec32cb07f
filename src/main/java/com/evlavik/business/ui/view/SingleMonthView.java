/*
 * Draws each cell of a month page for the calendar library: a selection circle, a scheme badge,
 * then the day number and lunar text. Every callback receives the cell's top-left corner as x and
 * y and works from the inherited cell size and paints. The constructor converts the badge radius
 * and padding from dp to pixels once, and both the badge and the selection circle use them.
 */
package com.evlavik.business.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * Month grid for single selection: the selected day is a filled circle, and a scheme is a small
 * circle with its text near the cell's top-right corner.
 */
public class SingleMonthView extends MonthView {

    private Paint mTextPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * The badge radius: 7dp in pixels.
     */
    private float mRadio;
    /**
     * 4dp in pixels. It insets the badge from the cell edge and shrinks the selection circle
     * inside the cell.
     */
    private int mPadding;
    private float mSchemeBaseLine;

    public SingleMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 12));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 4);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // The offset from the badge top to the text baseline: the radius, plus half the font's
        // full height minus its descent, plus 1dp.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The circle fits the shorter side. For example, a 120×100 px cell with 8 px padding gives
        // a radius of 42, centred in the cell.
        float radius = Math.min(mItemWidth, mItemHeight) / 2f - mPadding;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // At density 2 (radius 14, padding 8), a cell at x=0 that is 120 px wide gets its centre
        // at (105, y+22), so the badge reaches to 1 px from the right edge.
        canvas.drawCircle(x + mItemWidth - mPadding - mRadio / 2, y + mPadding + mRadio, mRadio, mSchemeBasicPaint);
        // mTextPaint keeps left alignment, so half the measured text width is subtracted to centre
        // the text on the badge.
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mRadio / 2 - mTextPaint.measureText(calendar.getScheme()) / 2,
                y + mPadding + mSchemeBaseLine, mTextPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        // Day number raised by a sixth of the cell height, lunar text lowered by a tenth.
        final int top = y - mItemHeight / 6;
        final float lunarY = mTextBaseLine + y + mItemHeight / 10;
        // Days outside the calendar's allowed range are drawn with the other-month paints.
        final boolean isInRange = isInRange(calendar);
        // An empty string stands in for a missing lunar text, so drawText always gets a string.
        String lunar = calendar.getLunar() == null ? "" : calendar.getLunar();
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(lunar, cx, lunarY, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(lunar, cx, lunarY, mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() && isInRange ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // The lunar text of a current-month day does not check the range, unlike the day
            // number above it.
            canvas.drawText(lunar, cx, lunarY,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    /**
     * Rounds to the nearest pixel: 7dp at density 2.625 is 18.375 + 0.5, which truncates to 18.
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
