/*
 * Date helpers built on Calendar in the JVM default time zone. They cover day start and end, day
 * shifts, year and month parts, formatting, a nearest-earlier search and a month key.
 */
package kd.fi.cas.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 当天零点
     */
    public static Date truncateDate(Date date) {
        return date == null ? null : getDataFormat(date, true);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        // Compares both days at midnight, so different times on the same day match.
        return truncateDate(date1).getTime() == truncateDate(date2).getTime();
    }

    /**
     * days 天之后
     */
    public static Date getNextDay(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding to DAY_OF_MONTH rolls over month and year ends, and the time of day is kept.
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    /**
     * days 天之前
     */
    public static Date getLastDay(Date date, int days) {
        return getNextDay(date, -days);
    }

    /**
     * dates 中早于 date 的最近日期；没有时返回 date 本身
     */
    public static Date preDate(Collection<Date> dates, Date date) {
        Date pre = null;
        for (Date d : dates) {
            // Example: given the 1st of three consecutive months and a date on the 15th of the
            // second month, it returns the 1st of the second month. A date before all of them is
            // returned unchanged.
            if (d.before(date) && (pre == null || d.after(pre))) {
                pre = d;
            }
        }
        return pre == null ? date : pre;
    }

    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    /**
     * 月份 1-12
     */
    public static int getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar months count from 0, hence the +1.
        return cal.get(Calendar.MONTH) + 1;
    }

    public static String formatString(Date date, String pattern) {
        // A new formatter is built on each call, so no formatter is shared between calls.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * isBegin 为 true 取当天开始时刻，否则取当天结束时刻
     */
    public static Date getDataFormat(Date date, boolean isBegin) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, isBegin ? 0 : 23);
        cal.set(Calendar.MINUTE, isBegin ? 0 : 59);
        cal.set(Calendar.SECOND, isBegin ? 0 : 59);
        // The end of day is 23:59:59.999.
        cal.set(Calendar.MILLISECOND, isBegin ? 0 : 999);
        return cal.getTime();
    }

    /**
     * 会计期间（自然月）的键：同一月份的日期相同，不同年月的日期互不相同
     */
    public static String getMonthDay(Date date) {
        // Any two days in one month give the same six-digit year-month string, and days in
        // different months never do.
        return formatString(date, "yyyyMM");
    }
}
