/*
 * Shows restaurants as map markers and opens a restaurant's profile when its info window is
 * tapped. onCreate parses the JSON response and reads the coordinates from the arguments that
 * newInstance stores, filling the restaurants list. onCreateView then sets up the map, centres the
 * camera on those coordinates and draws one marker per restaurant. Each marker id is recorded
 * against its restaurant in a table that the info window adapter also reads. EventBus events move
 * the camera, append restaurants and redraw, or clear the map and list, and the map view must be
 * forwarded the fragment's resume, pause and destroy calls.
 */
package com.drarezo.android.restaurants_map_screen;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drarezo.android.NBFApplication;
import com.drarezo.android.R;
import com.drarezo.android.analytics.GoogleAnalyticsEvents;
import com.drarezo.android.events.Events;
import com.drarezo.android.model.RestaurantItemModel;
import com.drarezo.android.restaurant_profile.RestaurantProfileActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays a map that has the restaurants information window on it . 
 */
public class MapWithRestaurantsFragment extends Fragment implements GoogleMap.OnMarkerClickListener{
	
	private static final String className = MapWithRestaurantsFragment.class.getName();
	
	private  ArrayList<RestaurantItemModel> restaurants;	// this holds all the restaurants loaded.
	
	private double latitude;  
	private double longitude;
	
	private MapView mapView;	// The google mapView.
	
	private GoogleMap googleMap; // The google map.
	
	/**
	 * Passed by reference to the info window adapter, so the entries populateMarkers puts here are
	 * what both the adapter and the info window click handler look up.
	 */
	private Hashtable<String,RestaurantItemModel> markers; // The restaurants represented by their markerID.
	
	private EventBus eventBus;
	
	private Context context;
	
	private  RestaurantInfoWindowAdapter windowAdapter;
	
	private Bundle bundle;
	
	private LatLngBounds.Builder latLngBoundsBuilder;
	
	/**
	 * One zoom level serves both the first camera move and each later location update.
	 */
	private static final int ZOOM = 15;
	
	/**
	 * Creates a new instance of this fragment.
	 */
	public static MapWithRestaurantsFragment newInstance(String preLoadedDataFromSplashScreen,double latitude,double longitude){
		MapWithRestaurantsFragment fragment = new MapWithRestaurantsFragment();
		Bundle bundle = new Bundle();
		// These three keys must match the ones getPreLoadedData reads back.
		bundle.putString("response", preLoadedDataFromSplashScreen);
		bundle.putDouble("longitude", longitude);
		bundle.putDouble("latitude", latitude);
		fragment.setArguments(bundle);		
		return fragment;
		
	}
	
