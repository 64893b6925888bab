package com.drarezo.android.utils;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * The request code and the error dialog shared by the screens that handle a failed Google Play
 * services connection.
 */
public class NBFGooglePlayServicesUtils {

    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;

    public static int getConnectionFailureResolutionRequest() {
        return CONNECTION_FAILURE_RESOLUTION_REQUEST;
    }

    /**
     * Shows the Google Play services dialog for the error code. It shows nothing for a code that
     * has no dialog.
     */
    public static void showErrorDialog(Activity activity, int errorCode) {
        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(errorCode, activity,
                CONNECTION_FAILURE_RESOLUTION_REQUEST);
        if (errorDialog != null) {
            errorDialog.show();
        }
    }
}
