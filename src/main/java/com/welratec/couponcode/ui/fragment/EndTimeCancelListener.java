package com.welratec.couponcode.ui.fragment;

import com.bigkoo.pickerview.TimePickerView;
import com.welratec.couponcode.R;

/**
 * When the end date picker closes, the field loses the blue it got when tapped.
 */
class EndTimeCancelListener implements TimePickerView.OnDismissListener {
    final CouponRecordFragment fragment;

    EndTimeCancelListener(CouponRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(Object o) {
        fragment.endTime.setTextColor(fragment.getResources().getColor(R.color.txt_color));
    }
}
