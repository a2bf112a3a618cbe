/*
 * Requires a LinearLayoutManager, because onScrolled casts to it to find the last visible
 * position.
 */
package com.welratec.couponcode.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * When the footer scrolls into view and more pages remain, the footer starts loading, which leads
 * to onLoadMore.
 */
class RecordScrollListener extends RecyclerView.OnScrollListener {
    final CouponRecordFragment fragment;

    RecordScrollListener(CouponRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // Three conditions must all hold: more pages remain, the list area is shown
        // (CardListSubscriber hides it for an empty result), and the last item is visible. For
        // example, 20 rows plus the footer give an item count of 21, so a last visible position of
        // 20 triggers loading.
        if (!fragment.noMoreData && fragment.refreshView.getVisibility() == View.VISIBLE
                && lastPosition == recyclerView.getAdapter().getItemCount() - 1) {
            fragment.refreshView.startLoading();
        }
    }
}
