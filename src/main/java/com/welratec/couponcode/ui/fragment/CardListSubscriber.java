/*
 * append is true for a follow-up page, which the adapter adds to the list, and false for a first
 * page, which replaces the list. The count text always shows the server's total, not the number of
 * cards received. For example, with pageSize 20, a first page of 20 gives SUCCESS and a next page
 * of 7 gives NO_MORE. An appended page of 0 also gives NO_MORE and keeps the list.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import com.welratec.couponcode.R;
import com.welratec.couponcode.api.SpiderSubscriber;
import com.welratec.couponcode.entity.CardCheckListResult;
import com.welratec.couponcode.entity.CardInfo;
import com.welratec.couponcode.entity.RefreshResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a page of records. A full page is SUCCESS, a shorter one NO_MORE and an empty first page
 * EMPTY; a failure is ERROR, and on a first page also the network error view.
 */
class CardListSubscriber extends SpiderSubscriber<CardCheckListResult> {
    final CouponRecordFragment fragment;
    final boolean append;

    CardListSubscriber(CouponRecordFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onSuccess(String code, CardCheckListResult result) {
        // A null list is handled like an empty one, so the checks below never see null.
        List<CardInfo> cards = result.getCardList() != null ? result.getCardList() : new ArrayList<CardInfo>();
        fragment.recordAdapter.setCards(cards, append);
        fragment.recordCountText.setText(fragment.getString(R.string.record_count, result.getTotal()));
        if (!append && cards.isEmpty()) {
            fragment.showEmpty();
            // Hiding refreshView also stops RecordScrollListener from starting a load, because it
            // checks this visibility.
            fragment.refreshView.setVisibility(View.GONE);
            fragment.handleResult(RefreshResult.EMPTY);
        } else {
            fragment.showRecords();
            fragment.refreshView.setVisibility(View.VISIBLE);
            fragment.handleResult(cards.size() < fragment.pageSize ? RefreshResult.NO_MORE : RefreshResult.SUCCESS);
        }
        fragment.hideLoading();
    }

    @Override
    public void onFailure(String code, String msg) {
        // A failed follow-up page keeps the rows already shown.
        if (!append) {
            fragment.showNetworkError();
        }
        fragment.handleResult(RefreshResult.ERROR);
        // Both paths end with hideLoading.
        fragment.hideLoading();
    }
}
