package com.drarezo.android.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends Google Analytics hits through a tracker of NBFApplication.
 */
public class GoogleAnalyticsEvents {

	public static void sendScreenView(Tracker tracker, String screenName) {
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
