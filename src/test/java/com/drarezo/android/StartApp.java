package com.drarezo.android;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarezo.android.restaurants_screen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, run in Robolectric: from the splash screen to the main screen, for a device at
 * -Dlatitude / -Dlongitude (Glasgow by default), with the backend replacement serving
 * -Dbackend.data. Prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        double latitude = Double.parseDouble(System.getProperty("latitude", "55.8609"));
        double longitude = Double.parseDouble(System.getProperty("longitude", "-4.2514"));
        MainActivity main = Host.launch(latitude, longitude);
        System.out.println(screen(main));
    }

    /** The page titles, the page shown, and the texts of each restaurant row. */
    static String screen(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        StringBuilder out = new StringBuilder("Main screen pages:");
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            out.append(i == pager.getCurrentItem() ? " [" : " ").append(pager.getAdapter().getPageTitle(i))
                    .append(i == pager.getCurrentItem() ? "]" : "");
        }
        ArrayAdapter rows = ((com.drarezo.android.components.listiview.EndlessListView)
                main.findViewById(R.id.custom_picture_list)).getAdapterFromEndlessListview();
        out.append("\nRestaurants near you: ").append(rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, null);
            out.append(String.format("\n%2d. %s | rating %s | cost %s | %s mi | %s", i + 1,
                    text(row, R.id.custom_picture_item_brand_name_text), text(row, R.id.custom_picture_item_rating_text),
                    text(row, R.id.custom_picture_item_cost_value), text(row, R.id.custom_picture_item_distance_value),
                    ((com.android.volley.toolbox.NetworkImageView) row.findViewById(R.id.custom_picture_item_image))
                            .getImageURL() == null ? "no image" : "image"));
        }
        return out.toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
