// Stand-in for calendarview's CalendarView (com.haibin.calendarview): shows one month as a grid of
// days; a tap selects a day and tells the listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This builds one month at a time, and the user cannot swipe to another month, unlike the
 * library's paged view; the month changes only through setSelectStartCalendar or scrollToCalendar.
 * No date range is kept, so onCalendarOutOfRange is never called here, whereas the library calls
 * it for days outside its range. The view's layout XML attributes are ignored.
 */
public class CalendarView extends LinearLayout {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private int shownYear, shownMonth, selectedDay;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        show(getCurYear(), getCurMonth(), getCurDay());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /** Shows only the days of the shown month, which is all this view shows. */
    public void setOnlyCurrentMode() {
    }

    /** Opens on the month of this day, with the day selected. */
    public void setSelectStartCalendar(Calendar calendar) {
        show(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /** Moves to the day and selects it, as a selection not made by a tap. */
    public void scrollToCalendar(int year, int month, int day) {
        show(year, month, day);
        select(day, false);
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    private void show(int year, int month, int day) {
        if (yearListener != null && year != shownYear && shownYear != 0) yearListener.onYearChange(year);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        shownYear = first.get(java.util.Calendar.YEAR);
        shownMonth = first.get(java.util.Calendar.MONTH) + 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        selectedDay = Math.max(1, Math.min(day, days));
        removeAllViews();
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            int dayOfMonth = cell - offset + 1;
            if (dayOfMonth > 0) {
                text.setText(String.valueOf(dayOfMonth));
                text.setTag(dayOfMonth);
                text.setOnClickListener(v -> select((Integer) v.getTag(), true));
            }
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mark();
    }

    private void select(int day, boolean isClick) {
        selectedDay = day;
        mark();
        if (selectListener == null) return;
        Calendar calendar = new Calendar();
        calendar.setYear(shownYear);
        calendar.setMonth(shownMonth);
        calendar.setDay(day);
        selectListener.onCalendarSelect(calendar, isClick);
    }

    private void mark() {
        for (int r = 0; r < getChildCount(); r++) {
            LinearLayout row = (LinearLayout) getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView text = (TextView) row.getChildAt(c);
                boolean selected = Integer.valueOf(selectedDay).equals(text.getTag());
                text.setSelected(selected);
                text.setTextColor(selected ? Color.RED : Color.BLACK);
            }
        }
    }
}
