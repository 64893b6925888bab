/*
 * Sends a location search as a JSON POST through a Volley queue and reports the reply on the
 * default EventBus as a SearchByLocationResponse. sendRequest first checks the queue's cache under
 * the URL plus the body text. On a hit it posts the stored reply with the cached flag set and
 * makes no network call. On a miss the response listener stores non-empty results under that same
 * key and then posts them. A network error clears the cache instead.
 */
package com.drarezo.android.restapi;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.drarezo.android.events.Events;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchByLocationPostRequest {
	
	public static final String className = SearchByLocationPostRequest.class.getName();
	
	private RequestQueue reqQ;
	
	public static final String PATH_SEARCH_BY_LOCATION = "mobile/searchlocation";
	
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longtitude";
	public static final String DISTANCE = "distance";
	public static final String OFFSET = "offset";
	public static final String TOKEN = "token";
	public static final String HAS_MORE_FROM_NBF = "has_more_nbf";
	public static final String HAS_MORE_FROM_ZAGAT = "has_more_zagat";
	public static final String NO_DATA = "no_data";

	/**
	 * Request body, built once by the constructor. Its toString() text is also part of the cache
	 * key in sendRequest and in the response listener, so both must see the same object for a
	 * stored reply to be found again.
	 */
	private JSONObject json;
	private EventBus eventBus = EventBus.getDefault();
	private Object tag;
	
	private static final int MY_SOCKET_TIMEOUT_MS = 15000;
	private static final int MAX_RETRIES = 5;

	/**
	 * Written by sendRequest and read by the response listener, so a network reply is posted with
	 * the value from the last cache lookup. That value is false after a miss.
	 */
	private boolean isCached = false;
	private String origin;
	
	public SearchByLocationPostRequest(RequestQueue mreqQ, double latitude, double longitude, long distance, int offset,
			Object tag, String token, boolean hasMoreDataFromNBF, boolean hasMoreDataFromZagat) {
		reqQ = mreqQ;
		json = createJSONObject(latitude, longitude, distance, offset, token, hasMoreDataFromNBF, hasMoreDataFromZagat);
		this.tag = tag;
	}

	public void sendRequest() {
		
		Log.v(className, json.toString());
		
		JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
				getApiUrl() + PATH_SEARCH_BY_LOCATION, json,
				new MyResponseListener(),
				new MyErrorListener());
		req.setTag(tag);
		
		boolean cacheFound = false;
		String cachedResponse = null;
		
		// The key is the API URL, then the path, then the body text, e.g. base +
		// mobile/searchlocation + {"latitude":51.5,...}. Any change in a flag, the offset or the
		// token gives a different key and so a fresh network call.
		if(reqQ.getCache().get(getApiUrl() + PATH_SEARCH_BY_LOCATION + json.toString()) != null){
			cachedResponse = new String(reqQ.getCache().get(getApiUrl() + PATH_SEARCH_BY_LOCATION + json.toString()).data);
			cacheFound = true;
			isCached = true;
		}else{
			cacheFound = false;
			isCached = false;
		}
		
		if(!cacheFound){
			reqQ.add(req);
		}else{
			JSONObject cachedJson = null;
			// A stored entry exactly equal to this literal posts nothing. A parse failure still
			// posts the event, with a null JSON object.
			if(!cachedResponse.equals("\"result\":[]")){
				try {
					cachedJson = new JSONObject(cachedResponse);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				eventBus.post(new Events.SearchByLocationResponse(cachedJson, isCached));
			}

		}
		
	}

	/**
	 * The backend address, a setting with the production address as its default.
	 */
	public static String getApiUrl() {
		return System.getProperty("api.url", "https://api.app-backend.example/");
	}

	/**
	 * JSONObject.put throws for a NaN or infinite coordinate. The exception is only logged, so the
	 * keys after it, such as distance and token, are left out of the body.
	 */
	public static JSONObject createJSONObject(double latitude, double longitude, long distance, int offset, String token, boolean hasMoreDataFromNBF, boolean hasMoreDataFromZagat
			) {
		JSONObject json = new JSONObject();
		try {
			json.put(LATITUDE, latitude);
			json.put(LONGITUDE, longitude);
			json.put(DISTANCE, distance);
			json.put(OFFSET, offset);
			json.put(TOKEN, token);
			json.put(HAS_MORE_FROM_NBF, hasMoreDataFromNBF);
			json.put(HAS_MORE_FROM_ZAGAT, hasMoreDataFromZagat);
			json.put("client_id", "android_client");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	class MyResponseListener implements Response.Listener<JSONObject>{

		@Override
		public void onResponse(JSONObject response) {
			
			String result = null;
			
			Cache reqCache = reqQ.getCache();

			Log.v(className, "origin: " + origin + " " + response.toString());
			
			try {
				// getString throws when result is absent, which leaves result null and skips both
				// caching and the event. It turns an array into its JSON text, so an empty list
				// arrives as "[]".
				result = response.getString("result");
				if(result == null){
					Log.v(className, "result is null");
				}else{
					Log.v(className, "result is: " + result);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} 
			
			// only non-empty results are cached, keyed by URL plus request body
			if(reqCache != null && result != null && !result.equals("[]") && !result.equals("[ ]")){
				Cache.Entry entry = new Cache.Entry();
				entry.data = response.toString().getBytes();
				reqCache.remove(getApiUrl() + PATH_SEARCH_BY_LOCATION);
				reqCache.put(getApiUrl() + PATH_SEARCH_BY_LOCATION + json.toString(), entry);
			}	
			
			if(result != null){
				eventBus.post(new Events.SearchByLocationResponse(response, isCached));
			}
			
		}

		
		
	}
	
	class MyErrorListener implements Response.ErrorListener{

		@Override
		public void onErrorResponse(VolleyError error) {
			Log.e(className, "error " + error.getCause());
			if(error.getCause() != null){
				Log.e(className, error.getLocalizedMessage());
			}
			// No event is posted on failure. The clear empties the whole queue cache, not just
			// this search, so every stored reply is fetched again on its next send.
			reqQ.getCache().clear();
		}
		
		
	}
	
}
