/* Stand-in for Google Play services' Marker (not served in any registry): a marker on a stand-in GoogleMap. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final String id;
    private final String title;

    /** Made by GoogleMap.addMarker. */
    public Marker(GoogleMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.title = options.getTitle();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** Whether the map shows this marker's info window now. */
    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    /** Asks the map to show this marker's info window. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
