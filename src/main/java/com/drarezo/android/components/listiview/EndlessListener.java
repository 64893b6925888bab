/*
 * Callback asked to load the next rows, starting at the given offset.
 */
package com.drarezo.android.components.listiview;

public interface EndlessListener {
	public void loadData(int offset);
}
