package com.drarezo.android.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.drarezo.android.events.Events;
import com.drarezo.android.utils.NBFLocationUpdateHelper;

import de.greenrobot.event.EventBus;

/**
 * Bound by the splash screen and the main screen. It runs the Google Play services location client
 * with the request of NBFLocationUpdateHelper and posts every fix, and a failed connection, on the
 * default EventBus.
 */
public class BackgroundLocationService extends Service implements
        GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener,
        LocationListener {

    private final String className = BackgroundLocationService.class.getName();
    private EventBus bus;
    private LocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        bus = EventBus.getDefault();
        locationClient = new LocationClient(this, this, this);
        locationClient.connect();
    }

    /**
     * The clients cast the binder to this class, so no binder of another type is handed out.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient.isConnected()) {
            locationClient.removeLocationUpdates(this);
        }
        locationClient.disconnect();
    }

    /**
     * The last known fix, if the device has one, is posted at once; later fixes follow the
     * request's interval and displacement.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        Log.v(className, "location client connected");
        Location lastLocation = locationClient.getLastLocation();
        if (lastLocation != null) {
            onLocationChanged(lastLocation);
        }
        locationClient.requestLocationUpdates(
                NBFLocationUpdateHelper.createLocationRequestWithPriorityHighAccuracyAndUpdateIntervals30SecSmallestDisplacement200Meters(),
                this);
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        bus.post(new Events.GooglePlayServicesConnectionFailedEvent(connectionResult));
    }

    @Override
    public void onLocationChanged(Location location) {
        bus.post(new Events.LocationUpdatedEvent(location.getLatitude(), location.getLongitude()));
        bus.post(new Events.LocationChanged(location.getLatitude(), location.getLongitude()));
    }
}
