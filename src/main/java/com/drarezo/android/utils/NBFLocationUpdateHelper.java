package com.drarezo.android.utils;

import com.google.android.gms.location.LocationRequest;

/**
 * Builds the location request used for updates: high accuracy, 30 s interval, 1 s fastest interval
 * and 200 m displacement.
 */
public class NBFLocationUpdateHelper {
    
    /**
     * Milliseconds per second
     */
    private static final int MILLISECONDS_PER_SECOND = 1000;
    
    /**
     * Update interval in seconds
     */
    public static final int UPDATE_INTERVAL_IN_SECONDS = 30;
    
    /**
     * Update interval in milliseconds
     */
    private static final long UPDATE_INTERVAL =
            MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;

    /**
     * The fastest update interval
     */
    private static final int FASTEST_INTERVAL_IN_SECONDS = 1;

    /**
     * A fast interval ceiling in milliseconds
     */
    private static final long FASTEST_INTERVAL =
            MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;
    
    /**
     * The smallest displacement
     */
    private static final long  SMALLEST_DISPLACEMENT = 200L;
    
    /**
     * LocationRequest object
     */
    private static LocationRequest locationRequest;

    /**
     * Creates location request with given parameters:
     * 
     * Update interval = 30 seconds
     * Fastest possible update interval = 1 second
     * Higher accuracy definitions
     * Smallest displacement = 200 meter
     * 
     * @return locationRequest
     */
    public static LocationRequest createLocationRequestWithPriorityHighAccuracyAndUpdateIntervals30SecSmallestDisplacement200Meters() {
        // One static instance is shared by all callers. Each call resets every setting on it, so
        // changes made by one caller are overwritten for all.
        if(locationRequest == null) {
            locationRequest = LocationRequest.create();
        }
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 1000 * 30 = 30000 ms.
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_INTERVAL);
        // Updates arrive only after the device has moved at least 200 meters.
        locationRequest.setSmallestDisplacement(SMALLEST_DISPLACEMENT);
        return locationRequest;
    }
}
