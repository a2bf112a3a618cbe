/*
 * Date and time helpers: they format a millisecond duration as HH:mm:ss text, parse yyyy-MM-dd
 * dates, format times and current timestamps, and measure the milliseconds until a due time. Each
 * method creates its own SimpleDateFormat, so no formatter is shared between calls.
 */
package com.welratec.couponcode.ui.update;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 *
 */
public class DateUtil {

    private static final String TAG = "DateUtil";
    private static final String ZERO_TIME = "00:00:00";
    private static final String TIME_FORMAT = "HH:mm:ss";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 返回时分秒信息，形如 08:00:00
     *
     * @param timeMillis 毫秒数
     */
    public static String formatDuration(long timeMillis) {

        // Zero or negative durations return this value unchanged.
        String timeStr = ZERO_TIME;

        if (timeMillis > 0) {
            try {
                // Trace: 3,725,000 ms gives hour 1, then 125,000 ms left gives minute 2, then
                // 5,000 ms gives second 5, which formats as "01:02:05". The 1000L factors keep
                // hour times milliseconds from overflowing int.
                int hour = (int) (timeMillis / (1000 * 60 * 60));
                int minute = (int) ((timeMillis - hour * (1000L * 60 * 60)) / (1000 * 60));
                int second = (int) ((timeMillis - hour * (1000L * 60 * 60) - minute * (1000 * 60)) / 1000);

                // Hours above 99 come out as "00", for example 100 hours.
                timeStr = padTwoDigits(hour)
                        + ":" + padTwoDigits(minute)
                        + ":" + padTwoDigits(second);
            }catch (Exception e){
                Log.e(TAG, e.getMessage()+"");
            }
        }

        return timeStr;
    }

    /**
     * Pads single digits with a leading zero, so 7 becomes "07", and replaces values above 99 with
     * "00".
     */
    public static String padTwoDigits(int value) {
        String result = value + "";
        if (value < 10) {
            result = "0" + value;
        }else if(value > 99){
            result = "00";
        }
        return result;
    }

    /**
     * Returns null when the text does not parse as yyyy-MM-dd, so callers must check for null.
     */
    public static Date parseDate(String date){

        Date result = null;

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        try {
            result = sdf.parse(date);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage()+"");
        }

        return result;
    }

    public static String formatTime(Date time) {

        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);

        return sdf.format(time);
    }

    public static long getMillisUntil(Date dueTime) {
        return diffMillis(dueTime, System.currentTimeMillis());
    }

    /**
     * A positive result means the due time is still ahead of startTime. A null dueTime gives 0,
     * the same result as a due time equal to startTime.
     */
    public static long diffMillis(Date dueTime, long startTime) {
        long result = 0;

        if (dueTime != null) {
            result = dueTime.getTime() - startTime;
        }

        return result;
    }

    /**
     * 获取当前时间串 dateTime(yyyy-MM-dd HH:mm:ss)
     */
    public static String getCurrentDateTime(){
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取当前日期 date(yyyy-MM-dd)
     */
    public static String getCurrentDate(){
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        return sdf.format(new Date(System.currentTimeMillis()));
    }
}
