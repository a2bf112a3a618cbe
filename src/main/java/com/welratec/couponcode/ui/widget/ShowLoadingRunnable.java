/*
 * Runs on the footer's handler after postLoadingDelayed. It shows the progress image and spins it
 * with a freshly loaded loading_progress animation, sets the loading_more text, and then asks the
 * footer's OnLoadMoreListener, if any, to load the next page.
 */
package com.welratec.couponcode.ui.widget;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.welratec.couponcode.R;

class ShowLoadingRunnable implements Runnable {
    final ListFooterView footer;

    ShowLoadingRunnable(ListFooterView footer) {
        this.footer = footer;
    }

    @Override
    public void run() {
        footer.progressImage.setVisibility(View.VISIBLE);
        footer.loadingAnimation = AnimationUtils.loadAnimation(footer.context, R.anim.loading_progress);
        footer.progressImage.startAnimation(footer.loadingAnimation);
        footer.statusText.setText(footer.context.getString(R.string.loading_more));

        if (null != footer.listener) {
            footer.listener.onLoadMore();
        }
    }
}
