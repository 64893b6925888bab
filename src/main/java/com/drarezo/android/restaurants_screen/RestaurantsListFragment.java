/*
 * Shows restaurants near a location as an endlessly scrolling list, seeded from a JSON search
 * result passed in the arguments. When the list reaches its end, loadData sends a location search
 * tagged for cancellation. The reply arrives as an EventBus event: its paging fields are stored
 * for the next request, and its items are appended and reposted as a RefreshMap event. Offline,
 * the list is filled from JSON cached in shared preferences. The host activity must implement both
 * listener interfaces, because onAttach casts it to each.
 */
package com.drarezo.android.restaurants_screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.RequestQueue;
import com.google.android.gms.analytics.Tracker;
import com.drarezo.android.NBFApplication;
import com.drarezo.android.R;
import com.drarezo.android.analytics.GoogleAnalyticsEvents;
import com.drarezo.android.components.listiview.EndlessListener;
import com.drarezo.android.components.singletons.VolleySingleton;
import com.drarezo.android.events.Events;
import com.drarezo.android.model.RestaurantItemModel;
import com.drarezo.android.restapi.SearchByLocationPostRequest;
import com.drarezo.android.utils.NBFCustomTags;
import com.drarezo.android.utils.NBFNetworkUtils;
import com.drarezo.android.utils.NBFSharedPreferences;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantsListFragment extends Fragment implements EndlessListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Paging state copied from the latest response by populateParameters and sent back, with token
     * and offset, in the next search request.
     */
    private boolean hasMoreZagat;
    private boolean hasMoreNBF;
    private boolean isListViewSetUp;
    private static final int SHOW_REFRESHING_PERIOD = 5000;
    private EventBus eventBus;
    private double longitude;
    private double latitude;
    /**
     * Starts true in onCreate and gates loadData; once a response reports no more data, reaching
     * the list's end sends no further requests.
     */
    private boolean hasMoreData;
    private static final String HAS_MORE_DATA = "has_more";
    private ArrayList<RestaurantItemModel> pictureItemList;
    private EndlessRestaurantsListView listView;
    private RestaurantItemModel pictureItemModel;
    private RequestQueue reqQ;
    private SwipeRefreshLayout refresher;
    private RestaurantItemListener restaurantItemListener;
    private SwipeToRefreshRestaurantListListener swipeToRefreshRestaurantListListener;
    private String token;
    private String className = RestaurantsListFragment.class.getName();
    private int offset;
    private String preLoadedData;


    /**
     * Filled from the arguments in onCreate and handed by reference to the adapter, which measures
     * every row's distance from it.
     */
    private Location myLocation = new Location("My Location");


    public interface RestaurantItemListener {
        public void onRestaurantClick(RestaurantItemModel model);
    }

    /**
     * Puts the preloaded JSON text and the coordinates into the argument bundle, which
     * getPreLoadedData reads back in onCreate.
     */
    public static RestaurantsListFragment newInstance(String preLoadedDataFromSplashScreen, double latitude, double longitude) {

        RestaurantsListFragment fragment = new RestaurantsListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("response", preLoadedDataFromSplashScreen);
        bundle.putDouble("longitude", longitude);
        bundle.putDouble("latitude", latitude);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the activity implements both RestaurantItemListener and
        // SwipeToRefreshRestaurantListListener.
        restaurantItemListener = (RestaurantItemListener) activity;
        swipeToRefreshRestaurantListListener = (SwipeToRefreshRestaurantListListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application's queue. Requests sent on it carry the tag that onDestroy cancels.
        this.reqQ = VolleySingleton.getInstance().getRequestQueue();
        this.eventBus = EventBus.getDefault();
        this.eventBus.register(this);
        this.hasMoreData = true;
        pictureItemList = new ArrayList<>();
        // Runs before onCreateView, so the first page is already in pictureItemList when
        // setupListview wraps that list in the adapter.
        getPreLoadedData(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.restauarant_list, container, false);
        refresher = (SwipeRefreshLayout) rootView.findViewById(R.id.custom_picture_list_refresher);
        refresher.setOnRefreshListener(this);
        refresher.setColorScheme(R.color.nbf_background, R.color.nbf_light_blue, R.color.nbf_blue, R.color.nbf_light_blue);
        listView = (EndlessRestaurantsListView) rootView.findViewById(R.id.custom_picture_list);
        setupListview();
        sendScreenViewAnalytics();
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When offline, the cached result is shown instead. If the stored text is not valid JSON,
        // jsonObject stays null and an empty batch is added.
        if (!NBFNetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            SharedPreferences lastData = getActivity().getSharedPreferences(NBFSharedPreferences.PREFS_NAME, Context.MODE_PRIVATE);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(lastData.getString(NBFSharedPreferences.OFFLINE_MODE, NBFSharedPreferences.EMPTY));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            populateOfflineData(jsonObject);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending search requests so no response arrives after the fragment is gone, then
        // stops receiving events.
        reqQ.cancelAll(NBFCustomTags.RESTAURANT_LIST_REQUESTS);
        eventBus.unregister(this);
    }

    @Override
    public void loadData(int page) {
        // The page number is ignored; the position in the results comes from the offset and token
        // of the last response, and 2000 is passed as given.
        if (hasMoreData) {
            SearchByLocationPostRequest searchByLocationPostRequest = new SearchByLocationPostRequest(reqQ, latitude, longitude, 2000, offset, NBFCustomTags.RESTAURANT_LIST_REQUESTS, token, hasMoreNBF, hasMoreZagat);
            searchByLocationPostRequest.sendRequest();
        }

    }

    @Override
    public void onRefresh() {
        // The spinner is hidden after SHOW_REFRESHING_PERIOD (5000 ms), whether or not the
        // activity's reload has finished.
        stopShowingRefreshingBarAfterAWhile();
        swipeToRefreshRestaurantListListener.onSwipeToRefresh();
    }

    private void stopShowingRefreshingBarAfterAWhile() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresher.setRefreshing(false);
            }
        }, SHOW_REFRESHING_PERIOD);
    }

    public void setPreLoadedData(String preLoadedData) {
        this.preLoadedData = preLoadedData;
    }

    /**
     * EventBus calls this for each SearchByLocationResponse posted while the fragment is
     * registered; a null result is ignored.
     */
    public void onEvent(Events.SearchByLocationResponse searchByLocationResponse) {
        Log.v(className, "SearchByLocationResponse -> " + searchByLocationResponse.result);
        if (searchByLocationResponse.result != null) {
            try {
                // A JSONException here is only logged, and the items are still appended. Fields
                // assigned before the failing key keep their new values and later ones keep the
                // old, e.g. a reply without token updates the three flags but reuses the previous
                // token and offset.
                populateParameters(searchByLocationResponse.result);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            ArrayList<RestaurantItemModel> moreRestaurantItems = createItems(searchByLocationResponse.result);
            listView.addNewData(moreRestaurantItems);
            listView.getAdapterFromEndlessListview().notifyDataSetChanged();
           // Reposts the new batch as a RefreshMap event for other subscribers.
           eventBus.post(new Events.RefreshMap(moreRestaurantItems));
        }
    }

    public void onEvent(Events.RefreshData refreshData) {
        // Clears every row when a RefreshData event arrives.
        listView.getAdapterFromEndlessListview().clear();
        listView.getAdapterFromEndlessListview().notifyDataSetChanged();
    }

    protected void populateParameters(JSONObject object) throws JSONException {
        this.hasMoreData = object.getBoolean(HAS_MORE_DATA);
        this.hasMoreNBF = object.getBoolean("has_more_nbf");
        this.hasMoreZagat = object.getBoolean("has_more_zagat");
        this.token = object.getString("token");
        this.offset = object.getInt("offset");
    }

    private void getPreLoadedData(Bundle bundle) {
        String data = bundle.getString("response");
        latitude = bundle.getDouble("latitude");
        longitude = bundle.getDouble("longitude");
        myLocation.setLatitude(this.latitude);
        myLocation.setLongitude(this.longitude);
        // Without preloaded data, only a dialog asking for a new search is shown, and the list
        // starts empty.
        if (data != null) {
            try {
                JSONObject result = new JSONObject(data);
                // Paging state is read before the items; a parse error stops at the failing
                // element and keeps the items already added.
                populateParameters(result);
                JSONArray resultArray = result.getJSONArray("result");
                for (int i = 0; i < resultArray.length(); i++) {
                    pictureItemModel = RestaurantItemModel.getRestaurantItemFromJson(resultArray.getJSONObject(i));
                    pictureItemList.add(pictureItemModel);
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity()).setTitle("Try Again New Search");
            alert.show();
        }
    }

    private void setupListview() {
        RestaurantListAdapter adapter = new RestaurantListAdapter(getActivity(), R.layout.item_restaurant, pictureItemList, this.myLocation);
        listView.setLoadingView(R.layout.loading_layout);
        listView.setAdapter(adapter);
        listView.setListener(this);
        // Looks up the clicked item by position in the list view's own adapter and passes it to
        // the host activity.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RestaurantItemModel model = (RestaurantItemModel) listView.getAdapterFromEndlessListview().getItem(position);
                restaurantItemListener.onRestaurantClick(model);
            }
        });
        isListViewSetUp = true;
    }

    private void populateOfflineData(JSONObject offlineData) {
        ArrayList<RestaurantItemModel> moreRestaurantItems = createItems(offlineData);
        listView.addNewData(moreRestaurantItems);
        // Posted sticky, so subscribers that register later still receive this batch.
        eventBus.postSticky(new Events.RefreshMap(moreRestaurantItems));
    }

    /**
     * Returns the items parsed from source's result array. A null source or a missing array gives
     * an empty list, and a bad element ends parsing with earlier items kept, e.g. a failure at
     * index 3 returns items 0 to 2.
     */
    private ArrayList<RestaurantItemModel> createItems(JSONObject source) {
        ArrayList<RestaurantItemModel> moreRestaurantItems = new ArrayList<>();
        if (source != null) {
            Log.v(className, "The Result is: " + source.toString());
            try {
                JSONArray resultArray = source.getJSONArray("result");
                for (int i = 0; i < resultArray.length(); i++) {
                    RestaurantItemModel restaurantItem = RestaurantItemModel.getRestaurantItemFromJson(resultArray.getJSONObject(i));
                    moreRestaurantItems.add(restaurantItem);
                }
            } catch (JSONException jsonException) {

            }
        }
        return moreRestaurantItems;
    }
    private void sendScreenViewAnalytics() {
        // Skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {
            Tracker tracker = ((NBFApplication) getActivity().getApplication()).getTracker(NBFApplication.TrackerName.APP_TRACKER);
            GoogleAnalyticsEvents.sendScreenView(tracker, className);
        }
    }
}
