/*
 * Confirmation dialog built from dialog_exit, with confirm and cancel text buttons; the dialog is
 * its own click listener. Confirm calls the listener's onConfirm, if one is set, and then
 * dismisses. Cancel only dismisses, so this class never calls ExitDialogListener.onCancel.
 */
package com.welratec.couponcode.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.couponcode.R;

/**
 * 退出对话框
 */
public class ExitDialog extends Dialog implements View.OnClickListener{
    private TextView confirmButton, cancelButton;
    private ExitDialogListener listener;
    private Context context;

    public ExitDialog(Context context) {
        super(context, R.style.BasedialogTheme);
        this.context = context;

        setContentView(R.layout.dialog_exit);
        confirmButton = (TextView) findViewById(R.id.confirm);
        cancelButton = (TextView) findViewById(R.id.cancel);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.confirm:
                // The listener runs while the dialog is still showing. dismiss follows whether or
                // not a listener is set.
                if(listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setExitListener(ExitDialogListener listener) {
        this.listener = listener;
    }

    public interface ExitDialogListener {
        void onConfirm();
        void onCancel();
    }
}
