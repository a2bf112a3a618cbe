package com.welratec.couponcode.ui.fragment;

import com.welratec.couponcode.ui.widget.DropDownView;

/**
 * A picked source filter reloads the records from the first page.
 */
class TypeDropDownListener implements DropDownView.OnDropDownClickListener {
    final CouponRecordFragment fragment;

    TypeDropDownListener(CouponRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int itemIndex, int position) {
        fragment.setSourceFilter(position);
        fragment.reloadFromFirstPage();
    }
}
