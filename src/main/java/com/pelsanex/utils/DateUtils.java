/*
 * Turns millisecond timestamps and date strings into display text for a news feed: relative
 * phrases such as minutes or hours ago, or plain dates. formatNewsTime and formatTime measure the
 * gap from the current clock and pick a band, using the private toSeconds to toYears chain, which
 * truncates at each step. The parsing helpers build a new SimpleDateFormat on every call in the
 * default time zone (dataOne uses Locale.CHINA), so no formatter state is shared between calls.
 */
package com.pelsanex.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 *
 */

public class DateUtils {

    /**
     * Millisecond spans used as band limits; each product is computed in int arithmetic and fits,
     * the largest, ONE_WEEK, being 604,800,000.
     */
    private static final long ONE_HOUR = 60 * 60 * 1000; // 毫秒数
    private static final long ONE_MINUTE = 60 * 1000; // 毫秒数
    private static final long ONE_DAY = 24 * 60 * 60 * 1000; // 毫秒数
    private static final long ONE_WEEK = 7 * 24 * 60 * 60 * 1000; // 毫秒数

    /**
     * Suffixes appended to a count, e.g. 3 + ONE_HOUR_AGO gives "3小时前".
     */
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    //新讯格式化时间
    public static String formatNewsTime(long time) {
        // Outside the current calendar year the full yyyy-MM-dd date is returned; inside it the
        // gap from now picks a relative phrase, and anything a day or older falls back to MM-dd.
        if (compareYear(time)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            Date date = new Date(time);
            String stime = simpleDateFormat.format(date);
            Date date1 = new Date();
            long diff = date1.getTime() - date.getTime();
            long min = 5;
            // Any gap under five minutes, including a negative one for a timestamp later than now,
            // reads as 刚刚.
            if (diff < min * ONE_MINUTE) {
                return "刚刚";
            }
            if (diff < 59 * ONE_MINUTE) {
                long min1 = toMinutes(diff);
                long s = min1 <= 0 ? 1 : min1;
                return s + ONE_MINUTE_AGO;
            }
            // Gaps from 59 to 60 minutes land here: toHours truncates 3,540,000 ms to 0 hours, and
            // the clamp turns that into 1小时前.
            if (diff < ONE_DAY)
            {
                long hour1 = toHours(diff);
                long s = hour1 <= 0 ? 1 : hour1;
                return s + ONE_HOUR_AGO;
            }
            return stime;
        }
        // DateFormat.format(Object) accepts a Number as milliseconds, so the long is formatted
        // directly.
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    /**
     * 比较是否同一年
     *
     * @param time
     * @return
     */
    public static boolean compareYear(long time) {
        // Both years come from Calendar.getInstance(), so the comparison uses the default time
        // zone; a timestamp near New Year can match or miss depending on that zone.
        Date dateNew = new Date();
        Calendar calendarNew = Calendar.getInstance();
        calendarNew.setTime(dateNew);
        int newYear = calendarNew.get(Calendar.YEAR);
        Date dateOld = new Date(time);
        Calendar calendarOld = Calendar.getInstance();
        calendarOld.setTime(dateOld);
        int oldYear = calendarOld.get(Calendar.YEAR);
        return newYear == oldYear;
    }

    /**
     * 新讯格式化时间
     *
     * @param strTime str类型
     * @return
     * @throws ParseException
     */
    public static String formatNewsTime(String strTime) throws ParseException {
        // Parses with minute precision; unparsable input throws ParseException to the caller, and
        // otherwise the banding matches the long overload.
        long time = DateUtils.stringToLong(strTime, "yyyy-MM-dd HH:mm");
        if (compareYear(time)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            Date date = new Date(time);
            String stime = simpleDateFormat.format(date);
            Date date1 = new Date();
            long diff = date1.getTime() - date.getTime();
            long min = 5;
            if (diff < min * ONE_MINUTE) {
                return "刚刚";
            }
            if (diff < 59 * ONE_MINUTE) {
                long min1 = toMinutes(diff);
                long s = min1 <= 0 ? 1 : min1;
                return s + ONE_MINUTE_AGO;
            }
            if (diff < ONE_DAY)
            {
                long hour1 = toHours(diff);
                long s = hour1 <= 0 ? 1 : hour1;
                return s + ONE_HOUR_AGO;
            }
            return stime;
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    /**
     * 功能: 描述: String 到 date 转换
     *
     * @param time
     */
    public static Date stringToDate(String time, String pattern) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.parse(time);
    }

    /**
     * 功能: 描述: String 到 long 转换
     *
     * @param time
     */
    public static long stringToLong(String time, String pattern) throws ParseException {
        Date date = stringToDate(time, pattern);
        if (date == null) return 0;
        return dateToLong(date);
    }

    /**
     * 功能: 描述: date 到 long转换
     *
     * @param time
     */
    public static long dateToLong(Date time) {
        return time.getTime();
    }

    /**
     * 参数 yyyy-MM-dd HH:mm
     * 功能: 描述: 转换为前10位的时间戳字符串，解析失败返回null
     *
     * @param time
     */
    public static String dataOne(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdf.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            // For a 13-digit millisecond value the first 10 digits are the whole seconds, e.g.
            // 1234567890123 gives "1234567890"; any failure, in parsing or in substring, is
            // printed and null is returned.
            times = stf.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return times;
    }

    /**
     * 功能: 描述: 格式化时间成人性化表示
     *
     * @param time
     */
    public static String formatTime(long time) {
        Date date = new Date(time);
        Date date1 = new Date();
        long diff = date1.getTime() - date.getTime();
        // Bands, checked in order: under a minute in seconds, under 45 minutes in minutes, under a
        // day in hours, under two days 昨天, under 30 days in days, under 336 days in 30-day months,
        // else 365-day years. The clamp keeps counts at least 1, e.g. exactly 45 minutes gives 0
        // hours, shown as 1小时前.
        if (diff < ONE_MINUTE) {
            long second = toSeconds(diff);
            long s = second <= 0 ? 1 : second;
            return s + ONE_SECOND_AGO;
        }
        if (diff < 45 * ONE_MINUTE) {
            long min1 = toMinutes(diff);
            long s = min1 <= 0 ? 1 : min1;
            return s + ONE_MINUTE_AGO;
        }
        if (diff < ONE_DAY) {
            long hour1 = toHours(diff);
            long s = hour1 <= 0 ? 1 : hour1;
            return s + ONE_HOUR_AGO;
        }
        if (diff < 2 * ONE_DAY) {
            return "昨天";
        }
        if (diff < 30 * ONE_DAY) {
            long day1 = toDays(diff);
            long s = day1 <= 0 ? 1 : day1;
            return s + ONE_DAY_AGO;
        }
        // Example: 300 days gives 300 / 30 = 10 months, 10月前; 340 days passes this limit, and 340
        // / 365 = 0 years is clamped to 1年前.
        if (diff < 12 * 28 * ONE_DAY) {
            long month1 = toMonths(diff);
            long s = month1 <= 0 ? 1 : month1;
            return s + ONE_MONTH_AGO;
        }
        long year = toYears(diff);
        long s = year <= 0 ? 1 : year;
        return s + ONE_YEAR_AGO;
    }

    /**
     * 功能:
     * 描述:String 转 yyyy-MM-dd
     */
    public static String getFormarTimeToString(String timestamp) {
        // Input must include seconds; on a parse failure the stack trace is printed and an empty
        // string is returned rather than an exception thrown.
        String f = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat ft = new SimpleDateFormat(f);
        try {
            Date d = ft.parse(timestamp);
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd");
            return outFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Same parsing as getFormarTimeToString, but the output keeps hours and minutes.
     */
    public static String getFormarTimeToString2(String timestamp) {
        String f = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat ft = new SimpleDateFormat(f);
        try {
            Date d = ft.parse(timestamp);
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return outFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 功能:
     * 描述:获取时间：精确到yyyyMMdd
     */
    public static Date getNowDateShort() {
        // Formatting now as yyyy-MM-dd and parsing it back drops the time of day, giving midnight
        // today in the default time zone.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(dateString, pos);
    }

    /**
     * 功能: 描述:获取当前时间(yyyy-MM-dd HH:mm:ss)
     */
    public static String getStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);
    }

    /**
     * Each conversion divides the previous unit, so truncation compounds: 89,999 ms is 89 s, 1
     * minute, 0 hours.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }
}
