package com.welratec.couponcode.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * A tap on the amount text loads the total amount of the current filters.
 */
class MoneyClickListener implements View.OnClickListener {
    final CouponRecordFragment fragment;

    MoneyClickListener(CouponRecordFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        fragment.loadAmount(fragment.batchId);
        NBSEventTraceEngine.onClickEventExit();
    }
}
