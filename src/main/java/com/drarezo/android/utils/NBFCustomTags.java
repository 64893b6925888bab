/*
 * Tags that group Volley requests so a screen can cancel only its own, as the splash screen does
 * in onStop.
 */
package com.drarezo.android.utils;

public class NBFCustomTags {
    
    public final static String SPLASH_SCREEN_REQUESTS = "CustomTags:SPLASH_SCREEN_REQUESTS";
    
    public final static String RESTAURANT_LIST_REQUESTS = "CustomTags:RESTAURANT_LIST_REQUESTS";
    
    public final static String SPECIAL_BOARDS_LIST_REQUESTS = "CustomTags:SPECIAL_BOARDS_LIST_REQUESTS";

}
