/*
 * Static helpers that format epoch milliseconds as a date-time and turn clock times stored as
 * numbers, such as 930, into text such as 09:30.
 */
package com.drarezo.android.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NBFDateUtils {
    
    /**
     * HH is the 24-hour clock, so 01:15 and 13:15 stay apart.
     */
    private static String DATE_FORMAT = "dd/MM/yyyy HH:mm";
    
    public static String DATE_FORMAT_FOR_SPECIAL_BOARDS_SEARCH = "dd/MM/yyyy";
    
    public static String getDate(long milliSeconds) {
        // A formatter is created on each call because SimpleDateFormat instances are not
        // thread-safe. It uses the default locale and time zone.
        DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public static String formatTimeFromLong(long time) {
        return formatTimeFromString(String.valueOf(time));
    }

    public static String formatTimeFromString(String formattedTime) {
        int digits = formattedTime.length();
        // Pads to four digits: 930 becomes 0930 and then 09:30, and 5 becomes 0005 and then 00:05.
        // Four digits pass unchanged, longer input keeps only its first four, and an empty string
        // makes substring throw.
        switch(digits) {
        case 1:
            formattedTime = "000" + formattedTime;
            break;
        case 2: 
            formattedTime = "00" + formattedTime;
            break;
        case 3: 
            formattedTime = "0" + formattedTime;
            break;    
        }
        
        formattedTime = formattedTime.substring(0, 2) + ":" + formattedTime.substring(2, 4);
        return formattedTime;
    }
}
