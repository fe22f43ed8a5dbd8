/*
 * Computes an age from a birth date, given either as a "yyyy-MM-dd" string or as epoch
 * milliseconds. The millisecond overload formats the time as that string in the default time zone,
 * then passes it to the string overload, which compares year, month and day with the current
 * calendar date.
 */
package com.Welralia.framework.support.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 依据出生日期获取年龄
 */
public class AgeUtils {

    /**
     * 依据生日计算年龄
     *
     * @param birthDate birthDate
     * @return 年龄
     */
    public static int getAgeFromBirthTime(String birthDate) {
        // The input must hold at least three dash-separated integers (year, month, day); otherwise
        // split or parseInt throws.
        String[] parts = birthDate.trim().split("-");
        int birthYear = Integer.parseInt(parts[0]);
        int birthMonth = Integer.parseInt(parts[1]);
        int birthDay = Integer.parseInt(parts[2]);
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to match the 1-based month parsed from the
        // string.
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayNow = cal.get(Calendar.DATE);
        int yearMinus = yearNow - birthYear;
        int monthMinus = monthNow - birthMonth;
        int dayMinus = dayNow - birthDay;
        int age = yearMinus;     // 先大致赋值
        if (yearMinus < 0) {    // 选了未来的年份
            age = 0;
        } else if (yearMinus == 0) {    // 同年的，要么为1，要么为0
            if (monthMinus < 0) {   // 选了未来的月份
                age = 0;
            } else if (monthMinus == 0) {   // 同月份的
                if (dayMinus < 0) {
                    age = 0;    // 选了未来的日期
                } else if (dayMinus >= 0) {
                    age = 1;
                }
            } else if (monthMinus > 0) {
                age = 1;
            }
        } else if (yearMinus > 0) {
            // For a past year the age is the year difference, plus one once the birth month and
            // day have been reached this year: a difference of 24 with the birth month two months
            // earlier gives 25.
            if (monthMinus >= 0) {
                // 月份大于等于0，若等于0，则比较日期
                if (monthMinus == 0) {  //同月份的，则根据日期计算年龄
                    if (dayMinus >= 0) {
                        age++;
                    } else if (dayMinus >= 0) {
                        age++;
                    }
                } else if (monthMinus > 0) {    // 不同月份，则根据月份计算年龄
                    age++;
                }
            }
        }
        return age;
    }

    /**
     * 根据出生日期的毫秒值获取年龄
     *
     * @param birthTime 出生日期的毫秒值
     * @return 年龄
     */
    public static int getAgeFromBirthTime(long birthTime) {
        // A value of 0 returns age 0 without any formatting.
        if (birthTime == 0)
            return 0;
        Date date = new Date(birthTime);
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return getAgeFromBirthTime(dateStr);
    }
}
