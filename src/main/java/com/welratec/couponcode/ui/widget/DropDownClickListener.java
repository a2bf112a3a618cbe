/*
 * Opens the DropDownView's popup when its content is clicked: it starts the arrow rotation, hides
 * the arrow image, then calls showPopup, with the tracing engine's enter and exit calls around the
 * whole handler.
 */
package com.welratec.couponcode.ui.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DropDownClickListener implements View.OnClickListener {
    final DropDownView dropDown;

    DropDownClickListener(DropDownView dropDown) {
        this.dropDown = dropDown;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dropDown.arrowImage.setAnimation(dropDown.arrowAnimation);
        dropDown.arrowAnimation.start();
        dropDown.arrowImage.setVisibility(View.INVISIBLE);
        dropDown.showPopup();
        NBSEventTraceEngine.onClickEventExit();
    }
}
