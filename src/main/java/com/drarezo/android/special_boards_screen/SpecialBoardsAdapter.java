/*
 * Binds special-board list items to rows for a sticky-header list. getView draws either a dish row
 * (image, name, cost, currency) or a category row from the same inflated layout by switching child
 * visibility. The child views are kept in a holder stored as the view's tag, so recycled rows skip
 * findViewById. Headers group rows by brand and time range: getStickyHeaderId gives rows with the
 * same range and brand the same id, and getStickyHeaderView writes the brand and formatted times
 * into a separate header layout. Images load through the shared Volley ImageLoader.
 */
package com.drarezo.android.special_boards_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.drarezo.android.R;
import com.drarezo.android.components.listiview.StickyHeadersArrayAdapter;
import com.drarezo.android.components.singletons.VolleySingleton;
import com.drarezo.android.model.specialboard_items.SpecialBoardsCategoryListItem;
import com.drarezo.android.model.specialboard_items.SpecialBoardsDishListItem;
import com.drarezo.android.model.specialboard_items.SpecialBoardsListItem;
import com.drarezo.android.utils.NBFDateUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialBoardsAdapter extends StickyHeadersArrayAdapter
{
    private final String className = SpecialBoardsAdapter.class.getName();
    private String headerText;
    private LayoutInflater inflater;
    /**
     * The same list object given to the super constructor, cast to ArrayList, so callers must pass
     * an ArrayList or the constructor throws ClassCastException.
     */
    private ArrayList<SpecialBoardsListItem> items;
    private Context context;
    private ImageLoader imageLoader;

    public SpecialBoardsAdapter(Context context, int textViewResourceId, List<SpecialBoardsListItem> specialBoardsListItems)
    {
        super(context, textViewResourceId, specialBoardsListItems);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = (ArrayList<SpecialBoardsListItem>) specialBoardsListItems;
        imageLoader = VolleySingleton.getInstance().getImageLoader();
    }

    @Override
    public View getView(final int pos, View convertView, final ViewGroup parent)
    {
        SpecialBoardsListItem item = items.get(pos);
        // A holder is built only for a fresh view; a recycled convertView already carries one in
        // its tag, which both branches below read back.
        if (convertView == null)
        {
            SpecialBoardViewHolder specialBoardViewHolder = new SpecialBoardViewHolder();
            convertView = inflater.inflate(R.layout.item_special_board, parent, false);
            specialBoardViewHolder.categoryTextView = (TextView) convertView.findViewById(R.id.special_board_category_text);
            specialBoardViewHolder.imageView = (NetworkImageView) convertView.findViewById(R.id.special_board_dish_image);
            specialBoardViewHolder.dishNameView = (TextView) convertView.findViewById(R.id.special_board_dish_name_text);
            specialBoardViewHolder.costView = (TextView) convertView.findViewById(R.id.special_board_dish_cost_text);
            specialBoardViewHolder.currencyView = (TextView) convertView.findViewById(R.id.special_board_dish_currency_text);
            convertView.setTag(specialBoardViewHolder);
        }
        // Items whose type string is SpecialBoardsListItem are drawn as dishes and cast to
        // SpecialBoardsDishListItem; a type matching neither string returns the recycled view
        // showing whatever it held before.
        if (item.getType().equals("SpecialBoardsListItem"))
        {
            SpecialBoardViewHolder viewHolder = (SpecialBoardViewHolder) convertView.getTag();
            SpecialBoardsDishListItem dishListItem = (SpecialBoardsDishListItem) item;

            // Each branch sets every child's visibility because a recycled row may have been the
            // other kind; a category row reused for a dish needs its dish views shown and its
            // category text hidden.
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.dishNameView.setVisibility(View.VISIBLE);
            viewHolder.costView.setVisibility(View.VISIBLE);
            viewHolder.currencyView.setVisibility(View.VISIBLE);

            // The "no_image" value loads nothing and clears the image a recycled row may still
            // show. getImageUrl() must not return null or this line throws.
            if (!dishListItem.getImageUrl().equals("no_image"))
                viewHolder.imageView.setImageUrl(dishListItem.getImageUrl(),imageLoader);
            else
                viewHolder.imageView.setImageUrl(null, imageLoader);

            viewHolder.dishNameView.setText(dishListItem.getDishName());
            viewHolder.costView.setText(String.valueOf(dishListItem.getCost()));

            viewHolder.categoryTextView.setVisibility(View.GONE);
        }
        else if (item.getType().equals("SpecialBoardsCategoryListItem"))
        {
            SpecialBoardViewHolder viewHolder = (SpecialBoardViewHolder) convertView.getTag();
            SpecialBoardsCategoryListItem categoryItem = (SpecialBoardsCategoryListItem) item;

            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.dishNameView.setVisibility(View.GONE);
            viewHolder.costView.setVisibility(View.GONE);
            viewHolder.currencyView.setVisibility(View.GONE);

            viewHolder.categoryTextView.setVisibility(View.VISIBLE);
            viewHolder.categoryTextView.setText(categoryItem.getCategoryName());
        }
            return convertView;
        }
    @Override
    public View getStickyHeaderView(int position, View convertView, ViewGroup parent)
    {
        SpecialBoardsListItem itemAtPosition = (SpecialBoardsListItem) getItem(position);
        // headerText keeps only the most recent header string; it is rebuilt from the item at this
        // position on every call, whether the view is new or recycled.
        SpecialBoardHeaderViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new SpecialBoardHeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_special_board_header, parent, false);
            viewHolder.timeTextView = (TextView) convertView.findViewById(R.id.special_board_header_text);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (SpecialBoardHeaderViewHolder) convertView.getTag();
        }
        headerText = getHeaderString(itemAtPosition.getBrandName(),(long) itemAtPosition.getStartingTime(),(long) itemAtPosition.getEndingTime());
        viewHolder.timeTextView.setText(headerText);
        return convertView;
    }

    @Override
    public long getStickyHeaderId(int position)
    {
        SpecialBoardsListItem itemAtPosition = (SpecialBoardsListItem)getItem(position);
        // Rows with equal start, end and brand get the same id and so share one header. The times
        // are hhmm, so start * 10000 + end is unique for each range. Example: start 1000, end 2000
        // and a null brand give 10002000.
        int hashValue = (int) itemAtPosition.getStartingTime() * 10000 + (int)itemAtPosition.getEndingTime();
        // The brand's hashCode is added to the time key, so two brands with the same hours usually
        // get different ids and therefore separate headers.
        if (itemAtPosition.getBrandName()!=null)
            hashValue += itemAtPosition.getBrandName().hashCode();
        return hashValue;
    }

    private String getHeaderString(String brandName,long startTime,long endTime)
    {
        // Joins the brand, three spaces, then the start and end times formatted by NBFDateUtils
        // with " - " between them; these are the same values getStickyHeaderId keys on.
        return brandName+"   "+ NBFDateUtils.formatTimeFromLong(startTime) + " - " + NBFDateUtils.formatTimeFromLong(endTime);
    }

    /**
     * One layout serves both dish and category rows, so every field is filled whatever the row
     * type.
     */
    private static class SpecialBoardViewHolder
    {
        protected TextView categoryTextView;
        protected NetworkImageView imageView;
        protected TextView dishNameView;
        protected TextView costView;
        protected TextView currencyView;
    }
    private static class SpecialBoardHeaderViewHolder
    {
        protected TextView timeTextView;
    }


}
