/*
 * Works the same as NaviImageClickListener: setNaviRightText installs it on the right image, and
 * each click passes the captured image to onNaviImageClick between the trace enter and exit calls.
 */
package com.welratec.couponcode.ui;

import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NaviRightImageClickListener implements View.OnClickListener {

	final BaseActivity activity;
	final ImageView imageView;

	NaviRightImageClickListener(BaseActivity activity, ImageView imageView) {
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
