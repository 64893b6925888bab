/*
 * Holds one restaurant's details and can be built through the nested builder or from a JSON
 * object. It is passed between Android components as a Parcelable. getRestaurantItemFromJson reads
 * each field with helpers that log and swallow JSON errors, then feeds the values to
 * RestaurantItemBuilder. build hands the builder to the private constructor, which copies its
 * fields. writeToParcel and the Parcel constructor write and read fields in one shared order.
 */
package com.drarezo.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantItemModel implements Parcelable {

	/**
	 * Replaces any string value read from JSON that equals NO_DATA.
	 */
	public static final String DASH = "-";
	public static final String NO_DATA = "no data";
	public static final String NO_COVER_IMAGE = "no cover image";

	public static final String NBF = "nbf";
	public static final String ZAGAT = "zagat";

	private static final String BRAND_NAME = "brand_name";
	private static final String POST_CODE = "post_code";
	private static final String TOWN = "town";
	private static final String RATING = "rating";
	private static final String IMAGE = "image";
	/**
	 * The JSON key is spelled "longtitude" as written here, and the value is read only under that
	 * spelling; otherwise it comes out as 0.
	 */
	private static final String LONGITUDE = "longtitude";
	private static final String LATITUDE = "latitude";
	private static final String KEY = "shop_key";
	private static final String COST_PER_HEAD = "cost_per_head";
	private static final String ADDRESS = "address";
	private static final String COUNTRY = "country";
	private static final String FOOD_INFO = "food_info";
	private static final String TELEPHONE = "telephone";
	private static final String TELEPHONE_2 = "telephone2";
	private static final String FACILITIES_INFO = "facilities_info";
	private static final String SOURCE = "source";
	/**
	 * Used as the log tag when a JSON key is missing or holds the wrong type.
	 */
	private static final String className = RestaurantItemModel.class.getCanonicalName();

	private String brandName;
	private String postCode;
	private String town;
	private float rating;
	private String imageUrl;
	private String liveMessage;
	private String info;
	private double longitude;
	private double latitude;
	private String key;
	/**
	 * Kept as text: the builder turns the parsed double into a string, so 12.5 becomes "12.5" and
	 * a missing value becomes "0.0".
	 */
	private String costPerHead;
	private boolean isOpenNow;
	private String address;
	private String country;
	private String foodInfo;
	private String telephone;
	private String telephone2;
	private String facilitiesInfo;
	private String source;
	/**
	 * Read by TimeTableModel and parcelled as a nested Parcelable.
	 */
	private TimeTableModel timeTable;

	/**
	 * Reached only through RestaurantItemBuilder.build, so every item, whether parsed or built in
	 * code, passes through the builder.
	 */
	private RestaurantItemModel(RestaurantItemBuilder builder) {
		this.brandName = builder.brandName;
		this.postCode = builder.postCode;
		this.town = builder.town;
		this.rating = builder.rating;
		this.imageUrl = builder.imageUrl;
		this.liveMessage = builder.liveMessage;
		this.info = builder.info;
		this.latitude = builder.latitude;
		this.longitude = builder.longitude;
		this.key = builder.key;
		this.costPerHead = builder.costPerHead;
		this.address = builder.address;
		this.country = builder.country;
		this.foodInfo = builder.foodInfo;
		this.telephone = builder.telephone;
		this.telephone2 = builder.telephone2;
		this.facilitiesInfo = builder.facilitiesInfo;
		this.source = builder.source;
		this.timeTable = builder.timeTable;
		this.isOpenNow = builder.isOpenNow;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getPostCode() {
		return postCode;
	}

	public String getTown() {
		return town;
	}

	public float getRating() {
		return rating;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLiveMessage() {
		return liveMessage;
	}

	public String getInfo() {
		return info;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
	
	public String getCostPerHead(){
		return costPerHead;
	}
	
	public String getKey(){
		return key;
	}
	
	public String getAddress(){
		return address;
	}

	public String getCountry(){
		return country;
	}
	
	public String getFoodInfo(){
		return foodInfo;
	}

	public String getTelephone(){
		return telephone;
	}
	
	public String getTelephone2(){
		return telephone2;
	}
	public String getFacilitiesInfo(){
		return facilitiesInfo;
	}
	public String getSource(){
		return source;
	}
	public TimeTableModel getTimeTable(){
		return timeTable;
	}

	public boolean isOpenNow(){
		return isOpenNow;
	}
	
	/**
	 * Builds an item from one JSON object. A missing string key becomes null and a missing number
	 * becomes 0, and so does a rating that is missing or "no data".
	 */
	public static RestaurantItemModel getRestaurantItemFromJson(JSONObject jsonObject) {
		String brandName = getFromJson(BRAND_NAME, jsonObject);
		String image = getFromJson(IMAGE, jsonObject);
		String postCode = getFromJson(POST_CODE, jsonObject);
		String town = getFromJson(TOWN, jsonObject);
		// getDouble also accepts numeric strings such as "4.5", so the rating may arrive as text
		// or as a number.
		float rating = (float) getDoubleFromJson(RATING, jsonObject);
		double latitude = getDoubleFromJson(LATITUDE, jsonObject);
		double longitude = getDoubleFromJson(LONGITUDE, jsonObject);
		String key = getFromJson(KEY, jsonObject);
		// Parsed as a number here but stored as text by the builder.
		double costPerHead = getDoubleFromJson(COST_PER_HEAD, jsonObject);
		String address = getFromJson(ADDRESS, jsonObject);
		String country = getFromJson(COUNTRY, jsonObject);
		String foodInfo = getFromJson(FOOD_INFO, jsonObject);
		String telephone = getFromJson(TELEPHONE, jsonObject);
		String telephone2 = getFromJson(TELEPHONE_2, jsonObject);
		String facilitiesInfo = getFromJson(FACILITIES_INFO, jsonObject);
		String source = getFromJson(SOURCE, jsonObject);
		// TimeTableModel is handed the whole restaurant object, not a nested one.
		TimeTableModel timeTable = TimeTableModel.getTimetableModelFromJson(jsonObject);
		
		// liveMessage, info and isOpenNow are not read from JSON, so they keep the builder
		// defaults of null, null and false.
		RestaurantItemBuilder builder = new RestaurantItemBuilder(brandName);
		builder.imageUrl(image).postCode(postCode).town(town).rating(rating)
				.latitude(latitude).longitude(longitude).key(key).costPerHead(costPerHead)
				.address(address).country(country).foodInfo(foodInfo).telephone(telephone)
				.telephone2(telephone2).facilitiesInfo(facilitiesInfo).source(source)
				.timeTable(timeTable);
		
		return builder.build();
	}
	
	/**
	 * getString throws when the key is absent, and the catch logs it and leaves the result null. A
	 * value of "no data" becomes "-".
	 */
	private static String getFromJson(String key, JSONObject jsonObject) {
		String result = null;
		try {
			result = jsonObject.getString(key);
			// Only the exact text "no data" is replaced; "No Data" and other casings pass through
			// unchanged.
			if (result.equals(RestaurantItemModel.NO_DATA)){
				result = RestaurantItemModel.DASH;
			}
		} catch (JSONException e) {
			Log.v(className, e.toString());
		}
		return result;
	}

	/**
	 * Missing or non-numeric values give 0, so an item with no coordinates sits at latitude 0,
	 * longitude 0.
	 */
	private static double getDoubleFromJson(String key, JSONObject jsonObject) {
		double result = 0;
		try {
			result = jsonObject.getDouble(key);
		} catch (JSONException e) {
			Log.v(className, e.toString());
		}
		return result;
	}

	/**
	 * Only brandName is required up front. Every other field stays null, 0 or false until its
	 * setter is called, and each setter returns the builder so calls can be chained.
	 */
	public static class RestaurantItemBuilder {

		private final String brandName;
		private String postCode;
		private String town;
		private float rating;
		private String imageUrl;
		private String liveMessage;
		private String info;
		private double longitude;
		private double latitude;
		private String key;
		private String costPerHead;
		private boolean isOpenNow;
		private String address;
		private String country;
		private String foodInfo;
		private String telephone;
		private String telephone2;
		private String facilitiesInfo;
		private String source;
		private TimeTableModel timeTable;

		public RestaurantItemBuilder(String brandName) {
			this.brandName = brandName;
		}

		public RestaurantItemBuilder postCode(String postCode) {
			this.postCode = postCode;
			return this;
		}

		public RestaurantItemBuilder town(String town) {
			this.town = town;
			return this;
		}

		public RestaurantItemBuilder rating(float rating) {
			this.rating = rating;
			return this;
		}

		public RestaurantItemBuilder imageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public RestaurantItemBuilder liveMessage(String liveMessage) {
			this.liveMessage = liveMessage;
			return this;
		}

		public RestaurantItemBuilder info(String info) {
			this.info = info;
			return this;
		}

		public RestaurantItemBuilder longitude(double longitude) {
			this.longitude = longitude;
			return this;
		}

		public RestaurantItemBuilder latitude(double latitude) {
			this.latitude = latitude;
			return this;
		}
		
		public RestaurantItemBuilder key(String key){
			this.key = key;
			return this;
		}
		
		/**
		 * String.valueOf keeps the decimal part, so 12.0 becomes "12.0" and not "12".
		 */
		public RestaurantItemBuilder costPerHead(double costPerHead){
			this.costPerHead = String.valueOf(costPerHead);
			return this;
		}
		
		public RestaurantItemBuilder address(String address){
			this.address = address;
			return this;
		}
		
		public RestaurantItemBuilder country(String country){
			this.country = country;
			return this;
		}
		
		public RestaurantItemBuilder foodInfo(String foodInfo){
			this.foodInfo = foodInfo;
			return this;
		}
		
		public RestaurantItemBuilder telephone(String telephone){
			this.telephone = telephone;
			return this;
		}
		
		public RestaurantItemBuilder telephone2(String telephone2){
			this.telephone2 = telephone2;
			return this;
		}
		
		public RestaurantItemBuilder facilitiesInfo(String facilitiesInfo){
			this.facilitiesInfo = facilitiesInfo;
			return this;
		}
		
		public RestaurantItemBuilder source(String source){
			this.source = source;
			return this;
		}
		
		public RestaurantItemBuilder timeTable(TimeTableModel timetable){
			this.timeTable = timetable;
			return this;
		}
		
		public RestaurantItemBuilder isOpenNow(boolean isOpenNow){
			this.isOpenNow = isOpenNow;
			return this;
		}
		
		/**
		 * Each call makes a new item from the builder's current values, so one builder can produce
		 * several items.
		 */
		public RestaurantItemModel build() {
			return new RestaurantItemModel(this);
		}
	}

	/**
	 * No file descriptors are written, so no special contents flag is reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field needs
	 * the same change in both methods, or later fields are read as the wrong values.
	 */
	private RestaurantItemModel(Parcel in) {
		this.brandName = in.readString();
		this.postCode = in.readString();
		this.town = in.readString();
		this.rating = in.readFloat();
		this.imageUrl = in.readString();
		this.liveMessage = in.readString();
		this.info = in.readString();
		this.latitude = in.readDouble();
		this.longitude = in.readDouble();
		this.key = in.readString();
		this.costPerHead = in.readString();
		this.address = in.readString();
		this.country = in.readString();
		this.foodInfo = in.readString();
		this.telephone = in.readString();
		this.telephone2 = in.readString();
		this.facilitiesInfo = in.readString();
		this.source = in.readString();
		// The TimeTableModel class loader lets the nested Parcelable be rebuilt; a timeTable
		// written as null reads back as null.
		this.timeTable = in.readParcelable(TimeTableModel.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.brandName);
		out.writeString(this.postCode);
		out.writeString(this.town);
		out.writeFloat(this.rating);
		out.writeString(this.imageUrl);
		out.writeString(this.liveMessage);
		out.writeString(this.info);
		out.writeDouble(this.latitude);
		out.writeDouble(this.longitude);
		out.writeString(this.key);
		out.writeString(this.costPerHead);
		out.writeString(this.address);
		out.writeString(this.country);
		out.writeString(this.foodInfo);
		out.writeString(this.telephone);
		out.writeString(this.telephone2);
		out.writeString(this.facilitiesInfo);
		out.writeString(this.source);
		out.writeParcelable(this.timeTable, flags);
	}

	/**
	 * Android finds this field by its exact name CREATOR when rebuilding items from a Parcel, so
	 * it must stay public, static and named as it is.
	 */
	public static final Parcelable.Creator<RestaurantItemModel> CREATOR = new Parcelable.Creator<RestaurantItemModel>() {
		@Override
		public RestaurantItemModel createFromParcel(Parcel in) {
			return new RestaurantItemModel(in);
		}

		@Override
		public RestaurantItemModel[] newArray(int size) {
			return new RestaurantItemModel[size];
		}
	};

}
