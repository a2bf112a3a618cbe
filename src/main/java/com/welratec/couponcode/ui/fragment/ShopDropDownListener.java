package com.welratec.couponcode.ui.fragment;

import com.welratec.couponcode.ui.widget.DropDownView;

/**
 * A picked shop starts over from all batches: its batch list is loaded and the records reload from
 * the first page.
 */
class ShopDropDownListener implements DropDownView.OnDropDownClickListener {
    final CouponRecordFragment fragment;

    ShopDropDownListener(CouponRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int itemIndex, int position) {
        fragment.batchId = "";
        fragment.dropDown.resetSelection();
        fragment.loadBatchList();
        fragment.reloadFromFirstPage();
    }
}
