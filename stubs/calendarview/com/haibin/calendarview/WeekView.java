// Stand-in for the unserved library CalendarView (com.haibin): one week row for single selection; subclasses draw the cells.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) { super(context); }

    /** Draws the selected background of the cell starting at x; return true to also draw the scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected int rows() { return mItems.isEmpty() ? 0 : 1; }

    @Override
    final void drawCell(Canvas canvas, Calendar c, int x, int y, boolean hasScheme, boolean selected) {
        if (y > 0) return;
        boolean scheme = hasScheme;
        if (selected) scheme = onDrawSelected(canvas, c, x, hasScheme) && hasScheme;
        if (scheme) onDrawScheme(canvas, c, x);
        onDrawText(canvas, c, x, hasScheme, selected);
    }
}