	public MapWithRestaurantsFragment(){}
	
	
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                             Bundle savedInstanceState) {
	        // Inflate the layout for this fragment
	        View rootView = inflater.inflate(R.layout.fragment_map,
	                container, false);
	      
	        // The application context is kept for the info window adapter, which inflates its
	        // layout with it.
	        context  = getActivity().getApplicationContext();
	        
			MapsInitializer.initialize(getActivity());		
			mapView = (MapView) rootView.findViewById(R.id.map); 	
			// The MapView needs the fragment's lifecycle forwarded, and this call comes before
			// initializeMap asks it for its map.
			mapView.onCreate(savedInstanceState);
			initializeMap(); 	
	       	// Must follow initializeMap, since populateMarkers draws on googleMap, which
	       	// initializeMap assigns.
	       	populateMarkers();
	       	googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
				
				@Override
				public void onInfoWindowClick(Marker marker) {
					Intent intent = new Intent(getActivity(), RestaurantProfileActivity.class);
					// A marker id missing from the table puts a null restaurant in the intent.
					intent.putExtra(RestaurantProfileActivity.RESTAURANT, markers.get(marker.getId()));
					startActivity(intent);
					
				}
			});
	       	
	       	sendScreenViewAnalytics();
	        
			return rootView;
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bundle = savedInstanceState;
		
		restaurants = new ArrayList<RestaurantItemModel>();
		markers = new Hashtable<String,RestaurantItemModel>();
		// Needs the arguments set by newInstance, and must come after the list and table are
		// created because it fills restaurants.
		getPreLoadedData(getArguments());
		
		eventBus= EventBus.getDefault();
		// The guard keeps a second register call on the same object from reaching EventBus.
		if(!eventBus.isRegistered(this))
			eventBus.register(this);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// mapView is set only in onCreateView, so it can still be null if the view was never
		// created.
		if(mapView!=null)
		mapView.onDestroy();
	
		if(eventBus!=null)
		eventBus.unregister(this);
	}
	
	

	

	/**
	 * Initializes the map with the user's location.
	 */
	private void initializeMap() {
		Log.e(className, "map init");
		googleMap = mapView.getMap();
		googleMap.setOnMarkerClickListener(this);
		googleMap.setMyLocationEnabled(true);
		 CameraUpdate camera =  CameraUpdateFactory.newLatLngZoom(new LatLng
				(latitude, longitude) , ZOOM);
		googleMap.animateCamera(camera);
		// The adapter gets the same markers table, so it sees every later rebuild.
		windowAdapter =  new RestaurantInfoWindowAdapter(context, markers);
		googleMap.setInfoWindowAdapter(windowAdapter);
	}
	
	public void onEventMainThread(Events.LocationUpdatedEvent locationEvent){
		
		LatLng latlong = new LatLng(locationEvent.latitude,locationEvent.longitude);
		// googleMap stays null until onCreateView runs, so an early update is dropped.
		if(googleMap != null)
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlong, ZOOM));	
				
	}
	
	public void onEventMainThread(Events.RefreshMap refreshMapEvent){
		
		Log.v(className, "refreshMapEvent");
		if(restaurants != null){
			// New restaurants are added to the existing ones and every marker is redrawn: with A
			// and B shown and an event carrying C, the map ends with A, B and C. After a
			// RefreshData, only the new ones appear.
			restaurants.addAll(refreshMapEvent.restaurants);
			populateMarkers();
		}
			
	}
	


	public void onEvent(Events.RefreshData refreshData){
		
			// The markers table is left as is here, and the next populateMarkers call rebuilds it.
			if(googleMap != null)
			googleMap.clear();
			if(restaurants != null)
			restaurants.clear();
		
	}
	
	/**
	 * Extracts the preloaded data from splash screen from the bundle.
	 * @param b
	 */
	private void getPreLoadedData(Bundle b) {
		
		String response = b.getString("response"); 
		latitude = b.getDouble("latitude");
		longitude = b.getDouble("longitude");
		// Clearing first means only this response's restaurants remain.
		restaurants.clear();
			if(response!=null){
				JSONObject jo;
				try {
					jo = new JSONObject(response);
				
					// A missing "result" key or a bad item throws, and the catch keeps whatever
					// items were added before the failure.
					JSONArray pictureItems = jo.getJSONArray("result");
					
					Log.e(className, "Number of restaurants" + pictureItems.length());
					
					for (int i = 0; i <pictureItems.length(); i++) { 
						
					    JSONObject obj = pictureItems.getJSONObject(i);
					    RestaurantItemModel restaurant = RestaurantItemModel.getRestaurantItemFromJson(obj);
					    
					    restaurants.add(restaurant);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}else{
				
				new AlertDialog.Builder(getActivity()).setTitle("Try Again New Search");
				
			}
					
	}
	
	
	/**
	 * Places the restaurants locations on the map.
	 */
	private void populateMarkers() {
		Log.e(className, "populate markers");
		// Map and table are emptied first so repeated calls don't stack duplicate markers, and
		// because marker ids change with each redraw.
		googleMap.clear();
		markers.clear();
		for(int i=0 ;i<restaurants.size() ;i++){
			RestaurantItemModel r = restaurants.get(i);
			LatLng point = new LatLng(r.getLatitude(), r.getLongitude());
			Marker marker = googleMap.addMarker(
					new MarkerOptions().position(point)
					.title(r.getBrandName()));
		
			// Keyed by marker id, since that is what the click and info window callbacks receive.
			markers.put(marker.getId(),r);
			
		}
		
	
		
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		
		Handler handler = new Handler();
		// The handler posts to the thread it was created on. Returning false lets the map run its
		// default click handling, and the window is shown again half a second later.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				marker.showInfoWindow();
				
			
				
		}
			
	}, 500);
		
		return false;
	}
	
	
	private void sendScreenViewAnalytics() {
		// getActivity is null while the fragment is detached, and then no screen view is sent.
		if(getActivity() != null )
		{
			Tracker tracker = ((NBFApplication)getActivity().getApplication()).getTracker(NBFApplication.TrackerName.APP_TRACKER);			
			GoogleAnalyticsEvents.sendScreenView(tracker, className);
			
		}
		
	}

	
}
