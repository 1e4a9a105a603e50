// Stand-in for com.prolificinteractive material-calendarview 1.x (it needs the old support library, which
// is not served).
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode { MONTHS, WEEKS }
