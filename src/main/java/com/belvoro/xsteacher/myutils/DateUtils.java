/*
 * Static helpers that convert between millisecond timestamps, formatted date strings and Calendar
 * weekdays, and list every date on a given weekday inside an inclusive range. Each call builds its
 * own SimpleDateFormat from the caller's pattern, so no formatter is shared between calls, and
 * formatting and calendar work use the device's default time zone and locale. Most helpers absorb
 * failures: the timestamp formatters return an empty string, dateToTimeStamp returns 0, and
 * getWeekDay returns null on unparsable dates.
 */
package com.belvoro.xsteacher.myutils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

 public class DateUtils {
    /**
     * 将时间戳转换为时间
     */
    public static String timeStampToDate(String timeStamp,String format){
        String date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The string is read as epoch milliseconds; a non-numeric or null string and an
            // invalid pattern all land in the catch, so ("abc", "yyyy") gives "".
            date = sdf.format(new Date(Long.parseLong(timeStamp)));
        } catch (Exception ex) {
            date = "";
        }

        return date;
    }

    public static String timeStampToDate(long timeStamp,String format){
        String date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // DateFormat.format(Object) accepts the boxed long as a Number of epoch milliseconds,
            // so no Date is needed; only a bad or null pattern reaches the catch.
            date = sdf.format(timeStamp);
        } catch (Exception ex) {
            date = "";
        }

        return date;
    }
    public static long dateToTimeStamp(String date,String format){
        long time = 0;
        // TextUtils.isEmpty also covers null; 0 is returned here and on any parse failure below,
        // so callers cannot tell bad input from the epoch itself.
        if (TextUtils.isEmpty(date)) {
            time = 0;
        } else {

            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                time = sdf.parse(date).getTime();
            } catch (Exception e) {
                // The failure is only printed; time keeps its initial 0.
                e.printStackTrace();
            }
        }
        return time;
    }

    // 获取当前时间
    public static String getCurrentTimeStr(String dataFormat) {
        // Not wrapped in try, so an invalid pattern throws to the caller, unlike the formatters
        // above.
        SimpleDateFormat formatter = new SimpleDateFormat(dataFormat);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * @return String    返回时间戳long
     * @Title: getCurrentTimeLong
     * @Description: 获取当前时间戳（毫秒）
     */
    public static String getCurrentTimeLong() {
        long timeLong = System.currentTimeMillis();
        // Concatenating with an empty string yields the decimal form of the millisecond count.
        return timeLong + "";
    }

    /**
     * @param startDate 开始日期字符串
     * @param endDate   结束日期字符串
     * @param week      星期 1-7（1-星期天，2-星期一，3-星期二 ...，与Calendar.DAY_OF_WEEK一致）
     * @param formatStr 传入的日期字符串格式
     * @return 日期集合，解析失败时为null
     * @Description:根据传入的开始 结束时间date 获取星期为week的日期集合
     */
    public static List<String> getWeekDay(String startDate, String endDate, int week, String formatStr) {
        List<String> dateList = new ArrayList<>();
        // Built outside the try, so an invalid pattern throws instead of producing the null
        // result.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        Calendar calBegin = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        try {
            Date dateBegin = sdf.parse(startDate);
            Date dateEnd = sdf.parse(endDate);
            calBegin.setTime(dateBegin);
            calEnd.setTime(dateEnd);
            int d = calBegin.get(Calendar.DAY_OF_WEEK);
            // Moves the start forward to the first wanted weekday; equal weekdays need no shift,
            // so the start date itself is included. Example: start on Friday (6), week 4
            // (Wednesday): 6 > 4, so add 7 - 6 + 4 = 5 days.
            if (d > week) {
                // 当前日期为星期二(3)，要取下周一(2)的日期，7-3+2=6，加6天即可
                calBegin.add(Calendar.DATE, 7 - d + week);
            } else if (d < week) {
                // 日期为星期天(1)，要取星期一(2)的日期，2-1=1，加1天即可
                calBegin.add(Calendar.DATE, week - d);
            }
            // The end is inclusive, so an end date on the weekday is added; if the shifted start
            // already passes the end, the list stays empty rather than null.
            while (calBegin.getTime().compareTo(calEnd.getTime()) <= 0) {
                dateList.add(sdf.format(calBegin.getTime()));
                calBegin.add(Calendar.DATE, 7);

            }
        } catch (ParseException e) {
            e.printStackTrace();
            // null, not an empty list, marks an unparsable start or end date.
            dateList = null;
        }

        return dateList;
    }

    /**
     * 获取指定日期是星期几
     *
     * @param time 时间戳（毫秒）
     * @return Calendar.DAY_OF_WEEK的值
     */
    public static int getDayOfWeek(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Gives 1 for Sunday through 7 for Saturday, in the default time zone.
        int dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayofweek;
    }

    /**
     * Unlike getWeekDay, week here counts 1 for Monday to 7 for Sunday: (week%7)+1 maps 1 to 2, 6
     * to 7, and 7 (or 0) to 1. calBegin is shifted in place, so the caller's Calendar ends one
     * week past the last returned date. Example: begin on Sunday (1), week 3 gives target 4
     * (Wednesday); 1 < 4, so add 3 days.
     */
    public static ArrayList<Date> getWeekDates(Calendar calBegin,Calendar calEnd,int week) {

        int d = calBegin.get(Calendar.DAY_OF_WEEK);
        ArrayList<Date> calendars = new ArrayList<Date>();
        if (d > (week%7)+1) {// 当前日期为星期二(3)，跳到下周一的日期，7-3+2=6，加6天即可
            calBegin.add(Calendar.DATE, 7 - d + (week%7)+1);
        } else if (d < (week%7)+1) {// 当前日期为星期天(1)，要取星期一(2)的日期，2-1=1，加1天即可
            calBegin.add(Calendar.DATE, (week%7)+1 - d);
        }
        // Each entry is a separate Date from getTime(), so later add() calls do not change stored
        // entries; the end bound is inclusive and compares time of day too.
        while (calBegin.getTime().compareTo(calEnd.getTime()) <= 0) {
            // 将日期添加入链表
            calendars.add(calBegin.getTime());
            // 跳到下一周
            calBegin.add(Calendar.DATE, 7);
        }
        return calendars;
    }
}
