// Stand-in for the unserved library CalendarView (com.haibin): month grid for single selection; subclasses draw the cells.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) { super(context); }

    /** Draws the selected background of the cell whose top-left is (x, y); return true to also draw the scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    final void drawCell(Canvas canvas, Calendar c, int x, int y, boolean hasScheme, boolean selected) {
        boolean scheme = hasScheme;
        if (selected) scheme = onDrawSelected(canvas, c, x, y, hasScheme) && hasScheme;
        if (scheme) onDrawScheme(canvas, c, x, y);
        onDrawText(canvas, c, x, y, hasScheme, selected);
    }
}
