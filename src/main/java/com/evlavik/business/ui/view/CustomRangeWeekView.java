/*
 * Draws one week row of a range-selection calendar. Each day cell shows its day number above a
 * lunar text line. A selected day gets a filled, inset rectangle, and a day with a scheme gets a
 * small filled circle in its top-right corner that holds the scheme text. The constructor sets up
 * the paints and the dp-based sizes once. The base class then calls the three draw hooks for each
 * cell, with x as the cell's left edge and mItemWidth and mItemHeight as its size.
 */
package com.evlavik.business.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeWeekView;

public class CustomRangeWeekView extends RangeWeekView {

    /**
     * White, bold, 12dp paint for the scheme text drawn inside the corner circle.
     */
    private Paint mTextPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Radius of the corner circle: 7dp converted to pixels.
     */
    private float mRadio;
    private int mPadding;
    private float mSchemeBaseLine;

    public CustomRangeWeekView(Context context) {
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

        // Offset from the cell's inset top down to the scheme text baseline, built from
        // mSchemeBasicPaint's font metrics plus 1dp; onDrawScheme adds mPadding to it.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean
            hasScheme, boolean isSelected, boolean isCurrent) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // Fills the cell minus mPadding on every side, so selected days next to each other in a
        // range keep a gap between them.
        canvas.drawRect(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The circle paint is shared, so it is recoloured for each day to give each scheme its own
        // colour.
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // The circle's centre x sits mRadio/2 left of the right inset edge; with x=0,
        // mItemWidth=100, mPadding=11 and mRadio=19 that is 79.5. The text below subtracts half
        // its measured width so it centres on that same x.
        canvas.drawCircle(x + mItemWidth - mPadding -mRadio/2, mPadding + mRadio, mRadio, mSchemeBasicPaint);
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding -mRadio/2 - getTextWidth(calendar.getScheme())/2, mPadding + mSchemeBaseLine, mTextPaint);
    }


    private float getTextWidth(String scheme) {
        return mTextPaint.measureText(scheme);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        // The day number is lifted by a sixth of the cell height and the lunar line is dropped by
        // a tenth; with mItemHeight=120 they sit at baseline-20 and baseline+12.
        final int top = -mItemHeight / 6;
        final boolean isInRange = isInRange(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    mCurMonthLunarTextPaint);
        } else {
            // Today gets the current-day paint only when it is inside the range. Other
            // current-month days in the range get the month paint, and every other day gets the
            // other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() && isInRange ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }

    }


    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 7dp at density 2.75 is
        // 19.25+0.5, giving 19.
        return (int) (dip * density + 0.5f);
    }
}
