/*
 * Checks, under Robolectric, how the JSON parsers fill the restaurant, timetable and special-board
 * models, how a restaurant survives parceling, how the factory flattens boards into list rows, and
 * how times are formatted. Each test builds its JSON inline and asserts on the getters, including
 * what missing fields or the "no data" marker turn into.
 */
package com.drarezo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.drarezo.android.model.specialboard_items.SpecialBoardsCategoryListItem;
import com.drarezo.android.model.specialboard_items.SpecialBoardsDishListItem;
import com.drarezo.android.model.specialboard_items.SpecialBoardsListItem;
import com.drarezo.android.model.specialboards.SpecialBoardModel;
import com.drarezo.android.utils.NBFDateUtils;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parsers that turn the backend's JSON into the models the screens show. */
@RunWith(RobolectricTestRunner.class)
public class ModelParsingTest {

    /**
     * Gives only the Monday–Tuesday slot, a "no data" Sunday opening and open_now, so the other
     * days can be checked for null.
     */
    static final String OPENING_TIMES = "{\"monday_tuesday_open\":\"1100\",\"monday_tuesday_close\":\"2200\","
            + "\"sunday_monday_open\":\"no data\",\"open_now\":\"false\"}";

    @Test
    public void restaurantReadsItsFieldsAndTimetableFromOneObject() throws Exception {
        // The coordinates are read from the key spelled "longtitude" in the JSON, as the longitude
        // assertion below expects.
        RestaurantItemModel item = RestaurantItemModel.getRestaurantItemFromJson(new JSONObject(
                "{\"brand_name\":\"Clyde Kitchen\",\"rating\":4.5,\"latitude\":55.87,\"longtitude\":-4.29,"
                + "\"shop_key\":\"s1\",\"cost_per_head\":12,\"town\":\"no data\",\"source\":\"nbf\","
                + "\"opening_times\":" + OPENING_TIMES + "}"));
        assertEquals("Clyde Kitchen", item.getBrandName());
        assertEquals(4.5f, item.getRating(), 0);
        assertEquals(-4.29, item.getLongitude(), 0);
        // A numeric cost_per_head comes back as the string of its double, so 12 reads "12.0". A
        // "no data" town becomes "-", while the absent address stays null.
        assertEquals("12.0", item.getCostPerHead());
        assertEquals("-", item.getTown());
        assertNull(item.getAddress());
        assertEquals("1100", item.getTimeTable().getMondayTuesdayOpen());
        // Inside the timetable "no data" is kept as it is, unlike the town, and days missing from
        // the object read as null.
        assertEquals("no data", item.getTimeTable().getSundayMondayOpen());
        assertNull(item.getTimeTable().getTuesdayWednesdayOpen());
        assertEquals("false", item.getTimeTable().isOpenNow());

        // Without opening_times the timetable is null, and without cost_per_head the cost reads
        // "0.0".
        RestaurantItemModel noTimes = RestaurantItemModel.getRestaurantItemFromJson(new JSONObject("{\"rating\":\"3\"}"));
        assertNull(noTimes.getTimeTable());
        assertEquals("0.0", noTimes.getCostPerHead());
        // A rating given as the text "no data" and a rating that is absent both give 0.
        assertEquals(0, RestaurantItemModel.getRestaurantItemFromJson(new JSONObject("{\"rating\":\"no data\"}")).getRating(), 0);
        assertEquals(0, RestaurantItemModel.getRestaurantItemFromJson(new JSONObject("{\"brand_name\":\"X\"}")).getRating(), 0);
    }

    /** The profile is opened with the restaurant as an intent extra, which Android parcels. */
    @Test
    public void restaurantSurvivesAParcelWithItsTimetable() throws Exception {
        RestaurantItemModel item = RestaurantItemModel.getRestaurantItemFromJson(new JSONObject(
                "{\"brand_name\":\"Merchant Bistro\",\"rating\":4,\"opening_times\":" + OPENING_TIMES + "}"));
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the parcel after writing; without it createFromParcel would start reading at the
        // end of the written data.
        parcel.setDataPosition(0);
        RestaurantItemModel copy = RestaurantItemModel.CREATOR.createFromParcel(parcel);
        assertEquals("Merchant Bistro", copy.getBrandName());
        assertEquals("2200", copy.getTimeTable().getMondayTuesdayClose());
        assertEquals("false", copy.getTimeTable().isOpenNow());
    }

