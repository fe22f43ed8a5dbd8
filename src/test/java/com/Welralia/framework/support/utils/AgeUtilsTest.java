/*
 * Checks AgeUtils against birth dates set relative to today, given either as a year-month-day
 * string or as epoch milliseconds, so the expected ages hold on any run date.
 */
package com.Welralia.framework.support.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class AgeUtilsTest {

    /**
     * Calendar months are zero-based, hence the plus one; fields are not zero-padded, e.g.
     * 1996-3-5.
     */
    private static String ymd(Calendar c) {
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
    }

    private static Calendar shifted(int days, int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.add(Calendar.YEAR, years);
        return c;
    }

    @Test
    public void ageFromDateStringCountsBirthYearAndAnniversary() {
        // Born on this day 28 years ago expects 29 and born tomorrow expects 28, so the birth year
        // counts as one and the anniversary adds the next.
        assertEquals(29, AgeUtils.getAgeFromBirthTime(ymd(shifted(0, -28))));
        assertEquals(28, AgeUtils.getAgeFromBirthTime(ymd(shifted(1, -28))));
        assertEquals(1, AgeUtils.getAgeFromBirthTime(ymd(shifted(0, 0))));
        assertEquals(0, AgeUtils.getAgeFromBirthTime(ymd(shifted(1, 0))));
        assertEquals(0, AgeUtils.getAgeFromBirthTime(ymd(shifted(0, 1))));
    }

    @Test
    public void ageFromMillisecondsAndZero() {
        assertEquals(29, AgeUtils.getAgeFromBirthTime(shifted(0, -28).getTimeInMillis()));
        assertEquals(0, AgeUtils.getAgeFromBirthTime(0L));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void malformedDateThrows() {
        // With only two parts, reading the day field is expected to run past the split array.
        AgeUtils.getAgeFromBirthTime("2000-03");
    }
}
