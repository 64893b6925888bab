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
        DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public static String formatTimeFromLong(long time) {
        String formatedTime = String.valueOf(time);
        return formatTimeFromString(formatedTime);
    }

    /**
     * Pads to four digits and inserts a colon: 930 becomes "0930" and then "09:30", and 5 becomes
     * "00:05". Longer input keeps only the first four characters, and an empty string throws.
     */
    public static String formatTimeFromString(String formatedTime) {
        int digits = formatedTime.length();
        switch(digits) {
        case 1:
            formatedTime = "000" + formatedTime;
            break;
        case 2: 
            formatedTime = "00" + formatedTime;
            break;
        case 3: 
            formatedTime = "0" + formatedTime;
            break;    
        }
        
        formatedTime = formatedTime.substring(0, 2) + ":" + formatedTime.substring(2, 4);
        return formatedTime;
    }
}
