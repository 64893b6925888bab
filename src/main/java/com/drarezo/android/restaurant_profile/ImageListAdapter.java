/*
 * Adapter for a list of photo URLs that shows each one in a NetworkImageView row. Images load
 * through a Volley ImageLoader with a small in-memory bitmap cache. Rows are inflated once and
 * then reused through a holder stored in the view's tag.
 */
package com.drarezo.android.restaurant_profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.drarezo.android.R;
import com.drarezo.android.components.singletons.VolleySingleton;

import java.util.ArrayList;

public class ImageListAdapter extends ArrayAdapter<String>{

	private static class ViewHolder {
		protected NetworkImageView imageView;
	}

	private final String className = ImageListAdapter.class.getName();

	/**
	 * The loader is static, so each new adapter replaces it for all instances. Every loader uses the
	 * application's one request queue.
	 */
	private static ImageLoader imageLoader;

	private RequestQueue requestQueue;

	private Context context;

	private String imageUrl;

	/**
	 * Set from the row's tag on each getView call, so it refers only to the row currently being
	 * bound.
	 */
	private ViewHolder holder;

	public ImageListAdapter(Context context, int resource,
			ArrayList<String> objects) {
		super(context, resource, objects);
		this.context = context;
		// Every adapter instance shares the application's request queue.
		requestQueue = VolleySingleton.getInstance().getRequestQueue();
		initializeImageLoader();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		imageUrl = getItem(position);

		// A new row gets its holder stored as the view tag, so the lookup below finds it whether
		// the row was just inflated or recycled.
		if (convertView == null) {
			ViewHolder viewHolder = new ViewHolder();
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			convertView = vi.inflate(R.layout.item_outlet_photo, parent, false);
			viewHolder.imageView = (NetworkImageView) convertView.findViewById(R.id.item_outlet_photo_image);
			convertView.setTag(viewHolder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder = (ViewHolder) convertView.getTag();
		// The entry "no images" stands for an outlet without photos. A null URL drops any load
		// left over from the recycled row, and then the placeholder drawable is set.
		if(imageUrl.equals("no images")){
			Log.v(className, "no images");
			holder.imageView.setImageUrl(null, imageLoader);
			holder.imageView.setDefaultImageResId(R.drawable.cover_photo_no_image);
		}else{
			holder.imageView.setImageUrl(imageUrl, imageLoader);
		}

		return convertView;
	}

	private void initializeImageLoader() {
		ImageLoader.ImageCache imageCache = new ImageLoader.ImageCache(){
			// LruCache without a sizeOf override counts entries, so at most 10 bitmaps are held
			// and the least recently used one is evicted first.
			private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(10);

			public Bitmap getBitmap(String url) {
				return cache.get(url);
			}

			public void putBitmap(String url, Bitmap bitmap) {
				cache.put(url, bitmap);
			}
		};

		imageLoader = new ImageLoader(requestQueue, imageCache);
	}




}
