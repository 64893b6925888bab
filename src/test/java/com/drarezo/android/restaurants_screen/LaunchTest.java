package com.drarezo.android.restaurants_screen;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.ArrayAdapter;

import com.drarezo.android.Host;
import com.drarezo.android.R;
import com.drarezo.android.model.RestaurantItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: splash screen, location fix, search, then the main screen on its restaurants page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void freshBus() throws Exception {
        Host.resetEventBus();
    }

    @Test
    public void splashSearchesAtTheFixAndMainShowsTheNearestRestaurants() throws Exception {
        MainActivity main = Host.launch(55.8609, -4.2514);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Special boards", pager.getAdapter().getPageTitle(0));
        assertEquals("Restaurants", pager.getAdapter().getPageTitle(1));
        assertEquals("Map", pager.getAdapter().getPageTitle(2));
        assertEquals(55.8609, main.getIntent().getDoubleExtra("latitude", 0), 0);

        ArrayAdapter rows = ((EndlessRestaurantsListView) main.findViewById(R.id.custom_picture_list)).getAdapterFromEndlessListview();
        assertEquals(10, rows.getCount());
        assertEquals("Queen Street Deli", ((RestaurantItemModel) rows.getItem(0)).getBrandName());
        assertEquals("zagat", ((RestaurantItemModel) rows.getItem(0)).getSource());
        assertEquals("The Thistle Kitchen", ((RestaurantItemModel) rows.getItem(1)).getBrandName());
        assertEquals("The Thistle Kitchen||4.3/5|0.09|mi|£|22.5|", Host.rowTexts(rows, 1));
        assertEquals("Queen Street Deli||3.7/5|0.05|mi|£|-|", Host.rowTexts(rows, 0));
    }

    @Test
    public void aPlaceWithNothingNearShowsAnEmptyList() throws Exception {
        MainActivity main = Host.launch(51.5074, -0.1278);
        assertEquals(0, ((EndlessRestaurantsListView) main.findViewById(R.id.custom_picture_list))
                .getAdapterFromEndlessListview().getCount());
    }
}
