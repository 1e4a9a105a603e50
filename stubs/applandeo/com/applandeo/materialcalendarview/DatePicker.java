// Stand-in for com.applandeo material-calendar-view, from a fork of it (dissmisA() is in no served version).
// A dialog that shows one month: "<" and ">" change the month and call the page listeners; a day is picked
// by tapping its number (days before the minimum, after the maximum or in the disabled list cannot be
// picked; event days show in their label colour); OK hands the picked day to the OnSelectDateListener.
package com.applandeo.materialcalendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applandeo.materialcalendarview.builders.DatePickerBuilder;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker {
    private final DatePickerBuilder properties;
    private final Calendar page;
    private Calendar selected;
    private AlertDialog dialog;
    private TextView title;
    private LinearLayout grid;

    public DatePicker(DatePickerBuilder properties) {
        this.properties = properties;
        Calendar start = properties.date != null ? (Calendar) properties.date.clone() : DateUtils.getCalendar();
        page = DateUtils.getCalendar();
        page.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1);
        if (properties.date != null && isSelectable(properties.date)) selected = day(properties.date);
    }

    public DatePicker show() {
        Context context = properties.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> changePage(-1, properties.previousPageChangeListener));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button forward = new Button(context);
        forward.setText(">");
        forward.setOnClickListener(v -> changePage(1, properties.forwardPageChangeListener));
        header.addView(previous);
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(forward);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        root.addView(grid);
        render();
        dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Whatever picker type was asked for, this stub reads none and hands the
                    // listener a list of exactly one day, and only when a day was picked and is
                    // still selectable, unlike the library, whose many-days and range pickers hand
                    // over every selected day.
                    if (selected != null && isSelectable(selected) && properties.onSelectDateListener != null) {
                        List<Calendar> days = new ArrayList<>();
                        days.add((Calendar) selected.clone());
                        properties.onSelectDateListener.onSelect(days);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        return this;
    }

    public void dissmisA() {
        if (dialog != null) dialog.dismiss();
    }

    private void changePage(int months, OnCalendarPageChangeListener listener) {
        page.add(Calendar.MONTH, months);
        render();
        if (listener != null) listener.onChange();
    }

    private void render() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(page.getTime()));
        grid.removeAllViews();
        Context context = grid.getContext();
        LinearLayout row = null;
        int blanks = page.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = page.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int cell = 0; cell < blanks + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            if (cell < blanks) continue;
            Calendar day = (Calendar) page.clone();
            day.set(Calendar.DAY_OF_MONTH, cell - blanks + 1);
            label.setText(String.valueOf(cell - blanks + 1));
            for (EventDay event : properties.events) {
                if (sameDay(event.getCalendar(), day)) label.setTextColor(event.getLabelColor());
            }
            if (selected != null && sameDay(selected, day)) label.setBackgroundColor(Color.LTGRAY);
            if (isSelectable(day)) {
                label.setOnClickListener(v -> {
                    selected = day;
                    render();
                });
            } else {
                label.setEnabled(false);
                label.setAlpha(0.4f);
            }
        }
    }

    private boolean isSelectable(Calendar day) {
        if (properties.minimumDate != null && key(day) < key(properties.minimumDate)) return false;
        if (properties.maximumDate != null && key(day) > key(properties.maximumDate)) return false;
        for (Calendar disabled : properties.disabledDays) {
            if (sameDay(disabled, day)) return false;
        }
        return true;
    }

    private static Calendar day(Calendar calendar) {
        Calendar day = DateUtils.getCalendar();
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    private static int key(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return key(a) == key(b);
    }
}
