/*
 * Pins the text rules of DateUtil, ImageUrlUtil and UrlBuilder on the plain JVM. Dates are built
 * relative to the real clock with daysAgo and now, so the results hold whatever day the test runs.
 * The checks for unparsable input accept either of two clock readings taken around the call.
 */
package com.bridedex.offercal.util;

import com.bridedex.offercal.api.UrlBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Plain JVM: DateUtil reads the real clock (System.currentTimeMillis, new Date()). */
public class TextRulesTest {

    /** The server's date form, days before today at the given time. */
    private static String daysAgo(int days, String time) {
        // Does the day arithmetic in the local zone, then appends the time and .000Z in the server
        // form. 0 days and 09:30:00 gives today's date followed by T09:30:00.000Z.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + "T" + time + ".000Z";
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    @Test
    public void relativeTimeNamesTodayTheTwoDaysBeforeThisYearAndEarlier() {
        assertEquals("09:30", DateUtil.formatRelativeTime(daysAgo(0, "09:30:00")));
        assertEquals("昨天", DateUtil.formatRelativeTime(daysAgo(1, "12:00:00")));
        assertEquals("前天", DateUtil.formatRelativeTime(daysAgo(2, "12:00:00")));
        String tenDaysAgo = daysAgo(10, "08:00:00");
        // Ten days ago can fall in the previous year, so the expected text is month-day when the
        // year is the current one and the full date otherwise.
        String expected = tenDaysAgo.startsWith(now("yyyy")) ? tenDaysAgo.substring(5, 10) : tenDaysAgo.substring(0, 10);
        assertEquals(expected, DateUtil.formatRelativeTime(tenDaysAgo));
        // A space-separated date from another year shows its full date part.
        assertEquals("2001-02-03", DateUtil.formatRelativeTime("2001-02-03 04:05:06"));
        // Unparsable input shows the current time.
        String before = now("HH:mm");
        String shown = DateUtil.formatRelativeTime("not a date, honestly");
        assertTrue(shown, shown.equals(before) || shown.equals(now("HH:mm")));
    }

    @Test
    public void dayPartsAndWeekdaysOfServerDates() throws Exception {
        Date day = DateUtil.parseDate("2015-03-01T10:20:30.000Z");
        // parseDate keeps only the day, so the result equals midnight of that date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2015-03-01"), day);
        assertEquals("日", DateUtil.weekdayName(day));
        // 2015-03-01 was a Sunday and 2015-03-07 a Saturday.
        assertEquals("六", DateUtil.weekdayName(DateUtil.parseDate("2015-03-07")));
        assertEquals("2015-03-01", DateUtil.datePart("2015-03-01T10:20:30.000Z"));
        assertEquals("10:20", DateUtil.timePart("2015-03-01T10:20:30.000Z"));
        // A bare year passes through datePart and then timePart as 2015.
        assertEquals("2015", DateUtil.timePart(DateUtil.datePart("2015")));
        // Request windows are sent in UTC, whatever the device's zone.
        TimeZone zone = TimeZone.getDefault();
        // In GMT+8, 10:20:30 local time is 02:20:30 UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            assertEquals("2015-03-01T02:20:30.000Z", DateUtil.toIsoUtc(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2015-03-01 10:20:30")));
        } finally {
            // The default zone is restored in finally so other tests keep their own zone.
            TimeZone.setDefault(zone);
        }
        // An unparsable day is today.
        long before = System.currentTimeMillis();
        long parsed = DateUtil.parseDate("soon-ish!!").getTime();
        assertTrue(parsed >= before && parsed <= System.currentTimeMillis());
    }

    @Test
    public void sizedImageUrlsAndQueryStrings() {
        assertEquals("http://h:80/img/a.b/pic_iOSShare128x96.png",
                ImageUrlUtil.addSizeSuffix("http://h:80/img/a.b/pic.png", "iOSShare", 128, 96));
        // A URL with no dot is returned as given.
        assertEquals("nodot", ImageUrlUtil.addSizeSuffix("nodot", "x", 1, 2));

        Map<String, String> params = new LinkedHashMap<>();
        // With no params the URL stays bare. Otherwise pairs are joined with & in the map's
        // insertion order, after ? or after & when a query already exists.
        assertEquals("http://h/v1/topics", UrlBuilder.buildUrl("http://h/v1/topics", params));
        params.put("offset", "0");
        // Values go in already percent-encoded and come out unchanged.
        params.put("topics", "%E9%93%B6");
        assertEquals("http://h/v1/topics?offset=0&topics=%E9%93%B6", UrlBuilder.buildUrl("http://h/v1/topics", params));
        assertEquals("http://h/v1/users?action=login&offset=0&topics=%E9%93%B6",
                UrlBuilder.buildUrl("http://h/v1/users?action=login", params));
    }
}
