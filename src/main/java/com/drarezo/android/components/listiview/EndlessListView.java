/*
 * Loads more rows as the user reaches the end: the view listens to its own scrolling, and once the
 * last row is visible it adds the loading footer, marks itself loading and asks its
 * EndlessListener for data from the current row count. setAdapter removes the footer again.
 */
package com.drarezo.android.components.listiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * List that asks its EndlessListener for more data once the last row is visible, and shows a
 * footer view while loading. The ListView twin of EndlessStickyHeadersListView.
 */
public class EndlessListView extends ListView implements AbsListView.OnScrollListener {
	protected EndlessListener listener;
	protected View footer = null;
	protected boolean isLoading = false;
	/**
	 * Kept apart from getAdapter, which returns ListView's wrapper once a footer view is attached,
	 * so callers can reach the ArrayAdapter itself.
	 */
	public ArrayAdapter adapter;

	public EndlessListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOnScrollListener(this);
	}

	public EndlessListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnScrollListener(this);
	}

	public EndlessListView(Context context) {
		super(context);
		this.setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (this.getAdapter() != null && this.getAdapter().getCount() != 0) {
			// Example: first visible 10 plus 5 visible meets a total of 15, so the end is in view.
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				// Keeps the scroll callbacks that follow from asking for data again.
				if (!isLoading) {
					this.addFooterView(footer);
					isLoading = true;
					listener.loadData(totalItemCount);
				}
			}
		}
	}

	public void setListener(EndlessListener listener) {
		this.listener = listener;
	}

	public void setLoadingView(int resource) {
		LayoutInflater inflater = (LayoutInflater) super.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		footer = inflater.inflate(resource, null);
		this.addFooterView(footer);
	}

	public void setAdapter(ArrayAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter;
		this.removeFooterView(footer);
	}

	public ArrayAdapter getAdapterFromEndlessListview() {
		return this.adapter;
	}
}
