package com.welratec.couponcode.ui.fragment;

import com.welratec.couponcode.ui.widget.DropDownView;

/**
 * A picked batch reloads the records from the first page. Dropdown positions line up with batchIds.
 */
class BatchDropDownListener implements DropDownView.OnDropDownClickListener {
    final CouponRecordFragment fragment;

    BatchDropDownListener(CouponRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int itemIndex, int position) {
        fragment.batchId = fragment.batchIds.get(position);
        fragment.reloadFromFirstPage();
    }
}
