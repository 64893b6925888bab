/*
 * A callback the host activity implements; the list fragment calls it on a swipe to refresh.
 */
package com.drarezo.android.special_boards_screen;

public interface SwipeToRefreshSpecialBoardsListListener
{
    void onSwipeToRefreshSpecialBoards();
}
