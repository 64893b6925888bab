/*
 * A sticky-header list that watches its own scrolling and asks an EndlessListener for more rows
 * once the last row comes into view. setLoadingView inflates the loading footer, setAdapter takes
 * it off again, and it is put back each time a load starts. isLoading then blocks further requests
 * while it stays set. A listener must be set before the list can scroll to its end. The adapter
 * passed to setAdapter is also kept in a field for getAdapterFromEndlessListview.
 */
package com.drarezo.android.components.listiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class EndlessStickyHeadersListView extends StickyListHeadersListView implements
		AbsListView.OnScrollListener {
	protected EndlessListener listener;
	protected View footer = null;
	/**
	 * Set when a load is requested. While it is true, reaching the end again starts nothing.
	 */
	protected boolean isLoading = false;
	public StickyHeadersArrayAdapter adapter;

	public EndlessStickyHeadersListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOnScrollListener(this);
	}

	public EndlessStickyHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnScrollListener(this);
	}

	public EndlessStickyHeadersListView(Context context) {
		super(context);
		this.setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A missing or empty adapter never starts a load, so a blank list does not request data on
		// its first layout.
		if (this.getAdapter() != null && this.getAdapter().getCount() != 0) {
			// True once the last row is on screen. For example, rows 15 to 19 of 20 give 15 + 5 >=
			// 20.
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				if (!isLoading) {
					this.addFooterView(footer);
					isLoading = true;
					// totalItemCount is passed as the offset, so the next page starts after the
					// rows counted in this scroll event.
					listener.loadData(totalItemCount);
				}
			}
		}
	}

	public void setListener(EndlessListener listener) {
		this.listener = listener;
	}

	public EndlessListener getListener() {
		return this.listener;
	}

	public void setLoadingView(int resource) {
		LayoutInflater inflater = (LayoutInflater) super.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, so layout params on the resource's root are not applied.
		footer = inflater.inflate(resource, null);
		this.addFooterView(footer);
	}

	public void setAdapter(StickyHeadersArrayAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter;
		// Removes the footer whenever an adapter is set, so a footer added by setLoadingView shows
		// only until then.
		this.removeFooterView(footer);
	}

	public StickyHeadersArrayAdapter getAdapterFromEndlessListview() {
		return this.adapter;
	}

	private void stopLoadingView() {
		this.removeFooterView(footer);
		isLoading = false;
	}

	@Override
	public void onScreenStateChanged(int screenState) {
	}
}
