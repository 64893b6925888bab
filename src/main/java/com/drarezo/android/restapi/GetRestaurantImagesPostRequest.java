package com.drarezo.android.restapi;

import com.android.volley.RequestQueue;
import com.drarezo.android.events.Events;

import org.json.JSONObject;

/**
 * Asks the backend for a shop's photos. The answer's "response" is an array of objects with an
 * "image" url.
 */
public class GetRestaurantImagesPostRequest extends ShopPostRequest {

	public GetRestaurantImagesPostRequest(RequestQueue mreqQ, String shopKey) {
		super(mreqQ, "mobile/getshopimages", shopKey);
	}

	@Override
	protected Object createEvent(JSONObject response) {
		return new Events.GetRestaurantImagesResponse(response, false);
	}
}
