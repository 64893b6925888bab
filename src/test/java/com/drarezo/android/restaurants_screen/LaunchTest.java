/*
 * Covers the way into the main screen. After Host.launch runs at a given fix, the pager must start
 * on the restaurants page with the first ten results in the list. The other tests check four
 * things: an empty result for London; a splash screen stopped before its DataLoaderFragment has a
 * result, which binds the location service again and starts MainActivity once restarted;
 * MainActivity registering on the bus again after a stop and restart; and its board and restaurant
 * pages unregistering when it is destroyed.
 */
package com.drarezo.android.restaurants_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ArrayAdapter;

import com.drarezo.android.Host;
import com.drarezo.android.R;
import com.drarezo.android.model.RestaurantItemModel;
import com.drarezo.android.services.BackgroundLocationService;
import com.drarezo.android.splashscreen.DataLoaderFragment;
import com.drarezo.android.splashscreen.SlpashScreenActivity;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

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
        // Of the three pages (boards, restaurants, map), page 1 is selected first.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Special boards", pager.getAdapter().getPageTitle(0));
        assertEquals("Restaurants", pager.getAdapter().getPageTitle(1));
        assertEquals("Map", pager.getAdapter().getPageTitle(2));
        // The launch fix reaches MainActivity as the latitude extra.
        assertEquals(55.8609, main.getIntent().getDoubleExtra("latitude", 0), 0);

        ArrayAdapter rows = ((EndlessRestaurantsListView) main.findViewById(R.id.custom_picture_list)).getAdapterFromEndlessListview();
        assertEquals(10, rows.getCount());
        assertEquals("Queen Street Deli", ((RestaurantItemModel) rows.getItem(0)).getBrandName());
        // The first row's source is the string "zagat".
        assertEquals("zagat", ((RestaurantItemModel) rows.getItem(0)).getSource());
        assertEquals("The Thistle Kitchen", ((RestaurantItemModel) rows.getItem(1)).getBrandName());
        // This is row 1 as joined with | by Host.rowTexts. Row 0 has the same layout but shows -
        // where the cost value would be.
        assertEquals("The Thistle Kitchen||4.3/5|0.09|mi|£|22.5|", Host.rowTexts(rows, 1));
        assertEquals("Queen Street Deli||3.7/5|0.05|mi|£|-|", Host.rowTexts(rows, 0));
    }

    @Test
    public void aPlaceWithNothingNearShowsAnEmptyList() throws Exception {
        // The London coordinates give an empty search answer, so the list has no rows.
        MainActivity main = Host.launch(51.5074, -0.1278);
        assertEquals(0, ((EndlessRestaurantsListView) main.findViewById(R.id.custom_picture_list))
                .getAdapterFromEndlessListview().getCount());
    }

    @Test
    public void aSplashLeftBeforeTheSearchEndsBindsAgainAndMovesOnWhenBack() throws Exception {
        Host.backend();
        Host.giveDevicePlayServices();
        Host.giveDeviceFix(55.8609, -4.2514);
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // setup takes the splash through create, start and resume, and pausing and stopping it
        // right after leaves no service connection bound.
        ActivityController<SlpashScreenActivity> splash = Robolectric.buildActivity(SlpashScreenActivity.class).setup();
        splash.pause().stop();
        assertEquals(0, application.getBoundServiceConnections().size());
        // The location service is created while the splash is stopped, and the loader fragment
        // still reaches its result with the splash in the background.
        Robolectric.buildService(BackgroundLocationService.class).create();
        DataLoaderFragment loader = (DataLoaderFragment) splash.get().getSupportFragmentManager().findFragmentByTag("dataLoader");
        Host.idleUntil(loader::hasResult);
        // Restarting the stopped splash binds one connection again and, because the result is
        // already there, starts MainActivity.
        splash.restart();
        assertEquals(1, application.getBoundServiceConnections().size());
        assertEquals(MainActivity.class.getName(), Host.nextStartedActivity(splash.get()).getComponent().getClassName());
    }

    @Test
    public void theMainScreenListensAgainAfterAProfileAndItsPagesLetGoWhenItCloses() throws Exception {
        Host.backend();
        // MainActivity is built directly with the fix extras, without going through the splash.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("latitude", 55.8609).putExtra("longitude", -4.2514)).setup();
        MainActivity main = controller.get();
        // A full pause, stop, restart and resume cycle, as when coming back from a profile, after
        // which the activity must be on the bus again and bound to one service.
        controller.pause().stop().restart().resume();
        assertTrue(EventBus.getDefault().isRegistered(main));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        // The pages are fetched before destroy so the bus can still be asked about them
        // afterwards.
        Fragment boards = Host.page(main, 0);
        Fragment restaurants = Host.page(main, 1);
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(boards));
        assertFalse(EventBus.getDefault().isRegistered(restaurants));
    }
}