    @Test
    public void specialBoardNeedsItsStartingTimeAndKeepsWhatParsedBeforeAGap() throws Exception {
        // The Haggis dish has no image, so its url comes back as "no_image", and the second dish's
        // cost 8 is read as a double.
        SpecialBoardModel board = SpecialBoardModel.getSpecialBoardFromJson(new JSONObject(
                "{\"starting_time\":1200,\"ending_time\":1500,\"special_board_key\":\"b1\",\"brand_name\":\"Chip\","
                + "\"shop_key\":\"s1\",\"special_board_day\":\"Monday\",\"special_board_contents\":["
                + "{\"category\":\"Mains\",\"dish_array\":[{\"dish\":\"Haggis\",\"cost\":9.5},{\"dish\":\"Stew\","
                + "\"image\":\"http://x/stew.png\",\"cost\":8}]}]}"));
        assertEquals(1200, board.getStartingTime(), 0);
        assertEquals("Monday", board.getDay());
        assertEquals("Mains", board.getCategories().get(0).getCategory());
        assertEquals("no_image", board.getCategories().get(0).getDishArray().get(0).getImageUrl());
        assertEquals(8, board.getCategories().get(0).getDishArray().get(1).getCost(), 0);

        // The first category has no name and is dropped. In the second, Haggis (no cost) and the
        // nameless dish with cost 3 are dropped, leaving only Pie.
        SpecialBoardModel gaps = SpecialBoardModel.getSpecialBoardFromJson(new JSONObject(
                "{\"starting_time\":1200,\"ending_time\":1500,\"special_board_contents\":[{\"dish_array\":[]},{\"category\":\"Mains\","
                + "\"dish_array\":[{\"dish\":\"Haggis\"},{\"cost\":3},{\"dish\":\"Pie\",\"cost\":7}]}]}"));
        assertEquals(1, gaps.getCategories().size());
        assertEquals(1, gaps.getCategories().get(0).getDishArray().size());
        assertEquals("Pie", gaps.getCategories().get(0).getDishArray().get(0).getDish());

        assertNull(SpecialBoardModel.getSpecialBoardFromJson(new JSONObject("{\"ending_time\":1500}")));
        // The missing ending_time gives 0, and the key is expected to be null even though the JSON
        // has "b2": as the test's name says, only what parsed before the gap is kept.
        SpecialBoardModel noEnd = SpecialBoardModel.getSpecialBoardFromJson(new JSONObject(
                "{\"starting_time\":900,\"special_board_key\":\"b2\"}"));
        assertEquals(0, noEnd.getEndingTime(), 0);
        assertNull(noEnd.getKey());
    }

    @Test
    public void factoryPutsEachCategoryAboveItsDishesAndCopiesTheBoard() throws Exception {
        ArrayList<SpecialBoardModel> boards = new ArrayList<SpecialBoardModel>();
        boards.add(SpecialBoardModel.getSpecialBoardFromJson(new JSONObject(
                "{\"starting_time\":1200,\"ending_time\":1500,\"brand_name\":\"Chip\",\"shop_key\":\"s1\","
                + "\"special_board_key\":\"b1\",\"special_board_day\":\"Friday\",\"special_board_contents\":["
                + "{\"category\":\"Starters\",\"dish_array\":[{\"dish\":\"Soup\",\"cost\":4}]},"
                + "{\"category\":\"Mains\",\"dish_array\":[{\"dish\":\"Haggis\",\"cost\":9},{\"dish\":\"Pie\",\"cost\":7}]}]}")));
        // One board with two categories of one and two dishes flattens to 5 rows: Starters, Soup,
        // Mains, Haggis, Pie, with each category row above its own dishes.
        ArrayList<SpecialBoardsListItem> rows = SpecialBoardsFactory.prepareMySpecialBoardsForAListview(boards);
        assertEquals(5, rows.size());
        assertEquals("SpecialBoardsCategoryListItem", rows.get(0).getType());
        assertEquals("Starters", ((SpecialBoardsCategoryListItem) rows.get(0)).getCategoryName());
        assertEquals("SpecialBoardsListItem", rows.get(1).getType());
        assertEquals("Soup", ((SpecialBoardsDishListItem) rows.get(1)).getDishName());
        assertEquals("Mains", ((SpecialBoardsCategoryListItem) rows.get(2)).getCategoryName());
        assertEquals("Pie", ((SpecialBoardsDishListItem) rows.get(4)).getDishName());
        assertEquals(7, ((SpecialBoardsDishListItem) rows.get(4)).getCost(), 0);
        // The last dish row carries the board's shop key, ending time and day.
        assertEquals("s1", rows.get(4).getShopKey());
        assertEquals(1500, rows.get(4).getEndingTime(), 0);
        assertEquals("Friday", rows.get(4).getDay());
    }

    @Test
    public void timesArePaddedToHoursAndMinutes() {
        // The number is read as hours and minutes: 930 splits into 9 and 30 and is padded to
        // "09:30", and 5 gives "00:05".
        assertEquals("09:30", NBFDateUtils.formatTimeFromLong(930));
        assertEquals("00:05", NBFDateUtils.formatTimeFromLong(5));
        assertEquals("12:00", NBFDateUtils.formatTimeFromString("1200"));
        // A longer string keeps only its first four digits as the time, so "234559" gives "23:45".
        assertEquals("23:45", NBFDateUtils.formatTimeFromString("234559"));
    }
}
