/*
 * Checks how the splash screen handles Google Play services under Robolectric, each test starting
 * from a fresh default EventBus. The first test never installs the services package, so the device
 * has no Play services, and expects an error dialog and no next screen. The second test posts a
 * connection failure that carries a resolution and expects it to be started for a result.
 */
package com.drarezo.android.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;

import com.drarezo.android.Host;
import com.drarezo.android.events.Events;
import com.google.android.gms.common.ConnectionResult;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A device without Google Play services: the splash screen shows the error instead of searching. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesMissingTest {

    @Before
    public void freshBus() throws Exception {
        // Resetting before each test keeps subscribers left from an earlier test from receiving
        // this test's events.
        Host.resetEventBus();
    }

    @Test
    public void theSplashShowsTheErrorDialogAndDoesNotSearch() throws Exception {
        Host.backend();
        // The backend and the fix are in place, but giveDevicePlayServices is not called, so the
        // services package is the only thing the device lacks.
        Host.giveDeviceFix(55.8609, -4.2514);
        SlpashScreenActivity splash = Host.launchSplash().get();
        Host.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Code 1 is SERVICE_MISSING, which selects the "missing" wording in
        // GooglePlayServicesUtil.getErrorDialog.
        assertEquals("Google Play services is missing on this device (error 1).", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aFailureWithAResolutionStartsItForAResult() throws Exception {
        SlpashScreenActivity splash = Host.launchSplash().get();
        PendingIntent resolution = PendingIntent.getActivity(splash, 0, new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
        // A non-null PendingIntent makes hasResolution true, so a resolution can be started.
        EventBus.getDefault().post(new Events.GooglePlayServicesConnectionFailedEvent(new ConnectionResult(2, resolution)));
        // 9000 is CONNECTION_FAILURE_RESOLUTION_REQUEST in NBFGooglePlayServicesUtils.
        assertEquals(9000, shadowOf(splash).getLastIntentSenderRequest().requestCode);
    }
}
