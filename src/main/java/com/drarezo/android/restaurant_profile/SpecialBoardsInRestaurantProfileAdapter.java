/*
 * Renders a special-boards list for a sticky-header list view, where each row is either a dish
 * (image, name, cost, currency) or a category label. Rows that share a day and time range sit
 * under one sticky header showing that day and range. getView reuses one row layout for both kinds
 * and switches view visibility by the item's type string. getHeaderId decides which rows share a
 * header, and getHeaderView draws its text through getHeaderString. Images load through the shared
 * Volley ImageLoader taken once in the constructor.
 */
package com.drarezo.android.restaurant_profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.drarezo.android.R;
import com.drarezo.android.components.singletons.VolleySingleton;
import com.drarezo.android.model.specialboard_items.SpecialBoardsCategoryListItem;
import com.drarezo.android.model.specialboard_items.SpecialBoardsDishListItem;
import com.drarezo.android.model.specialboard_items.SpecialBoardsListItem;
import com.drarezo.android.utils.NBFDateUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SpecialBoardsInRestaurantProfileAdapter extends ArrayAdapter<SpecialBoardsListItem>
		implements StickyListHeadersAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * This is the same list object handed to super, so getItem(position) and items.get(position)
	 * read the same entries.
	 */
	private ArrayList<SpecialBoardsListItem> items;
	private String headerText;
	
	private final String className = SpecialBoardsInRestaurantProfileAdapter.class.getName();

	public SpecialBoardsInRestaurantProfileAdapter(Context context, int resource, List<SpecialBoardsListItem> objects) {
		
		super(context, resource, objects);
		
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The cast needs an ArrayList; passing any other List implementation throws
		// ClassCastException here.
		this.items = (ArrayList<SpecialBoardsListItem>) objects;
		imageLoader = VolleySingleton.getInstance().getImageLoader();
	}
	
	/**
	 * One holder serves both row kinds, because dish rows and category rows share the
	 * item_special_board layout.
	 */
	private static class SpecialBoardViewHolder {
		
		protected TextView categoryTextView;
		protected NetworkImageView imageView;
		protected TextView dishNameView;
		protected TextView costView;
		protected TextView currencyView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SpecialBoardsListItem item = items.get(position);
		
        // A recycled convertView already carries its holder as its tag, so the findViewById
        // lookups run only when a row is inflated fresh.
        if (convertView == null) {
			
			SpecialBoardViewHolder viewHolder = new SpecialBoardViewHolder();
            convertView = inflater.inflate(R.layout.item_special_board, parent, false);
			
			viewHolder.categoryTextView = (TextView) convertView.findViewById(R.id.special_board_category_text);
			viewHolder.imageView = (NetworkImageView) convertView.findViewById(R.id.special_board_dish_image);
			viewHolder.dishNameView = (TextView) convertView.findViewById(R.id.special_board_dish_name_text);
			viewHolder.costView = (TextView) convertView.findViewById(R.id.special_board_dish_cost_text);
			viewHolder.currencyView = (TextView) convertView.findViewById(R.id.special_board_dish_currency_text);
			
			convertView.setTag(viewHolder);
        }
		// Items whose type string is "SpecialBoardsListItem" are cast to the dish type. An item
		// with a type string other than the two checked here leaves the row exactly as inflated or
		// as last bound.
		if (item.getType().equals("SpecialBoardsListItem")) {
			
			SpecialBoardViewHolder viewHolder = (SpecialBoardViewHolder) convertView.getTag();
			SpecialBoardsDishListItem dishListItem = (SpecialBoardsDishListItem) item;
			
			// Every dish view is made visible again because a recycled row may last have shown a
			// category, which hides them.
			viewHolder.imageView.setVisibility(View.VISIBLE);
			viewHolder.dishNameView.setVisibility(View.VISIBLE);
			viewHolder.costView.setVisibility(View.VISIBLE);
			viewHolder.currencyView.setVisibility(View.VISIBLE);
			
			// The string "no_image" marks a dish without a picture.
			if (!dishListItem.getImageUrl().equals("no_image")) {
				
				viewHolder.imageView.setImageUrl(dishListItem.getImageUrl(), imageLoader);
			} else {
				
				// clear an image left over from a recycled row
				viewHolder.imageView.setImageUrl(null, imageLoader);
			}
			
			viewHolder.dishNameView.setText(dishListItem.getDishName());
			// Cost is printed with String.valueOf and no formatting; the currency view is only
			// made visible and its text is not set here.
			viewHolder.costView.setText(String.valueOf(dishListItem.getCost()));
			
			viewHolder.categoryTextView.setVisibility(View.GONE);
			
		} else if (item.getType().equals("SpecialBoardsCategoryListItem")) {
			
			SpecialBoardViewHolder viewHolder = (SpecialBoardViewHolder) convertView.getTag();
			SpecialBoardsCategoryListItem categoryListItem = (SpecialBoardsCategoryListItem) item;
			
			// This mirrors the dish branch, hiding the dish views and showing the label, so a
			// recycled dish row shows only the category name.
			viewHolder.imageView.setVisibility(View.GONE);
			viewHolder.dishNameView.setVisibility(View.GONE);
			viewHolder.costView.setVisibility(View.GONE);
			viewHolder.currencyView.setVisibility(View.GONE);
			
			viewHolder.categoryTextView.setVisibility(View.VISIBLE);
			viewHolder.categoryTextView.setText(categoryListItem.getCategoryName());
		}

		return convertView;
	}
	
	private static class SpecialBoardHeaderViewHolder {
		
		protected TextView timeTextView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {

        SpecialBoardHeaderViewHolder viewHolder;

        // The header text comes from the item at this position, so rows with one header id must
        // carry the same day and times for the header to read right.
        SpecialBoardsListItem item = getItem(position);
        
        if (convertView == null) {
			
            viewHolder = new SpecialBoardHeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_special_board_header, parent, false);
			
            viewHolder.timeTextView = (TextView) convertView.findViewById(R.id.special_board_header_text);
			
            convertView.setTag(viewHolder);
        } else {
        	
            viewHolder = (SpecialBoardHeaderViewHolder) convertView.getTag();
        }

        // The latest header string is also kept in headerText, and each call overwrites it.
        headerText = this.getHeaderString(
				item.getDay(),
				(long) item.getStartingTime(),
				(long) item.getEndingTime());
        
        viewHolder.timeTextView.setText(headerText);

        return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		
		SpecialBoardsListItem item = getItem(position);

		// Items with equal day, start and end times get the same id, so they share one header. The
		// times are hhmm, so start * 10000 + end is unique for each range. For example, start 10
		// and end 20 give 100020 before the day's hash is added.
		int id = (int)item.getStartingTime() * 10000 + (int)item.getEndingTime();
		
		if (item.getDay() != null) {
			
			// A null day adds nothing, so such items are grouped by their times alone.
			id += item.getDay().hashCode();
		}
		
		return id;
	}
	
	/**
	 * Joins the day, three spaces, and both times formatted by NBFDateUtils with " - " between
	 * them; day "Monday" gives "Monday   <start> - <end>".
	 */
	private String getHeaderString(String day, long startingTime, long endingTime) {
		
		return day + "   " + NBFDateUtils.formatTimeFromLong(startingTime) + " - "
				+ NBFDateUtils.formatTimeFromLong(endingTime);
	}
}
