/*
 * A rating bar that registers itself as its own touch and rating-change listener and tints the
 * filled stars by rating: red at 1 or below, orange up to 2, yellow up to 3, yellow-green up to 4
 * and green above 4. Tinting runs on each touch event, before the bar applies that touch, and on
 * each rating change that does not come from the user, such as a call to setRating.
 */
package com.drarezo.android.components.custom_rating_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

public class CustomRatingBar extends RatingBar implements View.OnTouchListener, RatingBar.OnRatingBarChangeListener {
	protected OnRatingBarChangeListener onRatingBarChangeListener;
	protected OnTouchListener onTouchListener;
	/**
	 * Reassigned from getProgressDrawable at the start of both callbacks, so each tint is applied
	 * to the drawable the bar has at that moment.
	 */
	protected LayerDrawable stars = null;

	public CustomRatingBar(Context context) {
		super(context);

		setOnTouchListener(this);
		setOnRatingBarChangeListener(this);
		// A step of 0.1 lets the rating take tenths such as 3.7, so values often fall inside the
		// colour bands and not only on their edges.
		setStepSize(0.1f);
	}

	public CustomRatingBar(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);

		this.setOnTouchListener(this);
		setOnRatingBarChangeListener(this);
		setStepSize(0.1f);
	}

	public CustomRatingBar(final Context context, final AttributeSet attributeSet, final int defStyle) {
		super(context, attributeSet, defStyle);

		this.setOnTouchListener(this);
		setOnRatingBarChangeListener(this);
		setStepSize(0.1f);
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// The cast expects a layer list; in the default rating bar drawable, layer 2 is the
		// filled-star progress layer that gets tinted.
		stars = (LayerDrawable) getProgressDrawable();

		// Changes made by the user are left to onTouch. A call such as setRating(3.5f) falls in
		// the (3, 4] band and gets rgb(128, 255, 0).
		if (!fromUser) {
			if (rating <= 1) {
				stars.getDrawable(2).setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
			} else if (rating > 1 && rating <= 2) {
				stars.getDrawable(2).setColorFilter(Color.rgb(255, 128, 0), PorterDuff.Mode.SRC_ATOP);
			} else if (rating > 2 && rating <= 3) {
				stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
			} else if (rating > 3 && rating <= 4.0) {
				stars.getDrawable(2).setColorFilter(Color.rgb(128, 255, 0), PorterDuff.Mode.SRC_ATOP);
			} else {
				stars.getDrawable(2).setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP);
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		stars = (LayerDrawable) getProgressDrawable();
		if (this.getRating() <= 1) {
			stars.getDrawable(2).setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
		} else if (this.getRating() > 1 && this.getRating() <= 2) {
			stars.getDrawable(2).setColorFilter(Color.rgb(255, 128, 0), PorterDuff.Mode.SRC_ATOP);
		} else if (this.getRating() > 2 && this.getRating() <= 3) {
			stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
		} else if (this.getRating() > 3 && this.getRating() <= 4) {
			stars.getDrawable(2).setColorFilter(Color.rgb(128, 255, 0), PorterDuff.Mode.SRC_ATOP);
		} else {
			stars.getDrawable(2).setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP);
		}

		// Returning false leaves the event unconsumed, so RatingBar still handles the drag and
		// updates the rating.
		return false;
	}
}
