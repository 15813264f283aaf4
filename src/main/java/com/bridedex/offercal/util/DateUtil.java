/*
 * Static helpers that format Dates and cut date-time strings of the form "yyyy-MM-dd?HH:mm:ss",
 * where the character at index 10 may be any separator. Parsing uses the default time zone, except
 * toIsoUtc, which formats in UTC.
 */
package com.bridedex.offercal.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Keeps the first 19 characters and turns the separator at index 10 into a space. Input
     * shorter than 19 characters throws. If parsing fails, date stays at the current time, so the
     * result is the current HH:mm.
     */
    public static String formatRelativeTime(String dateString) {
        // 是设置日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long date = System.currentTimeMillis();
        long today = System.currentTimeMillis();
        long year = System.currentTimeMillis();
        String createTime = dateString.substring(0, 19);
        createTime = createTime.replace(createTime.charAt(10), ' ');
        String curDate = sdf.format(new Date(today));
        // Year start is the text before the first '-' plus "-01-01 00:00:00"; day start is the
        // text before the space plus " 00:00:00".
        String yearStart = curDate.substring(0, curDate.indexOf('-')) + "-01-01 00:00:00";
        String todayStart = curDate.substring(0, curDate.indexOf(' ')) + " 00:00:00";

        try {
            date = sdf.parse(createTime).getTime();
            today = sdf.parse(todayStart).getTime();
            year = sdf.parse(yearStart).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Ranges are checked from newest to oldest: since the start of today gives HH:mm, the
        // prior 24 hours and the 24 hours before that give fixed labels, earlier this year gives
        // MM-dd, and anything older gives yyyy-MM-dd. For example, a time 10 hours before the
        // start of today meets today - 86,400,000 <= date.
        if (today <= date) {
            sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(new Date(date));
        } else if (today - 24 * 3600 * 1000L <= date) {
            return "昨天";
        } else if (today - 2 * 24 * 3600 * 1000L <= date) {
            return "前天";
        } else if (year <= date) {
            sdf = new SimpleDateFormat("MM-dd");
            return sdf.format(new Date(date));
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(date));
    }

    public static String weekdayName(Date date) {
        String[] weekdaysName = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives array indexes 0 to 6.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) -1;
        if (dayOfWeek < 0) dayOfWeek = 0;
        return weekdaysName[dayOfWeek];
    }

    /**
     * Returns the first 10 characters (the date); shorter strings come back unchanged.
     */
    public static String datePart(String dateTimeString) {
        return dateTimeString.length() >= 10 ? dateTimeString.substring(0, 10) : dateTimeString;
    }

    /**
     * Milliseconds are always written as ".000"; the space from the pattern becomes 'T'.
     */
    public static String toIsoUtc(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date).replace(' ', 'T') + ".000Z";
    }

    /**
     * Characters 11 to 15 are HH:mm; strings shorter than 16 come back unchanged.
     */
    public static String timePart(String dateTimeString) {
        return dateTimeString.length() >= 16 ? dateTimeString.substring(11, 16) : dateTimeString;
    }

    /**
     * Input shorter than 10 characters throws; if the first 10 do not parse, the current time is
     * returned.
     */
    public static Date parseDate(String dateString) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateOnly = dateString.substring(0, 10);
        try {
            date = sdf.parse(dateOnly);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
