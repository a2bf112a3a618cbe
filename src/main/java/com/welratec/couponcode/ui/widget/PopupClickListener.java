/*
 * Closes the DropDownPopup it was built with when the popup's content area is clicked.
 * PopupWindow.dismiss then fires the popup's dismiss listener, which restores the arrow and the
 * label colour.
 */
package com.welratec.couponcode.ui.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PopupClickListener implements View.OnClickListener{
    final DropDownView.DropDownPopup popup;
    final DropDownView dropDown;

    PopupClickListener(DropDownView.DropDownPopup popup, DropDownView dropDownView) {
        this.popup = popup;
        dropDown = dropDownView;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        popup.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
