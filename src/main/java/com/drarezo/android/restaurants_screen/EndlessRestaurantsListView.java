package com.drarezo.android.restaurants_screen;

import android.content.Context;
import android.util.AttributeSet;

import com.drarezo.android.components.listiview.EndlessListView;
import com.drarezo.android.model.RestaurantItemModel;

import java.util.List;

public class EndlessRestaurantsListView extends EndlessListView {

	public EndlessRestaurantsListView(Context context) {
		super(context);
	}

	public EndlessRestaurantsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EndlessRestaurantsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Appends a new RestaurantItemModel data to the list of views.
	 * @param data
	 */
	public void addNewData(List<RestaurantItemModel> data){
		// Unlike refreshData, this takes the footer off before appending the new items.
		removeFooterView(footer);
		getAdapterFromEndlessListview().addAll(data);
		getAdapterFromEndlessListview().notifyDataSetChanged();
		// isLoading is reset only after the adapter has been notified of the new items.
		isLoading =false;  // Changed the loading state back to idle.
		
	}
	
	/**
	 * Adds the given data to the list of views without
	 * removing the footer.
	 * @param data
	 */
	public void refreshData(List<RestaurantItemModel> data){
		
		// Items are appended to whatever the adapter already holds. It is not cleared here.
		getAdapterFromEndlessListview().addAll(data);
		getAdapterFromEndlessListview().notifyDataSetChanged();
		isLoading =false;  
		
	}
	
}
