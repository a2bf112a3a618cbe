/*
 * Runs once per registration from runWhenDrawn. If the activity is not yet drawn, it adjusts the
 * view for the status bar using its measured height, calls onPostDraw and sets drawn. Either way
 * it then unregisters itself.
 */
package com.welratec.couponcode.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.welratec.couponcode.ui.update.NaviAnimator;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final BaseActivity activity;
	final View view;

	PreDrawListener(BaseActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public boolean onPreDraw() {
		if (!activity.drawn) {
			NaviAnimator.adjustViewForStatusBar(activity, view, view.getHeight());
			activity.onPostDraw();
			activity.drawn = true;
		}
		view.getViewTreeObserver().removeOnPreDrawListener(this);
		// Returning true lets the current frame draw.
		return true;
	}
}
