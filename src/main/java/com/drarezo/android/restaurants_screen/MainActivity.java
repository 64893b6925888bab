package com.drarezo.android.restaurants_screen;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.android.gms.common.ConnectionResult;
import com.drarezo.android.R;
import com.drarezo.android.components.singletons.VolleySingleton;
import com.drarezo.android.events.Events;
import com.drarezo.android.model.RestaurantItemModel;
import com.drarezo.android.model.specialboard_items.SpecialBoardsListItem;
import com.drarezo.android.restapi.SearchByLocationPostRequest;
import com.drarezo.android.restapi.SearchSpecialBoardsByLocationPostRequest;
import com.drarezo.android.restaurant_profile.RestaurantProfileActivity;
import com.drarezo.android.restaurants_map_screen.MapWithRestaurantsFragment;
import com.drarezo.android.services.BackgroundLocationService;
import com.drarezo.android.special_boards_screen.SpecialBoardsListFragment;
import com.drarezo.android.special_boards_screen.SwipeToRefreshSpecialBoardsListListener;
import com.drarezo.android.utils.NBFCustomTags;
import com.drarezo.android.utils.NBFGooglePlayServicesUtils;
import com.drarezo.android.utils.NBFNetworkUtils;
import com.drarezo.android.utils.NBFSharedPreferences;

import de.greenrobot.event.EventBus;

/**
 * The main activity of this application.
 * Allows users to browse the special boards,
 * the nearby restaurants and a map of them.
 */
