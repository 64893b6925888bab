/* Stand-in for Google Play services' LatLngBounds (not served in any registry): the app only declares a Builder field. */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public static final class Builder {
    }
}
