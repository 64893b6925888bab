package com.drarezo.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.drarezo.backend.BackendServer;
import com.drarezo.android.restaurants_screen.MainActivity;
import com.drarezo.android.services.BackgroundLocationService;
import com.drarezo.android.splashscreen.SlpashScreenActivity;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part of a run under Robolectric: the backend replacement, the device's Google Play
 * services and GPS fix, the bound service that Robolectric does not create, the activity that
 * startActivity names, and the main looper that delivers background answers.
 */
public class Host {

    private static BackendServer backend;

    /** Starts the backend replacement once per run and points the app's settings at it. */
    public static BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(System.getProperty("backend.data", "stubs/data/restaurants.json"));
        }
        backend.pointAppAt();
        return backend;
    }

    /** A fresh default EventBus: the app's fragments stay registered after a run's activities end. */
    public static void resetEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    public static void giveDevicePlayServices() {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.google.android.gms";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageInfo.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    public static void giveDeviceFix(double latitude, double longitude) {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
    }

    /** Launches the splash screen and creates the service it binds. */
    public static ActivityController<SlpashScreenActivity> launchSplash() {
        ActivityController<SlpashScreenActivity> splash = Robolectric.buildActivity(SlpashScreenActivity.class).setup();
        Robolectric.buildService(BackgroundLocationService.class).create();
        return splash;
    }

    /** From the splash screen to the main screen, as a user starting the app sees it. */
    public static MainActivity launch(double latitude, double longitude) throws Exception {
        backend();
        giveDevicePlayServices();
        giveDeviceFix(latitude, longitude);
        Activity splash = launchSplash().get();
        Intent main = nextStartedActivity(splash);
        MainActivity mainActivity = start(MainActivity.class, main);
        idle();
        return mainActivity;
    }

    /** Waits for the activity to start another one, then returns the intent that it started. */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The fragment of a main screen page: 0 special boards, 1 restaurants, 2 map. */
    public static android.app.Fragment page(MainActivity main, int position) {
        return main.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** The texts of a list row, joined by "|". */
    public static String rowTexts(android.widget.Adapter rows, int position) {
        StringBuilder texts = new StringBuilder();
        collectTexts(rows.getView(position, null, null), texts);
        return texts.toString();
    }

    private static void collectTexts(android.view.View view, StringBuilder texts) {
        if (view instanceof android.widget.TextView && view.getVisibility() == android.view.View.VISIBLE) {
            texts.append(((android.widget.TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The request queues' network threads now running; the app's one queue keeps their number fixed. */
    public static long networkThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets the answers already on their way arrive. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
