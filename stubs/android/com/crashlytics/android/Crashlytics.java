/* Stand-in for Crashlytics (not served in any registry): logs through android.util.Log. */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void start(Context context) {
        Log.i(TAG, "started");
    }

    /** Logs the message; a null message is logged as "null". */
    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
