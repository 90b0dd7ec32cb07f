// Stand-in for the unserved library CalendarView (com.haibin): one week row for range selection; subclasses draw the cells.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeWeekView extends BaseView {
    public RangeWeekView(Context context) { super(context); }

    /** isSelectedPre/isSelectedNext: the day before/after is selected too. Return true to also draw the scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected int rows() { return mItems.isEmpty() ? 0 : 1; }

    @Override
    final void drawCell(Canvas canvas, Calendar c, int x, int y, boolean hasScheme, boolean selected) {
        if (y > 0) return;
        boolean scheme = hasScheme;
        if (selected) scheme = onDrawSelected(canvas, c, x, hasScheme, isSelectedAt(c, -1), isSelectedAt(c, 1)) && hasScheme;
        if (scheme) onDrawScheme(canvas, c, x, selected);
        onDrawText(canvas, c, x, hasScheme, selected);
    }
}
