package com.welratec.couponcode.ui.fragment;

import com.bigkoo.pickerview.TimePickerView;
import com.welratec.couponcode.R;

/**
 * When the start date picker closes, the field loses the blue it got when tapped.
 */
class StartTimeCancelListener implements TimePickerView.OnDismissListener {
    final CouponRecordFragment fragment;

    StartTimeCancelListener(CouponRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(Object o) {
        fragment.startTime.setTextColor(fragment.getResources().getColor(R.color.txt_color));
    }
}
