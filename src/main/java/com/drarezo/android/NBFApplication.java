package com.drarezo.android;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.drarezo.android.components.singletons.VolleySingleton;

import java.util.HashMap;

/**
 * The application class named in the manifest. It hands its context to the Volley singleton and
 * keeps one analytics tracker per TrackerName.
 */
public class NBFApplication extends Application {

	private static final String PROPERTY_ID = "YOUR_TRACKING_ID";

	public enum TrackerName {
		APP_TRACKER
	}

	private HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	@Override
	public void onCreate() {
		super.onCreate();
		VolleySingleton.init(this);
	}

	public synchronized Tracker getTracker(TrackerName trackerId) {
		if (!trackers.containsKey(trackerId)) {
			trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
		}
		return trackers.get(trackerId);
	}
}
