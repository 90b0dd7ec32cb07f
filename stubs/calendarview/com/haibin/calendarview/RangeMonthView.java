// Stand-in for the unserved library CalendarView (com.haibin): month grid for range selection; subclasses draw the cells.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseView {
    public RangeMonthView(Context context) { super(context); }

    /** isSelectedPre/isSelectedNext: the day before/after is selected too. Return true to also draw the scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    final void drawCell(Canvas canvas, Calendar c, int x, int y, boolean hasScheme, boolean selected) {
        boolean scheme = hasScheme;
        if (selected) scheme = onDrawSelected(canvas, c, x, y, hasScheme, isSelectedAt(c, -1), isSelectedAt(c, 1)) && hasScheme;
        if (scheme) onDrawScheme(canvas, c, x, y, selected);
        onDrawText(canvas, c, x, y, hasScheme, selected);
    }
}
