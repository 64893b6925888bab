/*
 * Binds each restaurant to a recycled row showing a cover image loaded through the shared Volley
 * ImageLoader, name, live message, rating, cost per head and distance. Each row view is inflated
 * once, and its child views are cached in a ViewHolder kept as the view's tag, so recycled rows
 * skip the lookups. Distance is measured from the Location passed in at construction to one
 * restaurant Location object that getView rewrites for each row. A row slides up the first time a
 * position beyond the furthest one shown so far is bound.
 */
package com.drarezo.android.restaurants_screen;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.drarezo.android.R;
import com.drarezo.android.components.custom_rating_view.CustomRatingBar;
import com.drarezo.android.components.singletons.VolleySingleton;
import com.drarezo.android.model.RestaurantItemModel;
import com.drarezo.android.utils.NBFGeoUtils;

import java.text.DecimalFormat;
import java.util.List;

public class RestaurantListAdapter extends ArrayAdapter<RestaurantItemModel> {
    private final String className = RestaurantListAdapter.class.getName();
    private RestaurantItemModel pictureItem;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private ViewHolder holder;
    /**
     * One Location reused for every row; getView overwrites its coordinates before measuring, so
     * it only ever holds the row being bound.
     */
    private Location restaurantLocation;
    private Location myLocation;
    private Context context;

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    private Animation animation;

    public RestaurantListAdapter(final Context context, int resource, List objects,Location myLocation) {
        super(context, resource, objects);
        this.context = context;
        this.requestQueue = VolleySingleton.getInstance().getRequestQueue();
        this.imageLoader = VolleySingleton.getInstance().getImageLoader();
        this.restaurantLocation = new Location("Restaurant Location");
        this.myLocation = myLocation;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        this.pictureItem = getItem(position);
        restaurantLocation.setLatitude(pictureItem.getLatitude());
        restaurantLocation.setLongitude(pictureItem.getLongitude());
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_restaurant, null);
            holder.imageView = (NetworkImageView) convertView.findViewById(R.id.custom_picture_item_image);
            holder.brandNameView = (TextView) convertView.findViewById(R.id.custom_picture_item_brand_name_text);
            holder.liveMessageView = (TextView) convertView.findViewById(R.id.custom_picture_item_live_msg_text);
            holder.ratingView = (CustomRatingBar) convertView.findViewById(R.id.custom_picture_item_rating);
            holder.ratingTextView = (TextView) convertView.findViewById(R.id.custom_picture_item_rating_text);
            holder.distanceTextView = (TextView) convertView.findViewById(R.id.custom_picture_item_distance_value);
            holder.costValueTextView = (TextView) convertView.findViewById(R.id.custom_picture_item_cost_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder = (ViewHolder) convertView.getTag();
        holder.imageView.setDefaultImageResId(R.drawable.cover_photo_no_image);
        // NO_COVER_IMAGE marks items without a picture. A null URL makes
        // NetworkImageView show the default drawable set just above, instead of whatever the
        // recycled row last held.
        if (pictureItem.getImageUrl().equals(RestaurantItemModel.NO_COVER_IMAGE)) {
            holder.imageView.setImageUrl(null, imageLoader);

        } else {
            Log.v(className, pictureItem.getImageUrl());
            holder.imageView.setImageUrl(pictureItem.getImageUrl(), imageLoader);
        }
        holder.brandNameView.setText(pictureItem.getBrandName());
        holder.liveMessageView.setText(pictureItem.getLiveMessage());
        holder.ratingView.setRating(pictureItem.getRating());
        // Cost per head arrives as text. A value that parses to zero, such as "0.00" or "0", shows
        // "-"; anything else is shown unchanged, e.g. "25" stays "25".
        if(Float.parseFloat(pictureItem.getCostPerHead())==0.00f){
            holder.costValueTextView.setText("-");
        }else {
            holder.costValueTextView.setText(pictureItem.getCostPerHead());
        }
        holder.ratingView.setIsIndicator(true);
        // The rating followed by /5, e.g. a rating of 4.5 reads 4.5/5.
        holder.ratingTextView.setText(pictureItem.getRating() + "/5");
        // distanceTo gives meters between the user and this row's restaurant; that figure is
        // passed to NBFGeoUtils for conversion to miles.
        float distance = (float) NBFGeoUtils.convertMetersToMiles(myLocation.distanceTo(restaurantLocation));
        // At most two fraction digits, with trailing zeros dropped, e.g. 3.456 shows as 3.46 and
        // 2.5 as 2.5.
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        String distanceTwoDecimals = decimalFormat.format(distance);
        holder.distanceTextView.setText(distanceTwoDecimals);

        // Here you apply the animation when the view is bound
        if (position>lastPosition) {
            // Starts the row 40% of its own height below its place and slides it up to rest over
            // 500 ms, with no sideways movement.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,
                    Animation.RELATIVE_TO_SELF,0.0f,
                    Animation.RELATIVE_TO_SELF,0.4f,
                    Animation.RELATIVE_TO_SELF,  0.0f);
            animation.setDuration(500);

            convertView.startAnimation(animation);
            lastPosition = position;
        }
        return convertView;
    }

    /**
     * Child views of one row layout, found once at inflation and reused each time the row is
     * recycled.
     */
    private static class ViewHolder {
        protected NetworkImageView imageView;
        protected TextView brandNameView;
        protected TextView liveMessageView;
        protected TextView infoView;
        protected TextView distanceTextView;
        protected RatingBar ratingView;
        protected TextView ratingTextView;
        protected TextView costValueTextView;
    }
}
