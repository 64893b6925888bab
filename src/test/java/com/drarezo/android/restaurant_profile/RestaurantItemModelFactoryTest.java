/*
 * Feeds a hand-built Places details JSON to RestaurantItemModelFactory and checks the resulting
 * model: its name, address parts, longitude and open state; the opening-hours table built from the
 * periods array; the cover photo URL built from the places.api.url system property; and the outlet
 * photo list. The property is set inside the test and cleared after it, so other tests in the same
 * JVM do not see it.
 */
package com.drarezo.android.restaurant_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarezo.android.model.RestaurantItemModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Google Places details result turned into the restaurant the Places profile shows. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantItemModelFactoryTest {

    /**
     * Runs after every test, including a failing one, so the places.api.url value set below does
     * not leak into later tests.
     */
    @After
    public void clearSetting() {
        System.clearProperty("places.api.url");
    }

    @Test
    public void placeBecomesARestaurantWithDaysByPeriodAndPhotosFromTheSetting() throws Exception {
        // Only the string matters here, because it must appear as the prefix of the photo URL
        // checked below.
        System.setProperty("places.api.url", "http://127.0.0.1:1/maps/api/place/");
        // The periods are Sunday 1200-2000 (day 0), Saturday 1000-2330 (day 6), a Monday entry
        // with neither time nor close, and then Tuesday 0900-1700. address_components has no
        // country part, and there are two photos.
        JSONObject place = new JSONObject("{\"name\":\"Kelvin Grill\",\"place_id\":\"p1\",\"rating\":4.2,"
                + "\"geometry\":{\"location\":{\"lat\":55.86,\"lng\":-4.25}},\"formatted_address\":\"1 High St\","
                + "\"international_phone_number\":\"+44 141 000\",\"address_components\":["
                + "{\"long_name\":\"G1 1AA\",\"types\":[\"postal_code\"]},{\"long_name\":\"Glasgow\",\"types\":[\"postal_town\"]}],"
                + "\"opening_hours\":{\"open_now\":true,\"periods\":["
                + "{\"open\":{\"day\":0,\"time\":\"1200\"},\"close\":{\"day\":0,\"time\":\"2000\"}},"
                + "{\"open\":{\"day\":6,\"time\":\"1000\"},\"close\":{\"day\":6,\"time\":\"2330\"}},"
                + "{\"open\":{\"day\":1}},"
                + "{\"open\":{\"day\":2,\"time\":\"0900\"},\"close\":{\"day\":2,\"time\":\"1700\"}}]},"
                + "\"photos\":[{\"photo_reference\":\"front\"},{\"photo_reference\":\"room\"}]}");
        RestaurantItemModel item = RestaurantItemModelFactory.createRestaurantItemFromZagatJson(place);
        assertEquals("Kelvin Grill", item.getBrandName());
        assertEquals("G1 1AA", item.getPostCode());
        assertEquals("Glasgow", item.getTown());
        // With no country component, the country falls back to the text "Not available.".
        assertEquals("Not available.", item.getCountry());
        assertEquals(-4.25, item.getLongitude(), 0);
        assertTrue(item.isOpenNow());
        // Day 0 fills the Sunday/Monday open slot and day 6 the Saturday/Sunday close slot, and
        // the times are kept as raw four-digit strings rather than HH:MM.
        assertEquals("1200", item.getTimeTable().getSundayMondayOpen());
        assertEquals("2330", item.getTimeTable().getSaturdaySundayClose());
        // the malformed fourth period ends the reading, so Tuesday stays unset
        assertNull(item.getTimeTable().getTuesdayWednesdayOpen());
        // The cover URL is places.api.url, then "photo?maxwidth=400&photoreference=", then the
        // first photo's reference ("front" here), then "&key=YOUR_API_KEY".
        assertEquals("http://127.0.0.1:1/maps/api/place/photo?maxwidth=400&photoreference=front&key=YOUR_API_KEY",
                item.getImageUrl());
        // There is one outlet image item per entry in photos.
        assertEquals(2, RestaurantItemModelFactory.createOutletImageItems(place).size());

        place.remove("photos");
        // Once photos is removed, the factory returns the fallback text in place of a URL.
        assertEquals("no cover image", RestaurantItemModelFactory.createRestaurantItemFromZagatJson(place).getImageUrl());
    }
}