public class MainActivity extends Activity implements 
	RestaurantsListFragment.RestaurantItemListener,
	SpecialBoardsListFragment.SpecialBoardItemListener,
	SwipeToRefreshRestaurantListListener,
	SwipeToRefreshSpecialBoardsListListener {
	
	private static final String className = MainActivity.class.getName();

	
	private EventBus bus;
	
	private BackgroundLocationService backgroundLocationService;
	
	private boolean serviceIsBound;
	
	/**
	 * The pager adapter that provides fragments for each of the sections.
	 */
	private SectionsPagerAdapter sectionsPagerAdapter;

	/**
	 * The {@link ViewPager} that will host the section contents.
	 */
	private ViewPager viewPager;

	private String preLoadedDataFromSplashScreen;


	private double latitude;


	private double longitude;
	
	private static final int SPECIAL_BOARDS_PAGE = 0  ;
	
	private static final int RESTAURANTS_PAGE = 1 ;
	
	private static final int MAP_PAGE = 2;
	
	/**
	 * The cast requires that the bound service's binder is a BackgroundLocationService.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			backgroundLocationService = (BackgroundLocationService) service;
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set up the action bar.
		getActionBar();
		
		setContentView(R.layout.activity_main);
		bus = EventBus.getDefault();
		
		// Create the adapter that will return a fragment for each of the three
		// primary sections of the activity.
		sectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());

		// Set up the ViewPager with the sections adapter.
		viewPager = (ViewPager) findViewById(R.id.pager);
		// getItem reads latitude, longitude and preLoadedDataFromSplashScreen when the pager
		// creates each page, not when the adapter is built. So each page gets whatever the fields
		// hold at that moment.
		viewPager.setAdapter(sectionsPagerAdapter);
		
		
		// Get the intent extras.
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			// A missing latitude or longitude reads as 0.0.
			preLoadedDataFromSplashScreen = extras.getString("response");
			// Get the user's last known coordinates.
			latitude = extras.getDouble("latitude");
			longitude = extras.getDouble("longitude");

			
		}
		
		
		
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		// Registering and binding happen on every start, as onStop undoes both.
		// The guard stops a second register call on the same object, which EventBus rejects.
		if(!bus.isRegistered(this))
			bus.register(this);
		
		// The service is bound only when the network is available. serviceIsBound records whether
		// bindService succeeded, so onStop unbinds only a service that was actually bound.
		if(NBFNetworkUtils.isNetworkAvailable(getApplicationContext()))	{
		Intent intent = new Intent(this, BackgroundLocationService.class);
		serviceIsBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
		}
		
		// This runs on every start, so the pager returns to the restaurants page with a smooth
		// scroll each time the activity becomes visible.
		viewPager.setCurrentItem(RESTAURANTS_PAGE, true)	;
	}


	@Override
	protected void onStop() {
		super.onStop();
		if(serviceIsBound){
			unbindService(serviceConnection);
			// Clearing the flag prevents a second unbindService, which throws for a connection
			// that is no longer bound.
			serviceIsBound=false;
		}
			
		bus.unregister(this);
	}


	/**
	 * Clears the current data and resends the restaurants
	 * search around the current location.
	 */
	private void refreshSearchByLocation(){
		// RefreshData goes out before the new request, so the map and the list are empty before
		// the new results arrive.
		bus.post(new Events.RefreshData());
		RequestQueue reqQ = VolleySingleton.getInstance().getRequestQueue();
		SearchByLocationPostRequest request = new SearchByLocationPostRequest(
				reqQ, 
				latitude, 
				longitude, 
				2000L, 
				0, 
				NBFCustomTags.RESTAURANT_LIST_REQUESTS, 
				SearchByLocationPostRequest.NO_DATA,
				true,
				true);	
		
		request.sendRequest();	
				
	}
	
	
	/**
	 * Resend the request to load special boards nearby.
	 */
	private void refreshSearchSpecialBoards(){
		
		bus.post(new Events.RefreshSpecialBoards());
		RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
		SearchSpecialBoardsByLocationPostRequest request = new SearchSpecialBoardsByLocationPostRequest(
				requestQueue, 
				latitude, 
				longitude, 
				2000L, 
				0, 
				NBFCustomTags.SPECIAL_BOARDS_LIST_REQUESTS);	
		
		request.sendRequest();	
	}
	
	@Override
	public void onSwipeToRefresh() {
		refreshSearchByLocation();
		
	}

	
	/**
	 * Listens for the user to swipe to refresh
	 * the list view on the {@link SpecialBoardsListFragment}
	 */
	@Override
	public void onSwipeToRefreshSpecialBoards() {
		refreshSearchSpecialBoards();
		
	}

	

	
	/**
	 * This runs on the posting thread. Resolution starts an activity for a result, using the
	 * request code from NBFGooglePlayServicesUtils.
	 */
	public void onEvent(Events.GooglePlayServicesConnectionFailedEvent connectionFailedEvent){
		// Get the connection result.
		ConnectionResult connectionResult = connectionFailedEvent.connectionResult;
		if(connectionResult.hasResolution()){
			try {
				// Start an Activity that tries to resolve the error.
				connectionResult.startResolutionForResult(
						this,
						NBFGooglePlayServicesUtils.getConnectionFailureResolutionRequest());
				
			} catch (IntentSender.SendIntentException e) {
				e.printStackTrace();
			}
		}else{
			// Shows the user a dialog with information about the error.
			NBFGooglePlayServicesUtils.showErrorDialog(this, connectionResult.getErrorCode());
		}
	}
	
	
	/**
	 * Gets the restaurants coming from the location search REST API call
	 * and caches them in the preferences for offline mode.
	 * @param searchEvent The event carrying the data.
	 */
	public void onEvent(Events.SearchByLocationResponse searchEvent){
		// commit() writes synchronously. A null result leaves the previous
		// cached copy in place.
		SharedPreferences settings = getSharedPreferences(NBFSharedPreferences.PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		if(searchEvent.result !=null ) {
			editor.putString(NBFSharedPreferences.OFFLINE_MODE, searchEvent.result.toString());
			editor.commit();
		}
	} 
	
	/**
	 * Only later refresh requests and profile intents see these values. Pages already created keep
	 * the coordinates from their arguments.
	 */
	public void onEvent(Events.LocationChanged newLocation){
		latitude = newLocation.latitude;
		longitude = newLocation.longitude;
	}

	@Override
	public void onRestaurantClick(RestaurantItemModel restaurantItemModel) {
		startRestaurantDetailsActivity(restaurantItemModel);
		
	}
	
	/**
	 * Starts the {@link RestaurantProfileActivity} using an explicit intent.
	 * @param restaurantItemModel The restaurant clicked.
	 */
	private void startRestaurantDetailsActivity(RestaurantItemModel restaurantItemModel) {
		Intent intent = new Intent(this, RestaurantProfileActivity.class);
		// This putExtra overload accepts the model only because it is Parcelable or Serializable.
		intent.putExtra(RestaurantProfileActivity.RESTAURANT, restaurantItemModel);
		intent.putExtra(RestaurantProfileActivity.SOURCE, restaurantItemModel.getSource());
		intent.putExtra(RestaurantProfileActivity.LATITUDE, latitude);
		intent.putExtra(RestaurantProfileActivity.LONGITUDE, longitude);
		startActivity(intent);
		
	}

	@Override
	public void onSpecialBoardClick(SpecialBoardsListItem specialBoardsListItem) {
		
		// Starts the RestaurantProfileActivity to load
		// the restaurant profile using its unique key.
		String shopKey = specialBoardsListItem.getShopKey();
		Intent intent = new Intent(this, RestaurantProfileActivity.class);
		// The profile is opened by key, with source fixed to "nbf" and no coordinates.
		intent.putExtra("restaurant key",shopKey);
		intent.putExtra(RestaurantProfileActivity.SOURCE, RestaurantItemModel.NBF);
		
		startActivity(intent);
		
	}
	
     
	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * The fragment argument representing the section number for a
		 * fragment.
		 */
		private static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * Returns a new instance of this fragment for the given section
		 * number.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_main,
					container, false);
			TextView textView = (TextView) rootView
					.findViewById(R.id.section_label);
			
			textView.setText(Integer.toString(getArguments().getInt(
							ARG_SECTION_NUMBER)));
			
			return rootView;
		}
	}

	/**
	 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
	 * one of the sections/tabs/pages.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
			
		}

		/**
		 * FragmentPagerAdapter calls this once per position and then reuses the fragment, so pages
		 * do not pick up later changes to the activity fields. Positions other than 0 to 2 return
		 * null.
		 */
		@Override
		public Fragment getItem(int position) {
			// getItem is called to instantiate the fragment for the given page.
			Fragment nextFragment  = null  ;
			if(position == SPECIAL_BOARDS_PAGE)
				nextFragment  =SpecialBoardsListFragment.newInstance(latitude, longitude);
			else if(position ==RESTAURANTS_PAGE){
				nextFragment =	RestaurantsListFragment.newInstance(preLoadedDataFromSplashScreen, latitude, longitude);
			}else if(position==MAP_PAGE){
				nextFragment = MapWithRestaurantsFragment.newInstance(preLoadedDataFromSplashScreen, latitude, longitude);
			}
				
			return nextFragment;
			
		}

		/**
		 * This count must match the three page constants: 0, 1 and 2.
		 */
		@Override
		public int getCount() {
			// Show 3 total pages.
			return 3;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Positions outside the three pages get a null title.
			String title = null;
			switch (position) {
			case SPECIAL_BOARDS_PAGE:
				title =   getString(R.string.title_main_screen_special_boards);
				break;
			case RESTAURANTS_PAGE:
				title =   getString(R.string.title_main_screen_restaurants);
				break;
			case MAP_PAGE:
				title = 	getString(R.string.title_main_screen_map);
				break;
				
			}
			return title;
		}
	
	}

	

	



}
