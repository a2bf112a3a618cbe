/*
 * Handles a row tap in the DropDownPopup list. In list mode, it stores the row under key 0 of
 * selectedPositions, moves the tick, updates the batch label and the view's selectedIndex,
 * schedules the popup to close, and notifies the OnDropDownClickListener with itemIndex 0. In
 * every mode, it cancels the arrow animation.
 */
package com.welratec.couponcode.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PopupItemClickListener implements  AdapterView.OnItemClickListener{
    final DropDownView.DropDownPopup popup;
    final DropDownView dropDown;

    PopupItemClickListener(DropDownView.DropDownPopup popup, DropDownView dropDownView) {
        this.popup = popup;
        dropDown = dropDownView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if(dropDown.listMode) {
            dropDown.selectedPositions.put(0, position);
            dropDown.popup.setSelectedIndex(position);
            popup.selectItem(position);
            dropDown.selectedIndex = position;
            // Closing goes through DismissHandler 50 ms later rather than right away, so the
            // listener call below runs while the popup is still open.
            dropDown.handler.sendEmptyMessageDelayed(DropDownView.DISMISS_MSG, 50);
            if (dropDown.clickListener != null) {
                dropDown.clickListener.onItemSelected(0, position);
            }
        }
        dropDown.arrowAnimation.cancel();
        NBSEventTraceEngine.onItemClickExit();
    }
}
