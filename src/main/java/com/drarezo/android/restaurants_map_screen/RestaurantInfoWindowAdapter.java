/*
 * Builds the contents of a marker's info window from the restaurant that the shared markers table
 * maps to the marker's id. One view is inflated in the constructor and reused for every marker,
 * and getInfoContents refills its image, name and rating on each call. Because getInfoWindow
 * returns null, the map keeps its default frame around these contents. Images come through the
 * shared Volley image loader, and when one arrives later while the same marker's window is still
 * open, the window is shown again so the map redraws it with the picture.
 */
package com.drarezo.android.restaurants_map_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.drarezo.android.R;
import com.drarezo.android.components.singletons.VolleySingleton;
import com.drarezo.android.model.RestaurantItemModel;

import java.util.Hashtable;

public class RestaurantInfoWindowAdapter implements GoogleMap.InfoWindowAdapter{
	
	private static final String className = RestaurantInfoWindowAdapter.class.getName();
	
	private NetworkImageView imageView;
	
	private TextView brandNameView;
	
	private TextView rating;
	
	private RatingBar ratingBar;

	
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private RestaurantItemModel restaurant;
	private Marker marker;
	private Hashtable<String, RestaurantItemModel> markers;
	private View view;
	
	private Context context;
	
	public RestaurantInfoWindowAdapter(Context context, Hashtable<String, RestaurantItemModel> markers) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader =   VolleySingleton.getInstance().getImageLoader();
		// Inflated once without a parent and reused, so it holds only the contents of the latest
		// window asked for.
		view = inflater.inflate(R.layout.info_window_restaurant, null);
		this.markers = markers;

	}

	@Override
	public View getInfoWindow(Marker marker) {
	
		// Returning null makes the map draw its own frame and ask getInfoContents for the inside.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// setUpViews reads these fields and expects a restaurant to be found for the marker.
		restaurant = markers.get(marker.getId());
		this.marker = marker;
		imageView = (NetworkImageView) view.findViewById(R.id.info_window_restaurant_image);
		brandNameView = (TextView) view.findViewById(R.id.info_window_restaurant_brand_name_text);
		rating  = (TextView) view.findViewById(R.id.info_window_restaurant_rating_text);
		ratingBar  = (RatingBar) view.findViewById(R.id.info_window_restaurant_rating);
		setUpViews();
		return view;
		
	}
	
	private void setUpViews(){
		if (restaurant.getImageUrl().equals(RestaurantItemModel.NO_COVER_IMAGE)) {
			imageView.setDefaultImageResId(R.drawable.cover_photo_no_image);
			// A null URL makes the NetworkImageView show the default image set just above.
			imageView.setImageUrl(null, imageLoader);
		} else {
			imageView.setImageUrl(restaurant.getImageUrl(), imageLoader);		
			// The map draws the window once, as a picture, and never lays the image view out for
			// it to load. So the image is set here, and a window still shown is drawn again with
			// it once it has arrived.
			final Marker shownMarker = marker;
			// The marker is copied to a local so the callback still refers to this window after a
			// later call overwrites the field.
			imageLoader.get(restaurant.getImageUrl(), new ImageLoader.ImageListener() {
				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
					// isImmediate means a cached bitmap arrived during the get call, before the
					// view is returned, so it only needs setting. A late bitmap is used only if
					// that window is still open, and errors leave the view as it is.
					if (response.getBitmap() != null && (isImmediate || shownMarker.isInfoWindowShown())) {
						imageView.setImageBitmap(response.getBitmap());
						if (!isImmediate) {
							shownMarker.showInfoWindow();
						}
					}
				}

				@Override
				public void onErrorResponse(VolleyError error) {
				}
			});
		}
		
		String title = restaurant.getBrandName();
		if(title !=null)
			brandNameView.setText(title);
		else
			brandNameView.setText("");
		
		float ratingValue = restaurant.getRating();
		// The same value feeds both the text, for example "3.5", and the rating bar.
		rating.setText(String.valueOf(ratingValue));
		ratingBar.setRating(ratingValue);
	}

}
