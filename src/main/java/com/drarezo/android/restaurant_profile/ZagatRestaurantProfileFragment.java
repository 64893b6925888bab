/*
 * Shows a restaurant profile filled from a Zagat details request, building on
 * RestaurantProfileFragment. The fragment registers on the event bus in onCreate and unregisters
 * in onDestroy, and retrieveDataFromServer sends the request whose answer reaches onEvent. onEvent
 * builds the restaurant model and outlet images from the JSON "result" object, refreshes the image
 * adapter and calls populateData. The find... overrides hide the rating form, the special boards
 * and the food and facilities sections, and show the powered-by logo. populateTimeTable and isOpen
 * then read the model that onEvent stored.
 */
package com.drarezo.android.restaurant_profile;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.drarezo.android.NBFApplication;
import com.drarezo.android.R;
import com.drarezo.android.analytics.GoogleAnalyticsEvents;
import com.drarezo.android.events.Events;
import com.drarezo.android.restapi.GetRestaurantDetailsFromZagat;
import com.drarezo.android.utils.NBFDateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ZagatRestaurantProfileFragment extends RestaurantProfileFragment {

	private static final String className = ZagatRestaurantProfileFragment.class.getName();

    protected TextView ratingFormLabelView;
    protected TextView ratingFormValueView;

    /**
     * Longitude and latitude go into the arguments Bundle, so they travel with the fragment when
     * the system recreates it.
     */
    public static ZagatRestaurantProfileFragment newInstance(double longitude, double latitude) {
        
    	Bundle args = new Bundle();
        args.putDouble("longitude", longitude);
        args.putDouble("latitude", latitude);

        ZagatRestaurantProfileFragment f = new ZagatRestaurantProfileFragment();
        f.setArguments(args);
        
        return f;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);
		
        // The isRegistered check stops the same fragment from being registered twice when onCreate
        // runs again on it.
        if (!bus.isRegistered(this)) {
        	
	    	bus.register(this);
        }
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
		// Unregistering after super.onDestroy keeps the bus from delivering responses to a
		// destroyed fragment.
		if (bus != null) {
			
			bus.unregister(this);
		}
	}
	
	/**
	 * The bus calls this when the request sent by retrieveDataFromServer answers.
	 */
	public void onEvent(final Events.GetRestaurantDetailsFromZagatListener response) {

		Log.v(className, response.result.toString());
		
		// populateData runs even when the response is null, so it then works from whatever model
		// the fragment already holds.
		if (response != null) {
			
			JSONObject result = null;
			
			// On a JSONException the stack trace is printed and result stays null, and that null
			// is still passed to both factory calls below.
			try {
				
				result = response.result.getJSONObject("result");
				
			} catch (JSONException e) {

				e.printStackTrace();
			}

			restaurantItemModel = RestaurantItemModelFactory.createRestaurantItemFromZagatJson(result);
			// Each response replaces the images, as a view created again requests them again.
			outletImages.clear();
			outletImages.addAll(RestaurantItemModelFactory.createOutletImageItems(result));

			// The image list adapter is notified so it redraws from the refilled outletImages
			// list.
			imageListAdapter.notifyDataSetChanged();
		}
		
		populateData();
	}
	
	@Override
	protected void retrieveDataFromServer(String placeId) {
		
		// RETREIVE ALL OTHER SPECIFIC DATA FROM SERVER
		
		GetRestaurantDetailsFromZagat getDetailsFromZagat =
				new GetRestaurantDetailsFromZagat(requestQueue, placeId);
		
		// The request is fire-and-forget; its result comes back only through onEvent on the bus,
		// so registration in onCreate must happen before this call.
		getDetailsFromZagat.sendRequest();
	}

	@Override
	protected String isOpen() {
		
		// There are three states: "-" until a response has built the model, then "Open" or
		// "Closed" from isOpenNow.
		return restaurantItemModel == null ? "-"
				: restaurantItemModel.isOpenNow() ? "Open" : "Closed";
	}
	
	@Override
    protected void findRatingForm(View rootView) {

        CardView ratingFormCardView = (CardView) rootView.findViewById(R.id.rating_form);

        // The whole rating card is hidden, so the user sees no rating form on this profile.
        ratingFormCardView.setVisibility(View.GONE);
	}
	
	@Override
	protected void findSpecialBoardsBox(View rootView) {
		
		LinearLayout specialBoardsLayout = (LinearLayout)
				rootView.findViewById(R.id.special_boards);
		
		// The special-boards section is hidden and the powered-by logo is shown in its place.
		specialBoardsLayout.setVisibility(View.GONE);
		
		ImageView poweredByGoogleLogo = (ImageView)
				rootView.findViewById(R.id.powered_by_google_logo);
		
		poweredByGoogleLogo.setVisibility(View.VISIBLE);		
	}
	
	@Override
	protected void findInfoBoxViews(View rootView) {
		
		// The parent's fields foodInfoView and facilitiesInfoView are hidden below only after
		// super.findInfoBoxViews returns, so that order must stay if the parent is what assigns
		// them.
		super.findInfoBoxViews(rootView);
		
		TextView foodInfoLabel = (TextView) rootView.findViewById(R.id.food_info_label);
        TextView facilitiesInfoLabel = (TextView) rootView.findViewById(R.id.facilities_label);
        
        foodInfoLabel.setVisibility(View.GONE);
        facilitiesInfoLabel.setVisibility(View.GONE);
        
        foodInfoView.setVisibility(View.GONE);
        facilitiesInfoView.setVisibility(View.GONE);
	}
	
	@Override
	protected void sendScreenViewAnalytics() {
		
        // Send screen view for Google Analytics
        if (getActivity() != null) {

            Tracker tracker = ((NBFApplication) getActivity().getApplication()).getTracker(
                    NBFApplication.TrackerName.APP_TRACKER);

            GoogleAnalyticsEvents.sendScreenView(tracker, className);
        }
	}
	
	@Override
	protected void populateTimeTable() {
		
		// This needs restaurantItemModel to be set, since it is dereferenced before any null
		// check. A null time table leaves every time view showing its earlier text.
		if (restaurantItemModel.getTimeTable() != null) {
			
			// Each row of views reads the getter pair named after two days, so the Monday row
			// takes getMondayTuesdayOpen and getMondayTuesdayClose.
			String mondayStartTime = restaurantItemModel.getTimeTable().getMondayTuesdayOpen();
			// A slot equal to "no data" is shown empty. The Monday start is compared before
			// formatting, while every later slot is compared after
			// NBFDateUtils.formatTimeFromString has run.
			mondayStartTime = mondayStartTime.equals("no data") ? ""
					: mondayStartTime;
	        mondayStartTime = NBFDateUtils.formatTimeFromString(mondayStartTime);
	        
	        mondayStartView.setText(mondayStartTime);

	        // From here on each slot follows the same three steps: format the raw value, blank it
	        // if the result equals "no data", then set the matching view.
	        String mondayEndTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getMondayTuesdayClose());
	        mondayEndTime = mondayEndTime.equals("no data") ? ""
					: mondayEndTime;
	        mondayEndView.setText(mondayEndTime);

	        String tuesdayStartTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getTuesdayWednesdayOpen());
	        tuesdayStartTime = tuesdayStartTime.equals("no data") ? ""
					: tuesdayStartTime;
	        tuesdayStartView.setText(tuesdayStartTime);

	        String tuesdayEndTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getTuesdayWednesdayClose());
	        tuesdayEndTime = tuesdayEndTime.equals("no data") ? ""
					: tuesdayEndTime;
	        tuesdayEndView.setText(tuesdayEndTime);

	        String wednesdayStartTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getWednesdayThursdayOpen());
	        wednesdayStartTime = wednesdayStartTime.equals("no data") ? ""
					: wednesdayStartTime;
	        wednesdayStartView.setText(wednesdayStartTime);

	        String wednesdayEndTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getWednesdayThursdayClose());
	        wednesdayEndTime = wednesdayEndTime.equals("no data") ? ""
					: wednesdayEndTime;
	        wednesdayEndView.setText(wednesdayEndTime);
	        
	        String thursdayStartTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getThursdayFridayOpen());
	        thursdayStartTime = thursdayStartTime.equals("no data") ? ""
					: thursdayStartTime;
	        thursdayStartView.setText(thursdayStartTime);

	        String thursdayEndTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getThursdayFridayClose());
	        thursdayEndTime = thursdayEndTime.equals("no data") ? ""
					: thursdayEndTime;
	        thursdayEndView.setText(thursdayEndTime);

	        String fridayStartTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getFridaySaturdayOpen());
	        fridayStartTime = fridayStartTime.equals("no data") ? ""
					: fridayStartTime;
	        fridayStartView.setText(fridayStartTime);

	        String fridayEndTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getFridaySaturdayClose());
	        fridayEndTime = fridayEndTime.equals("no data") ? ""
					: fridayEndTime;
	        fridayEndView.setText(fridayEndTime);

	        String saturdayStartTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getSaturdaySundayOpen());
	        saturdayStartTime = saturdayStartTime.equals("no data") ? ""
					: saturdayStartTime;
	        saturdayStartView.setText(saturdayStartTime);

	        String saturdayEndTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getSaturdaySundayClose());
	        saturdayEndTime = saturdayEndTime.equals("no data") ? ""
					: saturdayEndTime;
	        saturdayEndView.setText(saturdayEndTime);

	        String sundayStartTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getSundayMondayOpen());
	        sundayStartTime = sundayStartTime.equals("no data") ? ""
					: sundayStartTime;
	        sundayStartView.setText(sundayStartTime);

	        String sundayEndTime = NBFDateUtils.formatTimeFromString(restaurantItemModel.getTimeTable().getSundayMondayClose());
	        sundayEndTime = sundayEndTime.equals("no data") ? ""
					: sundayEndTime;
	        sundayEndView.setText(sundayEndTime);
		}
	}
}
