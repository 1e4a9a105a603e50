// Stand-in for com.prolificinteractive material-calendarview 1.x (it needs the old support library, which
// is not served): one month at a time, "<" and ">" change the month, days before the minimum date cannot be
// tapped. In range mode the first tap starts a range, the second ends it (every day between is selected),
// and a further tap starts a new one.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;
    public static final int SELECTION_MODE_RANGE = 3;

    private final Calendar page = Calendar.getInstance();
    private final TextView title;
    private final LinearLayout grid;
    private final List<CalendarDay> selected = new ArrayList<>();
    private CalendarDay rangeStart;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private CalendarDay minimum;

    public MaterialCalendarView(Context context) { this(context, null); }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> changePage(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> changePage(1));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(header);
        addView(grid);
        int year = page.get(Calendar.YEAR), month = page.get(Calendar.MONTH);
        page.clear();
        page.set(year, month, 1);
        render();
    }

    public class State {
        public StateBuilder edit() { return new StateBuilder(); }
    }

    public class StateBuilder {
        private int firstDay = firstDayOfWeek;
        private CalendarDay min = minimum;

        public StateBuilder setFirstDayOfWeek(int day) { firstDay = day; return this; }

        public StateBuilder setMinimumDate(Date date) { min = date == null ? null : of(date); return this; }

        /**
         * The mode is ignored: this stub always shows a whole month, while the library shows one
         * week per page for CalendarMode.WEEKS.
         */
        public StateBuilder setCalendarDisplayMode(CalendarMode mode) { return this; }

        public void commit() {
            firstDayOfWeek = firstDay;
            minimum = min;
            render();
        }
    }

    public State state() { return new State(); }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        selected.clear();
        rangeStart = null;
        render();
    }

    public List<CalendarDay> getSelectedDates() { return new ArrayList<>(selected); }

    /**
     * Pages move with no bound from the minimum date, so earlier months can be shown with all
     * their days disabled; the library's pages start at the minimum date's month.
     */
    private void changePage(int months) {
        page.add(Calendar.MONTH, months);
        render();
    }

    private void onDayTap(CalendarDay day) {
        if (selectionMode == SELECTION_MODE_NONE) return;
        if (selectionMode == SELECTION_MODE_RANGE) {
            if (rangeStart == null || selected.size() > 1) {
                selected.clear();
                selected.add(day);
                rangeStart = day;
            } else {
                CalendarDay from = rangeStart.key() <= day.key() ? rangeStart : day;
                CalendarDay to = from == day ? rangeStart : day;
                selected.clear();
                Calendar cursor = Calendar.getInstance();
                cursor.setTime(from.getDate());
                while (of(cursor.getTime()).key() <= to.key()) {
                    selected.add(of(cursor.getTime()));
                    cursor.add(Calendar.DAY_OF_MONTH, 1);
                }
                rangeStart = null;
            }
        } else if (selectionMode == SELECTION_MODE_MULTIPLE) {
            if (!selected.remove(day)) selected.add(day);
        } else {
            selected.clear();
            selected.add(day);
        }
        render();
    }

    private void render() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(page.getTime()));
        grid.removeAllViews();
        LinearLayout row = null;
        int blanks = (page.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int days = page.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int cell = 0; cell < blanks + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            row.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            if (cell < blanks) continue;
            CalendarDay day = new CalendarDay(page.get(Calendar.YEAR), page.get(Calendar.MONTH), cell - blanks + 1);
            label.setText(String.valueOf(cell - blanks + 1));
            if (selected.contains(day)) label.setBackgroundColor(Color.LTGRAY);
            if (minimum != null && day.key() < minimum.key()) {
                label.setEnabled(false);
                label.setAlpha(0.4f);
            } else {
                label.setOnClickListener(v -> onDayTap(day));
            }
        }
    }

    private static CalendarDay of(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
