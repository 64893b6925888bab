package com.drarezo.android.restapi;

import com.android.volley.RequestQueue;
import com.drarezo.android.events.Events;

import org.json.JSONObject;

/**
 * Asks the backend for a shop's special boards. The answer's "response" is an array of boards.
 */
public class GetPublicRestaurantSpecialBoardsPostRequest extends ShopPostRequest {

	public GetPublicRestaurantSpecialBoardsPostRequest(RequestQueue mreqQ, String shopKey) {
		super(mreqQ, "mobile/getshopspecialboards", shopKey);
	}

	@Override
	protected Object createEvent(JSONObject response) {
		return new Events.GetRestaurantSpecialBoardsResponse(response, false);
	}
}
