/*
 * Shows special boards near a given location in an endless list with sticky headers. Latitude and
 * longitude come from the arguments built by newInstance and are read in onCreate. onViewCreated
 * sends the first search request and, when offline, also fills the list from JSON cached in shared
 * preferences. Results return through EventBus to onEvent, which stores has_more and offset for
 * the next page, turns the JSON into list items via SpecialBoardModel and SpecialBoardsFactory,
 * and appends them. A swipe only asks the host activity to refresh, a RefreshSpecialBoards event
 * clears the adapter, and the host must implement both listener interfaces.
 */
package com.drarezo.android.special_boards_screen;

import android.app.Activity;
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
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.android.gms.analytics.Tracker;
import com.drarezo.android.NBFApplication;
import com.drarezo.android.R;
import com.drarezo.android.analytics.GoogleAnalyticsEvents;
import com.drarezo.android.components.listiview.EndlessListener;
import com.drarezo.android.components.singletons.VolleySingleton;
import com.drarezo.android.events.Events;
import com.drarezo.android.model.SpecialBoardsFactory;
import com.drarezo.android.model.specialboard_items.SpecialBoardsListItem;
import com.drarezo.android.model.specialboards.SpecialBoardModel;
import com.drarezo.android.restapi.SearchSpecialBoardsByLocationPostRequest;
import com.drarezo.android.utils.NBFCustomTags;
import com.drarezo.android.utils.NBFNetworkUtils;
import com.drarezo.android.utils.NBFSharedPreferences;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialBoardsListFragment extends Fragment implements EndlessListener,SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Implemented by the host activity, which onAttach casts to; it receives the item from the
     * tapped row.
     */
    public interface SpecialBoardItemListener
    {
        void onSpecialBoardClick(SpecialBoardsListItem clickedSpecialBoard);
    }

    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String HAS_MORE_DATA = "has_more";
    /**
     * Milliseconds the swipe spinner stays visible before stopShowingRefreshingBarAfterAWhile
     * hides it.
     */
    private static final int SHOW_REFRESHING_PERIOD = 5000;

    private String className = SpecialBoardsListFragment.class.getName();
    private ArrayList<SpecialBoardsListItem> specialBoardsListItems;
    private SpecialBoardsEndlessListView listView;
    private SwipeRefreshLayout refresher;
    private Location myLocation = new Location("My Location");
    private SpecialBoardModel specialBoardModel;
    private String preLoadedData;
    private EventBus eventBus;
    private double latitude;
    private double longitude;
    private RequestQueue reqQ;
    private boolean hasMoreData;
    /**
     * Set only from a response's offset value, so it starts at 0; loadData sends this field rather
     * than its own argument.
     */
    private int offset;
    private TextView noSpecialBoardsMessage;
    private boolean isListViewSetUp;
    private SpecialBoardItemListener specialBoardItemListener;
    private SwipeToRefreshSpecialBoardsListListener swipeToRefreshListener;

    /**
     * Latitude and longitude must travel in the arguments bundle because onCreate reads them back
     * with getArguments; a fragment built without this method has no bundle and onCreate throws.
     */
    public static SpecialBoardsListFragment newInstance(double latitude, double longitude)
    {
        SpecialBoardsListFragment fragment = new SpecialBoardsListFragment();
        Bundle args = new Bundle();
        args.putDouble(SpecialBoardsListFragment.LONGITUDE, longitude);
        args.putDouble(SpecialBoardsListFragment.LATITUDE, latitude);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Both casts throw ClassCastException unless the host activity implements both listener
        // interfaces.
        specialBoardItemListener = (SpecialBoardItemListener)activity;
        swipeToRefreshListener = (SwipeToRefreshSpecialBoardsListListener)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        reqQ = VolleySingleton.getInstance().getRequestQueue();
        eventBus = EventBus.getDefault();
        // Paired with unregister in onDestroy, so responses are delivered for the whole fragment
        // life, including before onCreateView runs.
        eventBus.register(this);
        // Starts true so the first loadData always sends a request.
        hasMoreData = true;
        specialBoardsListItems = new ArrayList<SpecialBoardsListItem>();
        getPreLoadedData(getArguments());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_special_boards, container, false);
        listView = (SpecialBoardsEndlessListView) rootView.findViewById(R.id.special_board_list);
        refresher = (SwipeRefreshLayout) rootView.findViewById(R.id.special_board_list_refresher);
        refresher.setOnRefreshListener(this);
        refresher.setColorScheme(R.color.nbf_background, R.color.nbf_light_blue, R.color.nbf_blue, R.color.nbf_light_blue);
        noSpecialBoardsMessage = (TextView) rootView.findViewById(R.id.special_board_empty_list_message);
        noSpecialBoardsMessage.setVisibility(View.GONE);
        // Must run after listView is found above and before onViewCreated starts loading.
        setupListview();
        sendScreenViewAnalytics();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The request is sent even offline; the cached result below fills the list while the
        // request is pending or if it fails.
        loadData(0);
        if (!NBFNetworkUtils.isNetworkAvailable(getActivity().getApplicationContext()))
        {
            SharedPreferences lastResult = getActivity().getSharedPreferences(NBFSharedPreferences.PREFS_NAME, Context.MODE_PRIVATE);
            JSONObject jsonObject = null;
            try
            {
                // If the stored text fails to parse, jsonObject stays null, createItems returns an
                // empty list, and the empty message is shown.
                jsonObject = new JSONObject(lastResult.getString(NBFSharedPreferences.OFFLINE_MODE, NBFSharedPreferences.EMPTY));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            populateOfflineData(jsonObject);
        }
    }

    private void populateOfflineData(JSONObject jsonObject)
    {
        ArrayList<SpecialBoardsListItem> specialBoardsListItems = createItems(jsonObject);
        showMessageIfThereAreNoSpecialsBoards(specialBoardsListItems);
        listView.addNewData(specialBoardsListItems);
    }

    private void showMessageIfThereAreNoSpecialsBoards(ArrayList<SpecialBoardsListItem> specialBoardsListItems)
    {
        // A null or empty list hides the list and shows the message; any other list does the
        // reverse.
        if ((specialBoardsListItems == null) || specialBoardsListItems.isEmpty() || (specialBoardsListItems.size() == 0))
        {
            listView.setVisibility(View.GONE);
            noSpecialBoardsMessage.setVisibility(View.VISIBLE);
        } else
        {
            listView.setVisibility(View.VISIBLE);
            noSpecialBoardsMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData(int offset)
    {
        // Once a response reports has_more false, later calls, including those from scrolling,
        // send nothing for the rest of this fragment's life.
        if (hasMoreData)
        {
            // The request's result returns through EventBus to onEvent rather than as a return
            // value.
            SearchSpecialBoardsByLocationPostRequest request = new SearchSpecialBoardsByLocationPostRequest(reqQ,
                    latitude,
                    longitude,
                    2000,
                    this.offset,
                    NBFCustomTags.SPECIAL_BOARDS_LIST_REQUESTS
            );
            request.sendRequest();
        }

    }

    @Override
    public void onRefresh()
    {
        // The spinner is hidden on a timer, not when data arrives; the reload itself is left to
        // the activity.
        stopShowingRefreshingBarAfterAWhile();
        swipeToRefreshListener.onSwipeToRefreshSpecialBoards();
    }

    public void onEvent(Events.SearchSpecialBoardsByLocationResponse response)
    {
        Log.v(className, " SearchSpecialBoardsByLocationResponse -> " + response.result);
        if (response.result != null)
        {
            try
            {
                // If has_more is missing, getBoolean throws before offset is read, so both keep
                // their old values, yet the items are still built and appended below.
                populateParameters(response.result);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            ArrayList<SpecialBoardsListItem> moreSpecialBoards = createItems(response.result);
            // A response can arrive before onCreateView sets listView. Its items are then dropped.
            // The message is shown only when the list holds no rows at all, earlier pages included.
            if (listView != null)
            {
                listView.addNewData(moreSpecialBoards);
                showMessageIfThereAreNoSpecialsBoards(specialBoardsListItems);
            }
        }
    }
    public void onEvent(Events.RefreshSpecialBoards refreshSpecialBoards)
    {
        // Clears only the adapter; hasMoreData and offset keep their values from the last
        // response.
        listView.getAdapterFromEndlessListview().clear();
        listView.getAdapterFromEndlessListview().notifyDataSetChanged();
    }

    private void getPreLoadedData(final Bundle extras)
    {

        // A missing key reads as 0.0; a null extras bundle makes this line throw
        // NullPointerException.
        latitude = extras.getDouble(SpecialBoardsListFragment.LATITUDE);
        longitude = extras.getDouble(SpecialBoardsListFragment.LONGITUDE);
        myLocation.setLatitude(latitude);
        myLocation.setLongitude(longitude);

    }

    private void setupListview()
    {
        // The adapter is given the same list object this fragment keeps in specialBoardsListItems.
        SpecialBoardsAdapter specialBoardAdapter = new SpecialBoardsAdapter(getActivity(), R.layout.item_special_board, specialBoardsListItems);
        listView.setLoadingView(R.layout.loading_layout);
        listView.setAdapter(specialBoardAdapter);
        listView.setListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View clickedItem, int position, long id)
            {
                // Maps the click position through the adapter and hands that item to the activity.
                SpecialBoardsListItem clickedSpecialBoard = (SpecialBoardsListItem) listView.getAdapterFromEndlessListview().getItem(position);
                specialBoardItemListener.onSpecialBoardClick(clickedSpecialBoard);
            }
        });
        listView.setEmptyView(noSpecialBoardsMessage);
        isListViewSetUp = true;

    }

    private void populateParameters(JSONObject result) throws JSONException
    {
        hasMoreData = result.getBoolean(SpecialBoardsListFragment.HAS_MORE_DATA);
        offset = result.getInt("offset");
    }

    private ArrayList<SpecialBoardsListItem> createItems(JSONObject result)
    {
        JSONArray specialBoardsJson;
        ArrayList<SpecialBoardsListItem> moreSpecialBoards = new ArrayList<SpecialBoardsListItem>();
        ArrayList<SpecialBoardModel> specialBoardModels = new ArrayList<SpecialBoardModel>();

        // A null result yields an empty list, which is how a failed offline parse ends up showing
        // the empty message.
        if (result == null)
            return moreSpecialBoards;
        Log.v(className, "The Result is: " + result.toString());
        try
        {
            specialBoardsJson = result.getJSONArray("result");
            for (int i = 0; i < specialBoardsJson.length(); i++)
            {
                // Entries that the model parser returns null for are skipped.
                SpecialBoardModel specialBoard = SpecialBoardModel.getSpecialBoardFromJson(specialBoardsJson.getJSONObject(i));
                if (specialBoard != null)
                    specialBoardModels.add(specialBoard);
            }
            // moreSpecialBoards is replaced only after every entry parses, so a JSONException
            // anywhere discards all models. Example: a result whose third entry is not an object
            // returns zero items, not two.
            moreSpecialBoards = SpecialBoardsFactory.prepareMySpecialBoardsForAListview(specialBoardModels);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return moreSpecialBoards;
    }
    private void stopShowingRefreshingBarAfterAWhile()
    {
        // The Handler binds to the calling thread's looper, the main thread when called from
        // onRefresh, so the spinner is changed on the UI thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                refresher.setRefreshing(false);
            }
        }, SHOW_REFRESHING_PERIOD);
    }
    private void sendScreenViewAnalytics()
    {
        // Skipped when detached; the screen is reported under the fragment's class name.
        if (getActivity() != null)
        {
            Tracker t = ((NBFApplication)getActivity().getApplication()).getTracker(NBFApplication.TrackerName.APP_TRACKER);
            GoogleAnalyticsEvents.sendScreenView(t, className);
        }
    }
}
