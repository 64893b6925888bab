/*
 * Drives the special boards list on the main screen under Robolectric, with Host.launch starting
 * it for given coordinates. For a location with boards, the list must show shop headers and dish
 * rows, load a further page when scrolled to its end, drop back to one page on swipe refresh, and
 * open the shop profile when a row is tapped. An empty later page must leave the shown rows alone.
 * A location with no boards must show the empty message instead of the list. Host.idleUntil waits
 * for the asynchronous loads before each assertion that depends on a count change.
 */
package com.drarezo.android.special_boards_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.drarezo.android.Host;
import com.drarezo.android.R;
import com.drarezo.android.components.listiview.StickyHeadersArrayAdapter;
import com.drarezo.android.events.Events;
import com.drarezo.android.restaurant_profile.RestaurantProfileActivity;
import com.drarezo.android.restaurants_screen.MainActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The special boards page: boards near the device under sticky headers, paging, refresh, opening a shop. */
@RunWith(RobolectricTestRunner.class)
public class SpecialBoardsPageTest {

    @Before
    public void freshBus() throws Exception {
        Host.resetEventBus();
    }

    @Test
    public void boardsNearTheDeviceShowUnderHeadersPageRefreshAndOpenTheirShop() throws Exception {
        MainActivity main = Host.launch(55.8609, -4.2514);
        SpecialBoardsEndlessListView list = (SpecialBoardsEndlessListView) main.findViewById(R.id.special_board_list);
        StickyHeadersArrayAdapter rows = list.getAdapterFromEndlessListview();
        Host.idleUntil(() -> rows.getCount() > 0);
        // The first page's row count (category and dish rows together) is the baseline: paging
        // must grow past it and refresh must return to it exactly.
        int firstPage = rows.getCount();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("The Thistle Kitchen   12:00 - 15:00", header(rows, 0));
        assertEquals("Starters|", Host.rowTexts(rows, 0));
        assertEquals("Cullen skink|£|6.5|", Host.rowTexts(rows, 1));
        // The view made for row 1 is passed back as the convertView for row 4, so the null image
        // URL checks that rebinding a recycled row does not carry over what row 1 set.
        View row = rows.getView(1, null, null);
        assertEquals("Venison stew|£|15.5|", Host.rowTexts(rows, 4));
        rows.getView(4, row, null);
        assertNull(((NetworkImageView) row.findViewById(R.id.special_board_dish_image)).getImageURL());

        // Reports all rows as visible (first 0, visible = total), which counts as reaching the end
        // of the list, so the wait below needs a second page.
        list.onScroll(null, 0, firstPage, firstPage);
        Host.idleUntil(() -> rows.getCount() > firstPage);

        // Refresh must replace the rows rather than append to them, so the count returns to
        // exactly firstPage and the same shop heads the list again.
        main.onSwipeToRefreshSpecialBoards();
        Host.idleUntil(() -> rows.getCount() == firstPage);
        assertEquals("The Thistle Kitchen   12:00 - 15:00", header(rows, 0));

        // Position 1 is the Cullen skink row of the first shop, so the intent must name that
        // shop's key and the "nbf" source.
        list.getWrappedList().performItemClick(null, 1, 0);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(RestaurantProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("gla-001", profile.getStringExtra("restaurant key"));
        assertEquals("nbf", profile.getStringExtra("source"));
    }

    @Test
    public void anEmptyLaterPageKeepsTheRowsAndAnAnswerBeforeThePageHasItsViewIsDropped() throws Exception {
        MainActivity main = Host.launch(55.8609, -4.2514);
        SpecialBoardsEndlessListView list = (SpecialBoardsEndlessListView) main.findViewById(R.id.special_board_list);
        Host.idleUntil(() -> list.getAdapterFromEndlessListview().getCount() > 0);
        // An empty answer with offset 20 stands for a later page, so the rows already shown must
        // stay and the empty message must stay hidden.
        Events.SearchSpecialBoardsByLocationResponse empty = new Events.SearchSpecialBoardsByLocationResponse(
                new JSONObject("{\"result\":[],\"has_more\":false,\"offset\":20}"), false);
        EventBus.getDefault().post(empty);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.special_board_empty_list_message).getVisibility());
        // A fragment made with newInstance has no view yet, so this passes only if onEvent copes
        // without one and does not throw.
        SpecialBoardsListFragment.newInstance(55.8609, -4.2514).onEvent(empty);
    }

    static String header(ArrayAdapter rows, int position) {
        return ((TextView) ((StickyHeadersArrayAdapter) rows).getHeaderView(position, null, null)
                .findViewById(R.id.special_board_header_text)).getText().toString();
    }

    @Test
    public void noBoardsNearShowsTheMessage() throws Exception {
        MainActivity main = Host.launch(51.5074, -0.1278);
        View message = main.findViewById(R.id.special_board_empty_list_message);
        // Passes only once the message becomes visible; after that the list itself must be GONE.
        Host.idleUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.special_board_list).getVisibility());
    }
}
