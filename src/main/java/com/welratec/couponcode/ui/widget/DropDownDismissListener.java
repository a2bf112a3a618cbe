/*
 * Restores the DropDownView when its popup closes. The arrow image becomes visible again and the
 * arrow animation is cancelled. When highlighting is on, the batch text also drops the select
 * colour that showPopup gave it.
 */
package com.welratec.couponcode.ui.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.welratec.couponcode.R;

class DropDownDismissListener implements PopupWindow.OnDismissListener{
    final DropDownView.DropDownPopup popup;
    final DropDownView dropDown;

    DropDownDismissListener(DropDownView.DropDownPopup popup,DropDownView dropDown) {
        this.popup = popup;
        this.dropDown = dropDown;
    }

    @Override
    public void onDismiss() {
        dropDown.arrowImage.setVisibility(View.VISIBLE);
        if(dropDown.highlightSelected) {
            // Compact mode goes back to txt_color, and the other mode goes back to color_707070,
            // the same colour setData applies in that mode.
            if(dropDown.compactMode) {
                dropDown.batchText.setTextColor(dropDown.getResources().getColor(R.color.txt_color));
            } else {
                dropDown.batchText.setTextColor(dropDown.getResources().getColor(R.color.color_707070));
            }
        }
        dropDown.arrowAnimation.cancel();
    }
}
