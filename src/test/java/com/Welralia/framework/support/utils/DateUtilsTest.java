/*
 * Checks DateUtils formatting, parsing, unit conversion and weekday lookup against one fixed
 * Tuesday. The instant is built in the default time zone, so the formatted and parsed strings
 * match wherever the test runs. The Robolectric runner supplies the Context whose resources hold
 * the weekday names.
 */
package com.Welralia.framework.support.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    // Tuesday, 2024-03-05 13:04:09 in the default time zone.
    private final long tuesday = new GregorianCalendar(2024, Calendar.MARCH, 5, 13, 4, 9).getTimeInMillis();

    @Test
    public void formatsWithGivenAndDefaultPattern() {
        assertEquals("2024/03/05", DateUtils.getDateStr(tuesday, "yyyy/MM/dd"));
        assertEquals("2024-03-05 13:04:09", DateUtils.getDateStr(tuesday));
    }

    @Test
    public void convertsMillisecondsToUnits() {
        // 90_061_001 ms is one day, one hour, one minute, one second and one millisecond, so whole
        // days give 1 and whole hours 25.
        assertEquals(1, DateUtils.milliseconds2Unit(90_061_001L, DateUtils.UNIT_DAY));
        assertEquals(25, DateUtils.milliseconds2Unit(90_061_001L, DateUtils.UNIT_HOUR));
        // A negative span is expected to count by its magnitude, with 1.5 minutes truncated to 1,
        // and an unknown unit such as 7 gives -1.
        assertEquals(1, DateUtils.milliseconds2Unit(-90_000L, DateUtils.UNIT_MIN));
        assertEquals(-1, DateUtils.milliseconds2Unit(90_000L, 7));
    }

    @Test
    public void parsesDatesAndFailsToNullAndZero() {
        assertEquals(tuesday, DateUtils.getDate4Str("2024-03-05 13:04:09", DateUtils.SDF_YMDHMS).getTime());
        assertEquals(tuesday, DateUtils.getTime4Str("2024-03-05 13:04:09", DateUtils.SDF_YMDHMS));
        // Unparseable input is expected to give null as a Date and 0 as milliseconds.
        assertNull(DateUtils.getDate4Str("not a date", DateUtils.SDF_YMD));
        assertEquals(0, DateUtils.getTime4Str("not a date", DateUtils.SDF_YMD));
    }

    @Test
    public void dayOfWeek() {
        assertEquals(Calendar.TUESDAY, DateUtils.getDayOfWeek(new Date(tuesday)));
    }

    @Test
    public void weekNamesComeFromResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("星期二", DateUtils.getWeekStr(tuesday, context));
        assertEquals("星期二", DateUtils.getWeekStr(new Date(tuesday), context));
        assertEquals("星期一", DateUtils.getWeekStr("2024-03-04", DateUtils.SDF_YMD, context));
        assertEquals("星期日", DateUtils.getWeekStr(Calendar.SUNDAY, context));
        // Weekdays run from Calendar.SUNDAY (1), so 0 is out of range and is expected to give
        // null.
        assertNull(DateUtils.getWeekStr(0, context));
    }
}
