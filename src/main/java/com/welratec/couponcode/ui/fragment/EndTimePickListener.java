package com.welratec.couponcode.ui.fragment;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

/**
 * A picked end date goes into its field only when validateDateRange accepts it; month and day
 * are today's.
 */
class EndTimePickListener implements TimePickerView.OnTimeSelectListener {
    final CouponRecordFragment fragment;
    final int month;
    final int day;

    EndTimePickListener(CouponRecordFragment fragment, int month, int day) {
        this.fragment = fragment;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSelect(Date date) {
        if (fragment.validateDateRange(date, month, day, true)) {
            fragment.endTime.setText(fragment.dateFormat.format(date));
        }
    }
}
