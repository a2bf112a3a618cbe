/*
 * Closes the ForgetPasswordDialog it was built with when the confirm button is clicked, wrapped in
 * the tracing engine's enter and exit calls.
 */
package com.welratec.couponcode.ui.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ForgetPasswordClickListener implements View.OnClickListener{
    final ForgetPasswordDialog dialog;

    ForgetPasswordClickListener(ForgetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
