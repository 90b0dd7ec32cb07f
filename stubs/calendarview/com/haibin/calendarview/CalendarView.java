// Stand-in for the unserved library CalendarView (com.haibin): a pageable month grid with single or range selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Header "yyyy年MM月" with ‹ › paging, a 日..六 row, and the month grid drawn by the month view class.
 * Tapping a cell calls {@link #clickDay(int, int, int)}. Week view classes are kept but not shown.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * This stub never calls this method. The library calls it when a chosen range is shorter
         * or longer than the limits given to setSelectRange.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final TextView title;
    private final FrameLayout gridHolder;
    private BaseView grid;
    private boolean rangeMode;
    private Calendar selected, start, end;
    private Calendar min = new Calendar(1900, 1, 1), max = new Calendar(2099, 12, 31);
    private int shownYear, shownMonth;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The library's CalendarView has no title bar or paging arrows of its own and leaves the
        // month caption to the app; this stub builds one that pages on tap.
        LinearLayout header = new LinearLayout(context);
        TextView pre = cellText("‹"), next = cellText("›");
        title = cellText("");
        header.addView(pre, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        pre.setOnClickListener(v -> scrollToPre());
        next.setOnClickListener(v -> scrollToNext());
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String s : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cellText(s), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        gridHolder = new FrameLayout(context);
        addView(gridHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        setGrid(new DefaultMonthView(context));
    }

    private TextView cellText(String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 16, 0, 16);
        return t;
    }

    public void setMonthView(Class<?> cls) {
        try {
            setGrid((BaseView) cls.getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create month view " + cls, e);
        }
    }

    /** Only the month grid is shown, so the week view class is not used. */
    public void setWeekView(Class<?> cls) { }

    private void setGrid(BaseView v) {
        gridHolder.removeAllViews();
        grid = v;
        gridHolder.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
    }

    public void setSelectDefaultMode() {
        rangeMode = false;
        start = end = null;
        refresh();
    }

    public void setSelectRangeMode() {
        rangeMode = true;
        selected = null;
        refresh();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = new Calendar(minYear, minMonth, minDay);
        max = new Calendar(maxYear, maxMonth, maxDay);
        int k = shownYear * 12 + shownMonth;
        if (k < minYear * 12 + minMonth) showMonth(minYear, minMonth);
        else if (k > maxYear * 12 + maxMonth) showMonth(maxYear, maxMonth);
        refresh();
    }

    public int getCurYear() { return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR); }

    public int getCurMonth() { return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1; }

    public int getCurDay() { return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH); }

    public void scrollToCurrent() { scrollToCalendar(getCurYear(), getCurMonth(), getCurDay()); }

    /** Shows the month of that day (ignored outside the range); does not select it. */
    public void scrollToCalendar(int year, int month, int day) {
        int k = year * 12 + month;
        if (k < min.getYear() * 12 + min.getMonth() || k > max.getYear() * 12 + max.getMonth()) return;
        showMonth(year, month);
    }

    public void scrollToNext() {
        scrollToCalendar(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth % 12 + 1, 1);
    }

    public void scrollToPre() {
        scrollToCalendar(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1, 1);
    }

    /** Preselects the start of the range and reports it to a range listener already set. */
    public void setSelectStartCalendar(Calendar calendar) {
        start = calendar;
        end = null;
        refresh();
        if (rangeListener != null) rangeListener.onCalendarRangeSelect(calendar, false);
    }

    /** Preselects the end of the range (not before the start) and reports it to a range listener already set. */
    public void setSelectEndCalendar(Calendar calendar) {
        if (start == null || calendar.compareTo(start) < 0) return;
        end = calendar;
        refresh();
        if (rangeListener != null) rangeListener.onCalendarRangeSelect(calendar, true);
    }


    public Calendar getSelectStartCalendar() { return start; }

    public Calendar getSelectEndCalendar() { return end; }

    /**
     * What a tap on a day cell does: out of range -> out-of-range callback; otherwise pages to its month
     * and selects it (single mode: onCalendarSelect(day, true); range mode: first tap is the start,
     * the next tap on the same or a later day is the end, a tap before the start restarts).
     */
    public void clickDay(int year, int month, int day) {
        Calendar c = cell(year, month, day, month);
        if (!isInRange(c)) {
            if (rangeMode) {
                if (rangeListener != null) rangeListener.onCalendarSelectOutOfRange(c);
            } else if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        if (year != shownYear || month != shownMonth) showMonth(year, month);
        if (!rangeMode) {
            selected = c;
            refresh();
            if (selectListener != null) selectListener.onCalendarSelect(c, true);
        } else if (start == null || end != null || c.compareTo(start) < 0) {
            start = c;
            end = null;
            refresh();
            if (rangeListener != null) rangeListener.onCalendarRangeSelect(c, false);
        } else {
            end = c;
            refresh();
            if (rangeListener != null) rangeListener.onCalendarRangeSelect(c, true);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { selectListener = l; }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener l) { rangeListener = l; }

    public void setOnMonthChangeListener(OnMonthChangeListener l) { monthListener = l; }

    boolean isInRange(Calendar c) { return c.compareTo(min) >= 0 && c.compareTo(max) <= 0; }

    boolean isSelected(Calendar c) {
        if (!rangeMode) return c.equals(selected);
        if (start == null) return false;
        return end == null ? c.equals(start) : c.compareTo(start) >= 0 && c.compareTo(end) <= 0;
    }

    /**
     * Paging here selects nothing and never fires onCalendarSelect. In the library's default
     * select mode, turning to another month selects a day in it and reports it with isClick false.
     */
    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (changed && monthListener != null) monthListener.onMonthChange(year, month);
    }

    /** Rebuilds the cells of the shown month: whole weeks from Sunday, other-month days included. */
    private void refresh() {
        title.setText(String.format(Locale.CHINA, "%d年%02d月", shownYear, shownMonth));
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(shownYear, shownMonth - 1, 1);
        int lead = j.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        // Only as many rows as the month needs are built here, so a month can show four, five or
        // six weeks. By default the library always draws six rows.
        int cells = (lead + j.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        j.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            items.add(cell(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1,
                    j.get(java.util.Calendar.DAY_OF_MONTH), shownMonth));
            j.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        if (grid != null) grid.bind(this, items);
    }

    private Calendar cell(int year, int month, int day, int shown) {
        Calendar c = new Calendar(year, month, day);
        c.setCurrentMonth(month == shown);
        c.setCurrentDay(year == getCurYear() && month == getCurMonth() && day == getCurDay());
        return c;
    }

    /** Used when no month view class is set: a filled circle on selected days. */
    private static class DefaultMonthView extends RangeMonthView {
        DefaultMonthView(Context context) { super(context); }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            canvas.drawCircle(x + mItemWidth - 12, y + 12, 6, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            boolean in = isInRange(calendar);
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : !calendar.isCurrentMonth() || !in ? mOtherMonthTextPaint
                            : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
