package com.torrinia.android.helper;

import android.content.Context;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date parsing and formatting. Formats use the device's locale and time zone unless a time zone
 * is passed in; unparsable strings give null.
 */
public class DateHelper {
    private static final String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static String format(Date date, String pattern, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }

    private static String format(Date date, String pattern) {
        return format(date, pattern, TimeZone.getDefault());
    }

    /**
     * A pattern that ends in a literal or numeric zone ('Z' or Z) reads the time as UTC; any other
     * pattern, e.g. "yyyy-MM-dd", as local time.
     */
    public static Date getDateFromString(String date, String pattern) {
        if (date == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        if (pattern.endsWith("Z") || pattern.endsWith("'Z'")) sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static Date fromISO8601UTC(String date) {
        return getDateFromString(date, ISO_8601);
    }

    /**
     * Feed times such as "2020-03-05T14:07:00.123456", in UTC without a zone suffix.
     */
    public static Date fromUTC(String date) {
        if (date == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String toISO8601UTC(Date date) {
        return format(date, ISO_8601, TimeZone.getTimeZone("UTC"));
    }

    public static String toISO8601UTC(Calendar calendar) {
        return toISO8601UTC(calendar.getTime());
    }

    public static String formatDateOnlyToIso8601(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * The same day at 00:00 local time.
     */
    public static Date normalizeToMidnight(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Calendar days from today to date in local time: 0 today, 1 tomorrow, -1 yesterday.
     */
    public static int getDaysFromToday(Date date) {
        long diff = normalizeToMidnight(date).getTime() - normalizeToMidnight(new Date()).getTime();
        return (int) Math.round(diff / 86400000.0);
    }

    public static boolean isToday(Date date) {
        return getDaysFromToday(date) == 0;
    }

    public static int getField(Date date, int field) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(field);
    }

    /**
     * Ends with ", " so that a time can follow, e.g. "Wed, 12 Feb 2020, ".
     */
    public static String formatDayOfWeekMonthYear(Date date) {
        return format(date, "EEE, d MMM yyyy, ");
    }

    public static String formatDayOfWeekMonthYearForActivities(Date date) {
        return format(date, "EEEE, d MMMM yyyy");
    }

    public static String formatDayOfWeekMonthYearForSharing(Date date) {
        return format(date, "EEE, d MMM yyyy");
    }

    public static String formatDayOfWeekMonthYearAndYear(Date date) {
        return format(date, "EEE, MMM d, yyyy");
    }

    public static String formatUpcomingMatchesDate(Date date) {
        return format(date, "EEE, MMM d");
    }

    public static String formatMonthDayYear(Date date) {
        return format(date, "MMM d, yyyy");
    }

    public static String formatDayAndMonth(Date date) {
        return format(date, "d MMM");
    }

    public static String formatDayMonthTime(Date date) {
        return format(date, "d MMM HH:mm");
    }

    public static String formatTimeOnly(Date date) {
        return format(date, "HH:mm");
    }

    public static String getTime(Date date) {
        return format(date, "HH:mm");
    }

    public static String formatTimeOnlyToDeviceFormat(Date date) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }

    public static String getLocaleFormattedDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    public static String getLocalizedStringFromDate(Context context, Date date) {
        return android.text.format.DateFormat.getLongDateFormat(context).format(date);
    }

    /**
     * The end time, written like the start hours next to it, e.g. "9:30".
     */
    public static String getLocalizedStringFromDate(Date startDate, Date endDate) {
        return format(endDate, "H:mm");
    }

    /**
     * "Wed"
     */
    public static String getDayOfWeek(Context context, Date date) {
        return format(date, "EEE");
    }

    /**
     * "Feb"
     */
    public static String getMonthOfYear(Context context, Date date) {
        return format(date, "MMM");
    }

    public static String getFullNameMonthOfYear(Context context, Date date) {
        return format(date, "MMMM");
    }

    public static String getMonthName(Date date) {
        return format(date, "MMMM");
    }

    public static String getDayInMonth(Context context, Date date, String timeZone) {
        return format(date, "d", TimeZone.getTimeZone(timeZone));
    }

    /**
     * The time in the given zone (a club's), in the device's 12 or 24 hour format.
     */
    public static String getTimeInSystemFormat(Context context, Date date, String timeZone) {
        DateFormat df = android.text.format.DateFormat.getTimeFormat(context);
        df.setTimeZone(TimeZone.getTimeZone(timeZone));
        return df.format(date);
    }

    /**
     * "HH:mm" in the given zone.
     */
    public static String convertTimeToTimeZone(Date date, String timeZone) {
        return format(date, "HH:mm", TimeZone.getTimeZone(timeZone));
    }

    /**
     * Start and end of a booking of duration minutes, in the given zone: "10:00 - 11:30".
     */
    public static String getDurationTimeInTimeZone(Date start, Integer duration, String timeZone) {
        Date end = new Date(start.getTime() + duration * 60000L);
        return convertTimeToTimeZone(start, timeZone) + " - " + convertTimeToTimeZone(end, timeZone);
    }

    public static String getMonthNameInTimeZone(Date date, TimeZone timeZone) {
        return format(date, "MMMM", timeZone);
    }

    public static String getYearInTimeZone(Date date, TimeZone timeZone) {
        return format(date, "yyyy", timeZone);
    }

    public static String getMonthDayYearInTimeZone(Date date, TimeZone timeZone) {
        return format(date, "MMM d, yyyy", timeZone);
    }

    /**
     * Milliseconds as hours with at most one decimal: 5400000 gives "1.5".
     */
    public static String getNumberOfHours(long millis) {
        return new DecimalFormat("0.#").format(millis / 3600000.0);
    }
}
