/*
 * Lets the host activity reload restaurants when the user swipes to refresh.
 */
package com.drarezo.android.restaurants_screen;

public interface SwipeToRefreshRestaurantListListener {
    void onSwipeToRefresh();
}
