/*
 * Routes a click to BaseActivity.onNaviImageClick with the image captured at construction, not the
 * clicked view, between the trace engine's enter and exit calls.
 */
package com.welratec.couponcode.ui;

import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NaviImageClickListener implements View.OnClickListener {

	final BaseActivity activity;
	final ImageView imageView;

	NaviImageClickListener(BaseActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		activity.onNaviImageClick(imageView);
		NBSEventTraceEngine.onClickEventExit();
	}
}
