/*
 * Drives the restaurants page of MainActivity. Scrolling to the end fetches more rows until a
 * short page arrives. Pull to refresh reloads the first page and the refresh indicator ends. With
 * no active network, a new MainActivity shows a stored copy of a search answer. Tapping a row
 * starts RestaurantProfileActivity with the parcelled restaurant, its source and the launch fix.
 */
package com.drarezo.android.restaurants_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ArrayAdapter;

import com.drarezo.android.Host;
import com.drarezo.android.R;
import com.drarezo.android.model.RestaurantItemModel;
import com.drarezo.android.restaurant_profile.RestaurantProfileActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The restaurants page: next pages, pull to refresh, the offline copy and opening a restaurant. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsPageTest {

    @Before
    public void freshBus() throws Exception {
        Host.resetEventBus();
    }

    /**
     * Reports the list as scrolled to its end by passing first visible 0 and a visible count equal
     * to the total. With 10 rows this is onScroll(list, 0, 10, 10), which requests the next page.
     */
    static void scrollToEnd(EndlessRestaurantsListView list) {
        int count = list.getAdapter().getCount();
        list.onScroll(list, 0, count, count);
    }

    /**
     * Returns the brand name of the RestaurantItemModel at that position in the adapter.
     */
    static String name(ArrayAdapter rows, int position) {
        return ((RestaurantItemModel) rows.getItem(position)).getBrandName();
    }

    @Test
    public void scrollingLoadsNextPagesUntilNoneAreLeftAndRefreshStartsAgain() throws Exception {
        MainActivity main = Host.launch(55.8609, -4.2514);
        EndlessRestaurantsListView list = (EndlessRestaurantsListView) main.findViewById(R.id.custom_picture_list);
        ArrayAdapter rows = list.getAdapterFromEndlessListview();

        scrollToEnd(list);
        // The second page adds ten rows, with Hope Street Ramen at index 10, and the third adds
        // only one.
        Host.idleUntil(() -> rows.getCount() == 20);
        assertEquals("Hope Street Ramen", name(rows, 10));
        scrollToEnd(list);
        Host.idleUntil(() -> rows.getCount() == 21);
        // A further scroll after the short third page loads nothing more, so the count stays at
        // 21.
        scrollToEnd(list);
        Host.idle();
        assertEquals(21, rows.getCount());

        SwipeRefreshLayout refresher = (SwipeRefreshLayout) main.findViewById(R.id.custom_picture_list_refresher);
        // The indicator is turned on by hand because onRefresh is called directly below rather
        // than through a pull gesture.
        refresher.setRefreshing(true);
        long threads = Host.networkThreads();
        ((SwipeRefreshLayout.OnRefreshListener) Host.page(main, 1)).onRefresh();
        // The refresh replaces the 21 rows with the first page of 10, and the thread count matches
        // the snapshot taken before it.
        Host.idleUntil(() -> rows.getCount() == 10);
        assertEquals(threads, Host.networkThreads());
        assertEquals("Queen Street Deli", name(rows, 0));
        // Advancing the main looper clock by 5 seconds lets any delayed work that ends the refresh
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(refresher.isRefreshing());
    }

    @Test
    public void offlineShowsTheKeptAnswerAndATapOpensThatRestaurant() throws Exception {
        MainActivity online = Host.launch(55.8609, -4.2514);
        EndlessRestaurantsListView onlineList = (EndlessRestaurantsListView) online.findViewById(R.id.custom_picture_list);
        scrollToEnd(onlineList);
        // Waiting for 20 rows makes sure the second page has been fetched before going offline.
        Host.idleUntil(() -> onlineList.getAdapterFromEndlessListview().getCount() == 20);

        Context context = online.getApplicationContext();
        // A null active network makes the next MainActivity see the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = Host.start(MainActivity.class, new Intent(context, MainActivity.class)
                .putExtra("latitude", 55.8609).putExtra("longitude", -4.2514));
        EndlessRestaurantsListView list = (EndlessRestaurantsListView) offline.findViewById(R.id.custom_picture_list);
        ArrayAdapter rows = list.getAdapterFromEndlessListview();
        // The offline list holds ten rows starting with Hope Street Ramen, which is the second
        // page fetched last above.
        assertEquals(10, rows.getCount());
        assertEquals("Hope Street Ramen", name(rows, 0));

        // Tapping row 3 starts the profile with that row's model, its source string and the launch
        // fix as extras.
        list.performItemClick(null, 3, 0);
        Intent profile = shadowOf(offline).getNextStartedActivity();
        assertEquals(RestaurantProfileActivity.class.getName(), profile.getComponent().getClassName());
        RestaurantItemModel tapped = profile.getParcelableExtra("restaurant");
        assertEquals(name(rows, 3), tapped.getBrandName());
        assertEquals(tapped.getSource(), profile.getStringExtra("source"));
        assertEquals(55.8609, profile.getDoubleExtra("latitude", 0), 0);
        assertEquals(-4.2514, profile.getDoubleExtra("longitude", 0), 0);
    }
}
