package com.drarezo.android.utils;

public class NBFGeoUtils {
    
    /**
     * Converts meters into miles
     * 
     * @param meters
     * @return miles
     */
    public static double convertMetersToMiles(float meters) {
        // One mile is 1609.344 m, so 1000 m gives about 0.621 miles.
        return meters * 0.000621371192;
    }

}
