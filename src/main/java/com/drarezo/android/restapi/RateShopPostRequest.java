package com.drarezo.android.restapi;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.drarezo.android.events.Events;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the user's rating of a shop, on a queue of its own.
 */
public class RateShopPostRequest extends ShopPostRequest {

	public RateShopPostRequest(String shopKey, float rating, Context context) {
		super(Volley.newRequestQueue(context), "mobile/rateshop", shopKey);
		try {
			json.put("rating", rating);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Object createEvent(JSONObject response) {
		return new Events.RateShopResponse(response);
	}
}
