package com.drarezo.android.restapi;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.drarezo.android.events.Events;

import org.json.JSONObject;

/**
 * Asks the backend for a shop's public profile. The answer's "result" is one restaurant object.
 */
public class GetPublicRestaurantProfilePostRequest extends ShopPostRequest {

	public GetPublicRestaurantProfilePostRequest(RequestQueue mreqQ, String shopKey, Context context) {
		super(mreqQ, "mobile/getpublicshopprofile", shopKey);
	}

	@Override
	protected Object createEvent(JSONObject response) {
		return new Events.GetPublicRestaurantProfileResponse(response, false);
	}
}
