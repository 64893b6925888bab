/*
 * Checks the map page of MainActivity against the restaurants list it shares data with. There is
 * one marker per list row in the same order; the markers grow with the next page and drop back on
 * swipe refresh; the camera follows the device fix; the info window is filled from the tapped
 * marker's restaurant; and clicking that window starts RestaurantProfileActivity with the
 * parcelled restaurant. All steps share one activity, so each marker count depends on the steps
 * before it.
 */
package com.drarezo.android.restaurants_map_screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.drarezo.android.Host;
import com.drarezo.android.R;
import com.drarezo.android.model.RestaurantItemModel;
import com.drarezo.android.restaurant_profile.RestaurantProfileActivity;
import com.drarezo.android.restaurants_screen.EndlessRestaurantsListView;
import com.drarezo.android.restaurants_screen.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map page: a marker per restaurant, the camera on the device, info windows that open a profile. */
@RunWith(RobolectricTestRunner.class)
public class MapPageTest {

    @Before
    public void freshBus() throws Exception {
        Host.resetEventBus();
    }

    @Test
    public void markersFollowTheListAndAnInfoWindowOpensItsRestaurant() throws Exception {
        MainActivity main = Host.launch(55.8609, -4.2514);
        GoogleMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        EndlessRestaurantsListView list = (EndlessRestaurantsListView) main.findViewById(R.id.custom_picture_list);
        // The first page holds ten restaurants, so there are ten markers, and the camera starts on
        // the launch fix.
        assertEquals(10, map.getMarkers().size());
        assertEquals("Queen Street Deli", map.getMarkers().get(0).getTitle());
        assertEquals(55.8609, map.getCameraUpdate().getTarget().latitude, 0);

        // onScroll with first 0, visible 10 and total 10 reports the end of the list, which
        // requests the next page.
        list.onScroll(list, 0, 10, 10);
        Host.idleUntil(() -> map.getMarkers().size() == 20);
        List<Marker> markers = map.getMarkers();
        // Marker i carries the brand name of adapter row i, checked for all twenty rows.
        for (int i = 0; i < 20; i++) {
            assertEquals(((RestaurantItemModel) list.getAdapterFromEndlessListview().getItem(i)).getBrandName(),
                    markers.get(i).getTitle());
        }

        // A swipe refresh reloads only the first page, so the markers go back to ten, starting
        // again at Queen Street Deli.
        main.onSwipeToRefresh();
        Host.idleUntil(() -> map.getMarkers().size() == 10);
        assertEquals("Queen Street Deli", map.getMarkers().get(0).getTitle());

        // A new fix moves the camera latitude from 55.8609 to 55.8721 once the main looper has
        // run.
        Host.giveDeviceFix(55.8721, -4.2892);
        Host.idle();
        assertEquals(55.8721, map.getCameraUpdate().getTarget().latitude, 0);

        // Marker 1 belongs to list row 1, The Thistle Kitchen.
        Marker thistle = map.getMarkers().get(1);
        map.clickMarker(thistle);
        assertEquals("The Thistle Kitchen", ((TextView) map.getInfoWindowView()
                .findViewById(R.id.info_window_restaurant_brand_name_text)).getText().toString());
        assertEquals("4.3", ((TextView) map.getInfoWindowView()
                .findViewById(R.id.info_window_restaurant_rating_text)).getText().toString());
        // The rating appears as the text "4.3" and on the bar, which is compared with a 0.1
        // tolerance.
        assertEquals(4.3f, ((RatingBar) map.getInfoWindowView().findViewById(R.id.info_window_restaurant_rating)).getRating(), 0.1f);
        ImageView photo = (ImageView) map.getInfoWindowView().findViewById(R.id.info_window_restaurant_image);
        // The photo loads asynchronously, so each poll advances the main looper clock by 100 ms
        // until a drawable is set.
        Host.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return photo.getDrawable() != null;
        });

        // The parcelled restaurant's key, gla-001, identifies which shop the profile will show.
        map.clickInfoWindow(thistle);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(RestaurantProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("gla-001", ((RestaurantItemModel) profile.getParcelableExtra("restaurant")).getKey());
    }
}
