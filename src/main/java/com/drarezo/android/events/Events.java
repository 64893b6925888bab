/*
 * Plain event classes, each holding public fields that its constructor sets once. Most of the
 * JSONObject events also carry isCached alongside the result, but the rating response and the last
 * details event do not. Location events carry a latitude and longitude pair, and RefreshMap
 * carries a restaurant list. RefreshData and RefreshSpecialBoards have no fields, so the event
 * type alone is the message.
 */
package com.drarezo.android.events;

import com.google.android.gms.common.ConnectionResult;
import com.drarezo.android.model.RestaurantItemModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class Events {
	
	public static class SearchByLocationResponse {
		public JSONObject result;
		/**
		 * Passed in by whoever builds the event; nothing here checks or changes it.
		 */
		public boolean isCached;

		public SearchByLocationResponse(JSONObject result, boolean isCached) {
			this.result = result;
			this.isCached = isCached;
		}
	}
	
	public static class SearchSpecialBoardsByLocationResponse {
		public JSONObject result;
		public boolean isCached;
		public SearchSpecialBoardsByLocationResponse(JSONObject result, boolean isCached) {
			this.result = result;
			this.isCached = isCached;
		}
	}
	
	public static class GetPublicRestaurantProfileResponse {
		public JSONObject result;
		public boolean isCached;
		public GetPublicRestaurantProfileResponse(JSONObject result, boolean isCached) {
			this.result = result;
			this.isCached = isCached;
		}
	}
	
	public static class GetRestaurantImagesResponse {
		public JSONObject result;
		public boolean isCached;
		public GetRestaurantImagesResponse(JSONObject result, boolean isCached) {
			this.result = result;
			this.isCached = isCached;
		}
	}
	
	public static class GetRestaurantSpecialBoardsResponse {
		public JSONObject result;
		public boolean isCached;
		public GetRestaurantSpecialBoardsResponse(JSONObject result, boolean isCached) {
			this.result = result;
			this.isCached = isCached;
		}
	}
	
	public static class RateShopResponse {
		public JSONObject result;
		public RateShopResponse(JSONObject result) {
			this.result = result;
		}
	}
	
	public static class LocationUpdatedEvent {
		public double latitude, longitude;

		public LocationUpdatedEvent(double latitude, double longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
		}
	}
	
	public static class GooglePlayServicesConnectionFailedEvent {
		/**
		 * Holds the ConnectionResult from Google Play services, so a receiver can read its error
		 * code or resolution.
		 */
		public ConnectionResult connectionResult;

		public GooglePlayServicesConnectionFailedEvent(ConnectionResult result) {
			this.connectionResult = result;
		}
	}
	
	/**
	 * Has the same fields as LocationUpdatedEvent but is a separate type, so the two cannot stand
	 * in for each other.
	 */
	public static class LocationChanged {
		public double latitude, longitude;

		public LocationChanged(double latitude, double longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
		}
	};
	
	public static class RefreshMap {
		/**
		 * The list is stored as given, not copied, so later changes made through the sender's
		 * reference show up here.
		 */
		public ArrayList<RestaurantItemModel> restaurants;

		public RefreshMap(ArrayList<RestaurantItemModel> restaurants) {
			this.restaurants = restaurants;
		}
	};
	
	/**
	 * Has no fields; the instance itself is the signal.
	 */
	public static class RefreshData {

	};
	
	public static class RefreshSpecialBoards {

	};
	
	public static class GetRestaurantDetailsFromZagatListener {
		public JSONObject result;
		public GetRestaurantDetailsFromZagatListener(JSONObject result) {
			this.result = result;
		}
	};
	
}
