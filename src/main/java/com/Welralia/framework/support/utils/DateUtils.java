package com.Welralia.framework.support.utils;

import android.content.Context;

import com.Welralia.framework.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Static date helpers. Each call builds its own SimpleDateFormat with the default locale and time
 * zone, so no formatter state is shared between threads.
 */
public class DateUtils {

    /**
     * 毫秒时间单位
     */
    public final static int UNIT_MSEC = 1;

    /**
     * 秒时间单位
     */
    public final static int UNIT_SEC = 1000;

    /**
     * 分时间单位
     */
    public final static int UNIT_MIN = UNIT_SEC * 60;

    /**
     * 小时时间单位
     */
    public final static int UNIT_HOUR = UNIT_MIN * 60;

    /**
     * 天时间单位
     */
    public final static int UNIT_DAY = UNIT_HOUR * 24;

    /**
     * MM月-dd日
     */
    public final static String SDF_MD = "MM-dd";

    /**
     * MM月-dd日  HH:mm
     */
    public final static String SDF_MDHM = "MM-dd HH:mm";

    /**
     * MM月-dd日  HH:mm:ss
     */
    public final static String SDF_MDHMS = "MM-dd HH:mm:ss";

    /**
     * yyyy-MM-dd
     */
    public final static String SDF_YMD = "yyyy-MM-dd";

    /**
     * yyyy-MM-dd HH:mm
     */
    public final static String SDF_YMDHM = "yyyy-MM-dd HH:mm";

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public final static String SDF_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
        // Throwing here also blocks instantiation through reflection, not only through normal
        // code.
        throw new UnsupportedOperationException("DateUtils can not be instance~");
    }

    /**
     * 获取时间格式字符串
     *
     * @param time
     * @param sdf
     * @return
     */
    public static String getDateStr(long time, String sdf) {
        // An invalid pattern throws IllegalArgumentException from the constructor.
        SimpleDateFormat format = new SimpleDateFormat(sdf);
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * 获取时间格式为 yyyy-MM-dd HH:mm:ss 格式字符串
     *
     * @param time
     * @return
     */
    public static String getDateStr(long time) {
        return getDateStr(time, SDF_YMDHMS);
    }

    /**
     * 毫秒转换到指定单位的时间
     *
     * @param milliseconds
     * @param unit <li>{@link #UNIT_DAY}
     *             <li>{@link #UNIT_HOUR}
     *             <li>{@link #UNIT_MIN}
     *             <li>{@link #UNIT_SEC}
     *             <li>{@link #UNIT_MSEC}
     * @return the value
     */
    public static long milliseconds2Unit(long milliseconds, int unit) {
        long result;
        // Cases match on the UNIT_* values, so callers must pass one of those constants. The sign
        // is dropped and division truncates. For example, -90,000 ms with UNIT_MIN gives 1. Any
        // other unit gives -1.
        switch (unit) {
            case UNIT_DAY:
                result = Math.abs(milliseconds) / UNIT_DAY;
                break;
            case UNIT_HOUR:
                result = Math.abs(milliseconds) / UNIT_HOUR;
                break;
            case UNIT_MIN:
                result = Math.abs(milliseconds) / UNIT_MIN;
                break;
            case UNIT_SEC:
                result = Math.abs(milliseconds) / UNIT_SEC;
                break;
            case UNIT_MSEC:
                result = Math.abs(milliseconds) / UNIT_MSEC;
                break;
            default:
                result = -1;
        }
        return result;
    }

    /**
     * 通过String 解析时间
     *
     * @param date
     * @param sdf
     * @return
     */
    public static long getTime4Str(String date, String sdf) {
        // A parse failure gives 0, which cannot be told apart from the epoch itself.
        Date d = getDate4Str(date, sdf);
        if (d != null) {
            return d.getTime();
        }
        return 0;
    }

    /**
     * 通过String 获取 Date 日期
     *
     * @param date
     * @param sdf
     * @return {@link ParseException} ==> null
     */
    public static Date getDate4Str(String date, String sdf) {
        SimpleDateFormat format = new SimpleDateFormat(sdf);
        try {
            // DateFormat.parse is lenient by default and may stop before the end of the text.
            // Trailing characters are therefore ignored, and out-of-range fields roll over.
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过日期字符串 获取星期字符串
     *
     * @param dateStr
     * @param sdf
     * @param mContext
     * @return
     */
    public static String getWeekStr(String dateStr, String sdf, Context mContext) {
        // If parsing fails, a null Date is passed on to the Date overload.
        return getWeekStr(getDate4Str(dateStr, sdf), mContext);
    }

    /**
     * 依据时间毫秒值 获取 星期字符串
     *
     * @param time
     * @param mContext
     * @return
     */
    public static String getWeekStr(long time, Context mContext) {
        return getWeekStr(getDayOfWeek(new Date(time)), mContext);
    }

    /**
     * 依据时间类型 获取 星期字符串
     *
     * @param date
     * @param mContext
     * @return
     */
    public static String getWeekStr(Date date, Context mContext) {
        return getWeekStr(getDayOfWeek(date), mContext);
    }

    /**
     * 获取日期为星期中的第几天
     *
     * @param date
     * @return
     */
    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 通过星期的第几天，获取星期字符串
     *
     * @param dayOfWeek
     * @param mContext
     * @return
     */
    public static String getWeekStr(int dayOfWeek, Context mContext) {
        // R.array.weeks must hold at least seven names with Monday first. Calendar numbers Sunday
        // as 1, so the switch reorders: SUNDAY maps to weeks[6].
        String[] weeks = mContext.getResources().getStringArray(R.array.weeks);

        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return weeks[0];
            case Calendar.TUESDAY:
                return weeks[1];
            case Calendar.WEDNESDAY:
                return weeks[2];
            case Calendar.THURSDAY:
                return weeks[3];
            case Calendar.FRIDAY:
                return weeks[4];
            case Calendar.SATURDAY:
                return weeks[5];
            case Calendar.SUNDAY:
                return weeks[6];

        }
        // Only reached for values outside Calendar.SUNDAY..SATURDAY.
        return null;
    }
}
