/*
 * Sends a special-board search by location as a JSON POST and posts the reply on the default
 * EventBus as a SearchSpecialBoardsByLocationResponse, with the base URL taken from
 * SearchByLocationPostRequest.getApiUrl(). sendRequest answers from the queue's cache when an
 * entry exists under the URL plus the body text. Otherwise it queues the request with a longer
 * retry policy. The response listener caches non-empty results under that key, and an error clears
 * the cache.
 */
package com.drarezo.android.restapi;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.drarezo.android.events.Events;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchSpecialBoardsByLocationPostRequest {

	private static final String className = SearchSpecialBoardsByLocationPostRequest.class.getName();
	
	private RequestQueue reqQ;
	
	private static final String PATH_SEARCH_SPECIAL_BOARDS_BY_LOCATION = "mobile/searchlocationspecialboard";
	
	private static final String LATITUDE = "latitude";
	private static final String LONGITUDE = "longtitude";
	private static final String DISTANCE = "distance";
	private static final String OFFSET = "offset";
	private static final String DATE = "date";

	private JSONObject json;
	private EventBus eventBus = EventBus.getDefault();
	private Object tag;
	
	private boolean isCached = false;
	private String origin;
	
	private static final int MY_SOCKET_TIMEOUT_MS = 20000;
	private static final int MAX_RETRIES = 10;
	
	public SearchSpecialBoardsByLocationPostRequest(RequestQueue mreqQ, double latitude, double longitude, long distance, int offset,
			Object tag) {
		reqQ = mreqQ;
		json = createJSONObject(latitude, longitude, distance, offset);
		this.tag = tag;
	}

	public void sendRequest() {
		
		Log.v(className, json.toString());
		
		JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
				SearchByLocationPostRequest.getApiUrl() + PATH_SEARCH_SPECIAL_BOARDS_BY_LOCATION, json,
				new MyResponseListener(),
				new MyErrorListener());
		req.setTag(tag);
		// Volley's DefaultRetryPolicy allows 10 retries after the first try. With the default
		// backoff multiplier of 1, each retry doubles the timeout: 20 s, 40 s, 80 s and so on.
		req.setRetryPolicy(new DefaultRetryPolicy(
		        MY_SOCKET_TIMEOUT_MS, 
		        MAX_RETRIES, 
		        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		
		boolean cacheFound = false;
		String cachedResponse = null;
		
		// The key layout matches the store in the response listener: base URL, path, then the body
		// text. A different offset or distance gives a different key.
		if(reqQ.getCache().get(SearchByLocationPostRequest.getApiUrl() + PATH_SEARCH_SPECIAL_BOARDS_BY_LOCATION + json.toString()) != null){
			cachedResponse = new String(reqQ.getCache().get(SearchByLocationPostRequest.getApiUrl() + PATH_SEARCH_SPECIAL_BOARDS_BY_LOCATION + json.toString()).data);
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
			// An entry equal to this literal posts nothing. A parse failure posts the event with a
			// null JSON object.
			if(!cachedResponse.equals("\"result\":[]")){
				try {
					cachedJson = new JSONObject(cachedResponse);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				eventBus.post(new Events.SearchSpecialBoardsByLocationResponse(cachedJson, isCached));
			}

		}
		
	}

	/**
	 * Assigns the new object to the json field as well as returning it, so the constructor's
	 * assignment stores that same object. A NaN or infinite coordinate makes put throw; the
	 * exception is only logged, and the later keys are left out.
	 */
	private JSONObject createJSONObject(double latitude, double longitude, long distance, int offset
			) {
		json = new JSONObject();
		try {
			json.put(LATITUDE, latitude);
			json.put(LONGITUDE, longitude);
			json.put(DISTANCE, distance);
			json.put(OFFSET, offset);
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
				// A missing result key leaves result null, so nothing is cached and no event is
				// posted. An array value comes back as its JSON text, e.g. "[]".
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
				reqCache.remove(SearchByLocationPostRequest.getApiUrl() + PATH_SEARCH_SPECIAL_BOARDS_BY_LOCATION);
				reqCache.put(SearchByLocationPostRequest.getApiUrl() + PATH_SEARCH_SPECIAL_BOARDS_BY_LOCATION + json.toString(), entry);
			}	
			
			if(result != null){
				eventBus.post(new Events.SearchSpecialBoardsByLocationResponse(response, isCached));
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
			// No event is posted on failure. Clearing empties the whole queue cache, so replies
			// cached by any request sharing this queue are fetched again.
			reqQ.getCache().clear();
		}
		
		
	}
	
	
}
