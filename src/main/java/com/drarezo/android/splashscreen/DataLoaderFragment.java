/*
 * A headless fragment that waits for a location event on the default EventBus, then posts that
 * position to the search API on a background thread and returns the raw response text. It
 * registers in onAttach. The first location event unregisters it before it starts the search. The
 * result is stored in dataResult and pushed to whichever ProgressListener is attached at that
 * moment, so an activity that was stopped can collect it later through hasResult and getResult. A
 * SearchByLocationResponse event also unregisters the fragment and completes the listener with
 * that event's result.
 */
package com.drarezo.android.splashscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.drarezo.android.events.Events;
import com.drarezo.android.restapi.SearchByLocationPostRequest;
import com.drarezo.android.utils.NBFSharedPreferences;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class DataLoaderFragment extends Fragment {
    
    private final String className = DataLoaderFragment.class.getName();
    private ProgressListener progressListener;
    private LoadingTask task;
    private String dataResult = null;
    EventBus eventBus;
    
    public interface ProgressListener {
        
        void onProgressUpdate(int percent);
        
        void onCompletion(String result);

    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Retaining the instance keeps this fragment, its stored result and any running task
        // across activity recreation, and the activity finds it again by tag.
        setRetainInstance(true);
        eventBus = EventBus.getDefault();
        // onAttach runs again each time a new activity attaches to the retained fragment, and
        // registering a subscriber that is already registered is an error in EventBus.
        if(!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }
    
    public String getResult() {
        return dataResult;
    }
    
    public boolean hasResult() {
        // Stays null until onPostExecute stores the response, and stays null after it if
        // doInBackground returned null.
        return dataResult != null;
    }
    
    /**
     * After this, onPostExecute only updates dataResult, and the activity picks the value up again
     * in onStart.
     */
    public void removeProgressListener() {
        progressListener = null;
    }
    
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
    
    /**
     * Unregisters first so that no later location event starts a search. It completes only when
     * both the event and its result are non-null.
     */
    public void onEvent(Events.SearchByLocationResponse searchEvent) {
        Log.v(className, "SearchByLocationResponse");
        if(eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        if(searchEvent != null && searchEvent.result != null) {
            if(progressListener != null) {
                progressListener.onCompletion(searchEvent.result.toString());
            }
        }
    }
    
    /**
     * Both location event types lead to the same search, and whichever arrives first unregisters
     * the fragment.
     */
    public void onEvent(Events.LocationUpdatedEvent locationEvent) {
        launchContentLoaderWhenLocationFound(locationEvent.longitude, locationEvent.latitude);
    }
    
    public void onEvent(Events.LocationChanged locationEvent) {
        launchContentLoaderWhenLocationFound(locationEvent.longitude, locationEvent.latitude);
    }
    
    /* The task receives latitude at index 0 and longitude at index 1. */
    protected void launchContentLoaderWhenLocationFound(double longitude, double latitude) {
        // Unregistering before the task starts keeps further location events from launching more
        // searches.
        if(eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        // With no attached activity there is no context, so the search is skipped; the fragment is
        // already unregistered at this point, so no later event retries it.
        if(getActivity() != null) {
            LoadingTask task = new LoadingTask(getActivity());
            task.execute(latitude, longitude);
        }
    }
    
    private class LoadingTask extends AsyncTask<Double, Integer, String>{
        
        private Context context;

        public LoadingTask(FragmentActivity activity) {
            // The application context outlives the activity, so the preference write after a
            // rotation never goes through a destroyed activity.
            context = activity.getApplicationContext(); 
        }

        @Override
        protected String doInBackground(Double... params) {

            String result = null;

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost request = 
                    new HttpPost(System.getProperty("search.api.url", "https://search-api.example/") + "mobile/searchlocation");
            Double latitude = params[0];
            Double longitude = params[1];
            // The body is built from the position plus fixed search arguments.
            JSONObject JSONparams = SearchByLocationPostRequest.createJSONObject(
                    latitude, longitude, 2000L, 0, SearchByLocationPostRequest.NO_DATA, true, true);
            try {
                request.setEntity(new StringEntity(JSONparams.toString()));
                request.setHeader("Accept", "application/json");
                request.setHeader("Content-type", "application/json");
                HttpResponse response = httpClient.execute(request);
                InputStream inputStream = response.getEntity().getContent();
                // The offline-mode preference is reset to EMPTY only when a response body was
                // read.
                if(inputStream != null) {
                    result = convertInputStreamToString(inputStream);
                    SharedPreferences settings = context.getSharedPreferences(NBFSharedPreferences.PREFS_NAME, Context.MODE_PRIVATE);
                    // commit writes synchronously, which is acceptable here because this runs off
                    // the main thread.
                    settings.edit().putString(NBFSharedPreferences.OFFLINE_MODE, NBFSharedPreferences.EMPTY).commit();
                }
            } catch (UnsupportedEncodingException e) {
            } catch (ClientProtocolException e) {
            } catch (IOException e) {
            }
            // Null when no body was read or when any of the caught exceptions was thrown.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            task = null;
            // The listener is null while the activity is stopped. The result is kept, and the
            // activity takes it through hasResult when it starts again.
            dataResult = result;
            if(progressListener != null) {
                progressListener.onCompletion(result);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if(progressListener != null) {
                progressListener.onProgressUpdate(values[0]);
            }
        }
    }
    
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        // InputStreamReader without a charset decodes with the platform default encoding.
        BufferedReader bufferReader = new BufferedReader( new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        // readLine strips line terminators, so lines are joined with no separator; a body of the
        // lines "{" and "}" becomes "{}". An empty stream gives "".
        while((line = bufferReader.readLine()) != null) {
            result += line;
        }
        inputStream.close();
        return result;
    }
    
}
