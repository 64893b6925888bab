/*
 * An ArrayAdapter base that meets the sticky-headers adapter contract. It forwards getHeaderView
 * and getHeaderId to two abstract methods, so subclasses supply header views and ids under those
 * names while rows come from ArrayAdapter. Each constructor passes its arguments straight to the
 * matching ArrayAdapter constructor.
 */
package com.drarezo.android.components.listiview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public abstract class StickyHeadersArrayAdapter extends ArrayAdapter implements StickyListHeadersAdapter {

	public StickyHeadersArrayAdapter(Context context, int resource, int textViewResourceId, List objects) {
		super(context, resource, textViewResourceId, objects);
	}

	public StickyHeadersArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
		super(context, resource, textViewResourceId, objects);
	}

	public StickyHeadersArrayAdapter(Context context, int resource, int textViewResourceId) {
		super(context, resource, textViewResourceId);
	}

	public StickyHeadersArrayAdapter(Context context, int resource, List objects) {
		super(context, resource, objects);
	}

	public StickyHeadersArrayAdapter(Context context, int resource, Object[] objects) {
		super(context, resource, objects);
	}

	public StickyHeadersArrayAdapter(Context context, int resource) {
		super(context, resource);
	}

	@Override
	public View getHeaderView(int i, View view, ViewGroup viewGroup) {
		return getStickyHeaderView(i, view, viewGroup);
	}

	@Override
	public long getHeaderId(int i) {
		// In the sticky-headers library, consecutive rows that return the same id are grouped
		// under one header.
		return getStickyHeaderId(i);
	}

	// implement this func
	public abstract long getStickyHeaderId(int i);

	/**
	 * Is given a header view to reuse, or null, the same way getView is given a row view.
	 */
	public abstract View getStickyHeaderView(int i, View view, ViewGroup viewGroup);
}
