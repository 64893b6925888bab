package com.drarezo.android.restapi;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One POST about one shop to the backend. The body carries the shop key and the client id, and
 * the answer is posted to the default EventBus as the event the subclass makes of it.
 */
public abstract class ShopPostRequest {

	private static final String className = ShopPostRequest.class.getName();

	private RequestQueue reqQ;

	private String path;

	protected JSONObject json = new JSONObject();

	private EventBus eventBus = EventBus.getDefault();

	protected ShopPostRequest(RequestQueue mreqQ, String path, String shopKey) {
		reqQ = mreqQ;
		this.path = path;
		try {
			json.put("shop_key", shopKey);
			json.put("client_id", "android_client");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected abstract Object createEvent(JSONObject response);

	public void sendRequest() {
		Log.v(className, path + " " + json.toString());
		reqQ.add(new JsonObjectRequest(Request.Method.POST, SearchByLocationPostRequest.getApiUrl() + path, json,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						eventBus.post(createEvent(response));
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(className, "error " + error.getCause());
					}
				}));
	}
}
