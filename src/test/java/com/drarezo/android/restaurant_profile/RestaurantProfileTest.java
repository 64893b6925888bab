/*
 * Exercises RestaurantProfileActivity for the app's own restaurants, opened two ways: from a
 * main-list row, or by a shop key extra, in which case the activity fetches the shop itself. The
 * tests check the displayed details, the photo strip and special boards, the directions, dial and
 * up actions, and a key that matches no shop. They also check the rating flow: a confirm dialog
 * guards sending, cancelling leaves the shared preferences and the average untouched, and a
 * confirmed rating brings a RateShopResponse and shows as a fixed indicator on reopening. The text
 * and openByKey helpers are also used by PlacesProfileTest.
 */
package com.drarezo.android.restaurant_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.drarezo.android.Host;
import com.drarezo.android.R;
import com.drarezo.android.events.Events;
import com.drarezo.android.restaurants_screen.EndlessRestaurantsListView;
import com.drarezo.android.restaurants_screen.MainActivity;
import com.google.android.gms.maps.MapView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The profile of one of the app's own restaurants, and rating it. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantProfileTest {

    @Before
    public void freshBus() throws Exception {
        Host.resetEventBus();
    }

    /**
     * Collects RateShopResponse posts so the rating test can wait until the confirmed rating has
     * been answered.
     */
    public static class Ratings {
        public final List<Events.RateShopResponse> received = new ArrayList<Events.RateShopResponse>();

        public void onEvent(Events.RateShopResponse answer) {
            received.add(answer);
        }
    }

    /**
     * Reads a view's text as a String. It throws ClassCastException if the id is not a TextView,
     * and NullPointerException if the id is not in the layout.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Starts the profile with the "restaurant key" and "source" extras instead of a parcelled
     * restaurant. It returns once the brand name is non-empty, which means the fetched shop has
     * been bound to the views.
     */
    static RestaurantProfileActivity openByKey(String shopKey) throws Exception {
        Host.backend();
        RestaurantProfileActivity profile = Host.start(RestaurantProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RestaurantProfileActivity.class)
                        .putExtra("restaurant key", shopKey).putExtra("source", "nbf"));
        Host.idleUntil(() -> text(profile, R.id.custom_picture_item_brand_name_text).length() > 0);
        return profile;
    }

    @Test
    public void aRestaurantFromTheListShowsItsDetailsBoardsPhotosAndActions() throws Exception {
        MainActivity main = Host.launch(55.8609, -4.2514);
        ((EndlessRestaurantsListView) main.findViewById(R.id.custom_picture_list)).performItemClick(null, 1, 0);
        // The recorded intent carries the clicked row's restaurant, and Host.start launches the
        // profile from it.
        RestaurantProfileActivity profile = Host.start(RestaurantProfileActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("The Thistle Kitchen", text(profile, R.id.custom_picture_item_brand_name_text));
        // The distance is measured from the Glasgow launch fix and shown with two decimals.
        assertEquals("0.09", text(profile, R.id.custom_picture_item_distance_value));
        assertEquals("4.3/5", text(profile, R.id.custom_picture_item_rating_text));
        assertEquals("22.5", text(profile, R.id.custom_picture_item_cost_value));
        assertEquals("14 Bath Street, Glasgow", text(profile, R.id.address_textview));
        assertEquals("Open", text(profile, R.id.address_open_now));
        assertEquals("Scottish, Modern British", text(profile, R.id.food_info_text_view));
        assertEquals("10:00", text(profile, R.id.content_box_info_hours_sat_start));
        // The map camera is centred on the restaurant's latitude, not on the device fix.
        assertEquals(55.861979, ((MapView) profile.findViewById(R.id.content_box_map_map)).getMap()
                .getCameraUpdate().getTarget().latitude, 0);

        ViewGroup photos = (ViewGroup) ((ViewGroup) profile.findViewById(R.id.outlet_images_list)).getChildAt(0);
        // Photos and boards load after the profile appears, so both are waited on before being
        // read; 8 is the expected board adapter count.
        Host.idleUntil(() -> photos.getChildCount() == 3);
        StickyListHeadersListView boards = (StickyListHeadersListView) profile.findViewById(R.id.special_board_list);
        Host.idleUntil(() -> boards.getAdapter().getCount() == 8);
        // The first sticky header pairs the weekday with that board's time range.
        assertEquals("Monday   12:00 - 15:00", ((TextView) boards.getAdapter().getHeaderView(0, null, null)
                .findViewById(R.id.special_board_header_text)).getText().toString());

        // The directions URI is geo: with the device fix, then q= with the restaurant's
        // coordinates and its name in parentheses, as the next assertion spells out.
        profile.findViewById(R.id.content_box_map_action_get_directions).performClick();
        Intent directions = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("geo:55.8609,-4.2514?q=55.861979,-4.252682 (The Thistle Kitchen)", directions.getData().toString());
        profile.findViewById(R.id.address_telephone).performClick();
        // Tapping the phone field fires ACTION_DIAL with the displayed number as a tel: URI.
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+44 141 332 1001", dial.getData().toString());

        // The home menu item is handled, and the parent activity declared for the profile is
        // MainActivity.
        assertTrue(shadowOf(profile).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(profile).getComponent().getClassName());
    }

    @Test
    public void aShopOpenedFromASpecialBoardIsFetchedByItsKey() throws Exception {
        // The network thread count is taken before opening so the test can show that the lookup by
        // key leaves the count unchanged.
        long threads = Host.networkThreads();
        RestaurantProfileActivity profile = openByKey("gla-003");
        assertEquals(threads, Host.networkThreads());
        assertEquals("Clyde Street Fish House", text(profile, R.id.custom_picture_item_brand_name_text));
        assertEquals("98 Clyde Street, Glasgow", text(profile, R.id.address_textview));
        // An empty Sunday start shows that this shop has no time in that slot.
        assertEquals("", text(profile, R.id.content_box_info_hours_sun_start));
        StickyListHeadersListView boards = (StickyListHeadersListView) profile.findViewById(R.id.special_board_list);
        Host.idleUntil(() -> boards.getAdapter().getCount() > 0);

        // "gla-999" matches no shop. After idling, the directions button must start nothing,
        // because no restaurant was bound.
        RestaurantProfileActivity notFound = Host.start(RestaurantProfileActivity.class,
                new Intent(profile, RestaurantProfileActivity.class).putExtra("restaurant key", "gla-999").putExtra("source", "nbf"));
        Host.idle();
        notFound.findViewById(R.id.content_box_map_action_get_directions).performClick();
        assertNull(shadowOf(notFound).getNextStartedActivity());
    }

    @Test
    public void aConfirmedRatingIsSentKeptAndShownFixedWhileNoChangesNothing() throws Exception {
        // gla-004 starts at an average of 3.5 with a rating bar the user can still change.
        RestaurantProfileActivity profile = openByKey("gla-004");
        assertEquals("3.5/5", text(profile, R.id.custom_picture_item_rating_text));
        RatingBar form = (RatingBar) profile.findViewById(R.id.rating_form_rate);
        assertFalse(form.isIndicator());

        // Calling the listener directly with fromUser true stands in for a user rating of 5, and
        // it raises the confirm dialog whose message carries that value.
        form.getOnRatingBarChangeListener().onRatingChanged(form, 5f, true);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Send rating: 5.0/5 ?", shadowOf(ask).getMessage().toString());
        // The negative button cancels. Nothing may then be stored under the shop key in the
        // "Restaurant finder prefs" file, and reopening must still show 3.5.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(profile.getSharedPreferences("Restaurant finder prefs", Context.MODE_PRIVATE).contains("gla-004"));
        assertEquals("3.5/5", text(openByKey("gla-004"), R.id.custom_picture_item_rating_text));

        // Ratings is registered only after the cancel, so received counts just the confirmed
        // attempt.
        Ratings ratings = new Ratings();
        EventBus.getDefault().register(ratings);
        form.getOnRatingBarChangeListener().onRatingChanged(form, 5f, true);
        // The positive button confirms the same 5, and the test waits for the single
        // RateShopResponse.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> ratings.received.size() == 1);
        RestaurantProfileActivity reopened = openByKey("gla-004");
        // After the confirmed 5, the average shown on reopening moves from 3.5 to 3.7.
        assertEquals("3.7/5", text(reopened, R.id.custom_picture_item_rating_text));
        RatingBar fixed = (RatingBar) reopened.findViewById(R.id.rating_form_rate);
        // A shop the user has rated shows the bar as a read-only indicator holding their own 5,
        // with the value text "5.0".
        assertTrue(fixed.isIndicator());
        assertEquals(5f, fixed.getRating(), 0);
        assertEquals("5.0", text(reopened, R.id.rating_form_value));
    }
}
