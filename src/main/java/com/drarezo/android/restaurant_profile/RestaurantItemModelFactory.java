/*
 * Turns one place record in the Google Places JSON shape into a RestaurantItemModel.
 * createRestaurantItemFromZagatJson pulls each field through small helpers that catch
 * JSONException and fall back to null, false, 0 or the text "Not available.", then feeds the
 * values to the model's builder. Coordinates come from the nested geometry.location object.
 * Postcode, town and country come from the address component list, and the open state and weekly
 * timetable from opening_hours. The cover image is the first photo URL, or NO_COVER_IMAGE when
 * there are none.
 */
package com.drarezo.android.restaurant_profile;

import com.drarezo.android.model.RestaurantItemModel;
import com.drarezo.android.model.TimeTableModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantItemModelFactory {

	private static final String className = RestaurantItemModelFactory.class.getCanonicalName();
	
	private static final String BRAND_NAME_FROM_ZAGAT = "name";
	private static final String ADDRESS_COMPONENTS_FROM_ZAGAT = "address_components";
	private static final String POST_CODE_FROM_ZAGAT = "postal_code";
	private static final String TOWN_FROM_ZAGAT = "postal_town";
	private static final String RATING_FROM_ZAGAT = "rating";
	private static final String IMAGE_FROM_ZAGAT = "reference";
	private static final String LATITUDE_FROM_ZAGAT = "lat";
	private static final String LONGITUDE_FROM_ZAGAT = "lng";
	private static final String KEY_FROM_ZAGAT = "place_id";
	private static final String ADDRESS_FROM_ZAGAT = "formatted_address";
	private static final String COUNTRY_FROM_ZAGAT = "country";
	
	private static final String PHOTOS_FROM_ZAGAT = "photos";
	private static final String PHOTO_REFERENCE_FROM_ZAGAT = "photo_reference";
	
	private static final String GEOMETRY_FROM_ZAGAT = "geometry";
	private static final String LOCATION_FROM_ZAGAT = "location";
	private static final String OPEN_NOW_FROM_ZAGAT = "open_now";
	private static final String TELEPHONE_FROM_ZAGAT = "international_phone_number";
	
	private static final String OPENING_HOURS_FROM_ZAGAT = "opening_hours";
	private static final String PERIODS = "periods";
	private static final String CLOSE = "close";
	private static final String OPEN = "open";
	private static final String DAY = "day";
	private static final String TIME = "time";
	
	private static final String LONG_NAME_FROM_ZAGAT = "long_name";
	
	private static final String TYPES_FROM_ZAGAT = "types";
	
	private static final String NOT_AVAILABLE = "Not available.";
	
	/**
	 * The record must hold rating, opening_hours, address_components and geometry.location. The
	 * helpers return null for an absent object or string, and the later calls on that null throw
	 * NullPointerException, which nothing here catches. For example, a record without rating
	 * reaches Float.valueOf(null).
	 */
	public static RestaurantItemModel createRestaurantItemFromZagatJson(JSONObject jsonObject) {
		
		String name = getFromJson(BRAND_NAME_FROM_ZAGAT, jsonObject);
		String postCode = getAddressComponentWithType(POST_CODE_FROM_ZAGAT, jsonObject);
		String town = getAddressComponentWithType(TOWN_FROM_ZAGAT, jsonObject);
		// getString turns a numeric rating into text, e.g. 4.3 becomes "4.3", which Float.valueOf
		// parses back to 4.3f.
		String rating = getFromJson(RATING_FROM_ZAGAT, jsonObject);
		double latitude = getLatitudeFromZagat(jsonObject);
		double longitude = getLongitudeFromZagat(jsonObject);
		String key = getFromJson(KEY_FROM_ZAGAT, jsonObject);
		String address = getFromJson(ADDRESS_FROM_ZAGAT, jsonObject);
		String country = getAddressComponentWithType(COUNTRY_FROM_ZAGAT, jsonObject);
		String telephone = getFromJson(TELEPHONE_FROM_ZAGAT, jsonObject);
		JSONObject openingHoursJson = getJSONObjectFromJson(OPENING_HOURS_FROM_ZAGAT, jsonObject);
		boolean isOpenNow = getBooleanFromJson(OPEN_NOW_FROM_ZAGAT, openingHoursJson);
		TimeTableModel timeTableModel = createTimeTableModelFromZagat(openingHoursJson);

		String imageUrl = RestaurantItemModel.NO_COVER_IMAGE;

		ArrayList<String> restaurantImages = createOutletImageItems(jsonObject);
		if(restaurantImages.size() > 0){
			imageUrl = restaurantImages.get(0);
		}

		RestaurantItemModel.RestaurantItemBuilder restaurantItemBuilder = new RestaurantItemModel.RestaurantItemBuilder(name);
		
		restaurantItemBuilder
		.imageUrl(imageUrl)
		.postCode(postCode)
		.town(town)
		.rating(Float.valueOf(rating))
		.latitude(latitude)
		.longitude(longitude)
		.key(key)
		.address(address)
		.country(country)
		.telephone(telephone)
		.isOpenNow(isOpenNow)
		.timeTable(timeTableModel);

		return restaurantItemBuilder.build();
	}
	
	/**
	 * The Google Places web service address, a setting with the production address as its default.
	 */
	public static String getPlacesApiUrl() {
		return System.getProperty("places.api.url", "https://maps.googleapis.com/maps/api/place/");
	}

	/**
	 * Reads at most the first seven entries of periods, which must be present. Android's JSONArray
	 * throws JSONException past the end, so a list of 5 periods fills i = 0 to 4 and stops at i =
	 * 5. A malformed entry also ends the loop, dropping every entry after it.
	 */
	public static TimeTableModel createTimeTableModelFromZagat(JSONObject openingHoursJson) {
		JSONObject periodJSON;
		JSONArray periodsJsonArray = getArrayFromJson(PERIODS, openingHoursJson);
		TimeTableModel.TimeTableItemBuilder builder = new TimeTableModel.TimeTableItemBuilder();
		
		for(int i = 0; i < 7; i++){
			
			try {
				periodJSON = periodsJsonArray.getJSONObject(i);
				
				populatePeriod(periodJSON, builder);
				
			} catch (JSONException e) {
				break;
			}
			
		}
		
		return builder.build();
	}
	
	/**
	 * Builds one photo URL per entry, in array order, as base +
	 * photo?maxwidth=400&photoreference=<reference>&key=.... A record with no photos array gives
	 * an empty list. The catch sits outside the loop, so an entry without photo_reference stops
	 * the walk: for photos [A, B without reference, C] only A's URL is returned.
	 */
	public static ArrayList<String> createOutletImageItems(JSONObject outletJSON){
		ArrayList<String> outletImages = new ArrayList<String>();
		
		try {
			JSONArray photos = getArrayFromJson(PHOTOS_FROM_ZAGAT, outletJSON);
			if(photos != null){
				for(int i = 0; i < photos.length(); i++){
					String photoItem = photos.getJSONObject(i).getString(PHOTO_REFERENCE_FROM_ZAGAT);
					String imageUrl = getPlacesApiUrl() + "photo?maxwidth=400&photoreference=" + 
							photoItem + 
							"&key=YOUR_API_KEY";
					outletImages.add(imageUrl);
				}
			}
		} catch (JSONException e) {
			
		}
		
		return outletImages;
		
	}
	
	/**
	 * The day number of the open object picks the builder method, from 0 for the Sunday slot up to
	 * 6 for Saturday; any other number is ignored. The open and close objects and their time
	 * strings must all exist, or the JSONException reaches the caller and ends its loop.
	 */
	private static void populatePeriod(JSONObject periodJSON, TimeTableModel.TimeTableItemBuilder builder) throws JSONException {
		
		int day = periodJSON.getJSONObject(OPEN).getInt(DAY);
		JSONObject openJSON = periodJSON.getJSONObject(OPEN);
		JSONObject closeJSON = periodJSON.getJSONObject(CLOSE);
		
		switch (day) {
		case 0:
			
			builder.sundayMonday(openJSON.getString(TIME), closeJSON.getString(TIME));
			
			break;
		case 1:
			
			builder.mondayTuesday(openJSON.getString(TIME), closeJSON.getString(TIME));
			
			break;
		case 2:
			
			builder.tuesdayWednesday(openJSON.getString(TIME), closeJSON.getString(TIME));
			
			break;
		case 3:
		
			builder.wednesdayThursday(openJSON.getString(TIME), closeJSON.getString(TIME));
			
			break;
		case 4:
			
			builder.thursdayFriday(openJSON.getString(TIME), closeJSON.getString(TIME));
			
			break;
		case 5:
			
			builder.fridaySaturday(openJSON.getString(TIME), closeJSON.getString(TIME));
			
			break;
		case 6:
			
			builder.saturdaySunday(openJSON.getString(TIME), closeJSON.getString(TIME));
			
			break;

		default:
			break;
	}

		
	}

	/**
	 * Returns false when the key is absent or not a boolean. jsonObject must not be null.
	 */
	private static boolean getBooleanFromJson(String key, JSONObject jsonObject) {
		boolean boolFromJson = false;
		try {
			boolFromJson = jsonObject.getBoolean(key);
		} catch (JSONException e) {
			
		}
		return boolFromJson;
	}
	
	/**
	 * Returns null when the key is missing; a non-string value comes back as its text.
	 */
	private static String getFromJson(String key, JSONObject jsonObject) {
		String stringFromJson = null;
		
		try {
			stringFromJson = jsonObject.getString(key);
		} catch (JSONException e) {
			
		}
		return stringFromJson;
	}
	
	private static JSONArray getArrayFromJson(String key, JSONObject jsonObject){
		JSONArray jsonArray = null;
		try {
			jsonArray = jsonObject.getJSONArray(key);
		} catch (JSONException e) {
			
		}
		return jsonArray;
	}
	
	/**
	 * Returns 0 when the key is missing or the value is not numeric, so an absent coordinate reads
	 * as 0.0.
	 */
	private static double getDoubleFromJson(String key, JSONObject jsonObject) {
		double doubleFromJson = 0;
		try {
			doubleFromJson = jsonObject.getDouble(key);
		} catch (JSONException e) {

		}
		return doubleFromJson;
	}
	
	private static JSONObject getJSONObjectFromJson(String key, JSONObject jsonObject) {
		JSONObject locationJSONObject = null;
		try {
			locationJSONObject = jsonObject.getJSONObject(key);
		} catch (JSONException e) {
			
		}
		return locationJSONObject;
	}
	
	/**
	 * Returns the long_name of the first component whose types text contains the wanted type, or
	 * "Not available." if none does. types is an array read with getString, so the test runs on
	 * its JSON text, e.g. ["postal_town"] contains postal_town. Because it is a substring test, a
	 * type such as postal_code_prefix would also match postal_code. A matching component that
	 * lacks long_name is skipped and the search goes on.
	 */
	private static String getAddressComponentWithType(String type, JSONObject jsonObject){
		String addressComponent = NOT_AVAILABLE;
		JSONArray jsonArray = getAddressComponentsFromJson(jsonObject);
		for(int i = 0; i < jsonArray.length(); i++){
			JSONObject componentJSONObject;
			try {
				componentJSONObject = jsonArray.getJSONObject(i);
				String types = componentJSONObject.getString(TYPES_FROM_ZAGAT);
				if(types.contains(type)){
					addressComponent = componentJSONObject.getString(LONG_NAME_FROM_ZAGAT);
					break;
				}
			} catch (JSONException e) {
				
			}
		}
		return addressComponent;
	}
	
	private static JSONArray getAddressComponentsFromJson(JSONObject jsonObject) {
		JSONArray jsonArray  = null;
		try {
			jsonArray = jsonObject.getJSONArray(ADDRESS_COMPONENTS_FROM_ZAGAT);
		} catch (JSONException e) {
			
		}
		return jsonArray;
	}
	
	/**
	 * Reads geometry.location.lng. When only lng is missing the result is 0, so a zero coordinate
	 * can mean absent data. getLatitudeFromZagat does the same for lat.
	 */
	private static double getLongitudeFromZagat(JSONObject jsonObject) {
		JSONObject geometryJSON = getJSONObjectFromJson(GEOMETRY_FROM_ZAGAT, jsonObject);
		JSONObject locationJSON = getJSONObjectFromJson(LOCATION_FROM_ZAGAT, geometryJSON);
		return getDoubleFromJson(LONGITUDE_FROM_ZAGAT, locationJSON);
	}
	
	private static double getLatitudeFromZagat(JSONObject jsonObject) {
		JSONObject geometryJSON = getJSONObjectFromJson(GEOMETRY_FROM_ZAGAT, jsonObject);
		JSONObject locationJSON = getJSONObjectFromJson(LOCATION_FROM_ZAGAT, geometryJSON);
		return getDoubleFromJson(LATITUDE_FROM_ZAGAT, locationJSON);
	}
	
private static JSONObject getLocationFromGeometry(JSONObject jsonObject) {
		
		JSONObject locationJSONObject = null;
		
		try {
			locationJSONObject = jsonObject.getJSONObject(LOCATION_FROM_ZAGAT);
		} catch (JSONException e) {
			
		}
		
		return locationJSONObject;
	}

	private static JSONObject getGeometry(JSONObject jsonObject) {
		JSONObject geometryJSONObject = null;
		try {
			geometryJSONObject = jsonObject.getJSONObject(GEOMETRY_FROM_ZAGAT);
		} catch (JSONException e) {
			
		}
		
		return geometryJSONObject;
	}

	
}
