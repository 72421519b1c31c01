/*
 * Captures, at construction, the start of the current day and the current time truncated to whole
 * seconds, both in the Asia/Kolkata zone, and formats stored times for display.
 */
package com.lannebex.forex_signals;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MyDates {

    long timestamp, milliseconds;

    public MyDates() {
        Date date = new Date();
        SimpleDateFormat date_format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat milli_format = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);
        date_format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        milli_format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // Formatting and then parsing drops what each pattern lacks: the date-only pattern
            // yields midnight of the current Kolkata day, and the seconds pattern drops the
            // milliseconds, so a time ending in .789 s loses the .789.
            Date date_a = date_format.parse(date_format.format(date));
            Date milli_a = milli_format.parse(milli_format.format(date));
            timestamp = date_a.getTime();
            milliseconds = milli_a.getTime();
        } catch (ParseException e) {
            // If parsing fails, both fields fall back to the raw current time.
            timestamp = date.getTime();
            milliseconds = date.getTime();
            e.printStackTrace();
        }
    }

    public static String convertTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return format.format(date);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getMilliseconds() {
        return milliseconds;
    }
}
