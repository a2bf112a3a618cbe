/*
 * Plain click handler that hides the soft keyboard for the clicked view. The NBSEventTraceEngine
 * enter and exit calls bracket the work, so the click is recorded as one traced event.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CheckCouponSearchClickListener implements View.OnClickListener {
    final CheckCouponFragment fragment;

    CheckCouponSearchClickListener(CheckCouponFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        CheckCouponFragment.hideKeyboard(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
