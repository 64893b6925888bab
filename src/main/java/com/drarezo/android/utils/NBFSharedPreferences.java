/*
 * Name of the preferences file, plus the offline-mode key and the value stored there.
 */
package com.drarezo.android.utils;

public class NBFSharedPreferences {
    
    public static final String PREFS_NAME = "Restaurant finder prefs";
    
    public static final String  OFFLINE_MODE = "Offline mode";
    
    public static final String EMPTY = "empty";

}
