/*
 * Fetches one place's details from the Google Places details endpoint with a GET. It posts the
 * JSON answer on the default EventBus for whoever subscribes to that event.
 */
package com.drarezo.android.restapi;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.drarezo.android.events.Events;
import com.drarezo.android.restaurant_profile.RestaurantItemModelFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Asks Google Places for the details of one place and posts the answer, whose "result" is the
 * place read by RestaurantItemModelFactory.
 */
public class GetRestaurantDetailsFromZagat {

	private static final String className = GetRestaurantDetailsFromZagat.class.getName();

	private RequestQueue reqQ;

	private String placeId;

	private EventBus eventBus = EventBus.getDefault();

	public GetRestaurantDetailsFromZagat(RequestQueue mreqQ, String placeId) {
		reqQ = mreqQ;
		this.placeId = placeId;
	}

	public void sendRequest() {
		// The place id is appended to the base url from RestaurantItemModelFactory as the placeid
		// query parameter.
		String url = RestaurantItemModelFactory.getPlacesApiUrl() + "details/json?placeid=" + placeId + "&key=YOUR_API_KEY";
		Log.v(className, url);
		// The null cast picks the JsonObjectRequest constructor that takes a request body, and
		// here there is none.
		reqQ.add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						eventBus.post(new Events.GetRestaurantDetailsFromZagatListener(response));
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A failure is only logged and no event is posted, so subscribers hear
						// nothing when the request fails.
						Log.e(className, "error " + error.getCause());
					}
				}));
	}
}
