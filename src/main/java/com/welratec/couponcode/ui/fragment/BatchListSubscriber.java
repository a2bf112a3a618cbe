/*
 * Fills the labels and values lists given by the caller in place, and appends each batch id to
 * fragment.batchIds in the same order, so a dropdown position lines up with a batchIds index. Both
 * the label and the value are the batch name. A null batch list counts as no batches. For example,
 * with the all-batches entry plus batches A and B, the labels become [all, A, B], and A's and B's
 * ids land at positions 1 and 2.
 */
package com.welratec.couponcode.ui.fragment;

import com.welratec.couponcode.api.SpiderSubscriber;
import com.welratec.couponcode.entity.CardBatchInfo;
import com.welratec.couponcode.entity.CardBatchResult;

import java.util.List;

/**
 * Adds the shop's batches after the all-batches entry and fills the batch dropdown. On failure the
 * dropdown keeps only the all-batches entry.
 */
class BatchListSubscriber extends SpiderSubscriber<CardBatchResult> {
    final CouponRecordFragment fragment;
    final List<String> labels;
    final List<String> values;

    BatchListSubscriber(CouponRecordFragment fragment, List<String> labels, List<String> values) {
        this.fragment = fragment;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public void onSuccess(String code, CardBatchResult result) {
        if (result.getCardbatchInfo() != null) {
            for (CardBatchInfo batch : result.getCardbatchInfo()) {
                labels.add(batch.getBatchName());
                values.add(batch.getBatchName());
                fragment.batchIds.add(batch.getBatchId());
            }
        }
        // The dropdown is filled after the loop, so it shows every batch at once.
        fragment.dropDown.setData(labels, values, true);
    }

    @Override
    public void onFailure(String code, String msg) {
        fragment.dropDown.setData(labels, values, true);
    }
}
