/* Stand-in for Google Play services' LocationClient (not served in any registry): connects when Play services is installed and hands location work to the device's LocationManager (GPS provider). */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import java.util.HashMap;
import java.util.Map;

public class LocationClient implements GooglePlayServicesClient {
    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failedListener;
    private final Map<LocationListener, android.location.LocationListener> forwarders = new HashMap<>();
    private boolean connected;

    public LocationClient(Context context, ConnectionCallbacks callbacks,
            OnConnectionFailedListener failedListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public void connect() {
        // Calls onConnected before connect returns, unlike the library, which connects in the
        // background and calls back later; a missing package always reports SERVICE_MISSING with
        // no resolution.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            connected = true;
            callbacks.onConnected(null);
        } else {
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING, null));
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** Removes any location updates and marks the client disconnected. */
    public void disconnect() {
        for (LocationListener listener : forwarders.keySet().toArray(new LocationListener[0])) {
            removeLocationUpdates(listener);
        }
        connected = false;
    }

    /** The device's last known GPS fix, or null if there is none or it is not permitted. */
    public Location getLastLocation() {
        try {
            return manager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
        removeLocationUpdates(listener);
        android.location.LocationListener forwarder = listener::onLocationChanged;
        try {
            // Only the GPS provider is used, and the request's priority and fastest interval are
            // ignored, unlike the library, which uses the fused provider and honours the priority.
            manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(),
                    request.getSmallestDisplacement(), forwarder, Looper.getMainLooper());
            forwarders.put(listener, forwarder);
        } catch (IllegalArgumentException e) {
            Log.w("LocationClient", "No GPS provider on this device", e);
        }
    }

    public void removeLocationUpdates(LocationListener listener) {
        android.location.LocationListener forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            manager().removeUpdates(forwarder);
        }
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
