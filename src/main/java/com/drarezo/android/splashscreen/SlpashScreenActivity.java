/*
 * Splash activity that shows SplashScreenFragment while the retained DataLoaderFragment runs the
 * location search, then opens MainActivity with the position and the response text and finishes.
 * It listens on the default EventBus for location updates, keeping the latest coordinates, and for
 * Google Play services connection failures. onCreate creates or reattaches the loader. onStart
 * binds the location service and collects a result that arrived while the activity was stopped.
 * onStop unbinds, detaches the listener and cancels Volley requests tagged for the splash screen.
 */
package com.drarezo.android.splashscreen;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.drarezo.android.components.singletons.VolleySingleton;
import com.drarezo.android.events.Events;
import com.drarezo.android.restaurants_screen.MainActivity;
import com.drarezo.android.services.BackgroundLocationService;
import com.drarezo.android.utils.NBFCustomTags;
import com.drarezo.android.utils.NBFGooglePlayServicesUtils;

import de.greenrobot.event.EventBus;

/**
 * The aim of this screen is to make network request to load initial data.
 * In the same time display activity task using splash screen. 
 */
public class SlpashScreenActivity extends FragmentActivity implements DataLoaderFragment.ProgressListener {
    
    private EventBus bus;
    private RequestQueue reqQ;
    private final String className = SlpashScreenActivity.class.getName();
    private BackgroundLocationService backgroundLocationService;
    private static final String TAG_SPLASH_SCREEN = "splashScreen";
    private static final String TAG_DATA_LOADER = "dataLoader";
    private SplashScreenFragment splashScreenFragment;
    private DataLoaderFragment dataLoaderFragment;
    private double latitude;
    private double longitude;
    private boolean serviceIsBound = false;
    /**
     * The returned binder is cast straight to the service class, so the service's onBind must
     * return the service itself or the cast throws.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
        
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            backgroundLocationService = (BackgroundLocationService) service;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.start(this);
        bus = EventBus.getDefault();
        reqQ = VolleySingleton.getInstance().getRequestQueue();
        // The guard avoids double registration, and onDestroy unregisters.
        if(!bus.isRegistered(this)) {
            bus.register(this);
        }
        FragmentManager fm = getSupportFragmentManager();
        
        // After a configuration change the retained loader is found by tag, with its task still
        // running or its result already stored.
        dataLoaderFragment = (DataLoaderFragment) fm.findFragmentByTag(TAG_DATA_LOADER);
        if(dataLoaderFragment == null) {
            dataLoaderFragment = new DataLoaderFragment();
            // The listener is set before the add is committed, so a completion that arrives any
            // time after that reaches this activity.
            dataLoaderFragment.setProgressListener(this);
            fm.beginTransaction().add(dataLoaderFragment, TAG_DATA_LOADER).commit();
        } else {
            // A true result means MainActivity was already started and finish called, so adding
            // the splash fragment is skipped.
            if(checkCompletionStatus()) {
                return;
            }
        }
        
        // The fragment manager restores added fragments on recreation, so a new splash fragment is
        // added only when none is found by tag.
        splashScreenFragment = (SplashScreenFragment) fm.findFragmentByTag(TAG_SPLASH_SCREEN);
        if(splashScreenFragment == null) {
            splashScreenFragment = new SplashScreenFragment();
            fm.beginTransaction().add(android.R.id.content, splashScreenFragment, TAG_SPLASH_SCREEN).commit();
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Bound on every start, as onStop unbinds. BIND_AUTO_CREATE creates the service if needed.
        // The return value decides whether onStop unbinds.
        serviceIsBound = bindService(new Intent(SlpashScreenActivity.this, BackgroundLocationService.class),
               serviceConnection, BIND_AUTO_CREATE);
        // dataLoaderFragment is null after onCompletion, which stops a finishing activity from
        // checking again.
        if(dataLoaderFragment != null) {
            checkCompletionStatus();
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        if(serviceIsBound) {
            unbindService(serviceConnection);
            serviceIsBound = false;
        }
        if(dataLoaderFragment != null) {
            dataLoaderFragment.removeProgressListener();
        }
        // Volley requests tagged for the splash screen are dropped once the screen is no longer
        // visible.
        reqQ.cancelAll(NBFCustomTags.SPLASH_SCREEN_REQUESTS);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * Returns true when the loader already holds a result. In that case it forwards the result
     * through onCompletion, which starts MainActivity and finishes, and it removes the splash
     * fragment. Otherwise it reattaches this activity as the listener so the pending result
     * arrives later.
     */
    private boolean checkCompletionStatus() {
        boolean isCompleted = false;
        if(this.dataLoaderFragment.hasResult()) {
            onCompletion(dataLoaderFragment.getResult());
            FragmentManager fm = getSupportFragmentManager();
            splashScreenFragment = (SplashScreenFragment) fm.findFragmentByTag(TAG_SPLASH_SCREEN);
            if(splashScreenFragment != null) {
                fm.beginTransaction().remove(splashScreenFragment).commit();
            }
            isCompleted = true;
        } else {
            dataLoaderFragment.setProgressListener(this); 
        }
        return isCompleted;
    }

    @Override
    public void onCompletion(String result) {
        // Start an intent for the main activity
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // These are the last values from a LocationUpdatedEvent, or 0.0 for both if none arrived
        // before completion.
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("response", result);
        startActivity(intent);
        // Clearing the reference keeps onStart and onStop from touching the loader again.
        dataLoaderFragment = null;
        // Apply Activity transition
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onProgressUpdate(int percent) {
        splashScreenFragment.setProgress(percent);
    }
    
    public void onEvent(Events.GooglePlayServicesConnectionFailedEvent connectionFailedEvent) {
        Log.v(className, "onEventMainThread with connection result");
        ConnectionResult connectionResult = connectionFailedEvent.connectionResult;
        // With a resolution, Play services starts its own activity and the outcome comes back
        // through onActivityResult with the given request code. Otherwise an error dialog for the
        // code is shown.
        if(connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, 
                        NBFGooglePlayServicesUtils.getConnectionFailureResolutionRequest());
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            NBFGooglePlayServicesUtils.showErrorDialog(this, 
                    connectionResult.getErrorCode());
        }
    }
    
    public void onEvent(Events.LocationUpdatedEvent locationEvent) {
        Log.v(className, "LocationUpdatedEvent");
        // DataLoaderFragment receives this same event and searches from the same coordinates
        // passed on here.
        latitude = locationEvent.latitude;
        longitude = locationEvent.longitude;
    }

}
