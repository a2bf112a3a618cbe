/*
 * Retry handler for ListFooterView. When a load-more listener is set, it hides the retry button,
 * brings back the status row, and starts a load with no delay through postLoadingDelayed(true).
 * Otherwise the click changes nothing.
 */
package com.welratec.couponcode.ui.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RetryClickListener implements View.OnClickListener {
    final ListFooterView footer;

    RetryClickListener(ListFooterView footer) {
        this.footer = footer;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // 只有设置了刷新监听器才响应事件
        if (footer.listener != null) {
            footer.retryButton.setVisibility(View.GONE);
            footer.statusLayout.setVisibility(View.VISIBLE);
            footer.postLoadingDelayed(true);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
