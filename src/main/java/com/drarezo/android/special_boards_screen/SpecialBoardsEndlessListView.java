/*
 * A sticky-header endless list for special boards. Both methods append items to the base list's
 * adapter, notify it, and clear isLoading so the base list can ask for the next page. Neither
 * removes existing rows.
 */
package com.drarezo.android.special_boards_screen;

import android.content.Context;
import android.util.AttributeSet;

import com.drarezo.android.components.listiview.EndlessStickyHeadersListView;
import com.drarezo.android.model.specialboard_items.SpecialBoardsListItem;

import java.util.List;

public class SpecialBoardsEndlessListView extends EndlessStickyHeadersListView
{
    public SpecialBoardsEndlessListView(Context context) {
        super(context);
    }

    public SpecialBoardsEndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialBoardsEndlessListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addNewData(List<SpecialBoardsListItem> mySpecialBoards)
    {
        // Only addNewData removes the footer view; refreshData leaves it in place.
        removeFooterView(footer);
        getAdapterFromEndlessListview().addAll(mySpecialBoards);
        getAdapterFromEndlessListview().notifyDataSetChanged();
        isLoading = false;
    }

    public void refreshData(List<SpecialBoardsListItem> mySpecialBoards)
    {
        getAdapterFromEndlessListview().addAll(mySpecialBoards);
        getAdapterFromEndlessListview().notifyDataSetChanged();
        isLoading = false;
    }
}
