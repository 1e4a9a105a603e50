// Stand-in for com.darwindeveloper OneCalendar, from a fork of it (not served): a month of days in which
// only the days inside the weeks given to setMonthYear can be tapped. A tap reports the day (its id is the
// week's id: the week of the year, Sunday first, of the week's START date) and then the whole week with its
// START and END dates.
package com.darwindeveloper.onecalendar.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.darwindeveloper.onecalendar.clases.Day;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OneCalendarView extends LinearLayout {

    public interface OnCalendarChangeListener {
        void prevMonth();

        void nextMonth();
    }

    public interface OneCalendarClickListener {
        void dateOnClick(Day day, int position);

        void dateOnLongClick(Day day, int position);

        default void getDayRangeSelected(ArrayList<Day> days, String fechaInicio, String fechaFin) { }
    }

    private final SimpleDateFormat api = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final TextView title;
    private final LinearLayout grid;
    private OneCalendarClickListener clickListener;
    private int language;
    private int month;
    private int year;
    private JSONArray weeks = new JSONArray();

    public OneCalendarView(Context context) { this(context, null); }

    public OneCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(title);
        addView(grid);
        Calendar today = Calendar.getInstance();
        month = today.get(Calendar.MONTH);
        year = today.get(Calendar.YEAR);
    }

    /**
     * The listener is dropped: this stub has no month arrows, so prevMonth and nextMonth are never
     * called, while the library calls them from its month buttons.
     */
    public void setOnCalendarChangeListener(OnCalendarChangeListener listener) { }

    public void setOneCalendarClickListener(OneCalendarClickListener listener) { this.clickListener = listener; }

    /** 0: Spanish month names, any other: English. */
    public void setLanguage(int language) { this.language = language; }

    public void setTypeOfContract(String typeOfContract) { }

    /** Shows month (0-based) of year; weeks holds {"START": "yyyy-MM-dd", "END": "yyyy-MM-dd"} objects. */
    public void setMonthYear(int month, int year, JSONArray weeks, String mostrarDias) {
        this.month = month;
        this.year = year;
        this.weeks = weeks != null ? weeks : new JSONArray();
        render();
    }

    private void render() {
        Locale locale = language == 0 ? new Locale("es") : Locale.ENGLISH;
        Calendar page = Calendar.getInstance();
        page.clear();
        page.set(year, month, 1);
        title.setText(new SimpleDateFormat("MMMM yyyy", locale).format(page.getTime()));
        grid.removeAllViews();
        LinearLayout row = null;
        int blanks = page.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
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
            Calendar day = (Calendar) page.clone();
            day.set(Calendar.DAY_OF_MONTH, cell - blanks + 1);
            label.setText(String.valueOf(cell - blanks + 1));
            final JSONObject week = weekOf(day.getTime());
            final int position = cell;
            if (week == null) {
                label.setEnabled(false);
                label.setAlpha(0.4f);
                continue;
            }
            label.setTextColor(Color.rgb(0x2e, 0x7d, 0x32));
            final Date date = day.getTime();
            // Only taps are wired, so dateOnLongClick is never called here, while the library
            // reports long presses to it.
            label.setOnClickListener(v -> onDayClick(date, week, position));
        }
    }

    private void onDayClick(Date date, JSONObject week, int position) {
        if (clickListener == null) return;
        Date start = parse(week.optString("START"));
        String id = String.valueOf(weekOfYear(start));
        clickListener.dateOnClick(new Day(date, id), position);
        ArrayList<Day> range = new ArrayList<>();
        Date end = parse(week.optString("END"));
        Calendar cursor = Calendar.getInstance();
        cursor.setTime(start);
        while (!cursor.getTime().after(end)) {
            range.add(new Day(cursor.getTime(), id));
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        clickListener.getDayRangeSelected(range, week.optString("START"), week.optString("END"));
    }

    private JSONObject weekOf(Date date) {
        for (int i = 0; i < weeks.length(); i++) {
            JSONObject week = weeks.optJSONObject(i);
            if (week == null) continue;
            Date start = parse(week.optString("START"));
            Date end = parse(week.optString("END"));
            if (start != null && end != null && !date.before(start) && date.before(end)) return week;
        }
        return null;
    }

    private static int weekOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    private Date parse(String text) {
        try {
            return api.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
