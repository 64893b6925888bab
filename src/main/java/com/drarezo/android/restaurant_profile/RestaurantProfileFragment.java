package com.drarezo.android.restaurant_profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drarezo.android.NBFApplication;
import com.drarezo.android.R;
import com.drarezo.android.analytics.GoogleAnalyticsEvents;
import com.drarezo.android.components.custom_rating_view.CustomRatingBar;
import com.drarezo.android.components.listiview.HorizontalListView;
import com.drarezo.android.components.singletons.VolleySingleton;
import com.drarezo.android.events.Events;
import com.drarezo.android.model.RestaurantItemModel;
import com.drarezo.android.model.SpecialBoardsFactory;
import com.drarezo.android.model.TimeTableModel;
import com.drarezo.android.model.specialboard_items.SpecialBoardsListItem;
import com.drarezo.android.model.specialboards.SpecialBoardModel;
import com.drarezo.android.restapi.GetPublicRestaurantProfilePostRequest;
import com.drarezo.android.restapi.GetPublicRestaurantSpecialBoardsPostRequest;
import com.drarezo.android.restapi.GetRestaurantImagesPostRequest;
import com.drarezo.android.restapi.RateShopPostRequest;
import com.drarezo.android.utils.NBFGeoUtils;
import com.drarezo.android.utils.NBFSharedPreferences;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class RestaurantProfileFragment extends Fragment {
    /**
     * Sentinel for "no stored rating". It sits far above the /5 scale, so it can never equal a
     * real saved rating. readUserRating returns it when the shop has no entry or there is no
     * activity.
     */
    private final static float NO_RATING_VALUE = 9999.0f;
    private static final String className = RestaurantProfileFragment.class.getName();

    private static final int ZOOM = 15;

    protected RequestQueue requestQueue;
    protected StickyListHeadersListView restaurantProfileListView;
    protected ArrayList<SpecialBoardsListItem> specialBoards;
    protected ArrayList<String> outletImages; // outlet images as strings of urls

    protected ContentBoxListener contentBoxListener;

    protected SpecialBoardsInRestaurantProfileAdapter specialBoardsInRestaurantProfileAdapter;

    protected RestaurantItemModel restaurantItemModel;

    protected EventBus bus;

    protected HorizontalListView outletImagesListView;
    protected ImageListAdapter imageListAdapter;

    protected String shopKey;

    /**
     * Set in onRatingChanged before the dialog opens, and read back by dialogClickListener on
     * "Yes". It is also restored from prefs when a previous rating exists.
     */
    protected float userRating; // rating given by the user, sent to the server on confirmation

    //OnClickListener for the dialog alert after user changes rating bar
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only "Yes" acts. "No" sends nothing and stores nothing, so the listeners stay
            // attached and the user can rate again.
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    //send new rating to WS
                    if(getActivity()!=null) {
                        // A dialog click can arrive after the fragment has left its activity.
                        // Without an activity, nothing is sent and nothing is saved.
                        RateShopPostRequest rateShopRequest = new RateShopPostRequest(shopKey, userRating, getActivity());
                        rateShopRequest.sendRequest();
                        //we don't want to allow user to change rating again
                        ratingFromUser.setIsIndicator(true);

                        //save rating to prefs
                        saveUserRating(shopKey, userRating);
                    }
                    break;
            } // switch
        }
    };

    // building and returning an instance of this fragment
    public static RestaurantProfileFragment newInstance(double longitude, double latitude) {
        Bundle bundle = new Bundle();
        bundle.putDouble("longitude", longitude);
        bundle.putDouble("latitude", latitude);
        RestaurantProfileFragment restaurantProfileFragment = new RestaurantProfileFragment();
        restaurantProfileFragment.setArguments(bundle);
        return restaurantProfileFragment;
    }


    /**
     * Necessary fragment lifecycle transitions. Any arguments passed in from Activity through the intent are extracted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must come from newInstance. A missing key reads as 0.0.
        longitude = this.getArguments().getDouble("longitude");
        latitude = this.getArguments().getDouble("latitude");

        myLocation = new Location("My location");
        myLocation.setLatitude(latitude);
        myLocation.setLongitude(longitude);

        restaurantLocation = new Location("Restaurant location");

        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        imageLoader = VolleySingleton.getInstance().getImageLoader();

        specialBoards = new ArrayList<>();
        outletImages = new ArrayList<>();

        // Both adapters wrap these exact list objects, and the response handlers append into them
        // and notify. Reassigning either list would detach it from its adapter.
        imageListAdapter = new ImageListAdapter(getActivity(), R.layout.item_outlet_photo, outletImages);

        specialBoardsInRestaurantProfileAdapter = new SpecialBoardsInRestaurantProfileAdapter(getActivity(),
                R.layout.item_special_board,
                specialBoards);

        // register for events
        bus = EventBus.getDefault();
        // EventBus rejects a second registration of the same subscriber. onDestroy pairs this with
        // unregister, so responses are delivered for the whole fragment lifetime.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }


    /**
     * Keeps the hosting activity as the listener for the content boxes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement ContentBoxListener, or this cast throws. Address and
        // telephone taps go through it.
        contentBoxListener = (ContentBoxListener) getActivity();
    }

    /**
     * The inflated view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View view = inflater.inflate(R.layout.fragment_restaurant_profile_listview, container, false);

        // Header view of the ListView that holds the content boxes
        View headerView = inflater.inflate(R.layout.fragment_restaurant_profile_header, null, false);

        // Get sticky list view
        restaurantProfileListView = (StickyListHeadersListView) view.findViewById(R.id.special_board_list);

        // assigning the passed model to the local variable
        restaurantItemModel = getActivity().getIntent().getParcelableExtra(RestaurantProfileActivity.RESTAURANT);
        if (restaurantItemModel != null) {
            shopKey = restaurantItemModel.getKey();
        }
        else {
            shopKey = getActivity().getIntent().getStringExtra("restaurant key");
        }

        // find listview for restaurant images
        outletImagesListView = (HorizontalListView) headerView.findViewById(R.id.outlet_images_list);

        // find view references to fill with data
        findProfileBoxViews(headerView);
        findInfoBoxViews(headerView);
        findTimeTableViews(headerView);
        findRatingForm(headerView);
        findSpecialBoardsBox(headerView);
        findMapView(savedInstanceState, headerView);

        // adding headerView to ListView
        restaurantProfileListView.addHeaderView(headerView);

        // setup listview to show special boards of this restaurant
        setupSpecialBoardsListview();
        // setup listview to show restaurant images
        setupRestaurantImagesListview();

        // populate the screen with existing model data
        populateData();

        // Retrieving additional data from server
        retrieveDataFromServer(shopKey);

        // send screen view tracking event
        sendScreenViewAnalytics();

        return view;
    }

    /**
     * Finds and initializes {@link MapView}
     * @param savedInstanceState
     * @param view The root view of the layout
     */
    protected void findMapView(Bundle savedInstanceState, View view) {
        // Set what happens when user taps 'Get directions' button
        Button getDirectionsView = (Button) view.findViewById(R.id.content_box_map_action_get_directions);
        getDirectionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example URI: "geo:51.5,-0.12?q=51.51,-0.13 (Name)". The user's position is the
                // map origin, and the query holds the restaurant's coordinates with its brand name
                // as the label. Until the profile has arrived there is nowhere to go.
                if (restaurantItemModel != null) {
                    Intent navigationIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("geo:" + latitude + "," + longitude + "?q="
                            + restaurantItemModel.getLatitude() + "," + restaurantItemModel.getLongitude()
                            + " (" + restaurantItemModel.getBrandName() + ")"));
                    startActivity(navigationIntent);
                }
            }
        });
        // Initialize mapView. A view created again replaces the one before, which is destroyed.
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = (MapView) view.findViewById(R.id.content_box_map_map);
        // MapView needs each lifecycle call forwarded: onCreate here, and onResume, onPause and
        // onDestroy below.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Resumes {@link MapView}
     */
    @Override
    public void onResume() {
        super.onResume();
        // Relies on onCreateView having already assigned mapView.
        mapView.onResume();
    }

    /**
     * Pauses {@link MapView}
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Destroys {@link MapView} and unregisters eventbus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy can run without a view ever having been created, so both fields are checked.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (bus != null) {
            bus.unregister(this);
        }
    }

    /* EventBus Responses -------------------------------------------------------------------------------------------- */

    // onEvent for response from server for fetch restaurant profile details
    public void onEvent(Events.GetPublicRestaurantProfileResponse event) {
        Log.v(className, event.result.toString());
        if (event != null) {
            JSONObject restaurant = null;
            try {
                restaurant = event.result.getJSONObject("result");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If "result" is missing, restaurant stays null and is passed on as is.
            restaurantItemModel = RestaurantItemModel.getRestaurantItemFromJson(restaurant);
        } // if

        populateData();
        specialBoardsInRestaurantProfileAdapter.notifyDataSetChanged();
    } // end of onEvent

    // onEvent for response from server for fetch restaurant's outlet images
    public void onEvent(Events.GetRestaurantImagesResponse event) {
        // transforming the JSON result to an array of image urls
        if (event.result != null) {
            // Each response replaces the images, as a view created again requests them again.
            outletImages.clear();
            outletImages.addAll(createOutletImageItems(event.result));
            imageListAdapter.notifyDataSetChanged(); // notifying adapter for changing in data set
        } // if
    }

    // onEvent for response from server for fetch restaurant special boards
    public void onEvent(Events.GetRestaurantSpecialBoardsResponse event) {
        Log.v(className, "GetRestaurantSpecialBoardsResponse -> " + event.result);

        if (event.result != null) {
            //transforming JSONObject to a List, replacing the boards of an earlier request
            specialBoards.clear();
            specialBoards.addAll(createSpecialBoardsListItems(event.result));

            if(specialBoards == null){
                //nothing to do here
            }else{
                specialBoardsInRestaurantProfileAdapter.notifyDataSetChanged();
            }
        }
    }


    /* Service Requests -------------------------------------------------------------------------------------------- */

    //sends requests to server for data
    protected void retrieveDataFromServer(String shopKey) {
        GetPublicRestaurantProfilePostRequest request = new GetPublicRestaurantProfilePostRequest(requestQueue, shopKey, getActivity());
        request.sendRequest(); // requesting and processing in onEvent
        GetPublicRestaurantSpecialBoardsPostRequest specialBoardsRequest = new GetPublicRestaurantSpecialBoardsPostRequest(requestQueue, shopKey);
        specialBoardsRequest.sendRequest(); // requesting and processing in onEvent
        GetRestaurantImagesPostRequest imagesRequest = new GetRestaurantImagesPostRequest(requestQueue, shopKey);
        imagesRequest.sendRequest(); // requesting and processing in onEvent
    }


    /* UI ----------------------------------------------------------------------------------------------------------- */

    // Variables for keeping the fields to be filled with the data model/VO
    protected NetworkImageView imageView;

    protected TextView brandNameView;
    protected TextView liveMessageView;
    protected CustomRatingBar ratingView;
    protected TextView ratingTextView;
    protected TextView distanceView;
    protected TextView costPerHeadView;

    protected TextView addressView;
    protected TextView telephoneView;
    protected TextView openNowView;
    protected TextView foodInfoView;
    protected TextView facilitiesInfoView;

    // Variables for the distance calculation
    protected double latitude;
    protected double longitude;
    protected Location myLocation;
    protected Location restaurantLocation;

    //Map variables
    protected MapView mapView;
    protected GoogleMap googleMap;

    // Timetable Views
    protected TextView mondayStartView;
    protected TextView mondayEndView;
    protected TextView tuesdayStartView;
    protected TextView tuesdayEndView;
    protected TextView wednesdayStartView;
    protected TextView wednesdayEndView;
    protected TextView thursdayStartView;
    protected TextView thursdayEndView;
    protected TextView fridayStartView;
    protected TextView fridayEndView;
    protected TextView saturdayStartView;
    protected TextView saturdayEndView;
    protected TextView sundayStartView;
    protected TextView sundayEndView;

    protected ImageLoader imageLoader;

    //Rating form variables
    protected CustomRatingBar ratingFromUser;
    protected TextView ratingFromUserValue;

    //Populate all the views with the appropriate data from the model/VO - called on view creation and after the info is retrieved from the server
    protected void populateData() {
        if (restaurantItemModel != null) {
            // Profile information
            // ImageView only when the image url has a valid value
            if (restaurantItemModel.getImageUrl() != null && !restaurantItemModel.getImageUrl().equals(RestaurantItemModel.NO_COVER_IMAGE)) {
                imageView.setImageUrl(restaurantItemModel.getImageUrl(), imageLoader);
            } else {
                imageView.setDefaultImageResId(R.drawable.cover_photo_no_image);
            }
            // other Views
            brandNameView.setText(restaurantItemModel.getBrandName());

            // Preparing the restaurantLocation object to have all the info necessary to play with it (i.e. have distance)
            restaurantLocation.setLatitude(restaurantItemModel.getLatitude());
            restaurantLocation.setLongitude(restaurantItemModel.getLongitude());
            // Getting the distance in meters and converting to miles
            float distanceMeters = myLocation.distanceTo(restaurantLocation); // in meters
            float distanceMiles = (float) NBFGeoUtils.convertMetersToMiles(distanceMeters);
            //Formatting the value to have at most 2 digits after the decimal point
            DecimalFormat decimalFormat = new DecimalFormat("##.##");
            String distanceString = decimalFormat.format(distanceMiles);
            distanceView.setText(distanceString);
            liveMessageView.setText(restaurantItemModel.getLiveMessage());
            ratingView.setRating(restaurantItemModel.getRating());
            // Shown as, for example, "3.5/5".
            ratingTextView.setText(restaurantItemModel.getRating() + "/5");
            String costPerHeadStr = restaurantItemModel.getCostPerHead();
            // A missing cost counts as zero. Any value that parses to zero, such as "0.00", shows
            // "-". Other values show the original string, so "12.50" stays "12.50".
            if (costPerHeadStr == null) {
                costPerHeadStr = "0";
            }
            if (Float.parseFloat(costPerHeadStr) == 0.0f) {
                costPerHeadView.setText("-");
            }
            else {
                costPerHeadView.setText(restaurantItemModel.getCostPerHead());
            }

            // Informational
            addressView.setText(restaurantItemModel.getAddress() + ", " + restaurantItemModel.getTown());
            telephoneView.setText(restaurantItemModel.getTelephone());
            openNowView.setText(isOpen());
            foodInfoView.setText(restaurantItemModel.getFoodInfo());
            facilitiesInfoView.setText(restaurantItemModel.getFacilitiesInfo());

            // Timetable
            populateTimeTable();

            initializeMap();

        }
    } // populateData

    /**
     * Populate the TimeTable boxes with timings data. If any of the fields are empty (==no data)
     * leaves the view empty.
     */
    protected void populateTimeTable() {
        // Without a timetable, the hour views keep whatever text they already had.
        if (restaurantItemModel.getTimeTable() != null) {
            String mondayTuesdayOpenTimeStr = restaurantItemModel.getTimeTable().getMondayTuesdayOpen();
            // Each getter must return non-null; an absent time arrives as "no data" and is
            // blanked. Each day's views take the getter whose name starts with that day.
            if (mondayTuesdayOpenTimeStr.equals("no data")) {
                mondayTuesdayOpenTimeStr = "";
            }
            mondayStartView.setText(mondayTuesdayOpenTimeStr);
            String mondayTuesdayCloseTimeStr = restaurantItemModel.getTimeTable().getMondayTuesdayClose();
            if (mondayTuesdayCloseTimeStr.equals("no data")) {
                mondayTuesdayCloseTimeStr = "";
            }
            mondayEndView.setText(mondayTuesdayCloseTimeStr);

            String tuesdayWednesdayOpenTimeStr = restaurantItemModel.getTimeTable().getTuesdayWednesdayOpen();
            if (tuesdayWednesdayOpenTimeStr.equals("no data")) {
                tuesdayWednesdayOpenTimeStr = "";
            }
            tuesdayStartView.setText(tuesdayWednesdayOpenTimeStr);
            String tuesdayWednesdayCloseTimeStr = restaurantItemModel.getTimeTable().getTuesdayWednesdayClose();
            if (tuesdayWednesdayCloseTimeStr.equals("no data")) {
                tuesdayWednesdayCloseTimeStr = "";
            }
            tuesdayEndView.setText(tuesdayWednesdayCloseTimeStr);

            String wednesdayThursdayOpenTimeStr = restaurantItemModel.getTimeTable().getWednesdayThursdayOpen();
            if (wednesdayThursdayOpenTimeStr.equals("no data")) {
               wednesdayThursdayOpenTimeStr = "";
            }
            wednesdayStartView.setText(wednesdayThursdayOpenTimeStr);
            String wednesdayThursdayCloseTimeStr = restaurantItemModel.getTimeTable().getWednesdayThursdayClose();
            if (wednesdayThursdayCloseTimeStr.equals("no data")) {
                wednesdayThursdayCloseTimeStr = "";
            }
            wednesdayEndView.setText(wednesdayThursdayCloseTimeStr);

            String thursdayFridayOpenTimeStr = restaurantItemModel.getTimeTable().getThursdayFridayOpen();
            if (thursdayFridayOpenTimeStr.equals("no data")) {
                thursdayFridayOpenTimeStr = "";
            }
            thursdayStartView.setText(thursdayFridayOpenTimeStr);
            String thursdayFridayCloseTimeStr = restaurantItemModel.getTimeTable().getThursdayFridayClose();
            if (thursdayFridayCloseTimeStr.equals("no data")) {
                thursdayFridayCloseTimeStr = "";
            }
            thursdayEndView.setText(thursdayFridayCloseTimeStr);

            String fridaySaturdayOpenTimeStr = restaurantItemModel.getTimeTable().getFridaySaturdayOpen();
            if (fridaySaturdayOpenTimeStr.equals("no data")) {
                fridaySaturdayOpenTimeStr = "";
            }
            fridayStartView.setText(fridaySaturdayOpenTimeStr);
            String fridaySaturdayCloseTimeStr = restaurantItemModel.getTimeTable().getFridaySaturdayClose();
            if (fridaySaturdayCloseTimeStr.equals("no data")) {
                fridaySaturdayCloseTimeStr = "";
            }
            fridayEndView.setText(fridaySaturdayCloseTimeStr);

            String saturdaySundayOpenTimeStr = restaurantItemModel.getTimeTable().getSaturdaySundayOpen();
            if (saturdaySundayOpenTimeStr.equals("no data")) {
                saturdaySundayOpenTimeStr = "";
            }
            saturdayStartView.setText(saturdaySundayOpenTimeStr);
            String saturdaySundayCloseTimeStr = restaurantItemModel.getTimeTable().getSaturdaySundayClose();
            if (saturdaySundayCloseTimeStr.equals("no data")) {
                saturdaySundayCloseTimeStr = "";
            }
            saturdayEndView.setText(saturdaySundayCloseTimeStr);

            String sundayMondayOpenTimeStr = restaurantItemModel.getTimeTable().getSundayMondayOpen();
            if (sundayMondayOpenTimeStr.equals("no data")) {
                sundayMondayOpenTimeStr = "";
            }
            sundayStartView.setText(sundayMondayOpenTimeStr);
            String sundayMondayCloseTimeStr = restaurantItemModel.getTimeTable().getSundayMondayClose();
            if (sundayMondayCloseTimeStr.equals("no data")) {
                sundayMondayCloseTimeStr = "";
            }
            sundayEndView.setText(sundayMondayCloseTimeStr);
        }

    }

    /**
     * Returns whether the restaurant is open.
     * @return String "Open"/"Closed"/"-". Returns "-" if timetable data is unavailable.
     */
    protected String isOpen() {
        // "no data" maps to "-" and "false" to "Closed". Any other value, expected or not, maps to
        // "Open". isOpenNow must not return null.
        String openString = "-";
        if (restaurantItemModel == null) {
            // Nothing to check
        }
        else {
            TimeTableModel timeTableModel = restaurantItemModel.getTimeTable();
            if (timeTableModel == null) {
                // Nothing to check
            }
            else {
                String isOpenNow = timeTableModel.isOpenNow();
                if (isOpenNow.equals("no data")) {
                    // Nothing to show. Leaving openString as "-"
                }
                else if (isOpenNow.equals("false")) {
                    openString = "Closed";
                }
                else {
                    openString = "Open";
                }
            }
        }
        return openString;
    }

    /**
     * Keeps the references to the Views of the Rating Form box
     * @param rootView
     */
    protected void findRatingForm(View rootView) {
        ratingFromUser = (CustomRatingBar) rootView.findViewById(R.id.rating_form_rate);
        ratingFromUserValue = (TextView) rootView.findViewById(R.id.rating_form_value);
        //Checking if we have a previous rating and setting it. Otherwise set rating listeners
        float previousRating = readUserRating(shopKey);
        if (previousRating == NO_RATING_VALUE) {
            setupRatingListeners();
        }
        else {
            userRating = previousRating;

            ratingFromUser.setRating(previousRating);
            ratingFromUser.setIsIndicator(true);    //we don't want to allow user to change rating again
            ratingFromUserValue.setText(String.valueOf(previousRating));
        }
    }

    /**
     * Setup the rating bar adding a touch and a rating bar changed listener
     */
    private void setupRatingListeners() {
        ratingFromUser.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is forwarded to the bar first, so getRating already holds the touched
                // value for the live label. Returning false lets the bar's own touch handling run
                // as well, which is what fires onRatingChanged.
                ratingFromUser.onTouch(v, event);
                // Getting the new rating
                float userRatingLocal = ratingFromUser.getRating();
                ratingFromUserValue.setText(String.valueOf(userRatingLocal));
                return false;
            }
        });
        ratingFromUser.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only user-driven changes open the dialog. Ratings set from code never prompt.
                if (fromUser) {
                    //bring up dialog box to confirm rating submission
                    userRating = rating;

                    // With a rating of 4.0 the message reads "Send rating: 4.0/5 ?".
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Send rating: " + userRating + "/5 ?")
                            .setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", dialogClickListener)
                            .show();
                }
            }
        });
    }

    /**
     * Keeps the references to the Views of the Info box
     * @param view The inflated root View
     */
    protected void findInfoBoxViews(View view) {
        addressView = (TextView) view.findViewById(R.id.address_textview);
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentBoxListener.onAddressClick();
            }
        });
        telephoneView = (TextView) view.findViewById(R.id.address_telephone);
        telephoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever text populateData last put in the view.
                contentBoxListener.onTelephoneClick(telephoneView.getText().toString());
            }
        });
        openNowView = (TextView) view.findViewById(R.id.address_open_now);
        foodInfoView = (TextView) view.findViewById(R.id.food_info_text_view);
        facilitiesInfoView = (TextView) view.findViewById(R.id.facilities_text_view);
    }

    /**
     * Keeps the references to the Views of the Profile box
     * @param view The inflated root View
     */
    protected void findProfileBoxViews(View view) {
        imageView = (NetworkImageView) view.findViewById(R.id.custom_picture_item_image);
        brandNameView = (TextView) view.findViewById(R.id.custom_picture_item_brand_name_text);
        distanceView = (TextView) view.findViewById(R.id.custom_picture_item_distance_value);
        liveMessageView = (TextView) view.findViewById(R.id.custom_picture_item_live_msg_text);
        ratingView = (CustomRatingBar) view.findViewById(R.id.custom_picture_item_rating);
        ratingTextView = (TextView) view.findViewById(R.id.custom_picture_item_rating_text);
        // The shop's overall rating is display-only. The editable bar is ratingFromUser.
        ratingView.setIsIndicator(true);
        costPerHeadView = (TextView) view.findViewById(R.id.custom_picture_item_cost_value);
    }

    /**
     * Keeps the references to the Views of the TimeTable box
     * @param view The inflated root view
     */
    protected void findTimeTableViews(View view) {
        mondayStartView = (TextView) view.findViewById(R.id.content_box_info_hours_mon_start);
        mondayEndView = (TextView) view.findViewById(R.id.content_box_info_hours_mon_end);
        tuesdayStartView = (TextView) view.findViewById(R.id.content_box_info_hours_tue_start);
        tuesdayEndView = (TextView) view.findViewById(R.id.content_box_info_hours_tue_end);
        wednesdayStartView = (TextView) view.findViewById(R.id.content_box_info_hours_wed_start);
        wednesdayEndView = (TextView) view.findViewById(R.id.content_box_info_hours_wed_end);
        thursdayStartView = (TextView) view.findViewById(R.id.content_box_info_hours_thu_start);
        thursdayEndView = (TextView) view.findViewById(R.id.content_box_info_hours_thu_end);
        fridayStartView = (TextView) view.findViewById(R.id.content_box_info_hours_fri_start);
        fridayEndView = (TextView) view.findViewById(R.id.content_box_info_hours_fri_end);
        saturdayStartView = (TextView) view.findViewById(R.id.content_box_info_hours_sat_start);
        saturdayEndView = (TextView) view.findViewById(R.id.content_box_info_hours_sat_end);
        sundayStartView = (TextView) view.findViewById(R.id.content_box_info_hours_sun_start);
        sundayEndView = (TextView) view.findViewById(R.id.content_box_info_hours_sun_end);
    }

    /**
     * Hook for the Views of the Special Boards box; does nothing here
     * @param view The inflated root view
     */
    protected void findSpecialBoardsBox(View view) {
    }

    /**
     * Inserts into the SharedPreferences a user given rating
     * @param shopKey
     * @param userRating
     */
    private void saveUserRating(String shopKey, float userRating) {
        if (getActivity() != null) {
            // The file name and key must match readUserRating. Each shop keeps one float under its
            // shopKey.
            SharedPreferences prefsFile = getActivity().getSharedPreferences(NBFSharedPreferences.PREFS_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefsFile.edit();
            editor.putFloat(shopKey, userRating);
            // commit writes synchronously before returning, so the rating is on disk right after
            // "Yes".
            editor.commit();
        }
    }

    /**
     * Reads from the SharedPreferences a user given rating of a specific shop
     * @param shopKey
     * @return A float with the given rating.
     *          NO_RATING_VALUE if
     *              there is no rating of the specific shop or
     *              there is no getActivity().
     */
    private float readUserRating(String shopKey) {
        float rating = NO_RATING_VALUE;

        if (getActivity() != null) {
            SharedPreferences prefsFile = getActivity().getSharedPreferences(NBFSharedPreferences.PREFS_NAME,
                    Context.MODE_PRIVATE);
            rating = prefsFile.getFloat(shopKey, NO_RATING_VALUE);
        }

        return rating;
    }

    /**
     * Transforming a JSON into a list of SpecialBoardsListItem
     * @param result the JSON with the special boards
     * @return An ArrayList<SpecialBoardsListItem>
     */
    private ArrayList<SpecialBoardsListItem> createSpecialBoardsListItems(JSONObject result) {
        ArrayList<SpecialBoardModel> moreSpecialItems = new ArrayList<SpecialBoardModel>();
        JSONArray MySpecials;
        try {
            // On a parse error, entries read before it are kept. If the fifth entry fails, the
            // first four still reach the factory.
            MySpecials = result.getJSONArray("response");

            for (int i = 0; i < MySpecials.length(); i++) {
                SpecialBoardModel specialBoardItem = SpecialBoardModel.getSpecialBoardFromJson(MySpecials.getJSONObject(i));
                moreSpecialItems.add(specialBoardItem);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //preparing SpecialBoard list in order to display it
        return SpecialBoardsFactory.prepareMySpecialBoardsForAListview(moreSpecialItems);
    } // createSpecialBoardsListItems

    /**
     * Converting the JSON with the restaurant images to an array list that holds a list with the images
     * @param response
     * @return an ArrayList with the images
     */
    private ArrayList<String> createOutletImageItems(JSONObject response) {
        ArrayList<String> imageItems = new ArrayList<>();
        JSONArray restaurants;
        try {
            // An entry without "image" ends the loop, and the URLs collected so far are returned.
            restaurants = response.getJSONArray("response");

            for (int i = 0; i < restaurants.length(); i++) {
                JSONObject restaurantItem = restaurants.getJSONObject(i);
                String image = restaurantItem.getString("image");
                imageItems.add(image);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return imageItems;
    }

    /* ListViews adapters set up ---------------------------------------------------------------------------------- */

    private void setupRestaurantImagesListview() {
        outletImagesListView.setAdapter(imageListAdapter);
        imageListAdapter.notifyDataSetChanged();
    }

    private void setupSpecialBoardsListview() {
        restaurantProfileListView.setAdapter(specialBoardsInRestaurantProfileAdapter);
        specialBoardsInRestaurantProfileAdapter.notifyDataSetChanged();
    }

    /**
     * Sends screenView Google analytics event
     */
    protected void sendScreenViewAnalytics() {
        if (getActivity() != null) {
            // The hosting application must be an NBFApplication.
            Tracker tracker = ((NBFApplication) getActivity().getApplication()).getTracker(
                    NBFApplication.TrackerName.APP_TRACKER);
            GoogleAnalyticsEvents.sendScreenView(tracker, className);
        }
    }

    /**
     * Initialize {@link GoogleMap} with all settings
     */
    private void initializeMap() {
        //Init. map view
        googleMap = mapView.getMap();

        //Disable my location
        googleMap.setMyLocationEnabled(false);

        LatLng latLng = new LatLng(restaurantItemModel.getLatitude(), restaurantItemModel.getLongitude());

        // ZOOM is the Maps zoom level handed to newLatLngZoom.
        CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM);
        googleMap.animateCamera(camera);

        googleMap.addMarker(new MarkerOptions().position(latLng));

        UiSettings uiSettings = googleMap.getUiSettings();
        // The map is a fixed preview. Touches on it do not pan or zoom, so scrolling the list is
        // left undisturbed.
        uiSettings.setAllGesturesEnabled(false);
    }

    //Communicator for the activity
    public interface ContentBoxListener {
        /**
         * Implemented by the hosting activity and obtained in onActivityCreated by casting.
         */
        void onAddressClick();
        void onTelephoneClick(String telephone);
    }

} // class
