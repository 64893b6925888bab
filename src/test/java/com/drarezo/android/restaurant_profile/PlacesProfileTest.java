/*
 * Opens rows of the main list that come from Google Places and checks what
 * RestaurantProfileActivity shows for them: name, address, phone, open state, weekday hours, the
 * photo strip and the Google attribution logo. The rating form, special boards and food text used
 * for the app's own restaurants must be hidden. Each test launches MainActivity at a Glasgow fix,
 * opens a row through openRow, and waits on the telephone text before reading anything else,
 * because the details arrive asynchronously.
 */
package com.drarezo.android.restaurant_profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarezo.android.Host;
import com.drarezo.android.R;
import com.drarezo.android.restaurants_screen.EndlessRestaurantsListView;
import com.drarezo.android.restaurants_screen.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile of a Google Places place, filled from its Places details. */
@RunWith(RobolectricTestRunner.class)
public class PlacesProfileTest {

    /**
     * Runs before each test so that every test starts from the bus state Host.resetEventBus sets
     * up.
     */
    @Before
    public void freshBus() throws Exception {
        Host.resetEventBus();
    }

    /**
     * Clicks the row at position through the list's own item click. Robolectric records the intent
     * MainActivity starts but does not launch it, so Host.start builds the profile from that
     * recorded intent.
     */
    static RestaurantProfileActivity openRow(MainActivity main, int position) {
        ((EndlessRestaurantsListView) main.findViewById(R.id.custom_picture_list)).performItemClick(null, position, 0);
        return Host.start(RestaurantProfileActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPlaceShowsItsDetailsTimesAndPhotosWithoutTheOwnRestaurantBoxes() throws Exception {
        MainActivity main = Host.launch(55.8609, -4.2514);
        // Row 3 of the Glasgow list is a Places result, and its details are loaded once the
        // telephone field holds the expected number.
        RestaurantProfileActivity profile = openRow(main, 3);
        Host.idleUntil(() -> RestaurantProfileTest.text(profile, R.id.address_telephone).equals("+44 141 221 2001"));
        assertEquals("The Clydeside Oyster Bar", RestaurantProfileTest.text(profile, R.id.custom_picture_item_brand_name_text));
        // The expected text is the formatted address followed by ", Glasgow", so the town appears
        // twice.
        assertEquals("7 Mitchell Street, Glasgow G1 3LN, UK, Glasgow", RestaurantProfileTest.text(profile, R.id.address_textview));
        assertEquals("Open", RestaurantProfileTest.text(profile, R.id.address_open_now));
        // Hours are checked only at two ends of the week, the Monday start and the Sunday end,
        // both in HH:MM form.
        assertEquals("11:00", RestaurantProfileTest.text(profile, R.id.content_box_info_hours_mon_start));
        assertEquals("23:00", RestaurantProfileTest.text(profile, R.id.content_box_info_hours_sun_end));
        // The first child of the photo strip holds one view per photo, and two are expected for
        // this place.
        assertEquals(2, ((ViewGroup) ((ViewGroup) profile.findViewById(R.id.outlet_images_list)).getChildAt(0)).getChildCount());
        // The three views that belong to the app's own restaurants are GONE for a Places profile,
        // while the attribution logo is VISIBLE.
        assertEquals(View.GONE, profile.findViewById(R.id.rating_form).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.special_boards).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.food_info_text_view).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.powered_by_google_logo).getVisibility());
    }

    @Test
    public void aPlaceWithoutPhotosShowsTheNoImageCover() throws Exception {
        MainActivity main = Host.launch(55.8609, -4.2514);
        // Row 0 is a Places result with no photos, going by the expectations below.
        RestaurantProfileActivity profile = openRow(main, 0);
        // Any non-empty phone text marks the details as loaded here, since the exact number is not
        // under test.
        Host.idleUntil(() -> RestaurantProfileTest.text(profile, R.id.address_telephone).length() > 0);
        ImageView cover = (ImageView) profile.findViewById(R.id.custom_picture_item_image);
        // getCreatedFromResId tells which drawable resource the cover was set from, which here is
        // the no-image cover.
        assertEquals(R.drawable.cover_photo_no_image, shadowOf(cover.getDrawable()).getCreatedFromResId());
        // No photos means the strip's first child is empty.
        assertEquals(0, ((ViewGroup) ((ViewGroup) profile.findViewById(R.id.outlet_images_list)).getChildAt(0)).getChildCount());
    }
}
