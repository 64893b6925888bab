/*
 * Shows one restaurant profile. onCreate reads the restaurant, its coordinates and an optional
 * source from the launching intent's extras. It then picks one of two profile fragments by source
 * and adds it to the content view under a shared tag. Up navigation returns to the parent
 * activity, and the fragment's telephone callback opens the dialer.
 */
package com.drarezo.android.restaurant_profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

import com.drarezo.android.model.RestaurantItemModel;

public class RestaurantProfileActivity extends FragmentActivity implements RestaurantProfileFragment.ContentBoxListener{

    private double longitude, latitude;

    public static final String RESTAURANT = "restaurant";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String SOURCE = "source";
    private static final String TAG_RESTAURANT_PROFILE = "RestaurantProfileFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = this.getIntent().getExtras();
        // The model is only used to fall back on its source; the fragments receive just the
        // coordinates.
        RestaurantItemModel restaurant = (RestaurantItemModel)bundle.get(RESTAURANT);

        // Bundle.getDouble yields 0.0 when the key is absent, so missing coordinates become 0.0
        // rather than failing.
        longitude = bundle.getDouble(LONGITUDE);
        latitude = bundle.getDouble(LATITUDE);

        String source = bundle.getString(SOURCE);

        // An explicit source extra takes precedence over the model's own source.
        if (source == null)
            source = restaurant.getSource();

        // With no source from either place, the activity closes without showing a profile.
        if (source == null) {
            finish();
            return;
        }

        // A source equal to neither constant leaves the activity with no fragment.
        if (source.equals(RestaurantItemModel.NBF))
            showRestaurantProfile(fm);
        else if (source.equals(RestaurantItemModel.ZAGAT))
            showRestaurantProfileFromZagat(fm);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:

                Intent upIntent = NavUtils.getParentActivityIntent(this);

                // CLEAR_TOP with SINGLE_TOP brings back the existing parent instance and removes
                // activities above it, instead of stacking a new parent.
                upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

                NavUtils.navigateUpTo(this, upIntent);

                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private void showRestaurantProfileFromZagat(FragmentManager fragmentManager)
    {
        // After recreation the manager restores the fragment under this tag, so the lookup finds
        // it and no second copy is added.
        ZagatRestaurantProfileFragment fragment = (ZagatRestaurantProfileFragment)fragmentManager.findFragmentByTag(TAG_RESTAURANT_PROFILE);

        if (fragment == null) {

            fragment = ZagatRestaurantProfileFragment.newInstance(longitude, latitude);
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, fragment, TAG_RESTAURANT_PROFILE)
                    .commit();
        }
    }

    private void showRestaurantProfile(FragmentManager fragmentManager)
    {
        RestaurantProfileFragment fragment = (RestaurantProfileFragment)fragmentManager.findFragmentByTag(TAG_RESTAURANT_PROFILE);

        if (fragment == null) {

            fragment = RestaurantProfileFragment.newInstance(longitude, latitude);
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, fragment, TAG_RESTAURANT_PROFILE)
                    .commit();
        }
    }

    @Override
    public void onAddressClick() {

    }

    @Override
    public void onTelephoneClick(String telephone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        startActivity(phoneCallIntent);

    }
}
